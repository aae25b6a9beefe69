package com.elnerix.core.ide.generatemakefiles;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * This application will generate makefiles for the projects given
 * on the command line, or for all opened projects in the workspace
 * which have a builder
 * 
 */
public class Command implements IApplication {
	final static String EMPTY_STR = "";

	/**
	 * Reads the "application.args" arguments, generates the makefiles
	 * with auto building disabled and returns the return code, or
	 * -1 if an error occurred.
	 */
	@Override
	public Object start(IApplicationContext context) throws Exception {
		try {
			// A missing argument entry yields null, which Arguments treats as no arguments, so all
			// projects are used.
			String[] args = (String[])context.getArguments().get("application.args");
			Arguments arguments = new Arguments(args);
			IWorkspaceDescription desc = ResourcesPlugin.getWorkspace().getDescription();

			// Auto building is turned off while projects are imported and refreshed, and restored
			// in the finally block even if generation throws.
			boolean autoBuilding = desc.isAutoBuilding();
			// Disable Eclipse's builder
			desc.setAutoBuilding(false);
			ResourcesPlugin.getWorkspace().setDescription(desc);
			BuildAdvisor c = new BuildAdvisor(arguments);
			try {
				c.execute();
				return c.getReturnCode();
			} finally {
				// Restore the state of auto building in the platform
				desc.setAutoBuilding(autoBuilding);
				ResourcesPlugin.getWorkspace().setDescription(desc);
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		// Reached only when reading the arguments or changing the workspace description threw.
		return Integer.valueOf(-1);
	}

	@Override
	public void stop() {
		// In case we do need to do something before the app stops
	}
}
