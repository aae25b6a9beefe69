package com.elnerix.flashprogrammer.s12z;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.flashprogrammer.s12z.config.S12ZFPMessages;
import com.elnerix.targettaskframework.model.ITargetTask;

/**
 * This class is used as a provider for creating a S12Z flash task and implements the task framework API for it.
 * This also defines the label for the flash task.
 * 
 */
public class S12ZFlashTaskProvider extends FlashTaskProvider 
{
	/**
	 * This is the pageID for the S12ZFlashProgrammerActionEditor.
	 */

	public static final String PAGE_ID 							= "com.elnerix.flashprogrammer.s12z.editor.S12ZFlashProgrammerActionEditor";
	
	/*
	 * Creates an S12Z flash task object
	 */
	public ITargetTask createTask() 
	{
		// The task is labelled with FP_s12z_task_type, the same string getName returns. It is
		// handed back through addTaskToCollection rather than returned directly.
		FlashTask task = new S12ZFlashTask(S12ZFPMessages.FP_s12z_task_type, this);
		return super.addTaskToCollection(task);
	}

	/*
	 * Specifies the S12Z task type as defined in the S12ZFPMessages class.
	 * */
	public String getName() 
	{
		return S12ZFPMessages.FP_s12z_task_type;
	}

	/*
	 * Returns the ID for the Flash Programmer Action Editor.
	 * */
	protected String getEditorID() 
	{
		// This string equals the fully qualified name of S12ZFlashProgrammerActionEditor.
		return PAGE_ID;
	}
}
