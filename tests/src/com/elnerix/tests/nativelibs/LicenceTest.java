/*
 * Finds the IDE feature's extension among those that ExtensionManager lists and checks that its
 * licence model reports a refused state: a status of 3, a no-licence error string and an error
 * status text.
 */
package com.elnerix.tests.nativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.elnerix.core.ide.license.Extension;
import com.elnerix.core.ide.license.ExtensionManager;
import com.elnerix.core.ide.license.ILicenseModel;

/** The licence check stays in force: the IDE's licence, checked through the FlexLM library, is refused. */
public class LicenceTest {

	@Test
	public void theIdeLicenceIsRefused() {
		Extension ide = null;
		// If several extensions share the feature ID, the last one found is kept.
		for (Extension e : ExtensionManager.getInstance().getExtensions()) {
			if ("com.elnerix.core.ide".equals(e.getFeatureId())) {
				ide = e;
			}
		}
		assertNotNull(ide);
		ILicenseModel model = ide.getLicenseModel();
		assertEquals(3, model.getStatus());
		// The error string is also the failure message.
		assertTrue(model.getErrorString(), model.getErrorString().startsWith("No licence for elnerix_ide 1.0"));
		assertTrue(ide.getStatusText().startsWith("Licence error"));
	}
}
