package com.elnerix.tests.analysis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.dialogs.IWorkingSetNewWizard;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.junit.Test;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.TracepointManager;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTraceStartPointRulerAction;
import com.elnerix.sa.analysispoints.view.AnalysispointSetOrganizer;

/**
 * The groups of the Analysis Points view: the New Working Set wizard's Analysis Points page lists the trace points
 * toggled in the editor's ruler and makes a group of the one checked; after a restart (the workbench writes the
 * group's members and reads them back, the project's points are loaded again) the group holds that point again and
 * the point that was in no group stays out of the default group.
 */
public class AnalysispointGroupsTest {

	private static IAnalysispoint toggleStartPoint(ITextEditor editor, int line) {
		StyledText text = (StyledText) editor.getAdapter(Control.class);
		IVerticalRulerInfo ruler = editor.getAdapter(IVerticalRulerInfo.class);
		((CompositeRuler) ruler).setLocationOfLastMouseButtonActivity(0, text.getLinePixel(line) + 1);
		new ToggleTraceStartPointRulerAction(editor, ruler).run();
		IAnalysispoint[] points = AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoints();
		return points[points.length - 1];
	}

	@Test
	public void aGroupMadeInTheWizardKeepsItsPointAfterARestart() throws Exception {
		IProject project = AnalysisUI.newProject("grouped");
		IFile source = project.getFile("main.c");
		source.create(new ByteArrayInputStream("int main(void)\n{\n  work();\n  return 0;\n}\n".getBytes()), true, null);
		ITextEditor editor = (ITextEditor) IDE.openEditor(AnalysisUI.page(), source, "org.eclipse.ui.DefaultTextEditor");
		IAnalysispointManager manager = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		IWorkingSetManager sets = PlatformUI.getWorkbench().getWorkingSetManager();
		IWorkingSet group = null;
		try {
			IAnalysispoint grouped = toggleStartPoint(editor, 2);
			IAnalysispoint other = toggleStartPoint(editor, 3);

			// Working Sets... > New... > Analysis Points: the page lists the points; the first one checked
			IWorkingSetNewWizard wizard = sets.createWorkingSetNewWizard(new String[] { AnalysispointSetOrganizer.WORKING_SET_ID });
			WizardDialog dialog = new WizardDialog(AnalysisUI.page().getWorkbenchWindow().getShell(), wizard);
			dialog.setBlockOnOpen(false);
			dialog.open();
			Table list = AnalysisUI.find(dialog.getShell(), Table.class).get(0);
			assertEquals(2, list.getItemCount());
			AnalysisUI.find(dialog.getShell(), Text.class).get(0).setText("Loop");
			Arrays.stream(list.getItems()).filter(i -> i.getText().contains("[line: 3]")).findFirst().get().setChecked(true);
			AnalysisUI.press(dialog.getShell(), IDialogConstants.FINISH_LABEL);
			group = wizard.getSelection();
			sets.addWorkingSet(group);
			assertArrayEquals(new Object[] { grouped }, group.getElements());
			AnalysispointSetOrganizer.setDefaultWorkingSet(group);

			// the restart: the group as the workbench writes and reads it, the project's points loaded again
			XMLMemento written = XMLMemento.createWriteRoot("workingSet");
			group.saveState(written);
			StringWriter file = new StringWriter();
			written.save(file);
			IWorkingSet restored = (IWorkingSet) PlatformUI.getWorkbench().getElementFactory(group.getFactoryId())
					.createElement(XMLMemento.createReadRoot(new StringReader(file.toString())));
			manager.removeAnalysispoint(other, false);
			new TracepointManager().initialize();
			assertArrayEquals(new Object[] { grouped }, restored.getElements());
			assertFalse(Arrays.asList(group.getElements()).contains(other));
		} finally {
			AnalysispointSetOrganizer.setDefaultWorkingSet(null);
			if (group != null)
				sets.removeWorkingSet(group);
			manager.removeAnalysispoints(manager.getAnalysispoints(), true);
			AnalysisUI.page().closeEditor(editor, false);
			project.delete(true, null);
		}
	}
}
