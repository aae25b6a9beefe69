/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITargetPlatform;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.IConfigurationElement;

/** The tools of a configuration, its target platform and builder. */
public class ToolChain extends HoldsOptions implements IToolChain {
	private Configuration parent;
	private final List<Tool> tools = new ArrayList<Tool>();
	private TargetPlatform targetPlatform;
	private Builder builder;

	ToolChain(IConfigurationElement e, Configuration parent, Map<String, BuildObject> map) {
		super(e);
		this.parent = parent;
		for (IConfigurationElement t : e.getChildren("tool")) //$NON-NLS-1$
			tools.add(ManagedBuildModel.register(new Tool(t, this), map));
		for (IConfigurationElement t : e.getChildren("targetPlatform")) //$NON-NLS-1$
			targetPlatform = ManagedBuildModel.register(new TargetPlatform(t), map);
		for (IConfigurationElement b : e.getChildren("builder")) //$NON-NLS-1$
			builder = ManagedBuildModel.register(new Builder(b), map);
	}

	/** A configuration's copy of a tool chain, with a copy of each of its tools. */
	ToolChain(Configuration parent, ToolChain superClass, String id, boolean copyTools) {
		super(superClass, id);
		this.parent = parent;
		if (copyTools)
			for (ITool t : superClass.getTools())
				tools.add(new Tool(this, (Tool) t, t.getId() + "." + ManagedBuildModel.newNumber())); //$NON-NLS-1$
	}

	public IToolChain getSuperClass() {
		return (IToolChain) superClass;
	}

	public IConfiguration getParent() {
		return parent;
	}

	public ITool[] getTools() {
		if (tools.isEmpty() && superClass != null)
			return ((ToolChain) superClass).getTools();
		return tools.toArray(new ITool[tools.size()]);
	}

	List<Tool> ownTools() {
		return tools;
	}

	public ITargetPlatform getTargetPlatform() {
		if (targetPlatform == null && superClass != null)
			return ((ToolChain) superClass).getTargetPlatform();
		return targetPlatform;
	}

	public IBuilder getBuilder() {
		if (builder == null && superClass != null) {
			Builder b = (Builder) ((ToolChain) superClass).getBuilder();
			return b != null && parent != null && !parent.isExtensionElement() ? new Builder(b, parent) : b;
		}
		return builder;
	}

	void resolve(Map<String, BuildObject> map) {
		super.resolve(map);
		for (Tool t : tools)
			t.resolve(map);
		if (targetPlatform != null)
			targetPlatform.resolve(map);
		if (builder != null)
			builder.resolve(map);
	}

	public boolean isDirty() {
		if (super.isDirty())
			return true;
		for (Tool t : tools)
			if (t.isDirty())
				return true;
		return false;
	}

	public void setDirty(boolean d) {
		super.setDirty(d);
		if (!d)
			for (Tool t : tools)
				t.setDirty(false);
	}
}
