package com.elnerix.core.ide.generatemakefiles;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Helper class for arguments
 */
class Arguments {
	public boolean verbose = false;
	/**
	 * Once set to false by a flag missing its value, this is never reset by later arguments.
	 */
	public boolean isValid = true;  // This field will be partly sticky
	public boolean buildAll = true;
	LinkedList<ProjectTask> buildProjects = new LinkedList<ProjectTask>();

	/**
	 * Flags after "-project" apply to the most recently added project, and "-verbose" affects only
	 * projects added after it.
	 */
	public Arguments(Object argsObj) {
		String[] args = getArgs(argsObj);
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (arg.equals("-verbose")) {
				verbose = true;
			} else if (arg.equals("-project")) {
				if (i + 1 < args.length) {
					i++;
					// The current verbose value is copied, so "-project a -verbose" leaves "a"
					// non-verbose.
					buildProjects.add(new ProjectTask(args[i], verbose));
				} else {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter",
									new Object[]{arg}));
					isValid = false;
				}
				// Cleared even when the path is missing, so a trailing "-project" builds nothing
				// rather than the whole workspace.
				buildAll = false;
			} else if (arg.equals("-allConfigs")) {
				if (buildProjects.isEmpty()) {
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor",
							new Object[]{arg}));
				} else {
					buildProjects.getLast().buildAll = true;
				}
			} else if (arg.equals("-config")) {
				if (buildProjects.isEmpty()) {
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor",
									new Object[]{arg}));
				} else if (i + 1 < args.length) {
					buildProjects.getLast().addConfig(args[++i]);
				} else {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter",
									new Object[]{arg}));
					isValid = false;
				}
			} else if (arg.equals("-command")) {
				// Skips the value after "-command"; if it is the last argument, the loop simply
				// ends.
				i++;
			} else if (arg.equals("-clean") || arg.equals("-noRegistryCache")) {
				// Ignore these arguments
			} else {
				System.out.println(Messages.getString(
						"Command.WarningUnknownArgument", new Object[]{arg}));
			}
		}
	}

	/**
	 * False if any requested project failed to resolve, even when every flag was well formed.
	 */
	public boolean isValid() {
		for (ProjectTask project : buildProjects) {
			if (!project.isValid()) {
				return false;
			}
		}
		return isValid;
	}
   
	/**
	 * Resolve projects
	 * 
	 * @param monitor - Progress monitor
	 * @throws InvocationTargetException
	 * @throws InterruptedException
	 */
	void resolveProjects(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		for (ProjectTask project : buildProjects) {
			project.resolve(monitor);
		}
	}
	
	/**
	 * Returns the command line arguments, or an empty array if
	 * 'context' is not a string array.
	 */
	private String[] getArgs(Object context) {
		if(context instanceof String[]) {
			return (String[])context;
		} 
		return new String[0];
	}
	
	public ProjectTask[] getBuildList () {		
		// With no "-project" given, every open project with at least one build command is used
		// instead.
		if (buildAll) {
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			LinkedList<ProjectTask> list = new LinkedList<ProjectTask>(); 
			for (IProject project : projects) {
				if (project.isOpen() && hasBuilder(project)) {
					// The object is created with the assumption that it is already imported into workspace
					list.add(new ProjectTask(project, verbose));
				}
			}
			return list.toArray(new ProjectTask[0]);			
		}
		return buildProjects.toArray(new ProjectTask[0]);
	}

	/**
	 * Check if a given project has a builder.
	 * 
	 * @param project - Project
	 * @return TRUE if 'project' has a builder, FALSE otherwise.
	 */
	boolean hasBuilder(IProject project) {
		try {
			// An empty build spec, or a description that cannot be read, counts as having no
			// builder.
			if (project.getDescription().getBuildSpec().length <= 0) {
				return false;
			}
		} catch (CoreException x) {
			return false;
		}
		return true;
	}
	
}

//end class Arguments
