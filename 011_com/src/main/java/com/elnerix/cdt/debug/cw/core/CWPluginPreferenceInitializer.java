/*
 * Fills the default-scope preference node from CWPreferences with the plugin's starting values,
 * lets MulticoreManager add its own defaults to the same node, then flushes it. CWPreferences
 * reads search the instance and configuration scopes before this default scope, so these values
 * apply only to keys that no other scope sets.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/** 
 * Class used to initialize default preferences
 */
public class CWPluginPreferenceInitializer extends AbstractPreferenceInitializer 
{
	public void initializeDefaultPreferences() 
	{
		IEclipsePreferences store = CWPreferences.getDefaultPreferences();

		store.putBoolean("com.elnerix.cdt.debug.cw.PN_AutoLaunchDE", true);
		store.putInt("com.elnerix.cdt.debug.cw.PN_DELaunchTimeout", 120);
		store.put(CWPreferenceConstants.GLOBPREF_DE_LOCATION, "");	// = no location => ask user for new location		
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_ShowRuntimeType", false);
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_NotStepInRuntimeCode", true);
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_UseHardwareForMulticore", true);
		store.putInt("com.elnerix.cdt.debug.cw.PN_DefaultArraySize", 100);
		store.putInt("com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize", 5);
		store.put(CWPreferenceConstants.J_PN_ErrorReportingTargetTaskFramework, CWPreferenceConstants.TTF_SHOW_ERR_DIALOG);
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_ShowConfirmationBeforeFpAtLaunch", false);
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild", false);
		store.putBoolean(CWPreferenceConstants.J_PN_AskForTaskNewFile, true);
		store.putBoolean("com.elnerix.cdt.debug.cw.PN_UseCustomMemoryCachePageSize", false);
		store.putInt("com.elnerix.cdt.debug.cw.PN_MemoryCachePageSize", 256);
		store.put(CWPreferenceConstants.J_PN_LaunchSyncAction, Integer.toString(4));

		// Enum preferences are stored as ordinals, so DO_SHOW_DIALOG is 0 and DO_REMOVE_SYSTEM is
		// 1; reordering either enum changes what stored values mean.
		store.putInt(CWPreferenceConstants.J_PN_RseMigrationBehavior, CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SHOW_DIALOG.ordinal());
		store.putInt(CWPreferenceConstants.J_PN_RseRemovalBehavior, CWPreferenceConstants.RseRemovalBehavior.DO_REMOVE_SYSTEM.ordinal());
		
		// Runs after the plugin's own defaults so that its keys land in the same node before the
		// single flush below.
		MulticoreManager.initDefaults(store);
		
		try
		{
			// A failed flush is only logged; the values already put stay on the node.
			store.flush();
		}
		catch (BackingStoreException e)
		{
			CWExceptionLogger.log(e);
		}
		
	}
	
}
