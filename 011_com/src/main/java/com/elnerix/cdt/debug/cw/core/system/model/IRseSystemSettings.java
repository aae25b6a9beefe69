package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * This member represents the <b>Main</b> content item for local and
 * remote targets, from <b>RSE.</b> RSE plugin model, also used by the CodeWarrior plugin
 * for storing additional configuration data. The property set holding the
 * additional data is named by the constant
 * <code>PROPERTY_SET_NAME</code> <br />
 */
public interface IRseSystemSettings {

	/**
	 * The name of the attribute repository
	 */
	public static final String PROPERTY_SET_NAME = "cw.dbg.main"; //$NON-NLS-1$

	/**
	 * Template id meaning that no template is selected.
	 */
	public static final String TEMPLATE_ID_NONE = "None"; //$NON-NLS-1$

	/**
	 * @noreference this is for internal uses in this plugin.
	 */
	public static final RsePropertyDefinition<String> FSL_TEMPLATE_ID = new RsePropertyDefinition<>( RseResources.TEMPLATE_LABEL,  RseResources.TEMPLATE_TIP,
			PROPERTY_SET_NAME,  "templateId", "", false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Uses the five-argument constructor. FSL_TEMPLATE_ID and TRK_DEBUGGER_ID pass an extra false.
	 */
	public static final RsePropertyDefinition<String> FSL_SYSTEM_TYPE_ID = new RsePropertyDefinition<>( RseResources.SYSTEM_TYPE_LABEL,
			RseResources.SYSTEM_TYPE_TIP, PROPERTY_SET_NAME, "systemType", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * Shares the cw.dbg.main set with the template and system type entries, so its key must stay
	 * distinct from theirs.
	 */
	public static final RsePropertyDefinition<String> TRK_DEBUGGER_ID = new RsePropertyDefinition<>( RseResources.TRK_DEBUGGER_LABEL,  RseResources.TRK_DEBUGGER_TIP, PROPERTY_SET_NAME,  "trkDebuggerId", "", false); //$NON-NLS-1$
}
