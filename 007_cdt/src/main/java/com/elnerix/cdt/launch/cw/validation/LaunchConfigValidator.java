package com.elnerix.cdt.launch.cw.validation;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;
import org.eclipse.debug.core.ILaunchManager;

/**
 * Abstract base class for implementing listener to LaunchConfigurations
 * to validate the state of the configuration and mark the file that defines
 * the LaunchConfiguration with a marker when there is a problem.
 */
public abstract class LaunchConfigValidator implements ILaunchConfigurationListener {

	/**
	 * Used in job names so jobs of different validators can be told apart.
	 */
	private String name; 	// Name of this validator.
	/**
	 * Marker type for the problem; at most one such marker is kept per file.
	 */
	private String validationMarkerId;
	private String validationMessage;
	/**
	 * Marker type for the informational marker left after an automatic fix.
	 */
	private String fixedMarkerId;
	private String fixedMessage;	
	
	/**
	 * Create a Launch Configuration Validator
	 *  
	 * @param name
	 * @param validationMarkerId
	 * @param validationMessage
	 * @param fixedMarkerId
	 * @param fixedMessage
	 */
	protected LaunchConfigValidator(String name, 
			String validationMarkerId,	String validationMessage, 
			String fixedMarkerId,		String fixedMessage) 
	{
		this.name = name;

		this.validationMarkerId = validationMarkerId;
		this.validationMessage = validationMessage;		
		
		this.fixedMarkerId = fixedMarkerId;
		this.fixedMessage = fixedMessage;
}

	
	/**
	 * Start the Validator
	 */
	public void start() {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		// stop() must be called to remove this listener again.
		launchManager.addLaunchConfigurationListener(this);
	}
	
	/** 
	 * Stop the Validator
	 */
	public void stop() {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        launchManager.removeLaunchConfigurationListener(this);
	}

	public void launchConfigurationAdded(ILaunchConfiguration configuration) {
		// A newly added configuration is either fixed or only marked, never both.
		if (autoFix(configuration)) {
			fixJob(configuration);
		} else {
			validateJob(configuration);		
		}
		
	}

	/**
	 * Return true if this launch configuration should automatically
	 * be fixed. Return false it the validator should create the 
	 * markers but will not actually fix the launch.
	 * 
	 * Default is false. Overriding subclass may override this method.
	 * 
	 * @param configuration
	 * @return boolean == true to auto fix the configuration
	 */
	public boolean autoFix(ILaunchConfiguration configuration) {
		return false;
	}

	/**
	 * When the debug configuration has changed perform the validator
	 * job unless the configuration is a working copy.
	 **/
	public void launchConfigurationChanged(ILaunchConfiguration configuration) {
		// Working copies are skipped; only saved configurations get markers. The lock serializes
		// validateJob calls for the same configuration object.
		if (configuration != null && configuration.isWorkingCopy() == false) {
			synchronized (configuration) {
				validateJob(configuration);
			}
		}
	}

	/**
	 * When the debug configuration was removed do no further processing
	 */
	public void launchConfigurationRemoved(ILaunchConfiguration configuration) {
	}

