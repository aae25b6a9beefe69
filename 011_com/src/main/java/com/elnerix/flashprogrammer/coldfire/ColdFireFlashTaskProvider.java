package com.elnerix.flashprogrammer.coldfire;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;

public class ColdFireFlashTaskProvider extends FlashTaskProvider {

	/** The name of the task to be provided from the extended provider */
	public static final String TASK_TAME = "Flash Programmer for ColdFire V234"; //$NON-NLS-1$

	/** The page to be displayed in the editor */
	public static final String PAGE_ID = "com.elnerix.flashprogrammer.coldfire.editor.ColdFireFlashProgrammerActionEditor"; //$NON-NLS-1$

	/**
	 * Each call builds a new task named TASK_TAME and returns what the base collection
	 * registration returns for it.
	 */
	@Override
	public ITargetTask createTask() {
 		FlashTask task = new ColdFireFlashTask(TASK_TAME, this);
		return super.addTaskToCollection(task);
	}

	@Override
	public String getName() {
		return TASK_TAME;
	}

	/**
	 * The editor that opens this provider's tasks.
	 */
	@Override
	protected String getEditorID() {
		return PAGE_ID;
	}
}
