package com.elnerix.core.ide.generatemakefiles;

import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.cdt.managedbuilder.internal.core.CommonBuilder;
import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator;
import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator2;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * A GenerateMakefilesBuilder is a builder class dedicated to
 * only generate Makefiles, without building the project.
 *
 */
public class GenerateMakefilesBuilder extends CommonBuilder {
	/**
	 * Generates the makefiles of the project's default configuration
	 * with the first usable external managed builder.
	 * 
	 * @param project
	 * @return the status of the makefile generation
	 */
	public IStatus generateMakefiles(IProject project) {
		// Refresh the project to make sure that it is in sync before
		// the Managed Builder uses it.
		try {
			// A failed refresh is only printed, and generation continues with the project as it
			// is.
			project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException ce) {ce.printStackTrace();}

		// Get the builders managed build information for this project
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);

		// Check to see if the project has been set up correctly
		if (info == null) {
			// CANCEL_STATUS is not OK, so the caller reports it as a failure.
			return Status.CANCEL_STATUS;
		}

		// We use only the default configuration.
		IConfiguration configuration = info.getDefaultConfiguration();
		if (configuration == null) {
			return Status.CANCEL_STATUS;
		}

		// Retrieve the build model from the configuration
		IBuilder builders[] = ManagedBuilderCorePlugin.createBuilders(project, null);
		boolean generatorFailed = false;

		// The first external managed builder whose generator does not throw decides the result,
		// which is returned even when it is not OK.
		for (int b = 0; b < builders.length; b++) {
			IBuilder builder = builders[b];
			BuildStatus bs = new BuildStatus(builder);

			// Skip builders without managed build and internal builders
			if (!bs.isManagedBuildOn() || builder.isInternalBuilder()) continue;

			IManagedBuilderMakefileGenerator makeGen = builder.getBuildFileGenerator();
			if (makeGen == null) continue;

			// The newer generator interface is initialized with the configuration and builder; the
			// older one gets only the project and build info.
			if (makeGen instanceof IManagedBuilderMakefileGenerator2)
				((IManagedBuilderMakefileGenerator2)makeGen).initialize(
						IncrementalProjectBuilder.CLEAN_BUILD, configuration, builder, new NullProgressMonitor());
			else
				makeGen.initialize(project, info, new NullProgressMonitor());
			// Need the build status for the generator
			bs.setMakeGen(makeGen);

			// Bring the makefiles up to date
			try {
				return makeGen.regenerateMakefiles();
			} catch (Throwable e) {
				// Try the next builder
				generatorFailed = true;
			}
		}

		// Reached when no builder qualified or every generator threw; the latter is not OK.
		if (generatorFailed) {
			return Status.CANCEL_STATUS;
		}
		return Status.OK_STATUS;
	}


}
