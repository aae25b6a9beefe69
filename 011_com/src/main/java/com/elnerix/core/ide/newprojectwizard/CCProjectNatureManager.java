package com.elnerix.core.ide.newprojectwizard;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Keeps the C++ nature of C projects right: a C project that holds C++ sources gets it.
 */
public class CCProjectNatureManager {

	private static final String[] CPP_EXTENSIONS = { "cpp", "cc", "cxx", "c++" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Adds the C++ nature to an open C project without it that holds a C++ source file.
	 */
	public static void correctProjectNature(IProject project) {
		try {
			if (!project.isOpen() || !project.hasNature(CProjectNature.C_NATURE_ID) || project.hasNature(CCProjectNature.CC_NATURE_ID))
				return;
			final boolean[] found = new boolean[1];
			project.accept(new IResourceProxyVisitor() {
				public boolean visit(IResourceProxy proxy) {
					if (found[0] || proxy.isDerived())
						return false;
					if (proxy.getType() == IResource.FILE) {
						String name = proxy.getName();
						String ext = name.substring(name.lastIndexOf('.') + 1);
						for (String cpp : CPP_EXTENSIONS)
							found[0] |= name.indexOf('.') != -1 && cpp.equalsIgnoreCase(ext);
					}
					return !found[0];
				}
			}, IResource.NONE);
			if (found[0])
				CCProjectNature.addCCNature(project, new NullProgressMonitor());
		} catch (CoreException e) {
			Logger.logError(e.getMessage(), e);
		}
	}
}
