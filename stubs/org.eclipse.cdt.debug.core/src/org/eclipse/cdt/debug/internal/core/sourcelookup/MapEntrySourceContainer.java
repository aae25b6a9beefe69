/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.sourcelookup.ISourceContainerType;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainer;

/** Maps a path the debugger reports (the backend path) onto a local path. */
public class MapEntrySourceContainer extends AbstractSourceContainer {
	public static final String TYPE_ID = CDebugCorePlugin.PLUGIN_ID + ".containerType.mapEntry"; //$NON-NLS-1$

	private IPath backendPath;
	private IPath localPath;

	public MapEntrySourceContainer() {
		this(Path.EMPTY, Path.EMPTY);
	}

	public MapEntrySourceContainer(IPath backendPath, IPath localPath) {
		this.backendPath = backendPath;
		this.localPath = localPath;
	}

	public IPath getBackendPath() {
		return backendPath;
	}

	public void setBackendPath(IPath backendPath) {
		this.backendPath = backendPath;
	}

	public IPath getLocalPath() {
		return localPath;
	}

	public void setLocalPath(IPath localPath) {
		this.localPath = localPath;
	}

	public MapEntrySourceContainer copy() {
		return new MapEntrySourceContainer(backendPath, localPath);
	}

	public Object[] findSourceElements(String name) throws CoreException {
		IPath path = new Path(name);
		if (!backendPath.isPrefixOf(path))
			return new Object[0];
		return SourceFiles.find(localPath.append(path.removeFirstSegments(backendPath.segmentCount()).setDevice(null)));
	}

	public String getName() {
		return backendPath.toOSString() + " - " + localPath.toOSString(); //$NON-NLS-1$
	}

	public ISourceContainerType getType() {
		return DebugPlugin.getDefault().getLaunchManager().getSourceContainerType(TYPE_ID);
	}

	public boolean equals(Object o) {
		return o instanceof MapEntrySourceContainer && ((MapEntrySourceContainer) o).backendPath.equals(backendPath)
				&& ((MapEntrySourceContainer) o).localPath.equals(localPath);
	}

	public int hashCode() {
		return backendPath.hashCode() * 31 + localPath.hashCode();
	}
}
