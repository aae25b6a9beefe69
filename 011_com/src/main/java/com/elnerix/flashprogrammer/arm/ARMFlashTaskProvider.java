/*
 * Supplies ARM flash tasks: createTask builds an ArmFlashTask labelled with the localized ARM task
 * type and returns whatever the base collection gives back after adding it.
 */
package com.elnerix.flashprogrammer.arm;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.targettaskframework.model.ITargetTask;

public class ARMFlashTaskProvider 
	extends FlashTaskProvider 
{

	public static final String PAGE_ID = "com.elnerix.flashprogrammer.arm.editor.ArmFlashProgrammerActionEditor";

	public ITargetTask createTask()
	{
		//create the task
		FlashTask flashTask = new ArmFlashTask( ArmFPMessages.FP_arm_task_type, this );
		
		//add it to the collection
		return( super.addTaskToCollection( flashTask ) );

	}

	public String getName()
	{
		return ( ArmFPMessages.FP_arm_task_type );
	}

	/**
	 * Returns PAGE_ID, the fully qualified name of the ARM action editor class.
	 */
	@Override
	protected String getEditorID() { return PAGE_ID; }

}
