/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.sourcelookup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceContainerType;
import org.eclipse.debug.core.sourcelookup.containers.AbstractSourceContainer;

/** A named list of path mappings; a file is looked up through each mapping in turn. */
public class MappingSourceContainer extends AbstractSourceContainer {
	public static final String TYPE_ID = CDebugCorePlugin.PLUGIN_ID + ".containerType.mapping"; //$NON-NLS-1$

	private final String name;
	private final List<MapEntrySourceContainer> entries = new ArrayList<MapEntrySourceContainer>();

	public MappingSourceContainer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ISourceContainerType getType() {
		return DebugPlugin.getDefault().getLaunchManager().getSourceContainerType(TYPE_ID);
	}

	public boolean isComposite() {
		return true;
	}

	public synchronized ISourceContainer[] getSourceContainers() throws CoreException {
		return entries.toArray(new MapEntrySourceContainer[entries.size()]);
	}

	public synchronized void addMapEntry(MapEntrySourceContainer entry) {
		entries.add(entry);
	}

	public synchronized void addMapEntries(MapEntrySourceContainer[] list) {
		for (MapEntrySourceContainer e : list)
			entries.add(e);
	}

	public synchronized void removeMapEntry(MapEntrySourceContainer entry) {
		entries.remove(entry);
	}

	public synchronized void removeMapEntries(MapEntrySourceContainer[] list) {
		for (MapEntrySourceContainer e : list)
			entries.remove(e);
	}

	/**
	 * This stub stops at the first entry that finds something and lets a CoreException from any
	 * entry end the search. CDT's class keeps going past a failing entry, and gathers the results
	 * of all entries when duplicates are to be found.
	 */
	public Object[] findSourceElements(String name) throws CoreException {
		for (ISourceContainer c : getSourceContainers()) {
			Object[] found = c.findSourceElements(name);
			if (found.length > 0)
				return found;
		}
		return new Object[0];
	}
}
