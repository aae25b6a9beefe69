/*
 * Checks how target task files link to the task model. A fill memory task is saved to a temporary
 * .ttf file and copied into a new project. The task read from that file must appear with its name,
 * group, project and settings, and go away once the file is deleted. A hardware diagnostics task
 * file opened in the IDE from outside the workspace is imported into a new group picked in the
 * Task Group dialog, and its editor becomes the active one. After each test the project is
 * deleted, editors are closed without saving, and the tasks are cleared.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.Supplier;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.After;
import org.junit.Test;

import com.elnerix.hwdiag.editor.HwDiagActionEditor;
import com.elnerix.importexportmemory.ImportExportFillMemoryTask;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

/**
 * Target task files: a task is saved to a .ttf file; the file put in a project
 * becomes a task of the Target Tasks view with the saved settings, and deleting the file deletes
 * the task. A task file opened in the IDE from outside the workspace is imported into the group
 * the user chooses, and its task's editor opens.
 */
public class TargetTaskFileTest {
	/**
	 * Created by the first test only; deleted with its contents afterwards.
	 */
	private IProject project;

	@After
	public void deleteProject() throws Exception {
		if (project != null)
			project.delete(true, null);
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		new TargetTasksViewTest().clear();
	}

	/**
	 * Creates a Fill Memory task in the group on the active debug context, filling 16 one-byte
	 * elements at 0x20001000 with the pattern AB. It is shared by the framework tests too. The
	 * task is linked both ways: the group holds it and the task names its group.
	 */
	static ITargetTask newFillTask(String name, ITaskGroup group) {
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory").createTask();
		task.setName(name);
		group.addElement(task);
		task.setGroup(group);
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		// Edits go through an adapter over the task's working copy, and apply writes them back to
		// the task.
		MemoryTaskConfigurationAdapter config = new MemoryTaskConfigurationAdapter(
				(ITaskConfigurationWorkingCopy) ((ImportExportFillMemoryTask) task).getAdapter(ITaskConfigurationWorkingCopy.class));
		config.setType(ImportExportFillMemoryTask.FILL_MEMORY);
		config.setExpression("0x20001000");
		config.setNumElems("16");
		config.setAccessSize("1");
		config.setFillPattern("AB");
		config.apply();
		return task;
	}

	/**
	 * Dispatches pending events and checks the supplier up to 100 times, with 100 ms between
	 * checks, so it gives up after about ten seconds. It returns the first non-null result, or
	 * null on timeout.
	 */
	private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
		Display display = Display.getCurrent();
		for (int i = 0; i < 100; i++) {
			while (display.readAndDispatch())
				;
			T found = what.get();
			if (found != null)
				return found;
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * Returns the first task whose file equals the given one. File.equals compares paths, so the
	 * workspace file's location must be passed in the same form the task stores.
	 */
	private static ITargetTask taskOfFile(File file) {
		for (ITargetTask task : TargetTaskFrameworkManager.getInstance().getAllTasks())
			if (file.equals(task.getFile()))
				return task;
		return null;
	}

	@Test
	public void aTaskFileInAProjectIsATaskUntilItIsDeleted() throws Exception {
		// the workspace's task files were read at start (after the early start-up)
		Job.getJobManager().join("earlyStartup", null);
		TargetTasksViewTest.flush();
		// The view must be open for workspace changes to become tasks.
		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask saved = newFillTask("Fill RAM", root);
		File outside = File.createTempFile("fill", ".ttf");
		outside.deleteOnExit();
		saved.setFile(outside);
		assertTrue(saved.save());
		// Takes the saved task out of the model, leaving only its file.
		root.deleteElement(saved);

		project = ResourcesPlugin.getWorkspace().getRoot().getProject("taskFiles");
		project.create(null);
		project.open(null);
		IFile file = project.getFile("fill.ttf");
		file.create(new FileInputStream(outside), true, null);
		// The file's location on disk, which the imported task reports as its file.
		File location = file.getLocation().toFile();

		// The task is created after the workspace reports the new file, so the test polls for it.
		ITargetTask task = waitFor(() -> taskOfFile(location));
		assertNotNull("the task file was not imported", task);
		assertEquals("Fill RAM", task.getName());
		assertEquals("Root", task.getGroup().getFullPath());
		assertEquals(project.getName(), task.getProjectName());
		ITaskConfiguration config = ((IAdaptable) task).getAdapter(ITaskConfiguration.class);
		// The stored properties use their own names: the fill type is saved as FillMemory and the
		// pattern under DataPattern.
		assertEquals("FillMemory", config.getProperty("TaskType"));
		assertEquals("AB", config.getProperty("DataPattern"));

		file.delete(true, null);
		// waitFor stops only on a non-null result, so TRUE stands for "the task is gone".
		assertNotNull(waitFor(() -> taskOfFile(location) == null ? Boolean.TRUE : null));
		assertNull(taskOfFile(location));
	}

	@Test
	public void aTaskFileOpenedInTheIDEIsImportedIntoTheChosenGroupAndEdited() throws Throwable {
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask saved = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Hardware Diagnostics").createTask();
		saved.setName("Test RAM");
		root.addElement(saved);
		saved.setGroup(root);
		saved.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		File outside = File.createTempFile("hwdiag", ".ttf");
		outside.deleteOnExit();
		saved.setFile(outside);
		assertTrue(saved.save());
		root.deleteElement(saved);

		// Queued before the editor is opened, since opening the file shows the modal Task Group
		// dialog. It creates a new group and confirms it.
		Robot.onShell("Task Group", dialog -> {
			Robot.push(dialog, "Make New Group");
			Robot.push(dialog, IDialogConstants.OK_LABEL);
		});
		IDE.openEditorOnFileStore(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(),
				EFS.getLocalFileSystem().fromLocalFile(outside));
		Robot.rethrow();
		ITargetTask task = taskOfFile(outside);
		assertNotNull("the task file was not imported", task);
		// The new group gets the default name New Group under Root, and the task keeps its saved
		// name.
		assertEquals("Root\\New Group\\Test RAM", task.getFullPath());
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		assertTrue(String.valueOf(editor), editor instanceof HwDiagActionEditor);
		assertEquals("Test RAM", editor.getTitle());
	}
}
