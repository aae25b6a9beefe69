package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.util.ConfigurationUtils;

/**
 * Live trace of an ARM launch (006 job 1, collection): a debug session with analysis enabled on the
 * engine stand-in's board; the trace of what the program runs is collected from the board's trace
 * buffer, and when the session ends its records are stored, listed in the Profile Results and open in
 * the trace editor.
 */
public class ArmTraceCollectionTest {

	private IProject project;
	private IHost host;
	private ILaunchConfiguration config;
	private ILaunch launch;

	@After
	public void cleanUp() throws Exception {
		page().closeAllEditors(false);
		if (launch != null && !launch.isTerminated())
			launch.terminate();
		if (launch != null)
			DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		if (config != null) {
			ConfigurationUtils.removeLaunchConfigFromMap(config.getName());
			config.delete();
		}
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	private static void spin(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}
	}

	private static boolean collecting() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().endsWith("LaunchHook$CollectDataThread") && t.isAlive())
				return true;
		return false;
	}

	@Test
	public void theTraceOfWhatTheBoardRanIsStoredAndOpens() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("armLive");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "live");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.arm.ArmDebugger");
		DebuggerCommonData.setProcessorName(wc, "K60D100M");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		AbstractRSESystemType board = new AbstractRSESystemType("com.elnerix.tests.trace.board", "Test board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		host = RSECorePlugin.getTheSystemRegistry().createHost(board, "live", "live", "");
		String systemType = null;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("K60D100M"))
				systemType = type.getId();
		assertNotNull("no K60D100M system type", systemType);
		CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(), systemType);
		host.commit();
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		config = wc.doSave();

		// the analysis plug-in runs (it hands the engine's secondary client IOR to the analysis components)
		Platform.getBundle("com.elnerix.sa").start();
		// launched off the display thread, as the IDE does (the hook closes the trace viewers on it)
		Exception[] failure = new Exception[1];
		Thread launching = new Thread(() -> {
			try {
				launch = config.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor());
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		launching.start();
		for (int i = 0; i < 600 && launching.isAlive(); i++)
			spin(100);
		assertTrue("the launch does not end", !launching.isAlive());
		if (failure[0] != null)
			throw failure[0];
		IDebugTarget target = launch.getDebugTarget();
		assertNotNull("no debug target", target);
		// the program, stopped at its entry, runs ten instructions while the hook collects
		for (int i = 0; i < 100 && !target.isSuspended(); i++)
			spin(100);
		IThread thread = target.getThreads()[0];
		for (int n = 0; n < 10; n++) {
			thread.stepInto();
			spin(200);
			for (int i = 0; i < 100 && !thread.isSuspended(); i++)
				spin(100);
		}
		spin(5000);
		launch.terminate();
		for (int i = 0; i < 300 && collecting(); i++)
			spin(100);

		// the stored trace: what the core ran
		File trace = new File(project.getLocation().toFile(), ".Analysis Data/live.trace");
		assertTrue(trace.isFile());
		List<String> records = Files.readAllLines(trace.toPath(), StandardCharsets.UTF_8);
		assertEquals(records.toString(), 10, records.size());
		assertTrue(records.get(1), records.get(1).matches("linear\\t\\d+\\t0x[0-9a-f]+\\t.*"));

		// listed in the Profile Results, its Trace link opens the trace editor
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		TableCellData traceLink = null;
		for (TableRecordData record : results.getTableData(0).records)
			if ("result".equals(record.recordConfigurationName) && "live".equals(record.cells.get(0).value))
				for (TableCellData cell : record.cells)
					if (UIResourceBundle.ProfileResultsInput_Trace.equals(cell.value))
						traceLink = cell;
		assertNotNull("no trace link", traceLink);
		results.executeAction(traceLink.value, traceLink.externalAction);
		spin(500);
		IEditorPart editor = page().getActiveEditor();
		assertNotNull("no trace editor", editor);
		assertEquals("com.elnerix.sa.ui.traceEditor", editor.getSite().getId());
	}
}
