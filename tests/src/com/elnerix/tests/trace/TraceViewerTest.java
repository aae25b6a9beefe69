package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaStringAttribute;

import com.elnerix.sa.ui.editor.trace.TraceFileEditorInput;
import com.elnerix.sa.ui.traceviewer.TraceViewer;
import com.elnerix.sa.ui.traceviewer.eventtable.TraceEventTable;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventTableModel;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.TraceEventTableTextCellRenderer;
import com.elnerix.sa.ui.traceviewer.models.impl.TraceTreeImpl;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.util.ConfigurationUtils;
import com.elnerix.tests.ttf.Robot;

import de.kupzog.ktable64bit.KTableModel;
import de.kupzog.ktable64bit.LongRectangle;
import de.kupzog.ktable64bit.renderers.TextCellRenderer;
import net.sourceforge.nattable.NatTable;

/** An archived trace opened in the Trace Viewer from its popup menu in the Project Explorer; a trace file opened in the trace editor. */
public class TraceViewerTest {

	static final String TRACE = "call\t100\t0x1000\tmain\tmain.c:3\tinit\tbl init\n"
			+ "linear\t104\t0x2000\tinit\tinit.c:10\t\tmov r0, #1\n"
			+ "return\t110\t0x2004\tinit\tinit.c:11\tmain\tbx lr\n";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("traces");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		page().closeAllEditors(false);
		page().hideView(page().findView("com.elnerix.sa.ui.traceviewer.TraceViewer"));
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/**
	 * The archive (.dpconfig) of a trace file producer whose probe reads the given trace file.
	 */
	static IFile archive(IProject project, String records) throws Exception {
		IFile trace = project.getFile("run1.dat");
		trace.create(new ByteArrayInputStream(records.getBytes(StandardCharsets.UTF_8)), true, null);
		IsaDataProducer dp = ConfigurationUtils.getDataProducerByName("P4080", "P4080 - Nexus Trace File");
		IsaConfigurable probe = (IsaConfigurable) ConfigurationUtils.getPlugins(dp).get(0)
				.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		((IsaStringAttribute) probe.getConfig().getAttribute("Input File:Filename")
				.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}")).setValue(trace.getLocation().toOSString());
		IFile archive = project.getFile("TraceData1.dpconfig");
		ConfigurationUtils.archiveDataProducer(dp, archive.getLocation().toOSString());
		project.refreshLocal(1, null);
		return archive;
	}

