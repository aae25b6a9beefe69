package com.elnerix.sa.mcu.scripting;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.mcu.targetconfig.McuTargetSettingsManager;
import com.elnerix.sa.scripting.AnalysisConfig;
import com.elnerix.sa.scripting.AnalysisErrors;
import com.elnerix.sa.scripting.Messages;
import com.elnerix.sa.util.LaunchConfigUtils;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.mozilla.interfaces.IsaDataProducer;

/**
 * @brief Provides main core analysis configuration functionality and management for MCU projects. 
 * 
 */
public abstract class McuAnalysisConfig extends AnalysisConfig {
	/**
	 * Stays null until a subclass assigns it. Load, save and the manager update in
	 * enableTraceAndProfile are skipped while it is null.
	 */
	protected McuTargetSettingsManager mTargetSetMan	= null;
	protected String mTraceConfigFile = null;
	
	/**
	 * @brief Creates a configuration object for the given trace settings file.
	 * @param configFile The path of the trace settings file
	 */
	protected McuAnalysisConfig(String configFile) throws CoreException {
		// Only records the project and file path; nothing is loaded here.
		setProject(configFile);
		mTraceConfigFile = configFile;
	}
	
	/**
	 * @brief Creates a configuration object for the given launch configuration.
	 * @param launchConfig The launch configuration
	 */
	protected McuAnalysisConfig(ILaunchConfiguration launchConfig) throws CoreException {
		setProject(launchConfig);
		String configFileName = launchConfig.getName() + "." + "traceConfig"; //$NON-NLS-1$ //$NON-NLS-2$
		// Relies on setProject above for mCrtProject. A launch configuration named Debug maps to
		// Debug.traceConfig in the project location.
		mTraceConfigFile = mCrtProject.getLocation().toPortableString() + File.separator + configFileName;
	}
	
	/**
	 * @brief Loads configuration attributes from the trace settings file.
	 * @exception CoreException Thrown when the file was not found or cannot be opened.
	 */
	protected void load(String dataStoreFilePath) throws CoreException {
		super.load();
		if(mTargetSetMan != null) {
			IsaDataProducer traceDataProducer = ArmConfigurationUtils.getArchivedDataProducer(dataStoreFilePath, "Target Config"); //$NON-NLS-1$
			mTargetSetMan.loadConfigurationFromEngine(traceDataProducer);
			// Attributes are read only after the engine data has been loaded.
			mTargetSetMan.readConfigurationAttributes();
		}
	}
	
	/**
	 * @brief Loads configuration attributes from the current launch configuration.
	 * @exception CoreException Thrown when the file was not found or cannot be opened.
	 */
	protected void load(ILaunchConfiguration launchConfig) throws CoreException {
		super.load();
		if(mTargetSetMan != null) {
			mTargetSetMan.loadConfigurationFromEngine(launchConfig);
			mTargetSetMan.readConfigurationAttributes();
		}
	}

	/**
	 * @brief Saves current configuration data to the file specified to open.
	 */
	public void save() {
		// Errors are logged, not rethrown.
		try {
			save(mTraceConfigFile); 
		} catch (CoreException e) {
			AnalysisErrors.log(e);
		}
	}
	
	/**
	 * @brief Saves current configuration data to the trace settings file specified
	 * @param configFileName The fully qualified path of the trace settings file
	 * @exception Runtime.CoreException Thrown when the file name is null.
	 */
	public void save(String configFileName) throws CoreException {
		// Null is rejected with status code 120 even when there is no manager.
		if (configFileName == null)
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.mcu.scripting", //$NON-NLS-1$
					120, Messages.Scripting_Error_InvalidConfigPath, null));
		
		// With no manager, a non-null path returns without writing anything.
		if(mTargetSetMan != null) {
			// Update the runtime attributes before saving
			mTargetSetMan.writeConfigurationAttributes();
			mTargetSetMan.saveConfigurationToEngine(configFileName);	
		}	
	}
	
	public void enableTraceAndProfile(boolean isEnabled) {
		ILaunchConfiguration launchConfig = null;
		// A running launch's configuration is preferred; otherwise it is looked up by name.
		ILaunch launch = LaunchConfigUtils.getLaunch(mLaunchConfigName);
		if (launch != null)
			launchConfig = launch.getLaunchConfiguration();
		else
			launchConfig = LaunchConfigUtils.getLaunchConfigByName(mLaunchConfigName);
	
		try {
			ILaunchConfigurationWorkingCopy lcwc = launchConfig.getWorkingCopy();
			lcwc.setAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", isEnabled); //$NON-NLS-1$
			launchConfig = lcwc.doSave();

			// Reached only after doSave succeeds, so a failed save leaves the manager's flag
			// unchanged.
			if(mTargetSetMan != null)
				mTargetSetMan.setTraceEnabled(isEnabled);
			
		} catch (CoreException e) {
			AnalysisErrors.log(e);
		}		
	}
}
