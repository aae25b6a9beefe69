/*
 * Flash task that registers FP_DSC as its platform; name and provider pass unchanged to the
 * inherited task.
 */
package com.elnerix.flashprogrammer.dsc;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.targettaskframework.model.ITaskProvider;

public class DSCFlashTask extends FlashTask {

	public DSCFlashTask(String name, ITaskProvider provider) {
		super(name, provider);
	}

	@Override
	protected void setPlatforms() {
		super.addPlatform("FP_DSC");
	}



}
