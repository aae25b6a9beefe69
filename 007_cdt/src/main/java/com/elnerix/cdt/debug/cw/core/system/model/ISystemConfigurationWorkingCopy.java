package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * A copy of a configuration (its source) that can be edited and then saved into the source. As a
 * node it stands for the root of the copy. A working copy of a new configuration has no source.
 */
public interface ISystemConfigurationWorkingCopy extends ISystemConfigurationRoot
{
	/** The root of the edited copy. */
	public ISystemConfigurationComponent getCopy();

	/** The configuration the copy was made from, or null for a new one. */
	public ISystemConfigurationRoot getSource();

	public void setSource(ISystemConfigurationRoot source);

	/** Whether the copy's settings differ from the source's in how they act on the target. */
	public boolean getModified();

	/** Writes all settings of the copy into the source. */
	public void saveSettings();

	/** Writes the names and expanded states of the copy into the source. */
	public void saveNonStateSettings();
}
