package com.elnerix.core.ide.cdt.toolchain;

import java.util.ArrayList;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class ToolOptionsUpdateHotFix implements IProjectHotFix2 {

	/**
	 * Does nothing itself; the work is done by the aggregated hot fixes.
	 */
	public void apply(IProject project, IManagedBuildInfo buildInfo) {
	}

	public String getUniquePersistentID() {
		// The ID is the class name, so renaming or moving the class changes it.
		return getClass().toString();
	}

	public IProjectHotFix2[] getAggregatedHotFixes() {
		ArrayList<IProjectHotFix2> list = new ArrayList<IProjectHotFix2>();
		/*
		 * Read in the entries from the extension point that can be identified as
		 * ToolOptionsUpdate extension points. Each entry becomes a hot fix that
		 * updates the matching tool options of the projects.
		 */
		// First get the extensions of the ToolOptionsUpdate extension point
		IExtensionPoint extension = Platform.getExtensionRegistry().getExtensionPoint(
				"com.elnerix.core.ide.cdt.toolchain", "ToolOptionsUpdate"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension extensions[] = extension.getExtensions();
		// Each contributing extension becomes its own hot fix, identified by its extension id.
		for (IExtension ext : extensions) {
			list.add(new ToolOptionHotFix(ext));
		}

		return list.toArray(new IProjectHotFix2[0]);
	}

}
