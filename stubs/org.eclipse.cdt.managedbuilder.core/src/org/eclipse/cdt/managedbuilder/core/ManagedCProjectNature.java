/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ManagedCProjectNature extends CProjectNature {
	public static final String MNG_NATURE_ID = ManagedBuilderCorePlugin.PLUGIN_ID + ".managedBuildNature"; //$NON-NLS-1$

	public static void addManagedNature(IProject project, IProgressMonitor monitor) throws CoreException {
		addNature(project, MNG_NATURE_ID, monitor);
	}

	/** Puts the managed builder first on the project's build spec. */
	public static void addManagedBuilder(IProject project, IProgressMonitor monitor) throws CoreException {
		IProjectDescription description = project.getDescription();
		ICommand[] commands = description.getBuildSpec();
		for (ICommand c : commands)
			if (ManagedBuilderCorePlugin.BUILDER_ID.equals(c.getBuilderName()))
				return;
		ICommand command = description.newCommand();
		command.setBuilderName(ManagedBuilderCorePlugin.BUILDER_ID);
		ICommand[] newCommands = new ICommand[commands.length + 1];
		newCommands[0] = command;
		System.arraycopy(commands, 0, newCommands, 1, commands.length);
		description.setBuildSpec(newCommands);
		project.setDescription(description, monitor);
	}
}
