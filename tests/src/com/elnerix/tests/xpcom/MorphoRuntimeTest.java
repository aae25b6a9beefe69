package com.elnerix.tests.xpcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockFactory;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaStringAttribute;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.sample.SampleRunner;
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

	/** A data producer archived for a launch configuration comes back from the archive with its settings. */
	@Test
	public void anArchivedDataProducerKeepsItsPluginSettings() throws Exception {
		IsaDataProducer dp = ConfigurationUtils.getDataProducerByName("P4080", "P4080 - Nexus Trace File");
		inputFile(dp).setValue("/tmp/run1.dat");
		File archive = File.createTempFile("launch", ".traceConfig");
		archive.deleteOnExit();

		ConfigurationUtils.archiveDataProducer(dp, archive.getPath());
		inputFile(dp).setValue("/tmp/changed.dat");
		IsaDataProducer back = ConfigurationUtils.getArchivedDataProducer(archive.getPath(), "p4080 - nexus trace file");

		assertNotNull(back);
		assertEquals("/tmp/run1.dat", inputFile(back).getValue(false));
	}

	private static IsaStringAttribute inputFile(IsaDataProducer dp) {
		IsaConfigurable probe = (IsaConfigurable) ConfigurationUtils.getPlugins(dp).get(0)
				.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		return (IsaStringAttribute) probe.getConfig().getAttribute("Input File:Filename")
				.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
	}

	/** The XPCOM samples (Main): log messages reach the listeners added for them, an error chain prints cause by cause. */
	@Test
	public void theSamplesRunOnTheRuntime() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SampleRunner().execute(out);
		String text = out.toString("UTF-8");
		assertTrue(text, text.contains("Callback 3 Category: SampleRunner.java Level: 1 Message: Another debug message from Java."));
		assertFalse(text, text.contains("Callback 2 Category: SampleRunner.java Level: 1 Message: Another debug message from Java."));
		// the chain of four errors: three causes
		assertEquals(text, 3, text.split("Caused By:").length - 1);
	}
}
