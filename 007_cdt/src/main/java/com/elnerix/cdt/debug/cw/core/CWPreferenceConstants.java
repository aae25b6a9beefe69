/*
 * Holds preference keys and the RSE migration behaviour, which is stored in the plugin preferences
 * as the enum ordinal. The getter maps the stored int back to a constant, and an out-of-range
 * value logs an assertion and falls back to the first constant.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

public class CWPreferenceConstants
{
	public final static String J_PN_LaunchSyncAction = "com.elnerix.cdt.debug.cw.PN_LaunchSyncAction";
	
    public final static String J_PN_AskForTaskNewFile = "com.elnerix.cdt.debug.cw.PN_AskForTaskNewFile";
    
    /**
     * Declaration order defines the stored ordinals, so reordering changes the meaning of saved
     * values.
     */
    public enum RseMigrationDetectionBehavior
    {
    	DO_SHOW_DIALOG,
    	DO_SMART_MIGRATION_WITHOUT_REUSE,
    	DO_SMART_MIGRATION_WITH_REUSE,
    	DO_NOTHING
    }
    
    public final static String J_PN_RseMigrationBehavior = "com.elnerix.cdt.debug.cw.PN_RseMigrationBehavior";
    
    public static RseMigrationDetectionBehavior getRseMigrationBehavior()
    {
    	RseMigrationDetectionBehavior[] values = RseMigrationDetectionBehavior.values();
    	// get preference
    	int index = CWPlugin.getDefault().getPluginPreferences().getInt(J_PN_RseMigrationBehavior);
    	// Example: a stored 7 with four constants logs the assertion and yields DO_SHOW_DIALOG.
    	if (index<0 || index>=values.length)
    	{
    		CWExceptionLogger.logAssert( false, "internal error");
    		index = 0;
    	}
    	
    	return values[index];
    }
    
    public static void setRseMigrationBehavior( RseMigrationDetectionBehavior n)
    {
    	CWPlugin.getDefault().getPluginPreferences().setValue(J_PN_RseMigrationBehavior, n.ordinal());
    }
}
