/*
 * Covers the family debuggers registered with CDT. The first test looks up each id in DEBUGGERS,
 * creates the debugger, and requires its class name to equal the id and the class to implement
 * ICDIDebugger2. The second test takes the ColdFire debugger, has it write its default preferences
 * into a new download configuration, and starts a CDI session from a launch of that configuration.
 * Both tests are skipped unless the debugger core is in the build.
 */
package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.junit.Test;

/**
 * The CDT debuggers of the target families (007 debugger core, 009 ColdFire, 012 HC08, 013 RS08,
 * 011's ARM, ColdFire, DSC, Power Architecture, HC08, RS08, S12Z): CDT lists them, each makes its
 * debugger, fills a launch configuration with its defaults, and starts a debug session on the
 * debugger engine.
 */
public class DebuggersTest {
	/**
	 * Ten configuration ids, each also the fully qualified class name its debugger must have. The
	 * array is package-visible.
	 */
	static final String[] DEBUGGERS = { "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger",
			"com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger", "com.elnerix.cdt.debug.cw.hc08.HC08Debugger",
			"com.elnerix.cdt.debug.cw.rs08.RS08Debugger", "com.elnerix.cdt.debug.cw.s12z.S12ZDebugger",
			"com.elnerix.cdt.debug.cw.arm.ArmDebugger", "com.elnerix.cdt.debug.cw.arm.ArmLinuxDebugger",
			"com.elnerix.cdt.debug.cw.dsc.DSCDebugger", "com.elnerix.cdt.debug.cw.eppc.EPPCDebugger",
			"com.elnerix.cdt.debug.cw.eppc.EPPCLinuxDebugger" };

	@Test
	public void everyFamilyDebuggerIsACdtDebugger() throws Exception {
		DebuggerCore.assumeInBuild();
		for (String id : DEBUGGERS) {
			ICDebugConfiguration config = CDebugCorePlugin.getDefault().getDebugConfiguration(id);
			assertNotNull(id, config);
			Object debugger = config.createDebugger();
			// An exact name comparison, so a subclass or a wrapper fails the test.
			assertEquals(id, debugger.getClass().getName());
			assertTrue(id, debugger instanceof ICDIDebugger2);
		}
	}

	@Test
	public void theDebuggerFillsItsDefaultsAndStartsASessionOnTheEngine() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationWorkingCopy wc = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download")
				.newInstance(null, "coldfire defaults");
		ICDIDebugger2 debugger = (ICDIDebugger2) CDebugCorePlugin.getDefault()
				.getDebugConfiguration("com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger").createDebugger();
		// getAllDefaultPrefs is not part of ICDIDebugger2, so it is called by reflection with the
		// working copy as its only argument.
		DebuggerCore.call(debugger, "getAllDefaultPrefs", new Class<?>[] { ILaunchConfigurationWorkingCopy.class }, wc);
		// More than ten attributes shows that the debugger wrote its defaults into the
		// configuration.
		assertTrue(wc.getAttributes().size() > 10);

		// The launch has no source locator and the session is given no executable file.
		ICDISession session = debugger.createSession(new Launch(wc, ILaunchManager.DEBUG_MODE, null), null, new NullProgressMonitor());
		assertEquals("com.elnerix.cdt.debug.cw.core.cdi.Session", session.getClass().getName());
		// A newly created session has no targets yet.
		assertEquals(0, session.getTargets().length);
	}
}
