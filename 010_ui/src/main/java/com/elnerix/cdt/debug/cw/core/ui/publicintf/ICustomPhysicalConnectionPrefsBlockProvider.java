package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Gives the engine the settings of a custom physical connection as one block of bytes.
 */
public interface ICustomPhysicalConnectionPrefsBlockProvider
{
	byte[] getPrefsDataBlock(ILaunchConfiguration launchConfig);
}
