package com.elnerix.tests.rse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.Test;

import com.elnerix.core.ide.rse.ui.SystemTypeRegistry;

/** The host combo's icons: every system type RSE knows gets one through its UI adapter. */
public class SystemTypeIconsTest {

	@Test
	public void everySystemTypeHasAnIcon() {
		IRSESystemType[] types = RSECorePlugin.getTheCoreRegistry().getSystemTypes();
		assertTrue(types.length > 0);
		for (IRSESystemType type : types)
			assertNotNull(type.getId(), SystemTypeRegistry.getInstance().getIcon(type.getId()));
	}
}
