package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.task.TaskEditorInput;

/**
 * The task data object of a data file, opened as the Data Source Explorer opens it: the Tasks editor
 * shows one row a task, with the activations, run times and share of all task time that the engine
 * computes from the recorded task switches. While it is active, the IDE's Edit > Find gives way to the
 * editor's own. A Tasks editor whose data object the engine cannot give closes again.
 */
public class TaskEditorTest {

	@Test
	public void eachTaskShowsItsActivationsAndRunTimes() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IProject project = AnalysisUI.newProject("tasks");
		String guid = "6f1c2b1e-0000-4000-8000-000000000023";
		IFile file = project.getFile("os.datafile");
		file.create(new ByteArrayInputStream(("name=os.datafile\nguid=6f1c2b1e-0000-4000-8000-000000000021\nobjects=1\n"
				+ "object.0.type=Task\nobject.0.name=Tasks\nobject.0.guid=" + guid + "\n"
				+ "object.0.event.0=idle,0,0,100\nobject.0.event.1=main,1,100,130\n"
				+ "object.0.event.2=idle,0,130,210\nobject.0.event.3=isr,2,210,250\n").getBytes()), true, null);

		IEditorPart editor = AnalysisUI.page().openEditor(new TaskEditorInput(file, guid), "com.elnerix.analysis.editors.task.TaskEditor", true);
		try {
			assertFalse("Edit > Find is shown", ((MenuManager) menus[2]).find("find").isVisible());
			Table table = find(editor.getSite().getShell(), Table.class).stream()
					.filter(t -> t.getColumnCount() == 8 && t.getColumn(0).getText().equals("Task")).findFirst().get();
			assertEquals(3, table.getItemCount());
			assertEquals("idle", table.getItem(0).getText(0));
			assertEquals("2", table.getItem(0).getText(2));
			assertEquals("80.00", table.getItem(0).getText(3));
			assertEquals("100.00", table.getItem(0).getText(4));
			assertEquals("180.00", table.getItem(0).getText(6));
			assertEquals("72.00", table.getItem(0).getText(7));
			assertEquals("isr", table.getItem(2).getText(0));
			assertEquals("16.00", table.getItem(2).getText(7));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	@Test
	public void aTaskEditorWhoseObjectCannotBeReadCloses() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("losttasks"), "os.datafile",
				"objects=1\nobject.0.type=Task\nobject.0.name=Tasks\nobject.0.guid=task-0001\nobject.0.event.0=idle,0,0,100\n");
		IEditorPart editor = AnalysisUI.page().openEditor(new TaskEditorInput(file, "task-0009"), "com.elnerix.analysis.editors.task.TaskEditor", true);
		try {
			AnalysisUI.waitFor("the editor to close", 5000, () -> !Arrays.asList(AnalysisUI.page().getEditors()).contains(editor));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
