/*
 * Creates the flash task that this provider hands out, named with the shared flash programmer task
 * name.
 */
package com.elnerix.flashprogrammer.eppc;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.targettaskframework.model.ITargetTask;

public class EPPCFlashTaskProvider extends FlashTaskProvider {

	@Override
	public ITargetTask createTask() {
		FlashTask  task = new EPPCFlashTask(FlashProgrammerMessages.FP_Target_Task_Name, this);	
		// The value returned is what addTaskToCollection gives back, not the local task reference.
		return super.addTaskToCollection(task);
	}

}
