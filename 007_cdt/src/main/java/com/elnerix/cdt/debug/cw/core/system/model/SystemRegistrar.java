/*
 * Runs the systemRegistration extension point once per process: init() instantiates each
 * contributed class and hands those that implement ISystemRegistration to
 * ResetOptions.registerSystem. A volatile flag, checked again under a lock on the class object,
 * keeps later or concurrent calls from registering twice.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.ResetOptions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class SystemRegistrar
{
	private static volatile boolean s_didSystemRegistration = false;

	public static void init()
	{
		if (s_didSystemRegistration) 
		{
			return;
		}
		
		synchronized (SystemRegistrar.class)
		{
			if (s_didSystemRegistration) 
			{
				return;
			}

			IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(CWPlugin.getPluginId(), "systemRegistration");
			IConfigurationElement[] configs = extensionPoint.getConfigurationElements();
			for (IConfigurationElement config : configs)
			{
				try
				{
					// Retrieve the registration
					Object obj = config.createExecutableExtension("class"); //$NON-NLS-1$
					// Objects of any other type are dropped without a log entry.
					if (obj instanceof ISystemRegistration)
					{
						ISystemRegistration registrator = (ISystemRegistration)obj;
						ResetOptions.registerSystem(registrator);
					}
				}
				catch (CoreException exc)
				{
					CWExceptionLogger.log(exc);
				}
			}
	
			// The flag is set only after the loop, so a concurrent caller blocks on the lock
			// instead of returning early; a contribution that failed to load is logged and never
			// retried.
			s_didSystemRegistration = true;
		}
	}

}
