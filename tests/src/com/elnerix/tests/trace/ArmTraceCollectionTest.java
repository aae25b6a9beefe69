package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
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
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.TraceTimelineEditor;
import com.elnerix.sa.ui.editor.trace.TraceTimelinePlot;
import com.elnerix.sa.util.ConfigurationUtils;

import net.sourceforge.nattable.NatTable;

/**
 * Live trace of an ARM launch (collection): a debug session with analysis enabled on the
 * engine stand-in's board runs a program built from C; the trace of what it runs is collected from the
 * board's trace buffer, each address named by its function in the program's symbols, and when the
 * session ends its records are stored and listed in the Profile Results, whose links open the trace
 * editor's table, the critical code, the performance, the call tree and the timeline of the functions it ran.
 */
public class ArmTraceCollectionTest {

	private IProject project;
	private IHost host;
	private ILaunchConfiguration config;
	private ILaunch launch;
	private File source;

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
		if (source != null)
			for (File f : source.getParentFile().listFiles())
				f.delete();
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

	/** The controls under a composite, of the given class. */
	static <T> List<T> controls(Composite parent, Class<T> type, List<T> found) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Composite)
				controls((Composite) c, type, found);
		}
		return found;
	}

	/** The tree of the active editor that has a column of the given header. */
	private static Tree tree(String header) {
		StringBuilder headers = new StringBuilder();
		for (Tree t : controls(page().getActiveEditor().getSite().getShell(), Tree.class, new java.util.ArrayList<Tree>()))
			for (int i = 0; i < t.getColumnCount(); i++) {
				headers.append(t.getColumn(i).getText()).append('|');
				if (t.getColumn(i).getText().equals(header))
					return t;
			}
		throw new AssertionError("no tree with a column " + header + ": " + headers);
	}

	/** Follows a link of the run's row in the Profile Results and returns the editor it opened. */
	private static IEditorPart follow(ProfileResultsInput results, String link) throws Exception {
		for (TableRecordData record : results.getTableData(0).records)
			if ("result".equals(record.recordConfigurationName) && "live".equals(record.cells.get(0).value))
				for (TableCellData cell : record.cells)
					if (link.equals(cell.value)) {
						results.executeAction(cell.value, cell.externalAction);
						spin(500);
						return page().getActiveEditor();
					}
		throw new AssertionError("no link " + link);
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
		source = new File(Files.createTempDirectory("armLive").toFile(), "p.c");
		Files.write(source.toPath(), "int square(int x) { return x * x; }\nint main(void) { return square(3); }\n".getBytes(StandardCharsets.UTF_8));
		File elf = new File(source.getParentFile(), "p.elf");
		if (new ProcessBuilder("gcc", "-g", "-O0", "-o", elf.getPath(), source.getPath()).inheritIO().start().waitFor() != 0)
			throw new IOException("gcc failed");
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(elf), true, null);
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

		// the stored trace: what the core ran from the entry point, in the program's _start
		File trace = new File(project.getLocation().toFile(), ".Analysis Data/live.trace");
		assertTrue(trace.isFile());
		List<String> records = Files.readAllLines(trace.toPath(), StandardCharsets.UTF_8);
		assertEquals(records.toString(), 10, records.size());
		assertTrue(records.get(1), records.get(1).matches("linear\\t\\d+\\t0x[0-9a-f]+\\t_start\\t.*"));
		String flatProfile = new String(Files.readAllBytes(new File(project.getLocation().toFile(), ".Analysis Data/live.flatprofiler").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(flatProfile, flatProfile.contains("\"Function\": \"_start\"(link 1)"));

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
		// its table (a header row of column groups, one of columns, then a row per record), with the
		// function each record ran in
		List<NatTable> tables = controls(editor.getSite().getShell(), NatTable.class, new java.util.ArrayList<NatTable>());
		assertEquals(1, tables.size());
		StringBuilder shown = new StringBuilder();
		for (int row = 0; row < 5; row++)
			for (int col = 0; col < 8; col++)
				shown.append(tables.get(0).getDataValueByPosition(col, row)).append(col < 7 ? "|" : "\n");
		assertTrue(shown.toString(), shown.indexOf("|1|Core 0|linear|_start|") >= 0);

		// the critical code: the functions run, and the files they come from
		editor = follow(results, UIResourceBundle.ProfileResultsInput_CriticalCode);
		assertEquals("com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditor", editor.getSite().getId());
		Tree functions = tree("Start Address");
		assertNotNull("no critical code", functions);
		assertTrue(functions.getItemCount() > 0);

		// the performance of the functions, and the call tree: _start called from the start
		editor = follow(results, UIResourceBundle.ProfileResultsInput_Performance);
		assertEquals("com.elnerix.sa.ui.editor.flatprofiler.HierarchicalEditor", editor.getSite().getId());
		Tree performance = tree("Exclusive Time");
		assertNotNull("no performance", performance);
		// _start: called once, calls nothing (its inclusive time is its own)
		assertEquals("1", performance.getItem(0).getText(1));
		assertEquals(performance.getItem(0).getText(2), performance.getItem(0).getText(3));
		editor = follow(results, UIResourceBundle.ProfileResultsInput_CallTree);
		assertEquals("com.elnerix.sa.ui.callTreeEditor", editor.getSite().getId());
		Tree calls = tree(UIMessages.CallTreeEditor_1);
		TreeItem root = calls.getItem(0);
		Event expand = new Event();
		expand.item = root;
		calls.notifyListeners(SWT.Expand, expand);
		root.setExpanded(true);
		spin(200);
		assertEquals("<START>", root.getText(0));
		assertEquals("_start", root.getItem(0).getText(0));

		// the timeline: a bar for the time the run spent in _start
		editor = follow(results, UIResourceBundle.ProfileResultsInput_Timeline);
		assertTrue(String.valueOf(editor), editor instanceof TraceTimelineEditor);
		TraceTimelinePlot plot = (TraceTimelinePlot) TraceTimelineTest.field(editor, "m_traceTimelinePlot");
		assertEquals("_start", ((TraceTimelinePlot.Group) ((List<?>) TraceTimelineTest.field(plot, "groups")).get(0)).getName());
		assertTrue(((Map<?, ?>) TraceTimelineTest.field(plot, "graph")).containsKey(0));
	}
}
