/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.util;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/** An editor input for a file outside the workspace; its markers go on markerResource. */
public class ExternalEditorInput implements IStorageEditorInput, IPathEditorInput {
	private final IPath location;
	private final IResource markerResource;

	public ExternalEditorInput(IPath location) {
		this(location, null);
	}

	public ExternalEditorInput(IPath location, IResource markerResource) {
		this.location = location;
		this.markerResource = markerResource;
	}

	public IPath getPath() {
		return location;
	}

	public IResource getMarkerResource() {
		return markerResource;
	}

	public IStorage getStorage() {
		return new LocalFileStorage(location.toFile());
	}

	public boolean exists() {
		return location.toFile().exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return location.lastSegment();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return location.toOSString();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public boolean equals(Object o) {
		return o instanceof ExternalEditorInput && ((ExternalEditorInput) o).location.equals(location);
	}

	public int hashCode() {
		return location.hashCode();
	}
}
