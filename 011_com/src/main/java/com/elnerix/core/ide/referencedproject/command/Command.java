package com.elnerix.core.ide.referencedproject.command;

import java.util.Map;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class Command implements IApplication {

	final static String EMPTY_STR = "";

	/**
	 * Returns -1 if any project command reported an error or anything threw, 0 otherwise.
	 */
	public Object start(IApplicationContext context) throws Exception {
	  try {
		// get the arguments from the command line
		Map map = context.getArguments();
		String[] args = (String[]) map.get("application.args");
		Arguments arguments = new Arguments(args);
		
		// make sure auto build is turned off
		IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
		boolean autoBuildIsOn = description.isAutoBuilding();
		// Autobuild is off while references are rewritten, and the finally block restores its
		// previous state even if a command throws.
		description.setAutoBuilding(false);
		ResourcesPlugin.getWorkspace().setDescription(description);

		// run the commands
		boolean hasError = false;
		try {
			// Invalid arguments skip every command, but the result is still 0.
			if (arguments.isValid()) {
				ProjectArgument[] projects = arguments.getList();
				for (ProjectArgument argument : projects) {
					hasError |= argument.execute(new NullProgressMonitor());
				}
			}
		} finally {

			// restore auto build
			description.setAutoBuilding(autoBuildIsOn);
			ResourcesPlugin.getWorkspace().setDescription(description);

		}
		if (hasError) {
			return Integer.valueOf(-1);
		} else {
			return Integer.valueOf(0);
		}

	}
	catch (Throwable ex) {
		ex.printStackTrace();
		// Any failure, including in argument parsing or workspace access, is printed and reported
		// as -1 instead of being thrown.
		return Integer.valueOf(-1);
	}
	}

	public void stop() {
	}

}
