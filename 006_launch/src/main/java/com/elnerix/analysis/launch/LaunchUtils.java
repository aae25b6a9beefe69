/*
 * Reads the simulator-type attribute of a launch configuration as trimmed text, and returns an
 * empty string when the attribute is absent or the read throws.
 */
package com.elnerix.analysis.launch;

import com.elnerix.analysis.PluginLog;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Utilities routines for adding functionality to the Launch Configuration/Launch page
 */
public final class LaunchUtils
{
    
    public static String getSimType(ILaunchConfiguration config)
    {
        String targetType = "";
        try
        {
            String simType = config.getAttribute(IAnalysisConstants.LAUNCH_SIM_TYPE_ATTR, "").trim();    //.simulator
            targetType = simType;
        }
        catch(Exception e)
        {
            // Any failure, a null config included, is only logged.
            PluginLog.outputError("Could not determine current target type\n");
        }
        return targetType;
    }
    
}
