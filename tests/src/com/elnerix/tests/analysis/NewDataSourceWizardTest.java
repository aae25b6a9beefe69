package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.select;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.launch.AnalysisLaunchConfigurationTab;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.views.datasourceexplorer.DataSourceExplorer;
import com.elnerix.analysis.wizards.newdatasource.NewDataSourceWizard;

/**
 * The New Data Source wizard on the analysis engine stand-in: the target picked on its first page
 * brings that target's settings page (from the HCS08 or ColdFire V1 plug-in); Finish saves the data
 * source in the project, the engine holds it and announces it to the IDE's listeners, which log no error, and
 * the Data Source Explorer lists it, and, under the project, once, a data file that belongs to no data source.
 * The Analysis tab of a debug launch has the engine make the launch's data source the same way.
 */
public class NewDataSourceWizardTest {

	static class Dialog extends WizardDialog {
		Dialog(NewDataSourceWizard wizard) {
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			setBlockOnOpen(false);
		}

		void next() {
			nextPressed();
		}

		void finish() {
			finishPressed();
		}
	}

	/** Creates a data source through the wizard as a user would; returns the settings page's title. */
	static IFile createDataSource(IProject project, String name, String target, boolean profile) throws Exception {
		// an engine connection that is under way (the plug-in starts one) is let finish first
		EngineServerRegistry engines = EngineServerRegistry.getInstance();
		String key = ScriptingViewTest.host() + "::" + System.getProperty("user.name").toLowerCase();
		waitFor("the engine connection", 60000, () -> !engines.contains(key) || engines.getFactoryObject(key) != null);
		NewDataSourceWizard wizard = new NewDataSourceWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		Dialog dialog = new Dialog(wizard);
		dialog.open();
		try {
			List<Text> texts = find(dialog.getShell(), Text.class);
			texts.removeIf(t -> !t.getEditable());
			AnalysisUI.type(texts.get(0), name);
			texts.get(1).setText(project.getName());
			List<Combo> combos = find(dialog.getShell(), Combo.class);
			Combo targets = combos.get(0);
			waitFor("the engine's targets", 60000, () -> targets.getItemCount() > 1 && targets.isEnabled());
			select(targets, target);
			Combo sources = combos.get(combos.size() - 1);
			waitFor("collection sources", 5000, () -> sources.isEnabled());
			select(sources, sources.getItem(sources.getItemCount() - 1));
			dialog.next();
			Object page = dialog.getCurrentPage();
			assertEquals("com.elnerix.analysis.wizards.newdatasource.MCU_" + (target.equals("HCS08") ? "HCS08.HCS08" : "CFv1.CFv1")
					+ "SettingsPage", page.getClass().getName());
			for (Button b : find(dialog.getShell(), Button.class))
				if (b.getText().equals("Profile") && b.getSelection() != profile) {
					b.setSelection(profile);
					b.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				}
			assertTrue(wizard.canFinish());
			dialog.finish();
		} finally {
			if (dialog.getShell() != null && !dialog.getShell().isDisposed())
				dialog.close();
		}
		return project.getFile(name + ".datasource");
	}

