package com.elnerix.cdt.debug.cw.core;

public class CWPreferenceConstants 
{
	/**
	 * [PN] == [Preferences Node] key.
	 */
	public static final String J_PN_LaunchSyncAction = "com.elnerix.cdt.debug.cw.PN_LaunchSyncAction";
	
	/**
	 * [PN] key for global preferences page
	 */
	public static final String GLOBPREF_DE_LOCATION = "de_location";

	/**
	 * [PN] Identifiers for TargetTaskFramework error reporting options, used in the preferences page
	 */
	public static final String J_PN_ErrorReportingTargetTaskFramework = "com.elnerix.cdt.debug.cw.PN_ShowAlertForTaskFrameworkError";
	/**
	 * Allowed values for J_PN_ErrorReportingTargetTaskFramework.
	 */
	public static final String TTF_SHOW_ERR_DIALOG = "ttf_show_err_dlg";
	public static final String TTF_SHOW_ERR_PROBLEMS_VIEW = "ttf_show_err_pb_vw";
	
	/**
	 * [PN] Create new file option when using wizards	
	 */
	public static final String J_PN_AskForTaskNewFile = "com.elnerix.cdt.debug.cw.PN_AskForTaskNewFile";
	
	/** 
	 * [PN] Mapping between the preference value for an enum and the enum element. 
	 * 		Preference values are the enum ordinals.
	 */
	public static enum RseMigrationDetectionBehavior
	{
		/**
		 * Saved preferences hold the ordinal, so keep existing constants in place and append new
		 * ones at the end. Ordinal 0 is the fallback for unset or out-of-range values.
		 */
		DO_SHOW_DIALOG,                   // shows a dialog
		DO_SMART_MIGRATION_WITHOUT_REUSE, // target will be added to existing project
		DO_SMART_MIGRATION_WITH_REUSE,    // target will be added to existing project and existing attributes will be reused
		DO_NOTHING                        // no migration
	}
	public static final String J_PN_RseMigrationBehavior = "com.elnerix.cdt.debug.cw.PN_RseMigrationBehavior";
	
	/** 
	 * [PN] Mapping between the preference value for an enum and the enum element.
	 */
	public static enum RseRemovalBehavior
	{
		/**
		 * Persisted by ordinal; reordering remaps stored choices.
		 */
		DO_SHOW_DIALOG,   
		DO_REMOVE_SYSTEM,
		DO_NOTHING		
	}
	public static final String J_PN_RseRemovalBehavior = "com.elnerix.cdt.debug.cw.PN_RseRemovalBehavior";
}
