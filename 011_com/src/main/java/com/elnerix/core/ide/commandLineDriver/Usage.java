/*
 * Prints help for the command line driver: three header messages, then one tab-prefixed usage line
 * for each command held by ExtensionManager, and returns 0.
 */
package com.elnerix.core.ide.commandLineDriver;

import java.util.Iterator;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Application to display usage information for the command line driver
 * 
 *
 */
public class Usage implements IApplication
{
	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 */
	@SuppressWarnings("unchecked")
	public Object start(IApplicationContext context) throws Exception
	{
		String[] args = (String[])context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		
		System.out.println(Messages.getString("Usage.EclipseCommandLineDriver"));
		System.out.println(Messages.getString("Usage.UsageCommandOption"));
		System.out.println(Messages.getString("Usage.AvailableCommands"));
		
		// The first call to instance builds the registry from the extension points, and later
		// calls reuse it. The order of the lines follows the Hashtable's iteration order, not the
		// order in which the commands were registered.
		for (Iterator iterator = ExtensionManager.instance().list().iterator(); iterator.hasNext();) {
			Command ccommand = (Command) iterator.next();
			System.out.println(Messages.getString("Usage.Tab") + ccommand.getUsage());
		}

		// Returns 0 every time, including when no commands are registered.
		return new Integer(0);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop()
	{
	}
}