	private static TraceEventTable table(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof TraceEventTable) {
				return (TraceEventTable) c;
			}
			if (c instanceof Composite && table((Composite) c) != null) {
				return table((Composite) c);
			}
		}
		return null;
	}

	private static String text(KTableModel model, long row) {
		StringBuilder text = new StringBuilder();
		for (long col = 0; col < model.getColumnCount(); col++) {
			text.append(model.getContentAt(col, row, false)).append('|');
		}
		return text.toString();
	}

	@Test
	public void theRecordsOfAnArchivedTraceAreRowsOfTheViewersTable() throws Exception {
		IFile archive = archive(project, TRACE);

		// Open Archived Trace in the popup menu of the archive in the Project Explorer
		CommonNavigator explorer = (CommonNavigator) page().showView("org.eclipse.ui.navigator.ProjectExplorer");
		// what the IDE's workbench sets up at its start and the test workbench does not: the resources'
		// workbench adapters, and the workspace as the pages' input
		org.eclipse.ui.ide.IDE.registerAdapters();
		if (explorer.getCommonViewer().getInput() == null)
			explorer.getCommonViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());
		long deadline = System.currentTimeMillis() + 10000;
		while (explorer.getCommonViewer().getSelection().isEmpty() && System.currentTimeMillis() < deadline) {
			explorer.selectReveal(new StructuredSelection(archive));
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}
		Menu menu = explorer.getCommonViewer().getTree().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem open = null;
		StringBuilder items = new StringBuilder();
		for (MenuItem item : menu.getItems()) {
			items.append(item.getText()).append('|');
			if (item.getText().equals("Open Archived Trace"))
				open = item;
		}
		assertNotNull("no Open Archived Trace in the popup menu: " + items, open);
		open.notifyListeners(SWT.Selection, new Event());
		menu.notifyListeners(SWT.Hide, new Event());
		while (Display.getCurrent().readAndDispatch()) {
		}

		TraceViewer viewer = (TraceViewer) page().findView("com.elnerix.sa.ui.traceviewer.TraceViewer");
		assertNotNull(viewer);
		assertEquals("Archived Trace: TraceData1", viewer.getContentDescription());
		TraceEventTable table = table((Composite) viewer.getSite().getShell());
		assertNotNull("no event table", table);
		// the table loads the events it shows in a job that its paint starts (when it is visible);
		// let a pending paint start it, then wait until it is done and the table enabled again
		ITraceEventTableModel events = table.getTraceEventModel();
		table.update();
		deadline = System.currentTimeMillis() + 60000;
		while (events.isLoadingData() || !table.getEnabled()) {
			assertTrue("the trace did not load: loading " + events.isLoadingData() + ", visible " + table.isVisible()
					+ ", jobs " + java.util.Arrays.toString(Job.getJobManager().find(null)), System.currentTimeMillis() < deadline);
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}
		KTableModel model = table.getModel();
		String row = text(model, model.getFixedHeaderRowCount());
		assertTrue(row, row.contains("main") && row.contains("Function Call") && row.contains("100"));
	}

	/** The user cancels the table's loading job: the table is enabled again, and a later paint loads the rows. */
	@Test
	public void aCancelledLoadOfTheViewersTableLetsALaterPaintLoadIt() throws Exception {
		IFile archive = archive(project, TRACE);
		TraceViewer viewer = (TraceViewer) page().showView("com.elnerix.sa.ui.traceviewer.TraceViewer");
		viewer.refreshTrace(archive);
		TraceEventTable table = table((Composite) viewer.getSite().getShell());
		assertNotNull("no event table", table);
		ITraceEventTableModel events = table.getTraceEventModel();
		// the paint's loading job waits while the job manager is suspended, and is cancelled there
		Job.getJobManager().suspend();
		try {
			Job load = null;
			long deadline = System.currentTimeMillis() + 10000;
			while (load == null && System.currentTimeMillis() < deadline) {
				table.redraw();
				table.update();
				for (Job job : Job.getJobManager().find(null))
					if (job.getName().equals("Getting Trace Data"))
						load = job;
				if (!Display.getCurrent().readAndDispatch())
					Thread.sleep(20);
			}
			assertNotNull("no loading job", load);
			load.cancel();
		} finally {
			Job.getJobManager().resume();
		}
		long deadline = System.currentTimeMillis() + 10000;
		while (events.isLoadingData() || !table.getEnabled()) {
			assertTrue("the table stays loading after the cancel: loading " + events.isLoadingData() + ", enabled "
					+ table.getEnabled(), System.currentTimeMillis() < deadline);
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}
		deadline = System.currentTimeMillis() + 60000;
		while (events.getEventDataFromCache(0) == null || events.isLoadingData() || !table.getEnabled()) {
			assertTrue("no later paint loaded the rows", System.currentTimeMillis() < deadline);
			table.redraw();
			table.update();
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
		}
		KTableModel model = table.getModel();
		String row = text(model, model.getFixedHeaderRowCount());
		assertTrue(row, row.contains("main") && row.contains("Function Call"));
	}

	/** The viewer's table marks the focus by row (its renderers' style): a focused cell is drawn in the row focus colour. */
	@Test
	public void aFocusedCellOfTheViewersTableShowsTheRowFocus() {
		Image image = new Image(Display.getCurrent(), 60, 20);
		GC gc = new GC(image);
		new TraceEventTableTextCellRenderer(TextCellRenderer.INDICATION_FOCUS_ROW)
				.drawCell(gc, new LongRectangle(0, 0, 60, 20), 1, 1, "", true, false, false, null);
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		assertEquals(TextCellRenderer.COLOR_BGROWFOCUS.getRGB(), data.palette.getRGB(data.getPixel(30, 10)));
	}

	/** Software Analysis > Open Trace File... asks for a trace file and its program and opens them in the trace editor. */
	@Test
	public void theSoftwareAnalysisMenuOpensATraceFileInTheTraceEditor() throws Throwable {
		// a raw trace as an ARM launch writes it: its architecture, ARMM, in the first four bytes
		IFile raw = project.getFile("run1.raw");
		raw.create(new ByteArrayInputStream("ARMMlinear\t0\t0x1000\tmain\n".getBytes(StandardCharsets.UTF_8)), true, null);
		// the entries of the Software Analysis menu (the test workbench shows no menu bar)
		IConfigurationElement openFile = null, openEditor = null;
		for (IConfigurationElement set : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.actionSets"))
			for (IConfigurationElement action : set.getChildren("action")) {
				if ("com.elnerix.sa.ui.openTraceFile".equals(action.getAttribute("id")))
					openFile = action;
				if ("com.elnerix.sa.ui.openTraceEditor".equals(action.getAttribute("id")))
					openEditor = action;
			}
		assertNotNull("no Open Trace Editor entry", openEditor);
		assertNotNull("no Open Trace File entry", openFile);
		assertEquals("com.elnerix.sa.ui.menu/open", openFile.getAttribute("menubarPath"));
		IWorkbenchWindowActionDelegate delegate = (IWorkbenchWindowActionDelegate) openFile.createExecutableExtension("class");
		delegate.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());

		Robot.onShell("", shell -> {
			Robot.find(shell, Text.class).setText(raw.getLocation().toOSString());
			Robot.push(shell, IDialogConstants.OK_LABEL);
		});
		delegate.run(null);
		Robot.rethrow();
		while (Display.getCurrent().readAndDispatch()) {
		}
		IEditorPart editor = page().getActiveEditor();
		assertNotNull("no editor", editor);
		assertEquals("com.elnerix.sa.ui.traceEditor", editor.getSite().getId());
		assertEquals("run1.raw", editor.getEditorInput().getName());
	}

	/** Raw trace files of an ARM launch, each opened with its program as Open Trace File does: each shows its own records, named by the program's functions. */
	@Test
	public void aRawTraceFileShowsItsRecordsWithTheFunctionsOfItsProgram() throws Exception {
		File dir = Files.createTempDirectory("rawTrace").toFile(), source = new File(dir, "p.c"), elf = new File(dir, "p.elf");
		Files.write(source.toPath(), "int square(int x) { return x * x; }\nint main(void) { return square(3); }\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(0, new ProcessBuilder("gcc", "-o", elf.getPath(), source.getPath()).inheritIO().start().waitFor());
		String symbols = new String(new ProcessBuilder("nm", elf.getPath()).start().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		for (String function : new String[] { "main", "square" }) {
			// as the launch writes it: ARMM, then the probe's records (their functions are named again from the ELF)
			String address = symbols.replaceAll("(?s).*?(\\w+) T " + function + "\n.*", "$1");
			File raw = new File(dir, function + ".rawTraceBin");
			Files.write(raw.toPath(), ("ARMMlinear\t7\t0x" + address + "\tother\t\t\t.word 0x0\n").getBytes(StandardCharsets.UTF_8));
			page().openEditor(new TraceFileEditorInput(raw.getPath(), elf.getPath()), "com.elnerix.sa.ui.traceEditor");
		}
		// both editors, the first one's rows too
		StringBuilder shown = new StringBuilder();
		for (NatTable table : ArmTraceCollectionTest.controls(page().getActiveEditor().getSite().getShell(), NatTable.class, new java.util.ArrayList<NatTable>()))
			for (int col = 0; col < 8; col++)
				shown.append(table.getDataValueByPosition(col, 2)).append('|');
		assertTrue(shown.toString(), shown.indexOf("|linear|main|") >= 0 && shown.indexOf("|linear|square|") >= 0);
	}

	/** An expanded event whose instructions come from two files: each instruction's line leads to its own file and line. */
	@Test
	public void eachInstructionOfAnExpandedEventLeadsToItsOwnSource() {
		TraceEventData event = new TraceEventData(0, 0, 0);
		event.setLabel("Branch");
		// as the visitor fills it: the location, then the instruction, for each instruction
		event.setAssemblyArray(new String[] { "a.c:3", "0x10: mov r0, #1", "b.c:7", "0x14: bl init" });
		event.setAssemblyTypes("LALA");
		event.addAssemblyLocation("/src/a.c", "3");
		event.addAssemblyLocation("/src/b.c", "7");
		event.setAssemblyFilename("/src/b.c");
		event.setAssemblyLinenum("7");
		ITraceEventModel model = (ITraceEventModel) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ITraceEventModel.class }, (proxy, method, args) -> method.getName().equals("getEventData") ? event
						: method.getName().equals("getMaxNumEvents") ? Long.valueOf(1) : null);
		TraceTreeImpl tree = new TraceTreeImpl(model);
		tree.setExpand(TraceTreeImpl.EXPAND_ALL);
		// the event's line, then its four lines
		Object[] lines = tree.getExpandedLines(0).get(0);
		assertEquals(5, lines.length);
		TraceTreeImpl.LineContents first = (TraceTreeImpl.LineContents) lines[2], second = (TraceTreeImpl.LineContents) lines[4];
		assertEquals("/src/a.c:3", first.fileName + ":" + first.lineNo);
		assertEquals("/src/b.c:7", second.fileName + ":" + second.lineNo);
	}

	/** A stored trace's base name is its configuration's file name without the suffix, whatever the name holds before it. */
	@Test
	public void theBaseNameOfATraceDropsOnlyTheSuffixOfItsConfiguration() {
		assertEquals("boardconfig", SaUiUtils.getBaseNameFromConfig("boardconfig.config"));
	}

	/**
	 * The source of a trace line whose file was deleted from the workspace: after the user has asked not to be told of
	 * missing files again, the source of the next line, in another file, still opens.
	 */
	@Test
	public void theSourceOfALineOpensAfterTheLastSourceWasDeleted() throws Throwable {
		IFile[] sources = new IFile[3];
		for (int i = 0; i < sources.length; i++) {
			sources[i] = project.getFile("f" + i + ".c");
			sources[i].create(new ByteArrayInputStream("int a;\nint b;\n".getBytes(StandardCharsets.UTF_8)), true, null);
		}
		// the missing-file message: Don't show this message again, then OK
		Robot.onShell("Source Not Found", shell -> {
			for (Button check : Robot.all(shell, Button.class, new java.util.ArrayList<Button>()))
				if ((check.getStyle() & SWT.CHECK) != 0)
					Robot.push(shell, check.getText());
			Robot.push(shell, IDialogConstants.OK_LABEL);
		});
		TraceSourceBrowser browser = new TraceSourceBrowser(page(), "");
		try {
			browser.showSource(sources[0].getLocation().toOSString(), 1);
			sources[0].delete(true, null);
			browser.showSource(sources[1].getLocation().toOSString(), 1);
			browser.showSource(sources[1].getLocation().toOSString(), 2);
			sources[1].delete(true, null);
			browser.showSource(sources[2].getLocation().toOSString(), 1);
			Robot.rethrow();
			assertEquals("f2.c", page().getActiveEditor().getEditorInput().getName());
		} finally {
			browser.cleanup();
		}
	}
}
