/*
 * Creates, duplicates, edits and deletes hardware diagnostic tasks on top of the base provider's
 * task collection, and ties each task to a workbench editor. Editor lookup, editing and deletion
 * each build an editor input from a working copy of the task's read-only configuration, then fetch
 * the active workbench window and page, and stop without error if either is missing. Editing opens
 * the editor under a fixed ID before passing control to the base class. Deletion removes the task
 * from the collection first and then closes any matching editor. No wizard is offered.
 */
package com.elnerix.hwdiag;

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

/**
 * The <code>HardwareDiagnosticTaskProvider</code> manages and controls the 
 * collection of Hardware Diagnostic tasks.
 */
public class HardwareDiagnosticTaskProvider extends BaseTaskProvider 
{

	/**
	 * Default constructor
	 */
	public HardwareDiagnosticTaskProvider() 
	{

	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.BaseTaskProvider#createTask()
	 */
	@Override
	public ITargetTask createTask() 
	{
		// Every new task starts with the same localized name, and the value returned is the one
		// from addTaskToCollection, not the local reference.
		HardwareDiagnosticTask task = new HardwareDiagnosticTask(HwdMessages.HWD_Target_Task_Name,this);
		return super.addTaskToCollection(task);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.model.BaseTaskProvider#duplicateTask(com.elnerix.targettaskframework.model.ITargetTask)
	 */
	@Override
	public ITargetTask duplicateTask(ITargetTask originalTask) 
	{
		// Only hardware diagnostic tasks can be duplicated; any other type, or null, yields null
		// and nothing is added to the collection.
		if (originalTask instanceof HardwareDiagnosticTask)
		{
			ITargetTask clone = (ITargetTask) ((HardwareDiagnosticTask) originalTask).clone();
	        super.addTaskToCollection(clone);
	        return clone;
		}
		return null;
	}

	/**
	 * Get name.
	 * @return name 
	 * @see com.elnerix.targettaskframework.model.BaseTaskProvider#getName()
	 */
	public String getName() 
	{
		return HwdMessages.HWD_Target_Task_Name;
	}

	/**
	 * Get wizard.
	 * @return wizard page
	 * @see com.elnerix.targettaskframework.model.BaseTaskProvider#getWizard(com.elnerix.targettaskframework.model.ITargetTask, boolean)
	 */
	public IWizard getWizard(ITargetTask editableTask, boolean newTask){ return null; }
	
	/**
	 * Agrees with getWizard returning null.
	 */
	public boolean providesWizard(){ return false; }
	
	/**
	 * Passed to openEditor in editTask, so it must match the ID under which the editor is
	 * registered.
	 */
	private String getEditorID(){ return "com.elnerix.hwdiag.editor.HwDiagActionEditor"; };

	/**
	 * Finds an editor that is already open for the task without opening one; returns null for
	 * other task types, when there is no active window or page, or when no editor matches.
	 */
	public IEditorPart getEditorPart(ITargetTask task) 
	{
		// Create the required input for the editor.
		if(task instanceof HardwareDiagnosticTask)
		{
			HardwareDiagnosticTask fTask = (HardwareDiagnosticTask)task;
			ITaskConfigurationWorkingCopy targetConfig = fTask.getReadOnlyConfiguration().getWorkingCopy();
		
			// Stays null when no working copy is available.
			HwDiagTaskEditorInput input = null;
			
			if (targetConfig != null)
				input = new HwDiagTaskEditorInput(targetConfig);
		
			// The holder lets the anonymous Runnable hand the window back, since it can only
			// capture effectively final locals.
			class WorkbenchContainer
			{
				public IWorkbenchWindow window = null;
			}
			final WorkbenchContainer wbContainer = new WorkbenchContainer();
			
			// syncExec runs the lookup on the UI thread and blocks until it ends, so the window is
			// set before the null check; getActiveWorkbenchWindow returns null when called off the
			// UI thread.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					wbContainer.window = HwDiagPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
				}
			});
			
			if (wbContainer.window == null)
			{
				return null;
			}
			
			IWorkbenchPage page = wbContainer.window.getActivePage();
			if (page == null)
			{
				return null;
			}
			
			// Check if an editor is already open for this input.
			IEditorPart editor = page.findEditor(input);
			return editor;
		}
		return null;
		
	}
	
	
	@Override
	public void editTask(Shell shell, ITargetTask task) {
		HardwareDiagnosticTask hwtask = null;
		
		if(task instanceof HardwareDiagnosticTask)
		{
			hwtask = (HardwareDiagnosticTask) task;
			
			ITaskConfigurationWorkingCopy targetConfig = hwtask.getReadOnlyConfiguration().getWorkingCopy();
		
			HwDiagTaskEditorInput input = null;
			
			if (targetConfig != null)
				input = new HwDiagTaskEditorInput(targetConfig);
		
			// Read on the calling thread without syncExec; off the UI thread this is null and the
			// method returns without opening the editor or calling the base class.
			IWorkbenchWindow w = HwDiagPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null)
			{
				return;
			}
			
			IWorkbenchPage p = w.getActivePage();
			if (p == null)
			{
				return ;
			}
			try {
				// Passing true activates the editor; a PartInitException is only printed, and the
				// base editTask still runs afterwards.
				p.openEditor(input, getEditorID(), true);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
			super.editTask(shell, task);
		}
		
	}
	
	


	@Override
	public boolean deleteTask(ITargetTask task) {
		// The base deletion runs first, and its result is returned on every path whether or not an
		// editor was closed.
		boolean ret = super.deleteTask(task);
		
		HardwareDiagnosticTask hwtask = null;
		
		if(task instanceof HardwareDiagnosticTask)
		{
			hwtask = (HardwareDiagnosticTask) task;
			
			ITaskConfigurationWorkingCopy targetConfig = hwtask.getReadOnlyConfiguration().getWorkingCopy();
		
			HwDiagTaskEditorInput input = null;
			
			if (targetConfig != null)
				input = new HwDiagTaskEditorInput(targetConfig);
			
			IWorkbenchWindow w = HwDiagPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			if (w == null)
			{
				return ret;
			}
			
			IWorkbenchPage p = w.getActivePage();
			if (p == null)
			{
				return ret;
			}
			
			// Check if an editor is already open for this input.
			IEditorPart editor = p.findEditor(input);
			
			// Passing false closes the editor without saving, so unsaved edits to the deleted task
			// are discarded.
			p.closeEditor(editor, false);
			
			return ret;
		}
		
		return ret;
	}
	

}
