/*
 * Supplies hardware diagnostic tasks to the task framework: it creates and clones tasks into the
 * base provider's collection, and finds, opens or closes the form editor for a task. Each editor
 * step wraps the task's working copy in a HwDiagTaskEditorInput. That input compares equal by task
 * name, so findEditor matches an open editor by name. No wizard is offered, and editing goes
 * through the editor.
 */
package com.elnerix.hwdiag;

import com.elnerix.hwdiag.editor.HwDiagActionEditor;
import com.elnerix.hwdiag.editor.HwDiagTaskEditorInput;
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

public class HardwareDiagnosticTaskProvider extends BaseTaskProvider  {

	public HardwareDiagnosticTaskProvider() {
		super();
	}

	
	public ITargetTask createTask() {
		HardwareDiagnosticTask task;

		task = new HardwareDiagnosticTask(HwdMessages.HWD_Target_Task_Name, this);

		return super.addTaskToCollection(task);
	}

	
	public ITargetTask duplicateTask(
			ITargetTask originalTask) {
		// Tasks of any other type are not copied, and null tells the caller so.
		if (originalTask instanceof HardwareDiagnosticTask) {
			ITargetTask copy;
			copy = (ITargetTask) ((HardwareDiagnosticTask) originalTask).clone();
			super.addTaskToCollection(copy);
			return copy;
		} else {
			return null;
		}
	}

	
	public String getName() {
		return HwdMessages.HWD_Target_Task_Name;
	}

	public IWizard getWizard(ITargetTask editableTask, boolean newTask) {
		return null;
	}

	public boolean providesWizard() {
		return false;
	}

	
	private String getEditorID() {
		return HwDiagActionEditor.editorID;
	}

	public IEditorPart getEditorPart(ITargetTask task) {
		if (task instanceof HardwareDiagnosticTask) {
			HardwareDiagnosticTask fTask = (HardwareDiagnosticTask) task;
			// If getWorkingCopy gives null, input stays null and is passed on as it is.
			ITaskConfigurationWorkingCopy targetConfig = fTask
					.getReadOnlyConfiguration().getWorkingCopy();
			HwDiagTaskEditorInput input = null;
			if (targetConfig != null) {
				input = new HwDiagTaskEditorInput(targetConfig);
			}

			// The local holder lets the anonymous Runnable hand the window back, since a captured
			// local variable must be final.
			class WorkbenchContainer {
				public IWorkbenchWindow window = null;
			}

			final WorkbenchContainer wbContainer = new WorkbenchContainer();
			// syncExec runs the lookup on the UI thread and blocks until it ends, so the field is
			// set before the check below, whatever thread calls this.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					wbContainer.window = HwDiagPlugin.getDefault()
							.getWorkbench().getActiveWorkbenchWindow();
				}
			});

			if (wbContainer.window == null) {
				return null;
			}

			IWorkbenchPage page = wbContainer.window.getActivePage();
			if (page == null) {
				return null;
			}
			IEditorPart editor = page.findEditor(input);
			return editor;
		} else {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.targettaskframework.model.BaseTaskProvider#editTask (org.eclipse.swt.widgets.Shell,
	 *      com.elnerix.targettaskframework.model.ITargetTask)
	 */
	@Override
	public void editTask(Shell shell, ITargetTask task) {
		HardwareDiagnosticTask hwtask = null;

		if (task instanceof HardwareDiagnosticTask) {
			hwtask = (HardwareDiagnosticTask) task;

			ITaskConfigurationWorkingCopy targetConfig = hwtask
					.getReadOnlyConfiguration().getWorkingCopy();
			HwDiagTaskEditorInput input = null;
			if (targetConfig != null) {
				input = new HwDiagTaskEditorInput(targetConfig);
			}

			// Here the window is read on the calling thread, unlike getEditorPart; off the UI
			// thread this gives null and nothing opens.
			IWorkbenchWindow w = HwDiagPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null) {
				return;
			}
			IWorkbenchPage p = w.getActivePage();
			if (p == null) {
				return;
			}

			try {
				// The true flag activates the editor; a PartInitException is only printed, and
				// super.editTask still runs.
				p.openEditor(input, getEditorID(), true);
			} catch (PartInitException e) {
				e.printStackTrace();
			}

			super.editTask(shell, task);
		}
	}

	@Override
	public boolean deleteTask(ITargetTask task) {
		// The base deletion runs first, and its result is returned whether or not an editor gets
		// closed.
		boolean ret = super.deleteTask(task);

		HardwareDiagnosticTask hwtask = null;

		if (task instanceof HardwareDiagnosticTask) {
			hwtask = (HardwareDiagnosticTask) task;

			ITaskConfigurationWorkingCopy targetConfig = hwtask
					.getReadOnlyConfiguration().getWorkingCopy();
			HwDiagTaskEditorInput input = null;
			if (targetConfig != null) {
				input = new HwDiagTaskEditorInput(targetConfig);
			}

			IWorkbenchWindow w = HwDiagPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null) {
				return ret;
			}
			IWorkbenchPage p = w.getActivePage();
			if (p == null) {
				return ret;
			}

			IEditorPart editor = p.findEditor(input);
			// The false flag closes without asking to save, so unsaved edits to the deleted task
			// are dropped.
			p.closeEditor(editor, false);
		}

		return ret;
	}
}
