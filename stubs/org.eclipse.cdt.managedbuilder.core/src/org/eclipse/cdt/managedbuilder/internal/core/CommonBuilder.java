/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/** A project builder that builds the configurations of a managed project. */
public abstract class CommonBuilder extends IncrementalProjectBuilder {
	/** How one builder of a configuration builds: managed (with generated makefiles) or not. */
	protected class BuildStatus {
		private final IBuilder builder;
		private IManagedBuilderMakefileGenerator makeGen;

		public BuildStatus(IBuilder builder) {
			this.builder = builder;
		}

		public boolean isManagedBuildOn() {
			return builder.getBuildFileGenerator() != null;
		}

		public IManagedBuilderMakefileGenerator getMakeGen() {
			return makeGen;
		}

		public void setMakeGen(IManagedBuilderMakefileGenerator makeGen) {
			this.makeGen = makeGen;
		}
	}

	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException {
		return null;
	}
}
