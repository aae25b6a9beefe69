package com.elnerix.sa.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IPersistableSourceLocator;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

/**
 * Launch configurations of the workspace and source lookup through their settings.
 */
public class LaunchConfigUtils {

	/**
	 * @return the launch configuration of that name, or null
	 */
	public static ILaunchConfiguration getLaunchConfigByName(String name) {
		try {
			for (ILaunchConfiguration config : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations()) {
				if (config.getName().equals(name)) {
					return config;
				}
			}
		} catch (CoreException e) {
			// no launch configurations
		}
		return null;
	}

	/**
	 * @return the running launch of the launch configuration of that name, or null
	 */
	public static ILaunch getLaunch(String name) {
		for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
			if (launch.getLaunchConfiguration() != null && launch.getLaunchConfiguration().getName().equals(name)
					&& !launch.isTerminated()) {
				return launch;
			}
		}
		return null;
	}

	/**
	 * Finds a source file of the program the configuration launches with the configuration's source
	 * locator (its source containers and path mappings).
	 *
	 * @return the location of the file found, or null
	 */
	public static IPath mapSource(ILaunchConfiguration config, String fileName) {
		try {
			String locatorId = config.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID,
					config.getType().getSourceLocatorId());
			if (locatorId == null) {
				return null;
			}
			IPersistableSourceLocator locator = DebugPlugin.getDefault().getLaunchManager().newSourceLocator(locatorId);
			String memento = config.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String) null);
			if (memento != null) {
				locator.initializeFromMemento(memento);
			} else {
				locator.initializeDefaults(config);
			}
			if (locator instanceof ISourceLookupDirector) {
				for (Object element : ((ISourceLookupDirector) locator).findSourceElements(fileName)) {
					if (element instanceof IFile) {
						return ((IFile) element).getLocation();
					}
					if (element instanceof LocalFileStorage) {
						return new Path(((LocalFileStorage) element).getFile().getAbsolutePath());
					}
				}
			}
		} catch (CoreException e) {
			// no source lookup for this configuration
		}
		return null;
	}
}
