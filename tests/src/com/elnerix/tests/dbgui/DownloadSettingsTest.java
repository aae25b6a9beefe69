/*
 * Round-trips a launch configuration through the Download and Symbolics settings panels. Values
 * are set on one working copy, loaded into the panels and saved into a fresh working copy, and the
 * attributes that the panels save must match. The listener counts modify and settingsChanged
 * notifications in changes, which no assertion reads. Both panels are created on the test's own
 * shell, which closeShell disposes after the test.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.settings.Download;
import com.elnerix.cdt.debug.cw.core.ui.settings.Symbolics;

/**
 * Launch configuration tabs: the Download and Symbolics panels of the debugger options
 * show what a launch configuration holds and write back what they show, in the attributes the
 * debug session reads (DownloadData, SymbolicsData); a debugger shell script stays a script.
 */
public class DownloadSettingsTest {
	/**
	 * Created with the test instance, so each test has its own parent shell for the panels.
	 */
	private final Shell shell = new Shell();
	private int changes;
	private final ISettingsListener listener = new ISettingsListener() {
		public ModifyListener getModifyListener() {
			// Each modify event from a panel control adds one to changes.
			return e -> changes++;
		}

		public SelectionListener getSelectionListener() {
			// An empty adapter, so selection events are accepted and ignored.
			return new SelectionAdapter() {
			};
		}

		public void settingsChanged() {
			changes++;
		}
	};

	@After
	public void closeShell() {
		shell.dispose();
	}

	private static ILaunchConfigurationWorkingCopy newConfiguration() throws Exception {
		return DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download")
				.newInstance(null, "download settings");
	}

	@Test
	public void thePanelsKeepWhatTheConfigurationHolds() throws Exception {
		ILaunchConfigurationWorkingCopy in = newConfiguration();
		in.setAttribute(DownloadData.Perform_Standard_Download, false);
		in.setAttribute(DownloadData.Succ_Run_Executable, false);
		in.setAttribute(DownloadData.Init_Launch_Uninit_Data_Verify, true);
		in.setAttribute(DownloadData.Execute_Tasks, true);
		// Two tasks; the four task lists are parallel, one entry per task, so index 1 of each
		// describes the script task at /tmp/init.tcl.
		in.setAttribute(DownloadData.Task_Names, Arrays.asList("Erase flash", "/tmp/init.tcl"));
		// The second task's type is the script key, which must survive the round trip as a script.
		in.setAttribute(DownloadData.Task_Types, Arrays.asList("Flash Programmer", DownloadData.CLDE_SCRIPT_KEY));
		in.setAttribute(DownloadData.Task_Initial_Launches, Arrays.asList("true", "false"));
		in.setAttribute(DownloadData.Task_Successive_Runs, Arrays.asList("false", "true"));
		in.setAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, true);

		Download download = new Download(listener, shell, 0, null);
		Symbolics symbolics = new Symbolics(listener, shell, 0);
		// Both panels load from in and save into out, which starts with no attributes set, so any
		// attribute a panel does not write reads as its default in the assertions.
		download.loadSettings(in);
		symbolics.loadSettings(in);
		ILaunchConfigurationWorkingCopy out = newConfiguration();
		download.saveSettings(out);
		symbolics.saveSettings(out);

		assertFalse(out.getAttribute(DownloadData.Perform_Standard_Download, true));
		assertFalse(out.getAttribute(DownloadData.Succ_Run_Executable, true));
		// Never set on in, yet expected true, so the Download panel itself writes true for it.
		assertTrue(out.getAttribute(DownloadData.Init_Launch_Executable, false));
		assertTrue(out.getAttribute(DownloadData.Init_Launch_Uninit_Data_Verify, false));
		assertTrue(out.getAttribute(DownloadData.Execute_Tasks, false));
		// Each task list must come back equal, entry for entry, including the script's path and
		// type.
		for (String key : new String[] { DownloadData.Task_Names, DownloadData.Task_Types, DownloadData.Task_Initial_Launches,
				DownloadData.Task_Successive_Runs })
			assertEquals(key, in.getAttribute(key, (java.util.List<String>) null), out.getAttribute(key, (java.util.List<String>) null));
		assertTrue(out.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false));
		// Only the second space-separated word of the panel ID is checked.
		assertEquals("Download", download.getPanelId().split(" ")[1]);
	}
}
