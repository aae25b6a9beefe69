/*
 * Reads the trimmed simulator type from a launch configuration; on any exception it logs the error
 * and returns an empty string.
 */
package com.elnerix.sa.mcu.launch;

import org.eclipse.debug.core.ILaunchConfiguration;

public final class LaunchUtils
{
	public static String getSimType(ILaunchConfiguration config)
	{
		String targetType = "";
		try
		{
			targetType = config.getAttribute(IAnalysisConstants.LAUNCH_SIM_TYPE_ATTR,"").trim();
		}
		catch(Exception e)
		{
			LaunchPlugin.logErrorMessage("Could not determine current target type\n");
			LaunchPlugin.log(e);
			e.printStackTrace();			
		}	
		return targetType;				
	}	
}
