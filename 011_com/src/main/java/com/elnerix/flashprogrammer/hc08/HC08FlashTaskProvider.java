/*
 * Supplies the task framework with HC08 flash tasks: createTask builds an HC08FlashTask named
 * TASK_TAME and registers it through the inherited addTaskToCollection. getName returns that same
 * constant, and getEditorID returns PAGE_ID for the editor page.
 */
package com.elnerix.flashprogrammer.hc08;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;

public class HC08FlashTaskProvider extends FlashTaskProvider {

	public static final String TASK_TAME = "Flash Programmer for HCS08/RS08/ColdFire V1";
	public static final String PAGE_ID = "com.elnerix.flashprogrammer.hc08.HC08FlashProgrammerActionEditor";
	
	/**
	 * Instantiates a new flash task
	 */
	public ITargetTask createTask() {
	    FlashTask task = new HC08FlashTask(TASK_TAME, this);
		return super.addTaskToCollection(task);
	}

	/**
	 * @see com.elnerix.targettaskframework.model.ITaskProvider#getName()
	 */
	@Override
	public String getName() {
		return TASK_TAME;
	}

	/**
	 * Returns the editor ID
	 */
	protected String getEditorID() {
		return PAGE_ID;
	}

}
