/*
 * Disposes data producers and switches trace collection on or off for a launch configuration by
 * setting start and stop flags in its trace target's configuration. The name-based startStopTrace
 * finds the owning project and hands off to the project-based one, which does the work.
 */
package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.ui.UIResourceBundle;
import com.elnerix.sa.util.ConfigurationUtils;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDisposable;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.xpcom.XPCOMException;

public class StartStopUtils {
	
	/**
	 * A null producer is ignored, and a producer without the disposable interface is left as is.
	 * An XPCOMException is attached to the producer and rethrown unchecked with a localized
	 * message.
	 */
	public static void disposeDataProducer(IsaDataProducer dp)
    {
        if(dp== null)
            return;
        try{
			IsaDisposable dpDisposable = (IsaDisposable)dp.queryInterface("{da1f85aa-6546-4b66-af8e-cbcbe8483bc8}");
			if (dpDisposable != null)
				dpDisposable.dispose();
        }
        catch (XPCOMException e) {
        	MorphoUtils.attachXPCOMException(e, dp);
        	String msg = UIResourceBundle.DisposableInterfaceError;
        	throw new RuntimeException(msg, e);
		}
    }

	/**
	 * The project is one whose .Analysis Data folder, matched ignoring case, holds a file whose
	 * name contains the launch config name. If several match, the last project scanned wins; if
	 * none does, the call does nothing.
	 */
	public static void startStopTrace(String launchConfigName, boolean start) {
		IProject project=null;
		String storageDir = ".Analysis Data";
		// look in each open project for analysis data belonging to the launch configuration
       	for (IProject proj : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
       		if (proj.isOpen()) {
   				try {
   					for (IResource resource : proj.members()) {
   						if (resource.getType() == IResource.FOLDER && resource.getName().equalsIgnoreCase(storageDir)) { 
   							for (IResource file : ((IFolder)resource).members()) {
   								if (file.getName().indexOf(launchConfigName) >= 0)
   									project = proj;   									
   							}
   						}
   						
   					}
   				} catch (CoreException e) {
   					// A project whose members can't be read is skipped, and the scan goes on with
   					// the next one.
   					e.printStackTrace();
   				}
       		}
       	}
       	startStopTrace(project, launchConfigName, start);
	}

	public static void startStopTrace(IProject project, String launchConfigName, boolean start) {
		if (project==null)
			return;
		Shell shell = null;
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (workbenchWindow != null)
			shell = workbenchWindow.getShell();
		String mode = "";
		IsaDataProducer dataProducer = ConfigurationUtils.getDataProducer(shell, project, launchConfigName, mode, "Target Config");
		IsaPlugin ttPlugin = ConfigurationUtils.getTraceTargetPluginFromProducer(dataProducer);
		IsaConfiguration configuration = ConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
		// With no reachable configuration nothing is changed.
		if (configuration == null)
			return;
    	// The per-launch-configuration lock keeps the two flag writes together, so other holders
    	// of the same lock see stop and start set as a pair, with stop always the negation of
    	// start.
    	ReentrantLock lock = LaunchConfigTraceLock.getInstanceByLaunchConfig(launchConfigName);
    	lock.lock();
		try {
			ConfigurationUtils.setBoolAttrValue(configuration, "General config:StopTrace", !start);
			ConfigurationUtils.setBoolAttrValue(configuration, "General config:StartTrace", start);
		} catch (Exception e1) {
			// A failed write is only printed; the finally block still releases the lock.
			e1.printStackTrace();
			return;
		} finally {
			lock.unlock();
		}

	}
			

}
