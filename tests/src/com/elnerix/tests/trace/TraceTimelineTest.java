package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;

import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.ui.editor.trace.TraceTimelineEditor;
import com.elnerix.sa.ui.editor.trace.TraceTimelinePlot;
import com.elnerix.sa.ui.traceviewer.models.EditTimelineGroupsDialog;
import com.elnerix.sa.util.ConfigurationUtils;

/**
 * The timeline of a stored trace: the Profile Results' Open Timeline link of
 * a result opens the timeline editor, which reads the trace that the storage consumer wrote and
 * draws a bar per stretch of time spent in a function.
 */
public class TraceTimelineTest {

	/** main calls init at 100, init runs from 104 to 130 and returns, main goes on until 160. */
	static final String TRACE = "call\t100\t0x1000\tmain\tmain.c:3\tinit\tbl init\n"
			+ "linear\t104\t0x2000\tinit\tinit.c:10\t\tmov r0, #1\n"
			+ "linear\t120\t0x2004\tinit\tinit.c:11\t\tadd r0, r0, #1\n"
			+ "return\t130\t0x2008\tinit\tinit.c:12\tmain\tbx lr\n"
			+ "linear\t140\t0x1004\tmain\tmain.c:4\t\tmov r1, #0\n"
			+ "linear\t160\t0x1008\tmain\tmain.c:5\t\tmov r2, #0\n";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("timeline");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		page().closeAllEditors(false);
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * A collected ARM trace in the project's analysis data: the trace file producer hands its records
	 * to the storage and critical code consumers, as a launch's collection does; they write run1.trace,
	 * run1.config and the functions the trace ran through, run1.flatprofiler.
	 */
	private IFolder collect() throws Exception {
		IFolder data = project.getFolder(".Analysis Data");
		data.create(true, true, null);
		IFile trace = project.getFile("run1.dat");
		trace.create(new ByteArrayInputStream(TRACE.getBytes(StandardCharsets.UTF_8)), true, null);
		IsaDataProducer dp = ConfigurationUtils.getDataProducerByName("P4080", "P4080 - Nexus Trace File");
		IsaConfigurable probe = (IsaConfigurable) ConfigurationUtils.getPlugins(dp).get(0)
				.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		((IsaStringAttribute) probe.getConfig().getAttribute("Input File:Filename")
				.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}")).setValue(trace.getLocation().toOSString());
		IsaTraceConsumerBin storage = (IsaTraceConsumerBin) MorphoUtils.getDataConsumerByName("Trace Consumer Binary")
				.queryInterface("{48c24fbe-a726-4ed9-88fb-591b744c5884}");
		storage.setOutputFolder(data.getLocation().toOSString());
		storage.setBaseFileName("run1");
		storage.setTargetName("ARM Generic");
		IsaTraceConsumerCriticalCode criticalCode = (IsaTraceConsumerCriticalCode) MorphoUtils
				.getDataConsumerByName("Trace Consumer Critical Code").queryInterface("{65dcf2f7-91dc-4bf7-9a82-4a63a28fbe2d}");
		assertTrue(MorphoUtils.connectConsumerToProducer(dp, storage));
		assertTrue(MorphoUtils.connectConsumerToProducer(dp, criticalCode));
		dp.processData(null);
		dp.waitOnProcessing();
		criticalCode.saveCriticalCodeInfo(data.getLocation().append("run1.flatprofiler").toOSString(), "program.elf");
		storage.finalizeProcessing();
		data.refreshLocal(1, null);
		return data;
	}

	@Test
	public void theTimelineOfACollectedTraceShowsTheTimeSpentInEachFunction() throws Exception {
		IFolder data = collect();
		assertTrue(data.getFile("run1.config").exists());

		// the result as the Profile Results view lists it, and its Open Timeline link
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		TableCellData timeline = null;
		for (TableRecordData record : results.getTableData(0).records)
			for (TableCellData cell : record.cells)
				if (UIResourceBundle.ProfileResultsInput_Timeline.equals(cell.value))
					timeline = cell;
		assertNotNull("no timeline link", timeline);
		results.executeAction(timeline.value, timeline.externalAction);
		while (Display.getCurrent().readAndDispatch()) {
		}

		IEditorPart editor = page().getActiveEditor();
		assertTrue(String.valueOf(editor), editor instanceof TraceTimelineEditor);
		TraceTimelinePlot plot = (TraceTimelinePlot) field(editor, "m_traceTimelinePlot");
		List<String> groups = new ArrayList<String>();
		for (Object group : (Vector<?>) field(plot, "groups"))
			groups.add(((TraceTimelinePlot.Group) group).getName());
		// a bar is credited with the time up to its function's next event: main's call gives no
		// bar of its own, init runs from 100 to 130, main from 130 to 160
		assertEquals("[init, main]", groups.toString());
		@SuppressWarnings("unchecked")
		Map<Integer, Map<Long, Object>> bars = (Map<Integer, Map<Long, Object>>) field(plot, "graph");
		assertEquals(2, bars.size());
		assertEquals(29L, field(bars.get(0).get(0L), "xEnd"));
		assertEquals(59L, field(bars.get(1).get(30L), "xEnd"));
	}

	@Test
	public void theDeleteKeyKeepsASpecialGroup() throws Exception {
		Vector<TraceTimelinePlot.Group> groups = new Vector<TraceTimelinePlot.Group>();
		groups.add(new TraceTimelinePlot.Group("main", 0));
		groups.add(new TraceTimelinePlot.Group("other", 1));
		groups.get(1).setSpecial(true);
		EditTimelineGroupsDialog dialog = new EditTimelineGroupsDialog(Display.getCurrent().getActiveShell(), null, groups);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Table table = (Table) field(dialog, "m_groupsTable");
			table.setSelection(1);
			Event e = new Event();
			e.keyCode = SWT.DEL;
			table.notifyListeners(SWT.KeyDown, e);
			assertEquals(2, table.getItemCount());
		} finally {
			dialog.close();
		}
	}
}
