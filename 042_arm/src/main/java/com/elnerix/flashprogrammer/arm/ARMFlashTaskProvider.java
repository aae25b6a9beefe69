/*
 * Supplies ARM flash tasks: createTask builds an ArmFlashTask typed by the ARM task-type message
 * and registers it through the base provider's collection, and getEditorID names the ARM
 * programmer editor page.
 */
package com.elnerix.flashprogrammer.arm;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.targettaskframework.model.ITargetTask;

public class ARMFlashTaskProvider extends FlashTaskProvider {
	
	public static final String PAGE_ID = "com.elnerix.flashprogrammer.arm.editor.ArmFlashProgrammerActionEditor"; //$NON-NLS-1$

	public ITargetTask createTask() {
		FlashTask task = new ArmFlashTask(ArmFPMessages.FP_arm_task_type, this);
		return super.addTaskToCollection(task);
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		// Same message as the type given to each task in createTask, so provider name and task
		// type match.
		return ArmFPMessages.FP_arm_task_type;
	}
	
	protected String getEditorID() {
		return PAGE_ID;
	}

}
