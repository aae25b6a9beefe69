package com.elnerix.flashprogrammer;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.flashprogrammer.editor.FlashEditorInput;
import com.elnerix.targettaskframework.model.BaseTaskProvider;
import com.elnerix.targettaskframework.model.ICldeTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The provider of the flash tasks of one target family. Its tasks are edited in the family's
 * flash editor (getEditorID), and can be exported as debugger shell scripts.
 */
public abstract class FlashTaskProvider extends BaseTaskProvider implements ICldeTaskProvider
{
	/**
	 * The id of the editor of this provider's tasks.
	 */
	protected abstract String getEditorID();

	public ITargetTask duplicateTask(ITargetTask originalTask)
	{
		if (!(originalTask instanceof FlashTask))
			return null;
		ITargetTask copy = (ITargetTask) ((FlashTask) originalTask).clone();
		return addTaskToCollection(copy);
	}

	public boolean providesWizard()
	{
		return false;
	}

	public IWizard getWizard(ITargetTask task, boolean newTask)
	{
		return null;
	}

	/**
	 * Opens the task in the flash editor.
	 */
	public void editTask(Shell shell, ITargetTask task)
	{
		IWorkbenchPage page = getActivePage();
		if (page != null && task instanceof FlashTask)
		{
			try
			{
				page.openEditor(getEditorInput(task), getEditorID(), true);
			}
			catch (PartInitException e)
			{
				CWExceptionLogger.log(e);
			}
		}
		super.editTask(shell, task);
	}

	public IEditorPart getEditorPart(ITargetTask task)
	{
		IWorkbenchPage page = getActivePage();
		if (page == null || !(task instanceof FlashTask))
			return null;
		return page.findEditor(getEditorInput(task));
	}

	/**
	 * Deletes the task and closes its editor.
	 */
	public boolean deleteTask(ITargetTask task)
	{
		boolean deleted = super.deleteTask(task);
		IEditorPart editor = getEditorPart(task);
		if (editor != null)
			editor.getSite().getPage().closeEditor(editor, false);
		return deleted;
	}

	public Object getAdapter(Class adapter)
	{
		if (ICldeTaskProvider.class.equals(adapter))
			return this;
		return super.getAdapter(adapter);
	}

	private static FlashEditorInput getEditorInput(ITargetTask task)
	{
		return new FlashEditorInput(((FlashTask) task).getWorkingCopyConfiguration());
	}

	/**
	 * The active page of the workbench, read on the UI thread (tasks run in jobs).
	 */
	private static IWorkbenchPage getActivePage()
	{
		final IWorkbenchWindow[] window = new IWorkbenchWindow[1];
		Display.getDefault().syncExec(new Runnable() {
			public void run()
			{
				window[0] = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
		});
		return window[0] != null ? window[0].getActivePage() : null;
	}
}
