/*
 * Runs a build from the application's command-line arguments inside a workbench and returns a
 * process exit code. It parses the arguments, turns workspace auto-build off, runs the workbench
 * with a BuildAdvisor that does the build and closes it, then returns the advisor's code. Any
 * throwable ends the run with -1.
 */
package com.elnerix.core.ide.autobuild;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class AutoBuildApp implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		try {
			String args[] = (String[]) context.getArguments().get(
					IApplicationContext.APPLICATION_ARGS);
			Arguments arguments = new Arguments(args);

			// Disable auto-build
			IWorkspaceDescription wsd = ResourcesPlugin.getWorkspace()
					.getDescription();
			// The previous setting is kept so the finally block can put it back once the workbench
			// has stopped.
			boolean oldAutoBuilding = wsd.isAutoBuilding();
			wsd.setAutoBuilding(false);
			ResourcesPlugin.getWorkspace().setDescription(wsd);

			BuildAdvisor advisor = new BuildAdvisor(arguments);

			Display display = null;
			display = PlatformUI.createDisplay();
			try {
				if (arguments.verbose) {
					System.out.println("Creating workbench..."); //$NON-NLS-1$
				}
				PlatformUI.createAndRunWorkbench(display, advisor);
				// This is read only after createAndRunWorkbench returns, which happens once the
				// advisor has closed the workbench, so it holds the final outcome.
				return advisor.getReturnCode();
			} finally {
				if (display != null)
					display.dispose();
				// Restore auto-build
				wsd.setAutoBuilding(oldAutoBuilding);
				ResourcesPlugin.getWorkspace().setDescription(wsd);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			return Integer.valueOf(-1);
		}
	}

	public void stop() {
	}
}
