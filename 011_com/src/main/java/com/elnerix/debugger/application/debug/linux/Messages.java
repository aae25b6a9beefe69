package com.elnerix.debugger.application.debug.linux;

import org.eclipse.osgi.util.NLS;

/**
 * Loads message strings from Messages.properties.
 *
 */
public final class Messages extends NLS
{
    private Messages()
    {
        // Do not instantiate
    }

    public static String LabelProvider_TrkRunningOn;
    public static String ApplicationDebug_Error_IllegalState;
    
    /**
     * NLS fills each public static String field from the key of the same name, so field names must
     * match the property keys.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(Messages.class.getCanonicalName(), Messages.class);
    }
    
}
