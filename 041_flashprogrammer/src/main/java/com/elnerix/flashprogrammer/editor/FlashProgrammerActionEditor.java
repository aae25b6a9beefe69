package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.targettaskframework.model.ITargetTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * The editor of a flash task: its flash page lists the flash devices and the actions (erase,
 * blank check, program, verify, checksum ...) run on them. Saving writes the settings to the
 * task and the task to its file. The editors of the target families add their own page.
 */
public class FlashProgrammerActionEditor extends FormEditor
{
	protected FlashPage fFlashPage;

	protected void addPages()
	{
		try
		{
			fFlashPage = new FlashPage(this, FlashPage.PAGE_ID);
			addPage(fFlashPage);
		}
		catch (PartInitException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		if (!(input instanceof FlashEditorInput))
			throw new PartInitException("Invalid input: must be a flash task"); //$NON-NLS-1$
		// A task restored from its file holds its settings as properties only: its devices and
		// actions are read from them once, before the page shows them (as execute does).
		ITargetTask task = ((FlashEditorInput) input).getTaskConfiguration().getTask();
		if (task instanceof FlashTask && !((FlashTask) task).isLoadedConfiguration())
		{
			((FlashTask) task).getWorkingCopyConfiguration().loadTaskConfiguration();
			((FlashTask) task).setLoadedConfiguration(true);
		}
		setPartName(input.getName());
		super.init(site, input);
	}

	public void doSave(IProgressMonitor monitor)
	{
		FlashTask task = fFlashPage.getTargetTask();
		if (!task.canSave())
			return;
		fFlashPage.doSave(monitor);
		fFlashPage.getWorkingCopyConfiguration().storeTaskConfiguration();
		task.save();
		editorDirtyStateChanged();
	}

	public void doSaveAs()
	{
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}
}
