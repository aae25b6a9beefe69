/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.BuildObject;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildModel;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.cdt.managedbuilder.internal.core.ProjectType;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacroProvider;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * The managed build: the project types, tool chains, tools and options contributed to
 * buildDefinitions, and each project's configurations made from them (kept in .cproject).
 */
public class ManagedBuildManager {
	public static final String INTERFACE_IDENTITY = ManagedBuilderCorePlugin.PLUGIN_ID + ".ManagedBuildManager"; //$NON-NLS-1$
	public static final String EXTENSION_POINT_ID = ManagedBuilderCorePlugin.PLUGIN_ID + ".buildDefinitions"; //$NON-NLS-1$

	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return getBuildInfo(resource, true);
	}

	/**
	 * The forceLoad argument is ignored here and the settings are always loaded, unlike CDT, where
	 * passing false returns build info only if it is already loaded.
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource, boolean forceLoad) {
		return resource != null ? ManagedBuildModel.getBuildInfo(resource.getProject(), true) : null;
	}

	public static boolean manages(IProject project) {
		return getBuildInfo(project) != null;
	}

	public static IManagedBuildInfo createBuildInfo(IResource resource) {
		return ManagedBuildModel.createBuildInfo(resource.getProject());
	}

	/** Gives the project's build settings a managed project of the type, with no configuration yet. */
	public static IManagedProject createManagedProject(IResource resource, IProjectType parent) throws BuildException {
		ManagedBuildInfo info = (ManagedBuildInfo) getBuildInfo(resource);
		if (info == null)
			throw new BuildException("No build settings for " + resource.getName()); //$NON-NLS-1$
		ManagedProject mp = new ManagedProject(resource.getProject(), (ProjectType) parent);
		info.setManagedProject(mp);
		return mp;
	}

	public static boolean saveBuildInfo(IProject project, boolean force) {
		ManagedBuildInfo info = ManagedBuildModel.getBuildInfo(project, false);
		if (info == null || info.getManagedProject() == null)
			return false;
		if (!force && !((ManagedProject) info.getManagedProject()).isDirty())
			return true;
		try {
			ManagedBuildModel.save(project, info);
			return true;
		} catch (CoreException e) {
			ManagedBuilderCorePlugin.log(e);
			return false;
		}
	}

	/** Settings saved by this version need no upgrade. */
	public static void setNewProjectVersion(IProject project) {
	}

	public static void setDefaultConfiguration(IProject project, IConfiguration configuration) {
		IManagedBuildInfo info = getBuildInfo(project);
		if (info != null)
			info.setDefaultConfiguration(configuration);
	}

	public static void setSelectedConfiguration(IProject project, IConfiguration configuration) {
		IManagedBuildInfo info = getBuildInfo(project);
		if (info != null)
			info.setSelectedConfiguration(configuration);
	}

	public static IProjectType getProjectType(String id) {
		BuildObject o = ManagedBuildModel.extensions().get(id);
		return o instanceof IProjectType ? (IProjectType) o : null;
	}

	public static IProjectType[] getDefinedProjectTypes() {
		List<IProjectType> l = new ArrayList<IProjectType>();
		for (ProjectType t : ManagedBuildModel.projectTypes())
			if (!t.isAbstract())
				l.add(t);
		return l.toArray(new IProjectType[l.size()]);
	}

	/** The tools of buildDefinitions by id. */
	public static Map<String, ITool> getExtensionToolMap() {
		Map<String, ITool> m = new LinkedHashMap<String, ITool>();
		for (BuildObject o : ManagedBuildModel.extensions().values())
			if (o instanceof ITool)
				m.put(o.getId(), (ITool) o);
		return m;
	}

	public static IBuilder[] getBuilders(IProject project) {
		List<IBuilder> l = new ArrayList<IBuilder>();
		IManagedBuildInfo info = getBuildInfo(project);
		if (info != null && info.getManagedProject() != null)
			for (IConfiguration c : info.getManagedProject().getConfigurations())
				if (c.getBuilder() != null)
					l.add(c.getBuilder());
		return l.toArray(new IBuilder[l.size()]);
	}

	/** What building the configuration makes: its artifact in the build directory. */
	public static String[] getGeneratedFiles(IBuilder builder, IConfiguration configuration) {
		if (builder == null || builder.getBuildLocation() == null)
			return new String[0];
		String name = resolve(configuration.getArtifactName(), configuration);
		String ext = configuration.getArtifactExtension();
		String prefix = configuration.getOutputPrefix(ext);
		return new String[] { builder.getBuildLocation().append(prefix + name + (ext.length() > 0 ? "." + ext : "")).toOSString() }; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String resolve(String value, IConfiguration configuration) {
		try {
			return getBuildMacroProvider().resolveValue(value, "", " ", IBuildMacroProvider.CONTEXT_CONFIGURATION, configuration); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (CoreException e) {
			return value;
		}
	}

	public static IBuildMacroProvider getBuildMacroProvider() {
		return BuildMacroProvider.getDefault();
	}

	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration cfg) {
		return cfg instanceof Configuration ? ((Configuration) cfg).getConfigurationDescription() : null;
	}

	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription cfgDes) {
		return cfgDes instanceof ManagedConfigurationDescription ? ((ManagedConfigurationDescription) cfgDes).getConfiguration() : null;
	}

	public static int getRandomNumber() {
		return ManagedBuildModel.newNumber();
	}

	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		return config.setOption(holder, option, value);
	}

	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, String value) throws BuildException {
		return config.setOption(holder, option, value);
	}

	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, String[] value) throws BuildException {
		return config.setOption(holder, option, value);
	}

	/**
	 * These three overloads send the option to the resource's owning configuration, so the value
	 * applies to the whole configuration. CDT instead sets it on the resource's own settings.
	 */
	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		return info.getParent().setOption(holder, option, value);
	}

	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, String value) throws BuildException {
		return info.getParent().setOption(holder, option, value);
	}

	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, String[] value) throws BuildException {
		return info.getParent().setOption(holder, option, value);
	}
}