	/**
	 * Schedule a job that will create, update or delete the problem marker
	 * when needed.
	 * @param config Launch configuration to validate
	 */
	public void validateJob(final ILaunchConfiguration config) {
		try {
			// Marker lookup and showMarker run on the notifying thread; only the marker changes
			// are deferred to jobs.
			IMarker marker = findValidatorMarker(config, validationMarkerId);

			if (showMarker(config) == true) {
				// A job is scheduled only when the marker is missing or its severity no longer
				// matches, so repeated change events with the same result schedule nothing.
				if (marker == null || severityChanged(marker)) {
					updateValidationMarkerJob(config);	
				}
			} else {
				if (marker != null) {
					deleteMarkerJob(marker);
				}
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Determine the severity that a marker will be created with.
	 * 
	 * Default value is IMarker.SEVERITY_ERROR. Subclasses may override this
	 * default value.
	 * 
	 * @return int
	 */
	protected int getSeverity() {
		return IMarker.SEVERITY_ERROR;
	}

	/**
	 * Returns true when the LaunchConfiguration contains the problem that 
	 * this validator validates against.
	 * 
	 * @param config
	 * @return boolean
	 * @throws CoreException
	 * 
	 */
	public abstract boolean showMarker(ILaunchConfiguration config) throws CoreException;

	/**
	 * Schedule a job that will fix the launch configuration when needed.
	 * @param config Launch configuration to validate
	 */
	public void fixJob(final ILaunchConfiguration config) {
		// The fix may rewrite the configuration file, so the job holds a modify rule on it.
		WorkspaceJob job = new WorkspaceJob(jobName(Messages.LaunchConfigValidator_Fix_Configuration)) {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				fix(config);
				return Status.OK_STATUS;
			}
		};
		
		IResource lockedRes = config.getFile();
		// getFile() is null for configurations not stored in the workspace; those are never fixed
		// and the job is not scheduled.
		if (lockedRes != null) {
			job.setRule(ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(lockedRes));
			job.schedule();			
		}		
	}
	
	/**
	 * Fixes a launch configuration 
	 * 
	 * @param config
	 * @throws CoreException
	 */
	public void fix(ILaunchConfiguration config) throws CoreException {
		// showMarker is checked again because the configuration may have changed between
		// scheduling and running the job.
		if (showMarker(config) == true) {
			// Remove marker when needed
			IMarker marker = findValidatorMarker(config, validationMarkerId);
			if (marker != null) {
				marker.delete();
			}
			// Peform the fix
			if (doFix(config)) {
				// Add a fixed marker if we changed the config file
				createFixMarker(config);		
			} else {
				// Not fixed: the validation marker removed above is added again
				updateValidationMarkerJob(config);
			}
		}		
	}
	
	/**
	 * Fix the launch configuration. 
	 * 
	 * Subclasses must implement this method. 
	 * 
	 * Typically this will be used to change parameters in the launch configuration.
	 * 
	 * @return true when the configuration was changed
	 */
	protected abstract boolean doFix(ILaunchConfiguration config) throws CoreException;
	
	private String jobName(String job) {
		// Example: a job title "Fix" with validator name "X" becomes "Fix (X)".
		return job + " (" + name + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Schedule a job that will delete the problem marker from the file when needed.
	 * @param marker marker to delete
	 */
	private void deleteMarkerJob(final IMarker marker) {
		WorkspaceJob job = new WorkspaceJob(jobName(Messages.LaunchConfigValidator_Delete_Marker)) {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				marker.delete();
				return Status.OK_STATUS;
			}
		};
		
		IResource lockedRes = marker.getResource();
		if (lockedRes != null) {
			// Only a marker is deleted, so the narrower marker rule is enough.
			job.setRule(ResourcesPlugin.getWorkspace().getRuleFactory().markerRule(lockedRes));
			job.schedule();			
		}		
	}

	
	/**
	 * Schedule a job that will update the marker on the file associated
	 * with the launch configuration. 
	 * 
	 * Ensure that no duplicate markers are added to the file and that an
	 * outdated fixed marker is removed.
	 * 
	 * @param config
	 */
	private void updateValidationMarkerJob(final ILaunchConfiguration config) {
		WorkspaceJob job = new WorkspaceJob(jobName(Messages.LaunchConfigValidator_Create_Marker)) {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				// Get the file that has the attribute
				IFile configFile = config.getFile();
				// logAssert only logs; execution continues.
				CWExceptionLogger.logAssert(configFile != null, "No resource for config file"); //$NON-NLS-1$
				
				// Remove an outdated fixedMarker if it exists
				IMarker marker = findValidatorMarker(config, fixedMarkerId);
				if (marker != null) {
					marker.delete();
				} 
					
				// Add the validation marker
				marker = findValidatorMarker(config, validationMarkerId);
				if (marker == null) {
					// An existing validation marker is reused, keeping at most one per type on the
					// file.
					marker = configFile.createMarker(validationMarkerId);
				}
				
				marker.setAttribute(IMarker.SEVERITY, getSeverity());
				marker.setAttribute(IMarker.MESSAGE, validationMessage);
				// Line 1 because the marker refers to the whole file.
				marker.setAttribute(IMarker.LINE_NUMBER, 1);
				return Status.OK_STATUS;
			}
		};
		
		IResource lockedRes = config.getFile();
		if (lockedRes != null) {
			job.setRule(ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(lockedRes));
			job.schedule();			
		}		
	}
	
	
	/**
	 * Create a marker that validation has found an inconsistency in the launch configuration and that
	 * it has been fixed.
	 */
	private void createFixMarker(ILaunchConfiguration config) throws CoreException {
		// Get the file that has the launchConfig attribute
		IFile configFile = config.getFile();
		CWExceptionLogger.logAssert(configFile != null, "No resource for config file"); //$NON-NLS-1$

		IMarker marker = findValidatorMarker(config, fixedMarkerId);
		// An existing fixed marker is left as is; its message and severity are not refreshed.
		if (marker == null) {
			marker = configFile.createMarker(fixedMarkerId);
			marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
			marker.setAttribute(IMarker.MESSAGE, fixedMessage);
			marker.setAttribute(IMarker.LINE_NUMBER, 1);
		}
	}

	/**
	 * Returns true when the severity of a marker has changed.
	 * Assumes that the severity of the marker came from this validator.
	 */
	private boolean severityChanged(IMarker marker) {
		// A marker without a severity attribute reads as SEVERITY_INFO. getSeverity() may depend
		// on preferences, so this can change without the marker changing.
		if (marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO) != getSeverity()) {
			// Severity has changed 
			return true;
		}
		return false;
	}		
	
	/**
 	 * Returns validation marker if exists.
 	 */
	protected IMarker findValidatorMarker(ILaunchConfiguration config, String markerId) throws CoreException {
		IFile file = config.getFile();
		if (file == null) {
			return null; 
		}
		// Only markers of exactly this type (no subtypes) on this file itself are searched.
		IMarker[] markers = file.findMarkers(markerId, false, IResource.DEPTH_ZERO);
		// Both zero markers and more than one marker yield null; only the second case is logged.
		if (markers.length != 1) {
			// There is ALWAYS only one marker for this type on a single file
			CWExceptionLogger.logAssert(markers.length < 2, "Internal error."); //$NON-NLS-1$
			return null;
		}
		return markers[0];
	}

	/**
	 * Inform interested listeners that a bad config was encountered.
	 * 
	 * @param foreignConfig the configuration that has the problem
	 */
	public void showAlert(ILaunchConfiguration foreignConfig) {
		// Every registered notifier is instantiated anew on each call. One that fails to load is
		// logged and skipped; one not implementing ILaunchConfigValidatorAlert is ignored.
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = extensionRegistry.getExtensionPoint(CWPlugin.getPluginId(), "launchConfigValidatorNotifier"); //$NON-NLS-1$
		IConfigurationElement[] certificatorRegistrations = extPoint.getConfigurationElements();
		for (IConfigurationElement element : certificatorRegistrations) {
			Object obj;
			try {
				obj = element.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
				continue;
			}					
			// Notify the registered alert listener
			if (obj instanceof ILaunchConfigValidatorAlert) {
				((ILaunchConfigValidatorAlert)obj).validatorAlert(foreignConfig);
			}
		}		
	}
}
