/*
 * Connects the CWHost handling to the RSE system model once that model has been loaded. run
 * installs a model change listener and then sends each existing CWHost through MulticoreManager.
 * After that, the listener forwards each change whose resource is a CWHost. The static listener
 * field also acts as an installed flag, so repeated init or shutdown calls do nothing, and both
 * are synchronized on the class.
 */
package com.elnerix.startup;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.IRSEModelInitializer;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemStartHere;

public class RseInitializer implements IRSEModelInitializer 
{

	/**
	 * Non-null exactly while the listener is registered and the migration notification has been
	 * started.
	 */
	static ISystemModelChangeListener fRseListener;
	
	public IStatus run(IProgressMonitor monitor) 
	{ 
		IStatus status = Status.OK_STATUS;	
		// The model is loaded now: from here on its changes keep the launch configs in step.
		initRseHooks();
		// The listener is added before the existing hosts are handled, so a host changed during
		// this loop still reaches MulticoreManager.
		for (IHost host : RSECorePlugin.getTheSystemRegistry().getHosts())
		{
			if( host instanceof CWHost)
			{
				CWHost cwhost = (CWHost)host;
				MulticoreManager.handleSystemModelResourceChanged(cwhost, true, null, null);
			}
		}
		return status; 
	}

	static synchronized void initRseHooks()
	{
		if (fRseListener == null)
		{
			fRseListener = new ISystemModelChangeListener() 
			{
				public void systemModelResourceChanged(ISystemModelChangeEvent	event) 
				{
					// Changes to resources that are not a CWHost are ignored.
					if (event.getResource() instanceof CWHost)
						MulticoreManager.handleSystemModelResourceChanged(event);
				}
			};	
			SystemStartHere.getSystemRegistry().addSystemModelChangeListener(fRseListener);

			RseMigrationNotification.init();
		}
	}

	static synchronized void shutdownRseHooks()
	{
		if (fRseListener != null)
		{
			// Undoes initRseHooks in reverse order, then clears the field so a later init can
			// install the hooks again.
			RseMigrationNotification.stop();
			SystemStartHere.getSystemRegistry().removeSystemModelChangeListener(fRseListener);
			fRseListener = null;
		}
	}
}
