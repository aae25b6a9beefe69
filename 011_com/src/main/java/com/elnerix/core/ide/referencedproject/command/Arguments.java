package com.elnerix.core.ide.referencedproject.command;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Parses the application arguments into one ProjectArgument per -project; -add, -remove, -list,
 * -allConfigs and -config change the most recent one, so their order on the command line matters.
 */
class Arguments {
	LinkedList<ProjectArgument> projectArguments = new LinkedList<ProjectArgument>();

	/**
	 * Cleared only when an option lacks its required value; an option that comes before any
	 * -project only prints a warning and leaves this set.
	 */
	boolean isValid = true;

	public Arguments(Object application_args) {
		String[] args = getArgs(application_args);
		for (int i = 0; i < args.length; i++) {
			String argument = args[i];

			if (argument.equals("-project")) {
				// check if there is at least one more argument
				if ((i + 1) >= args.length) {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter", new Object[] { argument }));
					isValid = false;
				} else {
					// get the path to the project
					String path = args[++i];
					// Each -project starts a new entry, which keeps its default LIST type unless a
					// later -add or -remove changes it.
					ProjectArgument projectArgument = new ProjectArgument(path);
					projectArguments.add(projectArgument);
				}
			} else if (argument.equals("-add")) {
				// check if there is at least one more argument
				if ((i + 1) >= args.length) {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter", new Object[] { argument }));
					isValid = false;
				} else if (projectArguments.isEmpty()) {
					// check if project argument was encountered before
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor", new Object[] { argument }));
				} else {
					// use the most recent project -project argument and make it
					// an add command
					ProjectArgument projectArgument = projectArguments
							.getLast();
					// A second -add or -remove after the same -project overwrites the type and
					// location set by the first.
					projectArgument.type = ProjectArgument.Type.ADD;
					// add the location of the reference project to the project
					// argument
					i++;
					// The index now points past the flag, so args[i] is the reference location; an
					// optional configuration name after it is consumed next.
					projectArgument.addLocation(args[i]);
					// the next argument might be the build configuration name
					// get the build configuration name
					i = getBuildConfigurationName(projectArgument, args, i);
				}
			} else if (argument.equals("-remove")) {
				// check if there is at least one more argument
				if ((i + 1) >= args.length) {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter", new Object[] { argument }));
					isValid = false;
				} else if (projectArguments.isEmpty()) {
					// check if project argument was encountered before
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor", new Object[] { argument }));
				} else {
					// use the most recent project -project argument and make it
					// an remove command
					ProjectArgument projectArgument = projectArguments
							.getLast();
					projectArgument.type = ProjectArgument.Type.REMOVE;
					// add the location of the reference project to the project
					// argument
					i++;
					projectArgument.addLocation(args[i]);
					// the next argument might be the build configuration name
					// get the build configuration name
					i = getBuildConfigurationName(projectArgument, args, i);
				}
			} else if (argument.equals("-list")) {
				if (projectArguments.isEmpty()) {
					// check if project argument was encountered before
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor", new Object[] { argument }));
				} else {
					// use the most recent project -project argument and make it
					// an list command
					ProjectArgument projectArgument = projectArguments
							.getLast();
					projectArgument.type = ProjectArgument.Type.LIST;
				}
			} else if(argument.equals("-allConfigs")) {
				if (projectArguments.isEmpty()) {
					// check if project argument was encountered before
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor", new Object[] { argument }));
				} else {
					// apply to all configurations of the most recent -project
					// argument
					ProjectArgument projectArgument = projectArguments
							.getLast();
					projectArgument.allConfigs = true;
				}				
			} else if(argument.equals("-config")) {
				if (projectArguments.isEmpty()) {
					// check if project argument was encountered before
					System.out.println(Messages.getString(
							"Command.WarningMissingProjectFor", new Object[] { argument }));
				} else if ((i + 1) >= args.length) {
					System.out.println(Messages.getString(
							"Command.ErrorMissingArgumentAfter", new Object[] { argument }));
					isValid = false;
				} else {
					// add the configuration to the most recent -project
					// argument
					ProjectArgument projectArgument = projectArguments
							.getLast();
					// Repeated -config options accumulate on the same project entry.
					projectArgument.addConfig(args[++i]);
				}
			} else if(argument.equals("-command")) {
				// The next thing should be the command
				// skip it, it is not used
				i++;
			} else if(argument.equals("-noRegistryCache")) {
				//ignore right now
			}
			else {
				// Unknown arguments only warn and do not make the arguments invalid.
				System.out.println(Messages.getString(
						"Command.WarningUnknownArgument", new Object[] { argument }));
			}

		}
	}

	/**
	 * Takes the next argument as the reference's build configuration only if it exists and does
	 * not start with "-". Returns the index of the last consumed argument, so the caller's loop
	 * resumes after it. For example, "-add /ref Debug -list" stores Debug and returns the index of
	 * Debug.
	 */
	private int getBuildConfigurationName(ProjectArgument projectArgument,
			String[] args, int i) {
		if (((i + 1) < args.length) && (!args[i + 1].startsWith("-"))) {
			// there is one more argument that does not start with "-" so we can
			// assume this is the build configuration name
			projectArgument.buildConfiguration = args[++i];
		}
		return i;
	}

	/**
	 * False if any option lacked its value or any project failed to resolve. A project entry
	 * reports valid until resolve() has run on it.
	 */
	public boolean isValid() {
		for (ProjectArgument arg : projectArguments) {
			if (!arg.isValid()) {
				return false;
			}
		}
		return isValid;
	}
	
	void resolveProjects(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		for (ProjectArgument projectArg : this.projectArguments) {
			projectArg.resolve(monitor);
		}
	}

	/**
	 * Anything other than a String array, including null, yields no arguments rather than an
	 * exception.
	 */
	private String[] getArgs(Object application_args) {
		if (application_args instanceof String[]) {
			return (String[]) application_args;
		}
		return new String[0];
	}

	public ProjectArgument[] getList() {
		return projectArguments.toArray(new ProjectArgument[0]);
	}

	/**
	 * True only if the build spec has at least one command; a description that cannot be read
	 * counts as having no builder.
	 */
	boolean hasBuilder(IProject project) {
		try {
			IProjectDescription desc = project.getDescription();
			ICommand[] commands = desc.getBuildSpec();
			if (commands.length <= 0) {
				return false;
			}
			return true;
		} catch (CoreException e) {
			return false;
		}
	}
}
