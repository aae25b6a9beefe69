package com.elnerix.tests.xpcom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;

import com.elnerix.morpho.core.Morpho;

/** Morpho starts the XPCOM runtime in the IDE and hands out its registrar. */
public class MorphoRuntimeTest {

	@Test
	public void morphoStartsTheRuntimeFromTheCoreBundle() {
		Morpho morpho = Morpho.getInstance();
		assertTrue(Morpho.isInitialized());
		assertTrue("not in the IDE", Morpho.isEclipseEnviron());
		IcwRegistrar registrar = morpho.getRegistrar();
		assertNotNull(registrar);
	}
}
