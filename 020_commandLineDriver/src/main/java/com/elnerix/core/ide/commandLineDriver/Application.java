/*
 * Runs a named command: finds the argument after each -command flag, looks it up through
 * ExtensionManager, loads its IApplication, delegates start to it and passes the Integer result to
 * Util.closeWorkbench as the exit code.
 */
package com.elnerix.core.ide.commandLineDriver;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class Application implements IApplication {
	
	IApplication application = null;

	@SuppressWarnings("unchecked")
	@Override
	public Object start(IApplicationContext context) throws Exception {
		// Stays -1 when no -command flag is given, the class fails to load, or anything is thrown.
		Integer result = new Integer(-1);
		try {
			String[] arguments = (String[])context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
			for ( int i = 0; i < arguments.length; i++ ) {
				if ( arguments[i].equals("-command") ) { //$NON-NLS-1$
					Command command = ExtensionManager.instance().find(arguments[i+1]);
					if ( command == null ) {
						System.out.println(Messages.getString("Application.ErrorUnsableToFindCommand") + arguments[i+1]); //$NON-NLS-1$
						return new Integer(-1);
					}
					application = ExtensionManager.instance().find(arguments[i+1]).loadClass();
					if ( application != null ) {
						result = (Integer) application.start(context);
					} else {
						System.out.println(Messages.getString("Application.ErrorUnableToLoadClass") + command.runnable); //$NON-NLS-1$
					}
				}
			}
		} 
		catch (Throwable e) {
			e.printStackTrace();
		}
		// Reached after caught errors too; the early return for an unknown command skips it.
		Util.closeWorkbench(result);
		return result;
	}

	@Override
	public void stop() {
		if ( application != null )
			application.stop();
	}

}
