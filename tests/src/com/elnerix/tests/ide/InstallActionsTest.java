/*
 * Drives the updater's custom provisioning actions directly with parameter maps, against files in
 * a fresh temporary directory per test. Each test puts a "profile" entry in the map, runs
 * ElnerixMerge or ElnerixInstall, and checks the returned severity and the files on disk. It then
 * ends the profile's pending work through ElnerixTouchpoint, with rollback or commit, passing the
 * same profile object the action received. Each test gives its profile its own id.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.internal.p2.engine.Profile;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.eclipse.equinox.p2.metadata.MetadataFactory;
import org.eclipse.equinox.p2.metadata.Version;
import org.junit.Test;

import com.elnerix.updater.customactions.ElnerixTouchpoint;
import com.elnerix.updater.customactions.actions.ElnerixInstall;
import com.elnerix.updater.customactions.actions.ElnerixMerge;

/**
 * The merge step of an install adds the devices of an extra list to the installed one, and the
 * touchpoint restores the installed file when the install is rolled back.
 */
public class InstallActionsTest {

	@Test
	public void mergedDevicesAreRolledBack() throws Exception {
		// A new directory per test keeps these files apart from those of the other tests.
		File dir = Files.createTempDirectory("install").toFile();
		File base = new File(dir, "devices.xml");
		File extra = new File(dir, "extra.xml");
		// Kept as a string so that, after the rollback, the file can be compared with it exactly.
		String installed = "<devices><device name=\"A\" size=\"1\"/><device name=\"B\" size=\"2\"/></devices>";
		Files.writeString(base.toPath(), installed);
		Files.writeString(extra.toPath(), "<devices><device name=\"B\" size=\"3\"/><device name=\"C\" size=\"4\"/></devices>");
		// The proxy answers getProfileId with "installBench" and every other method with null.
		IProfile profile = (IProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProfile.class },
				(p, m, a) -> m.getName().equals("getProfileId") ? "installBench" : null);

		ProvisioningAction merge = new ElnerixMerge();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("profile", profile);
		parameters.put("mergeBase", base.getPath());
		parameters.put("mergeExtra", extra.getPath());
		// With this argument the files are merged as device lists. Traced through the assertion
		// below: A, which is only in the base, keeps size 1; B, which is in both, takes the
		// extra's size 3; C, which is only in the extra, is added after them.
		parameters.put("mergeExtraArgument", "FPDevices");
		assertEquals(IStatus.OK, merge.execute(parameters).getSeverity());
		// All whitespace is removed, so the check does not depend on how the merged XML is laid
		// out.
		String merged = Files.readString(base.toPath()).replaceAll("\\s", "");
		assertTrue(merged, merged.contains("<devicename=\"A\"size=\"1\"/><devicename=\"B\"size=\"3\"/><devicename=\"C\"size=\"4\"/>"));

		// Rolling back the profile the merge ran under must restore the installed text exactly.
		new ElnerixTouchpoint().rollback(profile);
		assertEquals(installed, Files.readString(base.toPath()));
	}

	@Test
	public void aTextFileIsAppendedToTheInstalledOne() throws Exception {
		File dir = Files.createTempDirectory("install").toFile();
		File base = new File(dir, "readme.txt");
		File extra = new File(dir, "extra.txt");
		Files.writeString(base.toPath(), "installed\n");
		Files.writeString(extra.toPath(), "added\n");
		IProfile profile = (IProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProfile.class },
				(p, m, a) -> m.getName().equals("getProfileId") ? "appendBench" : null);
		// No mergeExtraArgument is given here, and the text files are joined: the extra's content
		// follows the base's, "installed\n" then "added\n".
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("profile", profile);
		parameters.put("mergeBase", base.getPath());
		parameters.put("mergeExtra", extra.getPath());
		assertEquals(IStatus.OK, new ElnerixMerge().execute(parameters).getSeverity());
		assertEquals("installed\nadded\n", Files.readString(base.toPath()));
		// Commit ends the profile's pending work and keeps the appended file.
		new ElnerixTouchpoint().commit(profile);
	}

	/** The parameters of an install of the unit's zip, holding a.txt, into target. */
	private static Map<String, Object> install(File dir, String profileId, File target) throws Exception {
		// The zip has a single entry, a.txt, holding "new", which is the content the install tests
		// look for.
		File zip = new File(dir, "unit.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("a.txt"));
			out.write("new".getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		MetadataFactory.InstallableUnitDescription unit = new MetadataFactory.InstallableUnitDescription();
		unit.setId("unit");
		unit.setVersion(Version.create("1.0.0"));
		Map<String, Object> parameters = new HashMap<String, Object>();
		// A real p2 Profile with only its id given; the tests later take it back out of the map to
		// pass to the touchpoint.
		parameters.put("profile", new Profile(null, profileId, null, null));
		parameters.put("iu", MetadataFactory.createInstallableUnit(unit));
		parameters.put("source", zip.getPath());
		parameters.put("target", target.getPath());
		return parameters;
	}

	@Test
	public void aFailedCopyFailsAnInstallThatAlsoMerges() throws Exception {
		File dir = Files.createTempDirectory("install").toFile();
		File target = new File(dir, "target");
		target.mkdir();
		// An a.txt holding "old" is already in the target before the install.
		Files.writeString(new File(target, "a.txt").toPath(), "old");
		File base = new File(dir, "base.txt");
		File extra = new File(dir, "extra.txt");
		Files.writeString(base.toPath(), "installed\n");
		Files.writeString(extra.toPath(), "added\n");
		Map<String, Object> parameters = install(dir, "copyFailsBench", target);
		// These merge parameters make the install merge as well. The test expects the failed copy
		// to give ERROR all the same.
		parameters.put("mergeBase", base.getPath());
		parameters.put("mergeExtra", extra.getPath());
		// a.txt is there already and overwrite is not asked for: the copy fails
		assertEquals(IStatus.ERROR, new ElnerixInstall().execute(parameters).getSeverity());
		// Rolls back whatever the failed install left pending for this profile.
		new ElnerixTouchpoint().rollback((IProfile) parameters.get("profile"));
	}

	@Test
	public void aFileInUseAtTheTopOfTheUnitIsKeptForLater() throws Exception {
		File dir = Files.createTempDirectory("install").toFile();
		File target = new File(dir, "target");
		// a.txt cannot be written where it goes, as a file in use
		new File(target, "a.txt").mkdirs();
		Map<String, Object> parameters = install(dir, "inUseBench", target);
		// The copy is told to overwrite, but a directory stands where a.txt goes, so the file
		// still cannot be written there.
		parameters.put("overwrite", "true");
		String tmp = System.getProperty("java.io.tmpdir");
		// The temporary directory is pointed at dir, so the kept copy lands in dir/fu_locked,
		// where the assertions look.
		System.setProperty("java.io.tmpdir", dir.getPath());
		try {
			assertEquals(IStatus.OK, new ElnerixInstall().execute(parameters).getSeverity());
		} finally {
			// Restored in finally, so later tests see the usual temporary directory even when the
			// assertion fails.
			System.setProperty("java.io.tmpdir", tmp);
		}
		// The install still reports OK: the unit's a.txt is kept under fu_locked, with a
		// fu_locked_map.lck file beside it.
		assertEquals("new", Files.readString(new File(dir, "fu_locked/a.txt").toPath()));
		assertTrue(new File(dir, "fu_locked/fu_locked_map.lck").exists());
		// Commits the profile, ending the install's pending work.
		new ElnerixTouchpoint().commit((IProfile) parameters.get("profile"));
	}
}
