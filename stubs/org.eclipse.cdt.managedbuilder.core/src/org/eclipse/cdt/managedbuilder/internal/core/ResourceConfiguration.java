/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;

/** The settings of one file of a configuration: excluded from the build, or built with its own tool options. */
public class ResourceConfiguration extends BuildObject implements IResourceConfiguration {
	private final Configuration parent;
	private final String path;
	private boolean excluded;
	final List<Tool> tools = new ArrayList<Tool>();

	ResourceConfiguration(Configuration parent, String id, String path) {
		super(null, id);
		this.parent = parent;
		this.path = path;
	}

	public IConfiguration getParent() {
		return parent;
	}

	/** The project-relative path of the file. */
	public String getResourcePath() {
		return path;
	}

	public String getName() {
		return path;
	}

	public ITool[] getTools() {
		return tools.toArray(new ITool[tools.size()]);
	}

	public void setExclude(boolean excluded) {
		this.excluded = excluded;
		dirty = true;
	}

	public boolean isExcluded() {
		return excluded;
	}

	public boolean isDirty() {
		if (dirty)
			return true;
		for (Tool t : tools)
			if (t.isDirty())
				return true;
		return false;
	}
}
