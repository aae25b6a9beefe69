/*
 * Checks the Recent Trace pulldown of OpenLastTraceActionDelegate against the history it keeps,
 * with each test building its own project and data source. The first test runs the full path: a C
 * project, a data source from the wizard helper, and collected trace data moved into the data
 * source's data file. The debugger's launch hook then runs, after which a fresh delegate must list
 * the entry and open it. The other tests add history through
 * OpenLastTraceActionDelegate2.newLaunch directly, covering a hyphenated project name and an entry
 * whose project is gone.
 */
package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.actions.OpenLastTraceActionDelegate;
import com.elnerix.analysis.actions.OpenLastTraceActionDelegate2;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditorInput;
import com.elnerix.analysis.launch.LaunchHook_Delegate;

/**
 * Reopening a recent result: an analysis launch of a data source made in the wizard puts
 * its data file at the head of the Recent Trace pulldown, under "project-data source", kept for the
 * next start; choosing it opens the trace editor on that data file.
 */
public class RecentResultsTest {

	@Test
	public void aLaunchedDataSourceIsReopenedFromTheRecentTracePulldown() throws Exception {
		IProject project = AnalysisUI.newProject("recent");
		// Gives the project a C description; CoreModel later wraps this same project for the
		// launch hook.
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		AnalysisUI.connectEngine();
		NewDataSourceWizardTest.createDataSource(project, "board", "HCS08", false);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		OpenLastTraceActionDelegate recentTrace = new OpenLastTraceActionDelegate();
		recentTrace.init(window);
		// what the collection on the board leaves in the data source's data file
		String datafile = DataSourceRegistry.getInstance().getDataSourceFromFullPath("/recent/board.datasource").getDataFile();
		IFile collected = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(datafile));
		// The trace is written under a scratch name with its object renamed to HCS08 Trace Data,
		// then moved onto the data file's path.
		AnalysisUI.dataFile(project, "collected", HCS08TraceEditorTest.TRACE.replace("Trace Data", "HCS08 Trace Data"))
				.move(collected.getFullPath(), true, null);
		// Checks that the processor name passed to the launch hook maps to the HCS08 configuration
		// type.
		assertEquals(ConfigType.TYPE_HCS08, AIModel.getInstance().checkProcessor("MC9S08QE128"));

		// the debugger's launch hook, off the display thread as a launch runs it
		ILaunchConfigurationWorkingCopy config = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "recent board");
		Thread launch = new Thread(() -> {
			try {
				LaunchHook_Delegate.launchh(CoreModel.getDefault().create(project), null, false, false, true, "", false, false,
						false, false, false, false, null, "", "", null, "board.datasource", "MC9S08QE128", config, "",
						new NullProgressMonitor(), null);
			} catch (Exception e) {
				// A checked exception from the hook is rethrown unchecked, since the Runnable
				// lambda cannot throw it.
				throw new RuntimeException(e);
			}
		});
		launch.start();
		AnalysisUI.waitFor("the launch", 60000, () -> !launch.isAlive());

		// the pulldown of the next start reads the history back
		recentTrace.dispose();
		recentTrace = new OpenLastTraceActionDelegate();
		recentTrace.init(window);
		Object[] menus = AnalysisUI.addMenus();
		Menu pulldown = recentTrace.getMenu(window.getShell());
		IEditorPart editor = null;
		try {
			assertTrue(pulldown.getItemCount() > 0);
			// The label joins project and data source with a hyphen, so recent and board give
			// recent-board.
			assertEquals("recent-board", pulldown.getItem(0).getText());
			pulldown.getItem(0).notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			editor = AnalysisUI.page().getActiveEditor();
			// The editor is put in the failure message, so a failure shows what opened instead.
			assertTrue(String.valueOf(editor), editor != null && editor.getEditorInput() instanceof HCS08TraceEditorInput);
			assertEquals(collected, ((HCS08TraceEditorInput) editor.getEditorInput()).getFile());
		} finally {
			if (editor != null)
				AnalysisUI.page().closeEditor(editor, false);
			recentTrace.dispose();
			AnalysisUI.removeMenus(menus);
			project.delete(true, null);
		}
	}

	@Test
	public void aDataSourceInAProjectWithAHyphenStaysInTheRecentTracePulldown() throws Exception {
		IProject project = AnalysisUI.newProject("my-recent");
		AnalysisUI.connectEngine();
		NewDataSourceWizardTest.createDataSource(project, "run-a", "HCS08", false);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		OpenLastTraceActionDelegate recentTrace = new OpenLastTraceActionDelegate();
		recentTrace.init(window);
		String datafile = DataSourceRegistry.getInstance().getDataSourceFromFullPath("/my-recent/run-a.datasource").getDataFile();
		// The launch is recorded as "project - data source" with spaces around the hyphen; the
		// label drops those spaces, while the hyphens inside both names must stay.
		OpenLastTraceActionDelegate2.newLaunch("my-recent - run-a", datafile, "HCS08");
		Menu pulldown = recentTrace.getMenu(window.getShell());
		try {
			assertEquals("my-recent-run-a", pulldown.getItem(0).getText());
		} finally {
			recentTrace.dispose();
			project.delete(true, null);
		}
	}

	@Test
	public void theRecentTraceButtonShowsNoneWhenTheOnlyDataSourceIsDeleted() throws Exception {
		// a first start, with no history yet
		new java.io.File(AnalysisPlugin.getInstance().getSALocalSettingsDir(), "sa.trace.properties").delete();
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		OpenLastTraceActionDelegate recentTrace = new OpenLastTraceActionDelegate();
		recentTrace.init(window);
		// a history of one entry, whose project is deleted afterwards
		IProject project = AnalysisUI.newProject("gone");
		// The data file path lies under the project's analysis folder, so deleting the project
		// leaves this entry pointing at nothing.
		OpenLastTraceActionDelegate2.newLaunch("gone - board",
				project.getLocation() + "/" + DataSourceRegistry.ANALYSIS_FOLDER + "/board.datafile", "HCS08");
		project.delete(true, null);
		Menu pulldown = recentTrace.getMenu(window.getShell());
		try {
			// the toolbar button itself
			recentTrace.run(null);
			assertEquals(1, pulldown.getItemCount());
			assertEquals("(none)", pulldown.getItem(0).getText());
		} finally {
			recentTrace.dispose();
		}
	}
}
