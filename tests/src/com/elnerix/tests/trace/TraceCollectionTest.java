/*
 * Checks two routes to the same refusal of the trace licence. One asks the Kinetis analyzer for
 * its licence and tries to check it out; the other saves a debug launch configuration whose RSE
 * host names an MCF52259 system type and asks the trace stream manager for a stream. Both tests
 * expect a CoreException whose message starts with Messages.LicenseNotFound. The second test keeps
 * what it creates in fields so that cleanUp can remove it even after a failed assertion.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.sa.LaunchConfigUtils;
import com.elnerix.sa.Messages;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.model.ILicenseAccessor;
import com.elnerix.sa.model.ILicenseCheckout;
import com.elnerix.sa.model.ILicenseSupport;
import com.elnerix.sa.trace.configandcollect.TraceStreamManager;

/**
 * Trace collection on a debug launch is licensed: the analyzer of the launch's
 * processor names the licence of Feature.TRACE, and the core licence service (a stand-in that, like
 * the licence library, grants nothing) refuses it, so no trace stream is made.
 */
public class TraceCollectionTest {

	/**
	 * Set only by the second test; they stay null in the first, and cleanUp skips null fields.
	 */
	private IHost host;
	private ILaunchConfiguration config;
	private ILaunch launch;

	/**
	 * Undoes the second test's setup in reverse order: launch, then configuration, then host. Each
	 * null check covers a test that failed before reaching that step.
	 */
	@After
	public void cleanUp() throws Exception {
		if (launch != null)
			DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		if (config != null)
			config.delete();
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
	}

	@Test
	public void theAnalyzersLicenceTraceCollectionAndTheLicenceIsRefused() throws Exception {
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer("Kinetis");
		assertEquals("Kinetis", analyzer.getArchName());
		// Asserting the interface first turns a later ClassCastException into a plain assertion
		// failure.
		assertTrue(analyzer instanceof ILicenseAccessor);
		// the other features are not licensed
		assertNull(((ILicenseAccessor) analyzer).getLicense(IAnalyzer.Feature.TIMELINE, "Kinetis"));

		ILicenseSupport licence = ((ILicenseAccessor) analyzer).getLicense(IAnalyzer.Feature.TRACE, "Kinetis");
		assertNotNull(licence);
		assertTrue(licence.isRequired());
		// The licence is required but not present, so the checkout below must be refused.
		assertFalse("the licence service grants the trace licence", licence.isExtant());
		// fail runs only if checkout returns normally instead of throwing.
		try {
			((ILicenseCheckout) licence).checkout();
			fail("the trace licence was checked out");
		} catch (CoreException refused) {
			// Only the prefix is compared, so any text after Messages.LicenseNotFound is accepted.
			assertTrue(refused.getMessage(), refused.getMessage().startsWith(Messages.LicenseNotFound));
		}
		// nothing is held, so checking in does nothing
		((ILicenseCheckout) licence).checkin();
	}

	@Test
	public void noTraceStreamIsMadeForADebugLaunchWithoutTheLicence() throws Exception {
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		// A null container stores the configuration locally in the workspace metadata rather than
		// in a project file.
		ILaunchConfigurationWorkingCopy wc = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download")
				.newInstance(null, "trace on the board");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		// the launch's target: a bare-board system of a ColdFire V2 processor
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.trace.board", "Trace board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		host = RSECorePlugin.getTheSystemRegistry().createHost(bareboard, "trace board", "trace board", "");
		// Keeps the id of the last type named MCF52259; it stays null if none matches.
		String systemType = null;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				systemType = type.getId();
		assertNotNull("no MCF52259 system type", systemType);
		CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(), systemType);
		// Commits the system type property before the host's id is stored in the configuration.
		host.commit();
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		config = wc.doSave();

		// The processor is used only in the assertion message.
		String processor = LaunchConfigUtils.getProcessor(config);
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(config);
		// The analyzer resolved from the configuration must belong to the ColdFire family, whose
		// arch names start with CF.
		assertTrue(processor + " is traced by " + analyzer.getArchName(), analyzer.getArchName().startsWith("CF"));
		assertFalse(AnalysisManager.getDefault().isUserLicensed(config, IAnalyzer.Feature.TRACE));

		// The launch is built directly rather than through config.launch, so no debugger runs.
		// Registering it lets cleanUp remove it.
		launch = new Launch(config, ILaunchManager.DEBUG_MODE, null);
		lm.addLaunch(launch);
		try {
			TraceStreamManager.getDefault().createTraceStream(launch);
			fail("a trace stream was made without the trace licence");
		} catch (CoreException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().startsWith(Messages.LicenseNotFound));
		}
		// A refused creation must leave no stream registered for the launch.
		assertNull(TraceStreamManager.getDefault().getTraceStream(launch));
	}
}
