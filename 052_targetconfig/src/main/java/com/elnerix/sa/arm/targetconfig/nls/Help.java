/*
 * Loads the help properties file once, when the class is first used, and copies each entry into
 * the public static String field of the same name, for the preference pages and the launch
 * configuration tab.
 */
package com.elnerix.sa.arm.targetconfig.nls;

import org.eclipse.osgi.util.NLS;

public class Help extends NLS {
    private static final String BUNDLE_NAME = "com.elnerix.sa.arm.targetconfig.nls.help";

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, Help.class);
    }

    // Preference Pages
    public static String arm_etm_prefpage;
    public static String arm_dwt_prefpage;
    public static String arm_etb_prefpage;
    public static String arm_itm_prefpage;

    // Launch configuration
    public static String arm_lauch_config_tab_contexthelp;
}
