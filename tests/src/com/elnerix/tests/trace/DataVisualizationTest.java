/*
 * Writes SAMPLES to samples.txt in project "sampled", then opens Profile Results and runs its
 * import action, with Robot filling in the import dialog (project, file path, OK). It checks that
 * samples.config appears under .Analysis Data and that the results offer a Data Visualization link
 * but no Timeline. It then checks that the editor the link opens charts one series per variable,
 * time on x and value on y. After each test the editors and the Profile Results view are closed
 * before the project goes.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.swtchart.Chart;
import org.swtchart.ISeries;

import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.ui.ProfileResultsInput;
import com.elnerix.sa.ui.editor.datavisualization.DataVisualizationEditor;
import com.elnerix.sa.ui.OpenProfileResultsActionDelegate;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.tests.ttf.Robot;

/**
 * Plotting sampled data: samples imported from a text file (the Profile Results'
 * import) into a project's analysis data are listed by the Profile Results with a Data Visualization link (data trace in sampling mode,
 * no program trace), which plots each sampled variable against time.
 */
public class DataVisualizationTest {

	/** counter written three times, level read twice. */
	static final String SAMPLES = "write\t100\t0x20000000\tcounter\t\t\t1\n"
			+ "read\t150\t0x20000004\tlevel\t\t\t7\n"
			+ "write\t200\t0x20000000\tcounter\t\t\t2\n"
			+ "read\t250\t0x20000004\tlevel\t\t\t0x10\n"
			+ "write\t300\t0x20000000\tcounter\t\t\t4\n";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("sampled");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		page().closeAllEditors(false);
		// The view was opened by the test, so it is hidden here along with the editors before the
		// project is deleted.
		page().hideView(page().findView("com.elnerix.sa.ui.FlatDataView"));
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	private static Chart chart(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Chart)
				return (Chart) c;
			// Searches a matching composite a second time to return its chart, always the first
			// found in child order.
			if (c instanceof Composite && chart((Composite) c) != null)
				return chart((Composite) c);
		}
		return null;
	}

	/** The result's link of the given label in the Profile Results' rows, or null. */
	private static TableCellData link(String label) {
		// A new ProfileResultsInput each call, so the rows reflect the data on disk now.
		ProfileResultsInput results = new ProfileResultsInput();
		results.initializeConfiguration();
		TableCellData link = null;
		// All rows of table 0 are scanned and the last matching cell wins, whatever project or
		// result it belongs to.
		for (TableRecordData record : results.getTableData(0).records)
			for (TableCellData cell : record.cells)
				if (label.equals(cell.value))
					link = cell;
		return link;
	}

	@Test
	public void importedSamplesArePlottedPerVariableAgainstTime() throws Throwable {
		IFile samples = project.getFile("samples.txt");
		samples.create(new ByteArrayInputStream(SAMPLES.getBytes(StandardCharsets.UTF_8)), true, null);
		// Software Analysis > Profile Results, its import action, and the import dialog filled in
		new OpenProfileResultsActionDelegate().run(null);
		Form form = Robot.find(page().findView("com.elnerix.sa.ui.FlatDataView").getSite().getShell(), Form.class);
		IAction importAction = null;
		// The import is found by its label among the form toolbar's action items.
		for (IContributionItem item : form.getToolBarManager().getItems())
			if (item instanceof ActionContributionItem
					&& UIMessages.DataVisualizationImport_0.equals(((ActionContributionItem) item).getAction().getText()))
				importAction = ((ActionContributionItem) item).getAction();
		assertNotNull("the Profile Results have no import", importAction);
		// Set up before importAction.run, because running the action opens the dialog this handler
		// fills in.
		Robot.onShell(UIMessages.DataVisualizationImport_0, shell -> {
			Robot.find(shell, Combo.class).setText(project.getName());
			Robot.find(shell, Text.class).setText(samples.getLocation().toOSString());
			Robot.push(shell, IDialogConstants.OK_LABEL);
		});
		importAction.run();
		Robot.rethrow();
		// Depth 2 is IResource.DEPTH_INFINITE, so files written under .Analysis Data become
		// visible to the workspace.
		project.refreshLocal(2, null);
		assertTrue(project.getFile(".Analysis Data/samples.config").exists());

		// sampled data only: no timeline, a data visualization
		assertNull(link(UIResourceBundle.ProfileResultsInput_Timeline));
		TableCellData dataVis = link(UIResourceBundle.ProfileResultsInput_DataVis);
		assertNotNull("no data visualization link", dataVis);
		new ProfileResultsInput().executeAction(dataVis.value, dataVis.externalAction);
		// Dispatches pending events until none remain, giving the editor time to open.
		while (Display.getCurrent().readAndDispatch()) {
		}

		IEditorPart editor = page().getActiveEditor();
		assertTrue(String.valueOf(editor), editor instanceof DataVisualizationEditor);
		Chart chart = chart((Composite) editor.getSite().getShell());
		assertNotNull("no chart", chart);
		ISeries counter = null, level = null;
		for (ISeries s : chart.getSeriesSet().getSeries()) {
			if (s.getId().equals("counter"))
				counter = s;
			if (s.getId().equals("level"))
				level = s;
		}
		assertNotNull("counter is not plotted", counter);
		assertNotNull("level is not plotted", level);
		// The times 100, 200 and 300 are the second column of counter's three lines.
		assertArrayEquals(new double[] { 100, 200, 300 }, counter.getXSeries(), 0);
		assertArrayEquals(new double[] { 1, 2, 4 }, counter.getYSeries(), 0);
		// level's values 7 and 0x10 plot as 7 and 16, so hex values are read as numbers.
		assertArrayEquals(new double[] { 7, 16 }, level.getYSeries(), 0);
		// Exactly two series: one per variable, with no extra series.
		assertEquals(2, chart.getSeriesSet().getSeries().length);
	}
}
