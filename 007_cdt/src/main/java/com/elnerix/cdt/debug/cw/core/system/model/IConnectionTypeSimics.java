package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for Simics.
 * 
 */
public interface IConnectionTypeSimics extends IConnectionTypeCcs
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_SIMICS = "cw.dbg.ct.simics"; //$NON-NLS-1$

	/** Simics model script to use (for file browse) */
	public static final RsePropertyDefinition<String> MODEL_SCRIPT = new RsePropertyDefinition<String>(RseResources.CCS_SIMICS_MODEL_SCRIPT_LABEL, RseResources.CCS_SIMICS_MODEL_SCRIPT_TIP, PROPERTY_SET_NAME_SIMICS, "script_path", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Simics executable to use (for file browse) */
	public static final RsePropertyDefinition<String> EXE = new RsePropertyDefinition<String>(RseResources.CCS_SIMICS_EXE_LABEL, RseResources.CCS_SIMICS_EXE_TIP, PROPERTY_SET_NAME_SIMICS, "executable_path", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Simics executable addon to use (for file browse) */
	public static final RsePropertyDefinition<String> ADDON = new RsePropertyDefinition<String>(RseResources.CCS_SIMICS_ADDON_LABEL, RseResources.CCS_SIMICS_ADDON_TIP, PROPERTY_SET_NAME_SIMICS, "addon_path", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Show debug console property */
	public static final RsePropertyDefinition<Boolean> SHOW_CONSOLE = new RsePropertyDefinition<Boolean>(RseResources.CCS_SIMICS_SHOW_CONSOLE_LABEL, RseResources.CCS_SIMICS_SHOW_CONSOLE_TIP, PROPERTY_SET_NAME_SIMICS, "debug_console", true); //$NON-NLS-1$
}
