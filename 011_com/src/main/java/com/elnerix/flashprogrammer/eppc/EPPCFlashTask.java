package com.elnerix.flashprogrammer.eppc;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.targettaskframework.model.ITaskProvider;

/** This is the flash task for E200
 * 
 *
 */
public class EPPCFlashTask extends FlashTask {

	/** Constructor for the EPPCFlashTask
	 * 
	 * @param name
	 * @param provider
	 */
	public EPPCFlashTask(String name, ITaskProvider provider) {
		super(name, provider);
	}

	/**
	 * Call the addPlatform method for the EPPC platform
	 */
	protected void setPlatforms() {
    	// Registers this task under the FP_EPPC platform key and no other.
    	addPlatform("FP_EPPC");
	}

}
