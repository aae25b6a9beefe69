package com.elnerix.cdt.launch.cw.validation;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * A LaunchConfigValidator that performs synchronizing the enclosing project and the project private attribute as well as
 * the mapped resources to the private project.
 * 
 * When the two differ a problem marker is added to the file for a warning or an error, or if so
 * configured the two are automatically synchronized.
 */
public class LaunchConfigValidatorForProjectSetting extends LaunchConfigValidator {
	/**
	 * Values of the PN_LaunchSyncAction preference. FIX_ACTION is 4; 3 is not used.
	 */
	public static final int DO_NOTHING_ACTION = 0;
	public static final int SHOW_WARNING_ACTION = 1;
	public static final int SHOW_ERROR_ACTION = 2;
	public static final int FIX_ACTION = 4;

	public static final String VALIDATION_MARKER_ID = CWPlugin.getPluginId() + ".launchValidatorMarker"; //$NON-NLS-1$
	public static final String FIXED_MARKER_ID = CWPlugin.getPluginId() + ".launchFixedMarker"; //$NON-NLS-1$


	/**
	 * Absent is read as true everywhere in this class.
	 */
	private static String KEEP_WITH_ENCLOSING_PROJECT = "com.elnerix.cdt.debug.cw.SYNC_WITH_ENCL_PROJ"; //$NON-NLS-1$

	static private LaunchConfigValidatorForProjectSetting instance = null;
	
	/**
	 * Returns the shared validator instance, creating it on first use.
	 */
	public static synchronized LaunchConfigValidatorForProjectSetting getDefault() {
		// Created lazily; the method is synchronized so only one instance is ever made.
		if (instance == null) {
			instance = new LaunchConfigValidatorForProjectSetting();
		}
		return instance;
	}

	
	private LaunchConfigValidatorForProjectSetting() {
		super(Messages.ProjectLaunchConfigValidator_Name, 
				VALIDATION_MARKER_ID, Messages.ProjectLaunchConfigProblem_Message,
				FIXED_MARKER_ID, Messages.ProjectLaunchConfigFix_Message);
	}

