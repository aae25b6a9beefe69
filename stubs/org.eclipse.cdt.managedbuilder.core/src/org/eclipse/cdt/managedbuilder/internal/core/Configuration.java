/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription.MultipleReferenceInfo;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A build configuration: declared by a project type (an extension element), or a project's own,
 * made from one of those (its parent), with copies of the parent's tool chain and tools.
 */
public class Configuration extends BuildObject implements IConfiguration {
	private ProjectType projectType;
	private ManagedProject managedProject;
	private ToolChain toolChain;
	final Map<String, ResourceConfiguration> resourceConfigurations = new LinkedHashMap<String, ResourceConfiguration>();
	private List<MultipleReferenceInfo> references = new ArrayList<MultipleReferenceInfo>();
	private boolean buildReferences;
	private boolean buildReferencing;
	private boolean rebuild;
	private ManagedConfigurationDescription description;

	Configuration(IConfigurationElement e, ProjectType projectType, Map<String, BuildObject> map) {
		super(e);
		this.projectType = projectType;
		superClassId = e.getAttribute("parent"); //$NON-NLS-1$
		for (IConfigurationElement tc : e.getChildren("toolChain")) //$NON-NLS-1$
			toolChain = ManagedBuildModel.register(new ToolChain(tc, this, map), map);
	}

	/** A project's copy of a configuration. */
	Configuration(ManagedProject managedProject, Configuration parent, String id, boolean copyToolChain) {
		super(parent, id);
		this.managedProject = managedProject;
		ToolChain tc = (ToolChain) parent.getToolChain();
		if (copyToolChain && tc != null)
			toolChain = new ToolChain(this, tc, tc.getId() + "." + ManagedBuildModel.newNumber(), true); //$NON-NLS-1$
		dirty = true;
	}

	void setToolChain(ToolChain toolChain) {
		this.toolChain = toolChain;
	}

	public IConfiguration getParent() {
		return (IConfiguration) superClass;
	}

	public IResource getOwner() {
		return managedProject != null ? managedProject.getOwner() : null;
	}

	public IManagedProject getManagedProject() {
		return managedProject;
	}

	public ProjectType getProjectType() {
		if (projectType != null)
			return projectType;
		return superClass != null ? ((Configuration) superClass).getProjectType() : null;
	}

	public boolean isSupported() {
		// Only checks that a tool chain is found; CDT's configuration also asks the tool chain
		// whether it is supported, which this stub never does, so any configuration with a tool
		// chain counts as supported here.
		return getToolChain() != null;
	}

	public IToolChain getToolChain() {
		if (toolChain == null && superClass != null)
			return ((Configuration) superClass).getToolChain();
		return toolChain;
	}

	public ITool[] getTools() {
		IToolChain tc = getToolChain();
		return tc != null ? tc.getTools() : new ITool[0];
	}

	public ITool[] getFilteredTools() {
		// Returns every tool unfiltered; CDT's filters the tools by the project's natures, so
		// tools meant only for C++ projects also show in a plain C project here.
		return getTools();
	}

	public ITool[] getToolsBySuperClassId(String id) {
		List<ITool> l = new ArrayList<ITool>();
		for (ITool t : getTools())
			if (((Tool) t).isA(id))
				l.add(t);
		return l.toArray(new ITool[l.size()]);
	}

	/** The tool that makes the build's artifact (the tool chain's targetTool). */
	public ITool getTargetTool() {
		ToolChain tc = (ToolChain) getToolChain();
		String[] ids = tc != null ? tc.list("targetTool", ";") : new String[0]; //$NON-NLS-1$ //$NON-NLS-2$
		for (String id : ids) {
			ITool[] tools = getToolsBySuperClassId(id);
			if (tools.length > 0)
				return tools[0];
		}
		return null;
	}

	public IBuilder getBuilder() {
		IToolChain tc = getToolChain();
		return tc != null ? tc.getBuilder() : null;
	}

	public String getOutputPrefix(String outputExtension) {
		for (ITool t : getTools())
			if (t.producesFileType(outputExtension))
				return t.getOutputPrefix();
		return ""; //$NON-NLS-1$
	}

	public String getPrebuildStep() {
		String s = attribute("prebuildStep"); //$NON-NLS-1$
		return s != null ? s : ""; //$NON-NLS-1$
	}

	public boolean shouldBuildReferences() {
		return buildReferences;
	}

	public void setShouldBuildReferences(boolean build) {
		buildReferences = build;
		dirty = true;
	}

	public boolean shouldBuildReferencingConfigurations() {
		return buildReferencing;
	}

	public void setShouldBuildReferencingConfigurations(boolean build) {
		buildReferencing = build;
		dirty = true;
	}

	/** Whether the next build must start from clean (settings changed since the last one). */
	public boolean initialRebuildNeeded() {
		return rebuild;
	}

	public void setRebuildState(boolean rebuild) {
		this.rebuild = rebuild;
	}

	public String getArtifactName() {
		String n = attributes.get("artifactName"); //$NON-NLS-1$
		return n != null ? n : managedProject != null ? managedProject.getDefaultArtifactName() : ""; //$NON-NLS-1$
	}

	public void setArtifactName(String name) {
		setAttribute("artifactName", name); //$NON-NLS-1$
	}

	public String getArtifactExtension() {
		String e = attribute("artifactExtension"); //$NON-NLS-1$
		return e != null ? e : ""; //$NON-NLS-1$
	}

