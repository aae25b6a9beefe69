/*
 * Empty early-startup hook: being called simply makes the workbench load this plug-in.
 */
package com.elnerix.cdt.debug.cw.adapters;

import org.eclipse.ui.IStartup;

public class EarlyStartup implements IStartup 
{
	public EarlyStartup ()
	{
		super ();
		
	}
	
	public void earlyStartup() 
	{
	}
}