	/**
	 * Return true if this launch configuration should automatically be fixed. Return false it the validator should create
	 * the markers but will not actually fix the launch.
	 * 
	 * @param configuration
	 * @return boolean == true to auto fix the configuration
	 */
	@Override
	public boolean autoFix(ILaunchConfiguration configuration) {
		// The preference is parsed on every call; Integer.parseInt throws NumberFormatException if
		// it is empty or not numeric.
		int action = Integer.parseInt(CWPlugin.getDefault().getPluginPreferences().getString("com.elnerix.cdt.debug.cw.PN_LaunchSyncAction")); //$NON-NLS-1$
		
		if (action == LaunchConfigValidatorForProjectSetting.FIX_ACTION) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true when the configuration is project centered, markers are enabled and
	 * the configuration is out of sync with its enclosing project.
	 */
	@Override
	public boolean showMarker(ILaunchConfiguration config) {
		try {
			// Local configurations and disabled synchronization short-circuit before
			// belongsToProject, which may throw.
			if (keepWithEnclosingProject(config) && useMarkers() && belongsToProject(config) == false) {
				return true;
			}
		} catch (CoreException e) {
			IStatus status = e.getStatus();
			// Code 5011 is thrown by hasProjNameSync and hasMappedResSync when the project name or
			// mapped resources are absent. Those cases yield false without logging; all others are
			// logged.
			if (status == null || status.getCode() != 5011) {
				CWExceptionLogger.log(e);
			}
		}
		return false;
	}

	@Override
	protected int getSeverity() {
		// DO_NOTHING_ACTION and FIX_ACTION both result in SEVERITY_INFO.
		int result = IMarker.SEVERITY_INFO;
		int action = Integer.parseInt(CWPlugin.getDefault().getPluginPreferences().getString("com.elnerix.cdt.debug.cw.PN_LaunchSyncAction")); //$NON-NLS-1$
		
		if (action == LaunchConfigValidatorForProjectSetting.SHOW_WARNING_ACTION) {
			result = IMarker.SEVERITY_WARNING;
		} else if (action == LaunchConfigValidatorForProjectSetting.SHOW_ERROR_ACTION) {
			result = IMarker.SEVERITY_ERROR;
		}
		return result;
	}
	

	/**
	 * Check if launches need synchronization at all.
	 * When project synchronization is disabled do NOT synchronize.
	 * 
	 * @return boolean == true when marker need to be created
	 */
	private boolean useMarkers() {
		int action = Integer.parseInt(CWPlugin.getDefault().getPluginPreferences().getString("com.elnerix.cdt.debug.cw.PN_LaunchSyncAction")); //$NON-NLS-1$
		
		if (action != LaunchConfigValidatorForProjectSetting.DO_NOTHING_ACTION) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Canonical way to change the project name, use this method to preserve the ordering
	 * and consistency between:
	 * attribute KEEP_WITH_ENCLOSING_PROJECT, which specifies that the config is "project centered"
	 * OR
	 * the project name (which specifies the project and also makes the config "project centered"  
	 * 
	 * If the project name has changed, set the new attribute values to make the config "project
	 * centered".
	 * 
	 *  If the project name has not changed, keep the KEEP_WITH_ENCLOSING_PROJECT attribute as is.
	 * 
	 * Use this method on model changes in the CW GUI.
	 * 
	 * @param config
	 * @param newProjName
	 */
	public void guiProjNameChanged(ILaunchConfigurationWorkingCopy config, String newProjName) {
		// Local configurations and new working copies without an original are left untouched.
		if (config.isLocal() || config.getOriginal() == null) {
			return;
		}

		// Compare the new project name with the one of the original configuration
		try {
			ILaunchConfiguration originalConfig = config.getOriginal(); 
			CWExceptionLogger.logAssert(originalConfig != null, "No original launch config for working copy."); //$NON-NLS-1$

			String oldProjName = originalConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String) null); //$NON-NLS-1$

			// When the original has no project name, KEEP_WITH_ENCLOSING_PROJECT is not written at
			// all.
			if (oldProjName != null) {
				if (oldProjName.equals(newProjName) == false) {
					// After a rename, the configuration stays project centered only if it is still
					// in sync with its enclosing project.
					config.setAttribute(KEEP_WITH_ENCLOSING_PROJECT, belongsToProject(config));
				} else {
					//	The project name did not change, keep the original attribute value.
					config.setAttribute(KEEP_WITH_ENCLOSING_PROJECT, originalConfig.getAttribute(KEEP_WITH_ENCLOSING_PROJECT, true));
				}
			}
		} catch (CoreException e) {
			IStatus status = e.getStatus();
			if (status == null || status.getCode() != 5011) {
				CWExceptionLogger.log(e);
			}
		}		
	}

	//---------- Helper methods
	
	/**
	 *  All launches started from a project are also designated as a project launch
	 *  
	 * @return true when is enclosing project
	 * @throws CoreException when the KEEP_WITH_ENCLOSING_PROJECT attribute cannot be read.
	 */
	private boolean keepWithEnclosingProject(ILaunchConfiguration config) throws CoreException {
		// A local configuration is never project centered, whatever the attribute says.
		if (config.getAttribute(KEEP_WITH_ENCLOSING_PROJECT, true) && config.isLocal() == false) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the Launch configuration belongs to a project.
	 * @param config
	 * @return boolean
	 * @throws CoreException 
	 */
	private boolean belongsToProject(ILaunchConfiguration config) throws CoreException {
		// The checks read from a fresh working copy; nothing is saved here.
		ILaunchConfigurationWorkingCopy configWc = config.getWorkingCopy();
		if (hasProjNameSync(configWc) && hasMappedResSync(configWc)) {
			return true;
		}
		return false;
	}

	/**
	 * Fix the launch configuration. Typically this will be used to change parameters in the launch
	 * configuration.
	 * 
	 * @param config
	 */
	@Override
	protected boolean doFix(ILaunchConfiguration config) throws CoreException {
		// Get the file that has the launchConfig attribute
		IFile configFile = config.getFile();
		CWExceptionLogger.logAssert(configFile != null, "No resource for config file"); //$NON-NLS-1$

		ILaunchConfigurationWorkingCopy configWc = config.getWorkingCopy();

		boolean needToSave = false;
		// The enclosing project is the one containing the configuration file.
		IProject enclProj = configFile.getProject();
		//check if mapped resources need to be fixed
		if (hasMappedResSync(configWc) == false) {
			boolean mapResModFlag = false;
			String oldProjName = configWc.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
			IProject oldProj = ResourcesPlugin.getWorkspace().getRoot().getProject(oldProjName);
			IResource[] mapRess = config.getMappedResources();
			if (mapRess != null) {
				for (int i = 0; i < mapRess.length; i++) {
					IResource mapRes = mapRess[i];
					if (mapRes.equals(oldProj)) {
						// Only entries equal to the project named by the old attribute are
						// replaced; other mapped resources stay.
						mapRess[i] = enclProj;
						mapResModFlag = true;
					}
				}
				if (mapResModFlag) {
					// assign the modified array of mapped resources to the work copy of the launch config
					configWc.setMappedResources(mapRess);
					needToSave = true;
				}
			}
		}
		// The name is fixed after the mapped resources because that repair looks up the project by
		// the old name; reversing the order would lose it.
		if (hasProjNameSync(configWc) == false) {
			configWc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", enclProj.getName()); //$NON-NLS-1$
			needToSave = true;
		}
		// Apply the changes if we have changed.
		if (needToSave) {
			LaunchUtils.saveLaunchConfig(configWc, true);
		}
		// true tells fix() to add the fixed marker.
		return needToSave;
	}


	private boolean hasProjNameSync(ILaunchConfiguration config) throws CoreException {
		// Get the file that has the attribute
		IFile configFile = config.getFile();
		CWExceptionLogger.logAssert(configFile != null, "No resource for config file"); //$NON-NLS-1$

		IProject enclProj = configFile.getProject();
		boolean res = false;
		//check if project name needs to be fixed
		if (enclProj != null) {
			String configProjNameAttr = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String) null); //$NON-NLS-1$
			if (configProjNameAttr == null) {
				// Throws with code 5011 when the project attribute is absent; callers in this
				// class do not log that code. A file with no project yields false.
				DebugExceptionHelper.throwDebugException(null, 5011, "Project name not found"); //$NON-NLS-1$
			}
			
			if (configProjNameAttr.equals(enclProj.getName())) {
				res = true;
			}
		}
		return res;
	}

	private boolean hasMappedResSync(ILaunchConfiguration config) throws CoreException {
		// Get the file that has the attribute
		IFile configFile = config.getFile();
		CWExceptionLogger.logAssert(configFile != null, "No resource for config file"); //$NON-NLS-1$

		IProject enclProj = configFile.getProject();
		boolean res = false;
		//check if mapped resources need to be fixed
		if (enclProj != null) {
			IResource[] mapRess = config.getMappedResources();
			if (mapRess == null) {
				// Same code 5011 for absent mapped resources. One mapped entry equal to the
				// enclosing project is enough for true.
				DebugExceptionHelper.throwDebugException(null, 5011, "Mapped resources not found"); //$NON-NLS-1$
			}
			if (mapRess != null) {
				for (int i = 0; i < mapRess.length; i++) {
					IResource mapRes = mapRess[i];
					if (mapRes.equals(enclProj)) {
						res = true;
						break;
					}
				}
			}
		}
		return res;
	}
}
