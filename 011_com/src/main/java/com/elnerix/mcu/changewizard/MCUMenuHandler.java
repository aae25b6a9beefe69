package com.elnerix.mcu.changewizard;

import com.elnerix.core.ide.changewizard.MenuHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * MCUMenuHandler extends the regular menu handler class to launch the MCU change wizard.
 */
public class MCUMenuHandler extends MenuHandler 
{
	/**
	 * Sets the UI ID and a new MCUChangeWizard before delegating, so each invocation gets a fresh
	 * wizard.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		ui_id = "com.elnerix.mcu.changewizard.wizard1";
		wizard = new MCUChangeWizard();
		
		return super.execute(event);
	}
	

}
