package com.elnerix.analysis.utils;

import org.eclipse.core.runtime.IPath;

/**
 * Creates the folders of a workspace path that don't exist yet; the workbench's container
 * generator does the work.
 */
public class ContainerGenerator extends org.eclipse.ui.dialogs.ContainerGenerator {

	public ContainerGenerator(IPath containerFullPath) {
		super(containerFullPath);
	}
}
