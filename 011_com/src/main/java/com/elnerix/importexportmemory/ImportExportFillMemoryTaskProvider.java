/*
 * Creates, copies, opens and deletes import/export/fill memory tasks for the task framework,
 * pairing each task with an editor opened on its configuration. Each editor-related method builds
 * an IEFMEditorInput from the task's read-only configuration working copy. It uses that input to
 * find, open or close the editor on the active workbench page, and it gives up quietly when there
 * is no active window or page. No wizard is offered, so editing goes through the editor.
 */
package com.elnerix.importexportmemory;

import com.elnerix.importexportmemory.editor.IEFMEditorInput;
import com.elnerix.targettaskframework.model.BaseTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * This class is the central point of control for ImportExportFillMemoryTask
 * instances.
 */
public class ImportExportFillMemoryTaskProvider extends BaseTaskProvider {

	/**
	 * Create a new Import/Export/Fill Memory Task.
	 *
	 * @return the new task
	 */
	@Override
	public ITargetTask createTask() {
		// The task is named from the localized message and bound to this provider; callers get
		// whatever the base collection returns after registering it.
		ImportExportFillMemoryTask task = new ImportExportFillMemoryTask(TaskMessages.ImportExportFillMemoryTask_Name, this);
		return super.addTaskToCollection(task);
	}

	@Override
	public ITargetTask duplicateTask(ITargetTask originalTask) {
		// Only tasks of this type can be copied; any other task returns null and nothing is added
		// to the collection. The clone itself is returned, not the result of addTaskToCollection.
		if (originalTask instanceof ImportExportFillMemoryTask) {
			ITargetTask copy = (ITargetTask) ((ImportExportFillMemoryTask) originalTask).clone();
			super.addTaskToCollection(copy);
			return copy;
		}

		return null;
	}

	@Override
	public String getName() {
		return TaskMessages.ImportExportFillMemoryTask_Name;
	}

	/**
	 * This implementation of BaseTaskProvider does NOT have a wizard.
	 */
	@Override
	public IWizard getWizard(ITargetTask editableTask, boolean newTask) {
		return null;
	}

	public boolean providesWizard() {
		return false;
	}

	private String getEditorID() {
		return "com.elnerix.importexportmemory.editor.IEFMemActionEditor"; //$NON-NLS-1$
	}

	public IEditorPart getEditorPart(ITargetTask task) {
		if (task instanceof ImportExportFillMemoryTask) {
			ImportExportFillMemoryTask fTask = (ImportExportFillMemoryTask) task;
			ITaskConfigurationWorkingCopy targetConfig = fTask.getReadOnlyConfiguration().getWorkingCopy();
			// If the working copy is null, the input stays null and is still passed to the page
			// lookup below.
			IEFMEditorInput input = null;

			if (targetConfig != null) {
				input = new IEFMEditorInput(targetConfig);
			}

			// Holds the workbench window fetched on the UI thread
			class WorkbenchContainer {
				public IWorkbenchWindow window = null;
			}

			final WorkbenchContainer wbContainer = new WorkbenchContainer();

			// getActiveWorkbenchWindow returns null when called off the UI thread, so the lookup
			// runs synchronously on the display thread and this method can be called from a
			// background thread.
			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					wbContainer.window = ImportexportmemoryPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
				}
			});
			if (wbContainer.window == null) {
				return null;
			}

			IWorkbenchPage page = wbContainer.window.getActivePage();

			if (page == null) {
				return null;
			}

			return page.findEditor(input);
		} else {
			return null;
		}
	}

	@Override
	public void editTask(Shell shell, ITargetTask task) {
		ImportExportFillMemoryTask hwtask = null;
		if (task instanceof ImportExportFillMemoryTask) {
			hwtask = (ImportExportFillMemoryTask) task;
			ITaskConfigurationWorkingCopy targetConfig = hwtask.getReadOnlyConfiguration().getWorkingCopy();
			IEFMEditorInput input = null;

			if (targetConfig != null) {
				input = new IEFMEditorInput(targetConfig);
			}
			// Unlike getEditorPart, this queries the window on the calling thread, so it finds one
			// only on the UI thread; otherwise it returns without opening anything or calling
			// super.editTask.
			IWorkbenchWindow w = ImportexportmemoryPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null) {
				return;
			}
			IWorkbenchPage p = w.getActivePage();
			if (p == null) {
				return;
			}

			// Passing true activates the editor. A PartInitException is only printed, and the base
			// editTask still runs afterwards.
			try {
				p.openEditor(input, getEditorID(), true);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
			super.editTask(shell, task);
		}
	}

	@Override
	public boolean deleteTask(ITargetTask task) {
		// The base deletion runs first, and its result is returned whether or not an editor is
		// found to close.
		boolean ret = super.deleteTask(task);
		ImportExportFillMemoryTask hwtask = null;
		if (task instanceof ImportExportFillMemoryTask) {
			hwtask = (ImportExportFillMemoryTask) task;
			ITaskConfigurationWorkingCopy targetConfig = hwtask.getReadOnlyConfiguration().getWorkingCopy();
			IEFMEditorInput input = null;

			if (targetConfig != null) {
				input = new IEFMEditorInput(targetConfig);
			}
			// Close the task's editor
			IWorkbenchWindow w = ImportexportmemoryPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null) {
				return ret;
			}
			IWorkbenchPage p = w.getActivePage();
			if (p == null) {
				return ret;
			}
			IEditorPart editor = p.findEditor(input);
			// Passing false closes without saving, so unsaved edits in the task's editor are
			// discarded.
			p.closeEditor(editor, false);
		}
		return ret;
	}
}