	static Properties saved(IFile file) throws Exception {
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(file.getLocation().toFile())) {
			saved.load(in);
		}
		return saved;
	}

	@Test
	public void aDataSourceCreatedInTheWizardAppearsInTheExplorer() throws Exception {
		IProject project = AnalysisUI.newProject("wizard");
		List<String> errors = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
		org.eclipse.core.runtime.ILogListener log = (status, plugin) -> {
			if (status.getSeverity() == org.eclipse.core.runtime.IStatus.ERROR)
				errors.add(status.getMessage());
		};
		org.eclipse.core.runtime.Platform.addLogListener(log);
		IFile hcs08, cfv1;
		try {
			hcs08 = createDataSource(project, "board", "HCS08", false);
			cfv1 = createDataSource(project, "cf", "ColdFire V1", true);
			// the IDE's listeners hear of each data source the engine announces
			waitFor("the data source's analysis target", 10000, () -> com.elnerix.analysis.AIModel.getInstance()
					.getTarget(DataSourceRegistry.getInstance().getDataSourceFromFullPath("/wizard/cf.datasource").getGUID()) != null);
			AnalysisUI.settle(500);
		} finally {
			org.eclipse.core.runtime.Platform.removeLogListener(log);
		}
		assertEquals("errors logged", "[]", errors.toString());

		assertTrue(hcs08.exists());
		Properties saved = saved(cfv1);
		assertEquals("MCU:CFv1:CFv1", saved.getProperty("type"));
		assertEquals("cf.datasource", saved.getProperty("name"));
		assertEquals("true", saved.getProperty("collection.profilerEnabled"));
		assertEquals("MCU:HCS08:HCS08", saved(hcs08).getProperty("type"));
		assertEquals("false", saved(hcs08).getProperty("collection.profilerEnabled"));
		assertNotNull(DataSourceRegistry.getInstance().getDataSourceFromFullPath("/wizard/board.datasource"));

		// imported, or its data source deleted
		IFile imported = AnalysisUI.dataFile(project, "imported0000.datafile", "dataSource.guid=deleted-source\n");

		org.eclipse.ui.IViewPart explorer = AnalysisUI.page().showView("com.elnerix.analysis.views.datasourceexplorer.DataSourceExplorer");
		Tree tree = find(DataSourceExplorer.getInstance().getViewSite().getShell(), Tree.class).stream()
				.filter(t -> AnalysisUI.texts(t).contains("wizard")).findFirst().orElse(null);
		assertNotNull("the explorer shows the project", tree);
		waitFor("the explorer's data sources", 10000, () -> AnalysisUI.texts(tree).contains("cf.datasource"));
		assertTrue(AnalysisUI.texts(tree).contains("board.datasource"));
		assertFalse(AnalysisUI.texts(tree).contains("other.datasource"));
		TreeItem projectItem = Arrays.stream(tree.getItems()).filter(i -> i.getText().equals("wizard")).findFirst().get();
		assertTrue("the data file of no data source is listed",
				Arrays.stream(projectItem.getItems()).anyMatch(i -> i.getText().equals("Current Results")));
		// saved again, it is listed once
		imported.appendContents(new java.io.ByteArrayInputStream("objects=0\n".getBytes()), true, false, null);
		AnalysisUI.settle(1500);
		assertEquals(1, Arrays.stream(projectItem.getItems()).filter(i -> i.getText().equals("Current Results")).count());
		AnalysisUI.page().hideView(explorer);
	}

	/** A debug launch of the processor on the project, with analysis enabled (as the Analysis tab of an ARM launch left it). */
	private static ILaunchConfigurationWorkingCopy launch(IProject project, String debugger, String processor) throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", debugger);
		DebuggerCommonData.setProcessorName(wc, processor);
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true);
		return wc.doSave().getWorkingCopy();
	}

	/** The Analysis tab of the launch, as the launch configuration dialog shows and applies it. */
	private static void showAnalysisTab(ILaunchConfigurationWorkingCopy wc) {
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			AnalysisLaunchConfigurationTab tab = new AnalysisLaunchConfigurationTab();
			tab.createControl(shell);
			tab.initializeFrom(wc);
			tab.performApply(wc);
			tab.initializeFrom(wc);
			tab.performApply(wc);
		} finally {
			shell.dispose();
		}
	}

	/** The Analysis tab of an HCS08 launch has the engine make the launch's data source, of the type the tab asks for. */
	@Test
	public void theAnalysisTabOfAnHcs08LaunchHasItsDataSource() throws Exception {
		IProject project = AnalysisUI.newProject("hcs08tab");
		AnalysisUI.connectEngine();
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.hc08.HC08Debugger", "MC9S08QE128");
		try {
			showAnalysisTab(wc);
			IFile dataSource = project.getFile("analysis_hcs08_setup_hcs08tab.datasource");
			assertTrue(dataSource.exists());
			assertEquals("MCU:HCS08:HCS08", saved(dataSource).getProperty("type"));
			assertEquals("true", saved(dataSource).getProperty("traceEnabled"));
		} finally {
			wc.getOriginal().delete();
		}
	}

	/** Applied with analysis enabled, the HCS08 tab's data source keeps analysis enabled. */
	@Test
	public void anHcs08TabAppliedWithAnalysisSavesItEnabled() throws Exception {
		IProject project = AnalysisUI.newProject("hcs08on");
		AnalysisUI.connectEngine();
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.hc08.HC08Debugger", "MC9S08QE128");
		try {
			showAnalysisTab(wc);
			IFile dataSource = project.getFile("analysis_hcs08_setup_hcs08on.datasource");
			assertEquals("true", saved(dataSource).getProperty("collection.profilerEnabled"));
		} finally {
			wc.getOriginal().delete();
		}
	}

	/** A ColdFire V1 launch gets the ColdFire V1 Analysis tab (core v1 in the debug database), which has the engine make its data source. */
	@Test
	public void theAnalysisTabOfAColdFireV1LaunchHasItsDataSource() throws Exception {
		IProject project = AnalysisUI.newProject("cfv1tab");
		AnalysisUI.connectEngine();
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", "MCF51QE128");
		try {
			showAnalysisTab(wc);
			IFile dataSource = project.getFile("analysis_cfv1_setup_cfv1tab.datasource");
			assertTrue(dataSource.exists());
			assertEquals("MCU:CFv1:CFv1", saved(dataSource).getProperty("type"));
		} finally {
			wc.getOriginal().delete();
		}
	}

	/** The ColdFire V1 tab copies a stored profile-only setting into its data source as a cycle count, not the list's index. */
	@Test
	public void aColdFireV1TabSavesTheSampleCyclesAsACount() throws Exception {
		IProject project = AnalysisUI.newProject("cfv1cycles");
		AnalysisUI.connectEngine();
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", "MCF51QE128");
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
		wc.setAttribute("com.elnerix.analysis.PCSYNC_TRACE", true);
		wc.setAttribute("com.elnerix.analysis.VAL_PCSYNC_CYCLES_INDEX", 3);
		try {
			showAnalysisTab(wc);
			assertEquals("1024", saved(project.getFile("analysis_cfv1_setup_cfv1cycles.datasource")).getProperty("collection.pcsyncCycles"));
		} finally {
			wc.getOriginal().delete();
		}
	}

	/**
	 * Trace locked (no professional licence) and off, the HCS08 tab deletes the data source it made
	 * at once; the Data Source Explorer, which heard of the file, does not list it.
	 */
	@Test
	public void theDataSourceALockedHcs08TabDeletesIsNotListed() throws Exception {
		IProject project = AnalysisUI.newProject("hcs08off");
		AnalysisUI.connectEngine();
		org.eclipse.ui.IViewPart explorer = AnalysisUI.page().showView("com.elnerix.analysis.views.datasourceexplorer.DataSourceExplorer");
		Tree[] tree = new Tree[1];
		waitFor("the explorer's project", 10000, () -> (tree[0] = find(DataSourceExplorer.getInstance().getViewSite().getShell(),
				Tree.class).stream().filter(t -> AnalysisUI.texts(t).contains("hcs08off")).findFirst().orElse(null)) != null);
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.hc08.HC08Debugger", "MC9S08QE128");
		wc.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
		try {
			showAnalysisTab(wc);
			AnalysisUI.settle(1000);
			assertFalse(project.getFile("analysis_hcs08_setup_hcs08off.datasource").exists());
			assertFalse(AnalysisUI.texts(tree[0]).contains("analysis_hcs08_setup_hcs08off.datasource"));
		} finally {
			wc.getOriginal().delete();
			AnalysisUI.page().hideView(explorer);
		}
	}

	/** A DSC target has no trace: its Analysis tab switches analysis off rather than load a data source it has no file for. */
	@Test
	public void theAnalysisTabOfADscLaunchSwitchesAnalysisOff() throws Exception {
		IProject project = AnalysisUI.newProject("dsctab");
		ILaunchConfigurationWorkingCopy wc = launch(project, "com.elnerix.cdt.debug.cw.dsc.DSCDebugger", "MC56F8257");
		try {
			showAnalysisTab(wc);
			assertFalse(wc.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", true));
		} finally {
			wc.getOriginal().delete();
		}
	}
}
