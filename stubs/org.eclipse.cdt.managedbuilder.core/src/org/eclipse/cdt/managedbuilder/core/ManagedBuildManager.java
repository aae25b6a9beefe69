/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class ManagedBuildManager {
	public static final String INTERFACE_IDENTITY = ManagedBuilderCorePlugin.PLUGIN_ID + ".ManagedBuildManager"; //$NON-NLS-1$
	public static final String EXTENSION_POINT_ID = ManagedBuilderCorePlugin.PLUGIN_ID + ".buildDefinitions"; //$NON-NLS-1$

	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return null;
	}

	public static IManagedBuildInfo getBuildInfo(IResource resource, boolean forceLoad) {
		return null;
	}

	public static IBuilder[] getBuilders(IProject project) {
		return new IBuilder[0];
	}

	public static IBuildMacroProvider getBuildMacroProvider() {
		return null;
	}

	public static boolean saveBuildInfo(IProject project, boolean force) {
		return false;
	}

	public static IProjectType getProjectType(String id) {
		return null;
	}

	public static IProjectType[] getDefinedProjectTypes() {
		return new IProjectType[0];
	}

	public static Map<String, ITool> getExtensionToolMap() {
		return null;
	}

	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration cfg) {
		return null;
	}

	public static boolean manages(IProject project) {
		return getBuildInfo(project) != null;
	}

	public static IManagedBuildInfo createBuildInfo(IResource resource) {
		return null;
	}

	public static IManagedProject createManagedProject(IResource resource, IProjectType parent) throws BuildException {
		throw new BuildException("No build model for " + resource.getName()); //$NON-NLS-1$
	}

	public static void setNewProjectVersion(IProject project) {
	}

	public static void setDefaultConfiguration(IProject project, IConfiguration configuration) {
	}

	public static void setSelectedConfiguration(IProject project, IConfiguration configuration) {
	}

	public static int getRandomNumber() {
		return new java.util.Random().nextInt(Integer.MAX_VALUE);
	}

	public static String[] getGeneratedFiles(IBuilder builder, IConfiguration configuration) {
		return new String[0];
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

	public static IOption setOption(IResourceConfiguration config, IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		option.setValue(value);
		return option;
	}

	public static IOption setOption(IResourceConfiguration config, IHoldsOptions holder, IOption option, String value) throws BuildException {
		option.setValue(value);
		return option;
	}

	public static IOption setOption(IResourceConfiguration config, IHoldsOptions holder, IOption option, String[] value) throws BuildException {
		option.setValue(value);
		return option;
	}

	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription cfgDes) {
		return null;
	}
}
