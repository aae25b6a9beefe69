package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.junit.Test;

import com.elnerix.updater.customactions.ElnerixTouchpoint;
import com.elnerix.updater.customactions.actions.ElnerixMerge;

/**
 * The merge step of an install adds the devices of an extra list to the installed one, and the
 * touchpoint restores the installed file when the install is rolled back.
 */
public class InstallActionsTest {

	@Test
	public void mergedDevicesAreRolledBack() throws Exception {
		File dir = Files.createTempDirectory("install").toFile();
		File base = new File(dir, "devices.xml");
		File extra = new File(dir, "extra.xml");
		String installed = "<devices><device name=\"A\" size=\"1\"/><device name=\"B\" size=\"2\"/></devices>";
		Files.writeString(base.toPath(), installed);
		Files.writeString(extra.toPath(), "<devices><device name=\"B\" size=\"3\"/><device name=\"C\" size=\"4\"/></devices>");
		IProfile profile = (IProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProfile.class },
				(p, m, a) -> m.getName().equals("getProfileId") ? "installBench" : null);

		ProvisioningAction merge = new ElnerixMerge();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("profile", profile);
		parameters.put("mergeBase", base.getPath());
		parameters.put("mergeExtra", extra.getPath());
		parameters.put("mergeExtraArgument", "FPDevices");
		assertEquals(IStatus.OK, merge.execute(parameters).getSeverity());
		String merged = Files.readString(base.toPath()).replaceAll("\\s", "");
		assertTrue(merged, merged.contains("<devicename=\"A\"size=\"1\"/><devicename=\"B\"size=\"3\"/><devicename=\"C\"size=\"4\"/>"));

		new ElnerixTouchpoint().rollback(profile);
		assertEquals(installed, Files.readString(base.toPath()));
	}
}
