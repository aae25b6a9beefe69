package com.elnerix.cdt.debug.cw.core.utils;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.Debugger;

import org.eclipse.cdt.debug.core.ICDIDebugger;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Common operations with launch configurations and
 * debug launch objects. 
 */
public class LaunchUtils
{
	
	/**
	 * Saves the working copy unless it is unchanged from its original.
	 * 
	 * @param wc
	 * @param prompt
	 * @throws CoreException
	 */
	public static void saveLaunchConfig(ILaunchConfigurationWorkingCopy wc, boolean prompt) throws CoreException 
	{
		// Only a working copy without a parent gets the unchanged check and prompt. A nested copy
		// is always saved.
		if (wc.getParent() == null) 
		{
			IFile file = wc.getFile();
			if (file != null) 
			{
				// if equal, don't save again
				ILaunchConfiguration original = wc.getOriginal();
				if (original != null) {
					// An unchanged configuration is neither prompted for nor written.
					if (original.contentsEqual(wc)) {
						return;
					}
				}

				if (prompt) {
					IWorkspace ws = ResourcesPlugin.getWorkspace();
					// This may prompt to make a read-only file writable. Its result is ignored and
					// doSave still runs.
					ws.validateEdit(new IFile[] { file }, IWorkspace.VALIDATE_PROMPT);
				}
			}
		}
		
		wc.doSave();
	}

	/**
	 * Creates the debugger configured for the launch configuration.
	 * 
	 * @param config
	 * @throws CoreException if the configured debugger is not supported
	 */
	public static Debugger createDebugger(ILaunchConfiguration config) throws CoreException {
		ICDebugConfiguration debugConfig = Debugger.getDebugConfig(config);
		ICDIDebugger debugger = debugConfig.createDebugger();
		// Any other debugger type fails with a CoreException of code 150, naming the configured
		// ID.
		if (debugger instanceof Debugger)
			return (Debugger)debugger;
		
		int code = 150;
		String ID = CWPlugin.getPluginId();
		throw new CoreException(new Status(IStatus.ERROR, ID,
							code, "Unsupported debugger with ID " + debugConfig.getID(), null));
	}
	
}
