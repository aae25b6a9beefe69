package com.elnerix.cdt.debug.cw.core.settings;

/**
 * Forms the launch configuration keys of the debugger's settings from a panel name and a setting
 * name.
 */
public class Utils {
	private static final String PREFIX = "com.elnerix.cdt.debug.cw."; //$NON-NLS-1$
	private static final String SHADOWED_PREFIX = PREFIX + "CW_SHADOWED_PREF."; //$NON-NLS-1$

	/**
	 * For example ("Embedded Download", "ExecuteTasks") gives
	 * "com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks".
	 */
	public static String formPrefName(String panelName, String prefName) {
		return PREFIX + panelName + '.' + prefName;
	}

	/**
	 * The key of a setting that shadows a preference of the engine's own settings panels, for
	 * example ("Embedded Download", "IDexecutable") gives
	 * "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.IDexecutable".
	 */
	public static String formShadowedPrefName(String panelName, String prefName) {
		return SHADOWED_PREFIX + panelName + '.' + prefName;
	}
}
