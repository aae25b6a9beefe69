/*
 * Exercises trace start and stop points set from the ruler of a C editor. Setup creates a project
 * with a small main.c and opens it in the C editor. Each test runs the ruler toggle actions
 * against a fake ruler fixed on one line. The checks cover the plug-in's point manager, the
 * project's .apconfig file as the component manager loads it, the working set and the Analysis
 * points view. tearDown closes the editors, removes every point, unregisters any working set made
 * and deletes the project, so each test starts with no points.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispointsManager;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.CoreAnalysispoint;
import com.elnerix.sa.analysispoints.TracepointManager;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTraceStartPointRulerAction;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTraceStopPointRulerAction;
import com.elnerix.sa.analysispoints.view.AnalysispointSetOrganizer;
import com.elnerix.sa.analysispoints.view.AnalysispointsView;

/** Trace start and stop points toggled in the ruler of a C editor. */
public class AnalysispointsTest {

	private IProject project;
	private IFile source;
	private IEditorPart editor;
	/**
	 * Created only by the grouping test; tearDown clears it as the default set before removing it.
	 */
	private IWorkingSet group;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("traced");
		project.create(null);
		project.open(null);
		source = project.getFile("main.c");
		source.create(new ByteArrayInputStream("int main(void)\n{\n  return 0;\n}\n".getBytes(StandardCharsets.UTF_8)), true, null);
		editor = IDE.openEditor(page(), source, "org.eclipse.cdt.ui.editor.CEditor");
	}

	@After
	public void deleteProject() throws Exception {
		// false closes the editors without saving.
		page().closeAllEditors(false);
		// Removes every point left by a test, so the next test's onlyTracepoint finds exactly one.
		for (IAnalysispoint ap : AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints()) {
			AnalysispointsPlugin.getDefault().getAnalysispointManager().removeAnalysispoint(ap, true);
		}
		if (group != null) {
			AnalysispointSetOrganizer.setDefaultWorkingSet(null);
			PlatformUI.getWorkbench().getWorkingSetManager().removeWorkingSet(group);
		}
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/** The ruler's last clicked line (0-based). */
	private static IVerticalRulerInfo line(final int line) {
		// Both line methods return the fixed line whatever coordinate is given; there is no
		// control, and the width is 0.
		return new IVerticalRulerInfo() {
			public Control getControl() {
				return null;
			}

			public int getLineOfLastMouseButtonActivity() {
				return line;
			}

			public int toDocumentLineNumber(int yCoordinate) {
				return line;
			}

			public int getWidth() {
				return 0;
			}
		};
	}

	/**
	 * Asserts that exactly one point exists and casts it; the cast throws if that point is not a
	 * tracepoint.
	 */
	private static ITracepoint onlyTracepoint() {
		IAnalysispoint[] aps = AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints();
		assertEquals(1, aps.length);
		return (ITracepoint) aps[0];
	}

	/**
	 * Dispatches pending UI events until none are left, without sleeping.
	 */
	private static void processEvents() {
		Display display = Display.getCurrent();
		while (display.readAndDispatch()) {
		}
	}

	@Test
	public void aStartPointToggledInTheEditorIsKeptForEachCoreAndListedInItsGroup() throws Exception {
		IWorkingSetManager sets = PlatformUI.getWorkbench().getWorkingSetManager();
		// the New Working Set wizard offers groups of analysis points
		assertNotNull(sets.createWorkingSetNewWizard(new String[] { AnalysispointSetOrganizer.WORKING_SET_ID }));
		// An empty set with the analysis point ID becomes the default set, so the point toggled
		// next is expected to be added to it.
		group = sets.createWorkingSet("Traced functions", new IAdaptable[0]);
		group.setId(AnalysispointSetOrganizer.WORKING_SET_ID);
		sets.addWorkingSet(group);
		AnalysispointSetOrganizer.setDefaultWorkingSet(group);

		new ToggleTraceStartPointRulerAction(editor, line(2)).run();

		ITracepoint tp = onlyTracepoint();
		assertEquals(3, tp.getLineNumber());
		assertEquals("start", tp.getTraceAction());
		assertEquals(source, tp.getMarker().getResource());
		assertEquals("main.c", tp.getSourceHandle());
		assertTrue(Arrays.asList(group.getElements()).contains(tp));

		// the project's analysis point configuration holds the point for its one core
		IFile apconfig = project.getFile("SaAnalysispointsManager.apconfig");
		assertTrue(apconfig.exists());
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar.getServiceByContractID(
				"@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
		// Loads the saved file into the component manager, which must then hold exactly one point
		// for core 0.
		apMan.loadConfig(apconfig.getLocation().toOSString());
		assertEquals(1, apMan.getAnalysispoints((short) 0).size());
		CoreAnalysispoint core = tp.getCoreAnalysispoint(0);
		apMan.getAnalysispoints((short) 0).getByUuid(core.getUuid());

		AnalysispointsView view = (AnalysispointsView) page().showView("com.elnerix.sa.analysispoints.view.AnalysispointsView");
		// Lets the newly shown view handle its queued events before its tree is read.
		processEvents();
		Tree tree = (Tree) view.getViewer().getControl();
		assertEquals(1, tree.getItemCount());
		TreeItem container = tree.getItem(0);
		assertEquals("Traced functions", container.getText());
		assertEquals(1, container.getItemCount());
		String label = container.getItem(0).getText();
		// The label must name the file, the 1-based line and the action.
		assertTrue(label, label.startsWith("main.c") && label.contains("[line: 3]") && label.contains("[action: start]"));
	}

	/** The same action removes the point; the other action turns a start point into a stop point. */
	@Test
	public void togglingAgainRemovesThePointAndTheOtherActionFlipsIt() throws Exception {
		new ToggleTraceStartPointRulerAction(editor, line(2)).run();
		// A stop toggle on a line that holds a start point leaves one point, now a stop point.
		new ToggleTraceStopPointRulerAction(editor, line(2)).run();
		assertEquals("stop", onlyTracepoint().getTraceAction());

		// A second stop toggle on the same line removes the point.
		new ToggleTraceStopPointRulerAction(editor, line(2)).run();
		assertEquals(0, AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints().length);
	}

	/**
	 * After a restart the points come back from the project's configuration, wherever the runtime
	 * keeps its own configuration folder.
	 */
	@Test
	public void aPointIsLoadedAgainAfterARestart() throws Exception {
		new ToggleTraceStartPointRulerAction(editor, line(2)).run();
		// a new session: the manager holds no points, and the runtime's folder is not the project's
		AnalysispointsPlugin.getDefault().getAnalysispointManager().removeAnalysispoint(onlyTracepoint(), false);
		IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) Morpho.getInstance().getRegistrar().getServiceByContractID(
				"@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
		// Moves the component's configuration folder to the temporary directory, so the point can
		// only come from the project's own file.
		apMan.setConfigPath(System.getProperty("java.io.tmpdir"));

		// A new manager initialized as at startup, filling the plug-in's manager from the
		// configurations it finds.
		new TracepointManager().initialize();
		ITracepoint tp = onlyTracepoint();
		assertEquals(3, tp.getLineNumber());
		assertEquals(0, tp.getCoreAnalysispoint(0).getCoreId());
	}
}
