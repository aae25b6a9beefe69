package com.elnerix.flashprogrammer.eppc;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;

/** The provider of the EPPC flash choice
 * 
 *
 */
public class EPPCFlashTaskProvider extends FlashTaskProvider {

	// the name of the task
	public static final String TASK_NAME = EPPCFPMessages.EPPCFlashTaskProvider_Task_Name;
	
	// the page that will appear for editing the task properties
	public static final String PAGE_ID = "com.elnerix.flashprogrammer.eppc.EPPCFlashProgrammerActionEditor";

	/**
	 * Concrete implementation of the createTask method for the E200 flash task provider
	 * 
	 * @return the flash task
	 */
	public ITargetTask createTask() {
		// create an E200 flash task
		FlashTask task = new EPPCFlashTask(TASK_NAME, this);
		
		// add the task to the parent collection of the model
		return super.addTaskToCollection(task);
	}

	/**
	 * Gets the name of the provider
	 * 
	 * @return the name of the provider
	 */
	@Override
	public String getName() {
		// TASK_NAME is read from EPPCFPMessages when this class loads, so it shows whatever the
		// bundle held at that time.
		return TASK_NAME;
	}

	/**
	 * Gets the eppc flash provider page id
	 */
	protected String getEditorID() {
		// Holds the same string as EPPCFlashPage.EPPC_PAGE_ID; the two must stay equal for the
		// task to open the EPPC page.
		return PAGE_ID;
	}
}
