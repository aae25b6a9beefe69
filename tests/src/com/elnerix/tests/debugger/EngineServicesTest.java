/*
 * Checks what the debugger engine reads through CORBA servants the IDE provides. Two tests save a
 * download launch configuration, build its servant with the static createCWLaunchConfiguration by
 * reflection, and read it through LaunchConfigurationOperations. The first reads the name, type,
 * mode, typed attributes, defaults for a missing key and a value with its variable replaced. The
 * second reads a string array that exists only as numbered preference keys. The third asks the
 * global preferences bag for an unset key. Each test deletes its configuration or resets its
 * preferences in finally.
 */
package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPlugin;

import cwdbg.LaunchConfigurationOperations;
import cwdbg.ReadOnlyPropertyBagOperations;

/**
 * A CORBA service the IDE serves to the debugger engine: the engine reads the launch
 * configuration of a launch through the launch configuration servant - its name, type, modes and
 * attributes with their defaults and with the IDE's variables replaced.
 */
public class EngineServicesTest {

	@Test
	public void theEngineReadsTheLaunchConfiguration() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "engine reads me");
		// One attribute of each kind that the servant reads: boolean, integer, string containing a
		// variable, and list.
		wc.setAttribute("com.elnerix.test.flag", true);
		wc.setAttribute("com.elnerix.test.count", 42);
		wc.setAttribute("com.elnerix.test.path", "${workspace_loc}/x.elf");
		wc.setAttribute("com.elnerix.test.list", Arrays.asList("a", "b"));
		// The servant is given the saved configuration, not the working copy.
		ILaunchConfiguration config = wc.doSave();
		try {
			// The factory is called by reflection because the core classes are reached through
			// their bundle.
			LaunchConfigurationOperations servant = (LaunchConfigurationOperations) DebuggerCore.callStatic(DebuggerCore.CORE_BUNDLE,
					"com.elnerix.cdt.debug.cw.CWLaunchConfiguration", "createCWLaunchConfiguration",
					new Class<?>[] { ILaunchConfiguration.class }, config);
			assertEquals("engine reads me", servant.GetName());
			// The type is read by its display name, not by its id.
			assertEquals("Debugger Download", servant.GetType());
			assertTrue(servant.SupportsMode("debug"));
			assertTrue(servant.GetAttributeBoolean("com.elnerix.test.flag", false));
			assertTrue(servant.attributeExists("com.elnerix.test.count"));
			assertFalse(servant.attributeExists("com.elnerix.test.none"));
			assertEquals(42, servant.GetAttributeLong("com.elnerix.test.count", 0));
			// A stored attribute gives its own value, 42; a missing one gives the default the
			// caller passes, here 7.
			assertEquals(7, servant.GetAttributeLong("com.elnerix.test.none", 7));
			assertEquals(Arrays.asList("a", "b"), Arrays.asList(servant.GetAttributeStringArray("com.elnerix.test.list")));
			String workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
			// ${workspace_loc} is replaced with the workspace root's location, so a root at /ws
			// yields "/ws/x.elf".
			assertEquals(workspace + "/x.elf", servant.GetAttributeStringMacroReplace("com.elnerix.test.path", ""));
		} finally {
			config.delete();
		}
	}

	/** A string array the configuration lacks is read from the workspace preferences (KEY_0, KEY_1, ...). */
	@Test
	public void theEngineReadsAStringArrayFromThePreferences() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchConfiguration config = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "engine reads prefs").doSave();
		Preferences prefs = CWPlugin.getDefault().getPluginPreferences();
		prefs.setValue("com.elnerix.test.dirs_0", "a");
		// The array is stored as the key followed by _0, _1 and so on, which is why
		// "com.elnerix.test.dirs" reads as ["a", "b"].
		prefs.setValue("com.elnerix.test.dirs_1", "b");
		try {
			LaunchConfigurationOperations servant = (LaunchConfigurationOperations) DebuggerCore.callStatic(DebuggerCore.CORE_BUNDLE,
					"com.elnerix.cdt.debug.cw.CWLaunchConfiguration", "createCWLaunchConfiguration",
					new Class<?>[] { ILaunchConfiguration.class }, config);
			assertEquals(Arrays.asList("a", "b"), Arrays.asList(servant.GetAttributeStringArray("com.elnerix.test.dirs")));
		} finally {
			// The keys are reset to their defaults so that they do not reach other tests.
			prefs.setToDefault("com.elnerix.test.dirs_0");
			prefs.setToDefault("com.elnerix.test.dirs_1");
			config.delete();
		}
	}

	/** A global preference that is not set gives the engine the default it asks with. */
	@Test
	public void theEngineGetsItsDefaultForAnUnsetGlobalPreference() throws Exception {
		DebuggerCore.assumeInBuild();
		// The bag is created through its public no-argument constructor by reflection.
		ReadOnlyPropertyBagOperations bag = (ReadOnlyPropertyBagOperations) DebuggerCore.load(DebuggerCore.CORE_BUNDLE,
				"com.elnerix.cdt.debug.cw.CWGlobalPrefsPropertyBag").getConstructor().newInstance();
		// Asking twice with opposite defaults shows that nothing is stored for the key, because
		// each call returns the default it was given.
		assertTrue(bag.GetAttributeBoolean("com.elnerix.test.unset", true));
		assertFalse(bag.GetAttributeBoolean("com.elnerix.test.unset", false));
	}
}
