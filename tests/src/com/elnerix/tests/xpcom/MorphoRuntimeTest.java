package com.elnerix.tests.xpcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockFactory;
import org.mozilla.interfaces.IsaFileAttribute;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.util.ConfigurationUtils;

/** Morpho starts the XPCOM runtime in the IDE, and the analysis configuration keeps what it is given. */
public class MorphoRuntimeTest {

	@Test
	public void morphoStartsTheRuntimeFromTheCoreBundle() {
		Morpho morpho = Morpho.getInstance();
		assertTrue(Morpho.isInitialized());
		assertTrue("not in the IDE", Morpho.isEclipseEnviron());
		assertNotNull(morpho.getRegistrar());
	}

	/** setFileAttribute adds a missing attribute through the attribute factory, then sets it. */
	@Test
	public void aBlockFromTheRegistrarKeepsAFileAttribute() {
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaConfigBlockFactory factory = (IsaConfigBlockFactory) registrar.getServiceByContractID(
				"@elnerix.com/fsl.components.sa.configblock.factory;1", "{47a14adc-2d04-4269-9756-2038f32da183}");
		IsaConfigBlock block = factory.createConfigBlock("Executable0");

		ConfigurationUtils.setFileAttribute(block, "File", "/tmp/first.elf");
		ConfigurationUtils.setFileAttribute(block, "File", "/tmp/app.elf");

		assertEquals(1, block.getAttributes().size());
		IsaFileAttribute file = (IsaFileAttribute) block.getAttribute("File")
				.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
		assertEquals("/tmp/app.elf", file.getValue(false));
	}
}
