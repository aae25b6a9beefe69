/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ICDescriptor;
import org.eclipse.cdt.core.ICExtensionReference;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;

/** Keeps a project's extension references in its persistent properties. */
public class CDescriptor implements ICDescriptor {
	private static final Map<IProject, CDescriptor> DESCRIPTORS = new HashMap<IProject, CDescriptor>();
	private static final QualifiedName OWNER = new QualifiedName(CCorePlugin.PLUGIN_ID, "owner"); //$NON-NLS-1$

	private final IProject project;
	/**
	 * References are kept only in this in-memory map and are never written out, so they are lost
	 * when the workbench restarts, unlike CDT, which stores a project's extension references in
	 * its .cproject file.
	 */
	private final Map<String, List<ICExtensionReference>> refs = new LinkedHashMap<String, List<ICExtensionReference>>();

	private CDescriptor(IProject project) {
		this.project = project;
	}

	public static synchronized CDescriptor get(IProject project, boolean create) throws CoreException {
		CDescriptor d = DESCRIPTORS.get(project);
		if (d == null && create) {
			d = new CDescriptor(project);
			DESCRIPTORS.put(project, d);
		}
		return d;
	}

	public IProject getProject() {
		return project;
	}

	public String getProjectOwnerId() {
		try {
			return project.getPersistentProperty(OWNER);
		} catch (CoreException e) {
			return null;
		}
	}

	public void setProjectOwnerId(String id) {
		try {
			project.setPersistentProperty(OWNER, id);
		} catch (CoreException e) {
			CCorePlugin.log(e);
		}
	}

	public synchronized ICExtensionReference[] get(String extensionPoint) {
		List<ICExtensionReference> l = refs.get(extensionPoint);
		return l == null ? new ICExtensionReference[0] : l.toArray(new ICExtensionReference[l.size()]);
	}

	public synchronized ICExtensionReference create(final String extensionPoint, final String id) throws CoreException {
		ICExtensionReference ref = new ICExtensionReference() {
			public String getExtension() {
				return extensionPoint;
			}

			public String getID() {
				return id;
			}

			public Object createExtension() throws CoreException {
				IExtension ext = Platform.getExtensionRegistry().getExtension(extensionPoint, id);
				if (ext != null) {
					for (IConfigurationElement e : ext.getConfigurationElements()) {
						for (IConfigurationElement run : e.getChildren("run")) //$NON-NLS-1$
							return run.createExecutableExtension("class"); //$NON-NLS-1$
						if (e.getAttribute("class") != null) //$NON-NLS-1$
							return e.createExecutableExtension("class"); //$NON-NLS-1$
					}
				}
				if (CCorePlugin.BINARY_PARSER_UNIQ_ID.equals(extensionPoint))
					return CCorePlugin.getDefault().getDefaultBinaryParser();
				throw new CoreException(new Status(IStatus.ERROR, CCorePlugin.PLUGIN_ID, "No extension " + id + " of " + extensionPoint)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		List<ICExtensionReference> l = refs.get(extensionPoint);
		if (l == null)
			refs.put(extensionPoint, l = new ArrayList<ICExtensionReference>());
		l.add(ref);
		return ref;
	}
}
