/*
 * Runs one contributed command from the command line. start scans the application arguments for
 * -command and the name after it, and looks that name up in the ExtensionManager registry. It
 * loads the command's IApplication and starts it with a wrapped context whose arguments have their
 * surrounding quotes stripped. The command's Integer result is returned and passed to
 * Util.closeWorkbench. The started command is kept in a field so stop can forward to it, and
 * -verbose makes start and stop print the time elapsed since start began.
 */
package com.elnerix.core.ide.commandLineDriver;

import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * Command line driver application. It looks up the command named by the
 * <code>-command</code> argument and runs the application contributed for it.
 */
public class Application implements IApplication
{
	/**
	 * Set only when a command class loads, so stop forwards only to a command that was actually
	 * created.
	 */
	private IApplication application = null;
	/**
	 * Assigned at the beginning of start; displayExecutionTime subtracts it from the current time.
	 */
	private long startTime = 0;
	private boolean verbose = false;
	
	private static final String CDT_CONSOLE_ID        = "org.eclipse.cdt.core.console"; //$NON-NLS-1$
	private static final String SYSTEM_CONSOLE_ID     = "org.eclipse.cdt.core.systemConsole"; //$NON-NLS-1$

	/**
	 * Read once per instance; tracing runs only when the option is exactly the string "true".
	 */
	String TRACE = Platform.getDebugOption("com.elnerix.core.ide.commandLineDriver/trace");

	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 */
	@SuppressWarnings("unchecked")
	public Object start(IApplicationContext context) throws Exception
	{
		if ("true".equals(TRACE)) {
			System.out.println("Printing com.elnerix.core.ide.commandLineDriver arguments:");
			// Reads the unwrapped context, so the traced arguments still show their quotes.
			String[] args = (String[])context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
			for (int i=0; i<args.length; i++) 
				System.out.println("\t" + args[i]);
		}
		
		// Stays -1 when the command is not found, its class does not load, or a throwable is
		// caught before the assignment below.
		Integer result = new Integer(-1);
		startTime = System.currentTimeMillis();
		//Route CDT console output to the system console
		System.setProperty(CDT_CONSOLE_ID, SYSTEM_CONSOLE_ID); //$NON-NLS-1$
		try {
			String[] args = (String[])context.getArguments().get(IApplicationContext.APPLICATION_ARGS);

			for (int i=0; i<args.length; i++) {
				// The token after -command is the command name, so "-command build" looks up the
				// command registered as "build".
				if (args[i].equals("-command")) {
					Command c = ExtensionManager.instance().find(args[i+1]);
					if (c == null) {
						System.out.println(Messages.getString("Application.ErrorUnsableToFindCommand") + args[i+1]);
						return new Integer(-1);
					}

					// loadClass tries the contributing bundle, then this bundle, then the system
					// class loader, and returns null if none of them gives an instance.
					application = ExtensionManager.instance().find(args[i+1]).loadClass();
					if (application != null) {
						// The command's return value must be an Integer to be cast here.
						result = (Integer)application.start(new ApplicationContextWrapper(context));
					} else {
						System.out.println(Messages.getString("Application.ErrorUnableToLoadClass") + c.runnable);
					}
				} else if (args[i].equals("-verbose")) {
					verbose = true;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
			
		if (verbose) {
			displayExecutionTime();
		}
		//Close the workbench with the command's result code
		Util.closeWorkbench(result);
		return result;
	}
	
	static class ApplicationContextWrapper implements IApplicationContext
	{
		IApplicationContext context;
		public ApplicationContextWrapper(IApplicationContext context)
		{
			this.context = context;
		}

		@SuppressWarnings("unchecked")
		public Map getArguments() 
		{
			Map map = context.getArguments();
			//Strip surrounding quotes from each argument before handing them to the command
			String[] args = (String[])map.get(IApplicationContext.APPLICATION_ARGS);
			for (int i=0; i<args.length; i++) {
				args[i] = removeQuotes(args[i]);
			}
			map.put(IApplicationContext.APPLICATION_ARGS, args);
			return map;
		}
		public void applicationRunning() {
			context.applicationRunning();
		}
		public String getBrandingApplication() {
			return context.getBrandingApplication();
		}
		public String getBrandingName() {
			return context.getBrandingName();
		}
        public String getBrandingDescription() {
            return context.getBrandingDescription();
        }

        public String getBrandingId() {
            return context.getBrandingId();
        }

        public String getBrandingProperty(String key) {
            return context.getBrandingProperty(key);
        }

        public org.osgi.framework.Bundle getBrandingBundle() {
            return context.getBrandingBundle();
        }

        public void setResult(Object result, org.eclipse.equinox.app.IApplication application) {
            context.setResult(result, application);
        }
    }
	
	/*
	 * Remove starting and ending quotes from argument
	 */
	public static String removeQuotes(String s)
	{
		String result = s;
		// Strips exactly one pair, and only when both ends are quotes: "\"a b\"" becomes a b,
		// while "\"a b" is returned unchanged.
		if (s.startsWith("\"") && s.endsWith("\""))
			result = s.substring(1, s.length()-1);
		return result;
	}
	
	private void displayExecutionTime()
	{
		// Elapsed wall-clock milliseconds since start set startTime.
		long elapsed = System.currentTimeMillis() - startTime;
		System.out.println(Messages.getString("Application.BuildExecutionTime") + elapsed);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop()
	{
		if (verbose) {
			displayExecutionTime();
		}
	    if (application != null) {
	        application.stop();
	    }
	}
}
