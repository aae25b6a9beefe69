package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.internal.core.system.SystemConfigurationWorkingCopy;

/**
 * Makes working copies of configurations.
 */
public class SystemConfigurationWorkingCopyFactory
{
	/**
	 * A working copy of an existing configuration.
	 */
	public static ISystemConfigurationWorkingCopy createCopy(ISystemConfigurationComponent.IFactory factory, ISystemConfigurationRoot source)
	{
		return new SystemConfigurationWorkingCopy(source, SystemConfigurationComponentFactory.createCopy(factory, source));
	}

	/**
	 * A working copy of a new configuration: it edits the given tree and has no source.
	 */
	public static ISystemConfigurationWorkingCopy createNew(ISystemConfigurationComponent newConfiguration)
	{
		return new SystemConfigurationWorkingCopy(null, newConfiguration);
	}
}
