/*
 * Flash task for ColdFire targets that tags itself with the FP_COLDFIRE platform when the base
 * class asks for its platforms.
 */
package com.elnerix.flashprogrammer.coldfire;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.targettaskframework.model.ITaskProvider;

public class ColdFireFlashTask extends FlashTask {

	public ColdFireFlashTask(String name, ITaskProvider provider) {
		super(name, provider);
	}

	@Override
	protected void setPlatforms() {
		addPlatform("FP_COLDFIRE"); //$NON-NLS-1$
	}
}