	public void setArtifactExtension(String extension) {
		setAttribute("artifactExtension", extension); //$NON-NLS-1$
	}

	public String getErrorParserIds() {
		String[] l = getErrorParserList();
		return String.join(";", l); //$NON-NLS-1$
	}

	/** The configuration's error parsers; when it names none, those of its tool chain and tools. */
	public String[] getErrorParserList() {
		String[] own = list("errorParsers", ";"); //$NON-NLS-1$ //$NON-NLS-2$
		if (own.length > 0)
			return own;
		Set<String> ids = new LinkedHashSet<String>();
		ToolChain tc = (ToolChain) getToolChain();
		if (tc != null)
			for (String id : tc.list("errorParsers", ";")) //$NON-NLS-1$ //$NON-NLS-2$
				ids.add(id);
		for (ITool t : getTools())
			for (String id : ((Tool) t).list("errorParsers", ";")) //$NON-NLS-1$ //$NON-NLS-2$
				ids.add(id);
		return ids.toArray(new String[ids.size()]);
	}

	public IResourceConfiguration getResourceConfiguration(String path) {
		return resourceConfigurations.get(new Path(path).makeRelative().toString());
	}

	/** Settings of the file's own: copies of the tools that build it. */
	public IResourceConfiguration createResourceConfiguration(IFile file) {
		String path = file.getProjectRelativePath().toString();
		ResourceConfiguration rc = resourceConfigurations.get(path);
		if (rc == null) {
			rc = new ResourceConfiguration(this, getId() + "." + ManagedBuildModel.newNumber(), path); //$NON-NLS-1$
			for (ITool t : getTools())
				if (t.buildsFileType(file.getFileExtension()))
					rc.tools.add(new Tool(rc, (Tool) t, t.getId() + "." + ManagedBuildModel.newNumber())); //$NON-NLS-1$
			resourceConfigurations.put(path, rc);
			dirty = true;
		}
		return rc;
	}

	/** The settings of the file (or, unless exactPath, of the nearest folder that has some: the configuration). */
	public IResourceInfo getResourceInfo(IPath path, boolean exactPath) {
		IResourceConfiguration rc = getResourceConfiguration(path.toString());
		if (rc != null || exactPath && path.segmentCount() > 0)
			return rc;
		return new IResourceInfo() {
			public IConfiguration getParent() {
				return Configuration.this;
			}

			public ITool[] getTools() {
				return Configuration.this.getTools();
			}

			public String getId() {
				return Configuration.this.getId();
			}

			public String getName() {
				return "/"; //$NON-NLS-1$
			}

			public String getBaseId() {
				return Configuration.this.getBaseId();
			}
		};
	}

	public IOption setOption(IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		Option o = ((HoldsOptions) holder).ownOption(option);
		o.setValue(value);
		return o;
	}

	public IOption setOption(IHoldsOptions holder, IOption option, String value) throws BuildException {
		Option o = ((HoldsOptions) holder).ownOption(option);
		o.setValue(value);
		return o;
	}

	public IOption setOption(IHoldsOptions holder, IOption option, String[] value) throws BuildException {
		Option o = ((HoldsOptions) holder).ownOption(option);
		o.setValue(value);
		return o;
	}

	/** The source folder is the project; excluded files are its exclusions. */
	public ICSourceEntry[] getSourceEntries() {
		final IResource owner = getOwner();
		final List<IPath> excluded = new ArrayList<IPath>();
		for (ResourceConfiguration rc : resourceConfigurations.values())
			if (rc.isExcluded())
				excluded.add(new Path(rc.getResourcePath()));
		return new ICSourceEntry[] { new ICSourceEntry() {
			public IPath getFullPath() {
				return owner != null ? owner.getFullPath() : Path.ROOT;
			}

			public IPath[] getExclusionPatterns() {
				return excluded.toArray(new IPath[excluded.size()]);
			}
		} };
	}

	public List<MultipleReferenceInfo> getReferences() {
		return references;
	}

	public void setReferences(List<MultipleReferenceInfo> references) {
		this.references = references;
		dirty = true;
	}

	public synchronized ICConfigurationDescription getConfigurationDescription() {
		if (description == null)
			description = new ManagedConfigurationDescription(this);
		return description;
	}

	/** The macro supplier the configuration or its tool chain names (configurationMacroSupplier). */
	public IConfigurationBuildMacroSupplier getMacroSupplier() {
		Object s = createExtension("configurationMacroSupplier"); //$NON-NLS-1$
		ToolChain tc = (ToolChain) getToolChain();
		if (s == null && tc != null)
			s = tc.createExtension("configurationMacroSupplier"); //$NON-NLS-1$
		return (IConfigurationBuildMacroSupplier) s;
	}

	/** Forgets what was worked out from the settings; nothing is kept here. */
	public void clearCachedData() {
	}

	public boolean getWorkspaceParallelBuild() {
		return false;
	}

	ToolChain ownToolChain() {
		return toolChain;
	}

	void resolve(Map<String, BuildObject> map) {
		super.resolve(map);
		if (toolChain != null)
			toolChain.resolve(map);
	}

	public boolean isDirty() {
		if (dirty || toolChain != null && toolChain.isDirty())
			return true;
		for (ResourceConfiguration rc : resourceConfigurations.values())
			if (rc.isDirty())
				return true;
		return false;
	}

	public void setDirty(boolean d) {
		dirty = d;
		if (!d && toolChain != null)
			toolChain.setDirty(false);
	}
}
