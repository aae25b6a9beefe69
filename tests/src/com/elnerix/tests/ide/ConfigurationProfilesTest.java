package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;

/** Configuration profiles of a provider whose model is read from its XML: a profile exported imports back. */
public class ConfigurationProfilesTest {

	private File dir;
	private IConfigurationProvider provider;

	@Before
	public void setUp() throws Exception {
		dir = Files.createTempDirectory("profiles").toFile();
		Activator.getDefault().getPreferenceStore().setValue("ProfilePath", dir.getAbsolutePath());
		provider = ConfigurationManager.getDefault().getProvider("benchProvider");
		assertNotNull(provider);
	}

	@After
	public void tearDown() {
		for (IProfile p : provider.getProfiles())
			provider.deleteProfile(p);
		Activator.getDefault().getPreferenceStore().setToDefault("ProfilePath");
	}

	@Test
	public void profileExportedImportsBack() throws Exception {
		IProfile profile = provider.createProfile("bench");
		assertEquals("1024", profile.getValues().getString("bufferSize"));
		assertEquals(true, profile.getValue("stamps"));
		profile.getValues().setValue("bufferSize", "4096");
		profile.save();

		File exported = new File(dir, "exported.profile");
		provider.exportProfile(profile, exported.getAbsolutePath());
		provider.deleteProfile(profile);
		assertNull(provider.getProfile("bench"));

		IProfile imported = provider.importProfile(exported.getAbsolutePath(), null);
		assertEquals("bench", imported.getName());
		assertEquals("4096", imported.getValue("bufferSize"));
		assertEquals(true, imported.getValue("stamps"));
		assertTrue(imported.isValid(new ByteArrayOutputStream()));
	}

	@Test
	public void importOfATakenNameFails() throws Exception {
		IProfile profile = provider.createProfile("bench");
		File exported = new File(dir, "exported.profile");
		provider.exportProfile(profile, exported.getAbsolutePath());
		try {
			provider.importProfile(exported.getAbsolutePath(), null);
			fail("imported over an existing profile");
		} catch (Exception e) {
			assertEquals(provider.getProfile("bench"), profile);
		}
		assertEquals("copy", provider.importProfile(exported.getAbsolutePath(), "copy").getName());
	}

	@Test
	public void entriesCheckTheirValues() throws Exception {
		IEntry size = provider.getEntry("bufferSize");
		assertEquals(BigInteger.valueOf(32), size.getValue("0x20"));
		ByteArrayOutputStream why = new ByteArrayOutputStream();
		assertFalse(size.isValid(why, "0x20000"));
		assertTrue(why.toString(), why.toString().contains("Buffer size"));
		IEntry mode = provider.getEntry("mode");
		assertEquals("Precise", mode.getChoiceName());
		assertFalse(mode.isValid(new ByteArrayOutputStream(), "Slow"));
	}
}
