package com.elnerix.flashprogrammer.dsc;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;

/**
 * Task provider implementation.
 */
public class DSCFlashTaskProvider extends FlashTaskProvider {

	/**
	 * The name of the task for Flash Programmer for DSC.
	 */
	public static final String TASK_TAME = "Flash Programmer for DSC";
	
 	/**
	 * An ID of an action editor
	 */
	public static final String PAGE_ID = "com.elnerix.flashprogrammer.dsc.editor.DSCFlashProgrammerActionEditor"; //$NON-NLS-1$
	
	/**
	 * Default no-argument constructor.
	 */
	public DSCFlashTaskProvider() {
		super();
	}

	public ITargetTask createTask() {
		// Every call builds a new task and registers it in this provider's collection.
		FlashTask task = new DSCFlashTask(TASK_TAME, this);

		return super.addTaskToCollection(task);
	}

	public String getName() {
		return TASK_TAME;
	}
	
	/**
	 * Must match the ID under which the DSC action editor is registered.
	 */
	protected String getEditorID() {
		return PAGE_ID;
	}

}
