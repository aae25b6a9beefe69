/*
 * Edits a launch configuration through a working copy and saves it only when something changed.
 * modifyLaunchConfiguration runs the edit at once for a working copy, or otherwise as a workspace
 * operation under a modify rule on the configuration's file. ModificationRunnable gets the working
 * copy and hands it to the subclass's run(wc, monitor). It then reports any non-OK status or saves
 * the copy.
 */
package com.elnerix.core.ide.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Provides utility methods for dealing with launch configurations.
 *
 */
public class LaunchUtils {
	/**
	 * Modify the given configuration.
	 * 
	 * @param configuration the configuration to modify
	 * @param runnable the code that should do the modification
	 * @param monitor the monitor
	 * @throws CoreException
	 */
	public static void modifyLaunchConfiguration(ILaunchConfiguration configuration, ModificationRunnable runnable, IProgressMonitor monitor) throws CoreException {
		// A working copy is already being edited, so the runnable runs in the caller's thread with
		// no scheduling rule or batching.
		if (configuration.isWorkingCopy()) {
			runnable.run(monitor);
			return;
		}
		
		IResource file = configuration.getFile();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// A configuration with no workspace file gets a rule on the workspace root, which covers
		// every resource.
		if (file == null) {
			file = workspace.getRoot();
		}
		// AVOID_UPDATE holds back resource change notifications until the whole edit has finished.
		workspace.run(runnable, workspace.getRuleFactory().modifyRule(file), IWorkspace.AVOID_UPDATE, monitor);
	}
	
	public static abstract class ModificationRunnable implements IWorkspaceRunnable {
		private ILaunchConfiguration lc;
		private boolean askIfReadOnly;

		public ModificationRunnable(ILaunchConfiguration lc, boolean askIfReadOnly) {
			super();
			this.lc = lc;
			this.askIfReadOnly = askIfReadOnly;
		}
		
		public final void run(IProgressMonitor monitor) throws CoreException {
			ILaunchConfigurationWorkingCopy wc = lc.getWorkingCopy();
			IStatus status = run(wc, monitor);
			// Null or OK counts as success; any other status is logged and shown, and the working
			// copy is dropped unsaved.
			if (status != null && !status.equals(Status.OK_STATUS)) {
				StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
				return;
			}
			if (wc.isDirty()) {
				// A top-level copy is written to its file, while a nested copy is saved into its
				// parent working copy by the else branch.
				if (wc.getParent() == null) {
					IFile file = wc.getFile();
					if (file != null) {
						ILaunchConfiguration original= wc.getOriginal();
						// A copy whose contents equal its original holds no real change, so
						// nothing is written.
						if (original != null && original.contentsEqual(wc)) {
							// configuration is not dirty
							return;
						}
						if (askIfReadOnly) {
							// Prompting lets the user make a read-only configuration file writable
							// before the save.
							ResourcesPlugin.getWorkspace().validateEdit(new IFile[] { file }, IWorkspace.VALIDATE_PROMPT);
						}
					}
					wc.doSave();
				} else {
					wc.doSave();
				}
			}
		}

		/**
		 * Subclasses change wc here; returning null or OK lets the caller save the changes.
		 */
		protected abstract IStatus run(ILaunchConfigurationWorkingCopy wc, IProgressMonitor monitor) throws CoreException;
	};

}
