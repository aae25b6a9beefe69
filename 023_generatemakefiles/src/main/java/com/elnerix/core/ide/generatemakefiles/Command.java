/*
 * Runs headless makefile generation. start parses the application arguments, turns workspace
 * auto-building off and runs a workbench whose BuildAdvisor resolves projects and generates
 * makefiles after startup. The advisor's return code becomes the application's result, and the
 * earlier auto-build setting is restored afterwards.
 */
package com.elnerix.core.ide.generatemakefiles;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Application entry point for headless makefile generation.
 */
public class Command implements IApplication {
	/**
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop() {
	}

	/**
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 */
	public Object start(IApplicationContext context) throws Exception {
		try {
			String[] applicationArgs = (String[]) context.getArguments().get("application.args");	 //$NON-NLS-1$
			Arguments args = new Arguments(applicationArgs);
			boolean oldAutoBuilding;

			IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
			oldAutoBuilding = description.isAutoBuilding();
			description.setAutoBuilding(false);
			ResourcesPlugin.getWorkspace().setDescription(description);
			BuildAdvisor advisor = new BuildAdvisor(args);
			
			Display display = PlatformUI.createDisplay();

			
			try
			{
				if (args.verbose)
					System.out.println("Creating workbench...");
				// This call blocks until the workbench closes, which BuildAdvisor triggers after
				// generation finishes or when the arguments are invalid.
				PlatformUI.createAndRunWorkbench(display, advisor);
				// The code is read only after the workbench has exited, so it is 0 on success or
				// -1 if any step failed.
				return advisor.getReturnCode();
			}
			finally {
				if (display != null)
					display.dispose();
				
				//restore description
				description.setAutoBuilding(oldAutoBuilding);
				ResourcesPlugin.getWorkspace().setDescription(description);
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			// Any failure, including one while restoring the workspace description, makes the exit
			// code -1.
			return Integer.valueOf(-1);
		}
	}
}
