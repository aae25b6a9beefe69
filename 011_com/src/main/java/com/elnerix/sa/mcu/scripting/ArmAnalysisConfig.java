package com.elnerix.sa.mcu.scripting;

import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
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
 * @brief Provides main core analysis configuration functionality and management for ARM projects. 
 * 
 */
public class ArmAnalysisConfig extends AnalysisConfig {
	protected ArmUiTargetSettingsManager mTargetSetMan	= null;
	protected String mTraceConfigFile 					= null;
	
	public String[] TRACE_TYPES 		= { "TD_ETB", "TD_JTRACE", "TD_TRACELINK" }; 	
	
	/**
	 * @brief Creates a configuration object and loads it from the trace settings file.
	 * @param configFile The path of the trace settings file
	 */
	protected ArmAnalysisConfig(String configFile) throws CoreException {
		// The project comes from the settings file path, and that same path is kept as the save
		// target.
		setProject(configFile);
		mTraceConfigFile = configFile;
		// The manager must exist before load below, which uses it without a null check.
		mTargetSetMan = new ArmUiTargetSettingsManager(null);
		load(configFile);
	}
	
	/**
	 * @brief Creates a configuration object and loads it from the launch configuration.
	 * @param launchConfig The launch configuration
	 */
	protected ArmAnalysisConfig(ILaunchConfiguration launchConfig) throws CoreException {
		setProject(launchConfig);
		String configFileName = launchConfig.getName() + "." + "traceConfig"; //$NON-NLS-1$ //$NON-NLS-2$
		// setProject above must run first, since it supplies mCrtProject. For a launch
		// configuration named Debug, the path is the project location, the separator, then
		// Debug.traceConfig.
		mTraceConfigFile = mCrtProject.getLocation().toPortableString() + File.separator + configFileName;
		// Created before load, which calls into the manager without a null check.
		mTargetSetMan = new ArmUiTargetSettingsManager(null);
		load(launchConfig);
	}
	
	/**
	 * @brief Loads configuration attributes from the trace settings file.
	 * @exception CoreException Thrown when the file was not found or cannot be opened.
	 */
	protected void load(String dataStoreFilePath) throws CoreException {
		// Base attributes load first; the target settings are then read from the Target Config
		// section of the file.
		super.load();
		IsaDataProducer traceDataProducer = ArmConfigurationUtils.getArchivedDataProducer(dataStoreFilePath, "Target Config"); //$NON-NLS-1$
		mTargetSetMan.loadConfigFromEngine(traceDataProducer);
	}
	
	/**
	 * @brief Loads configuration attributes from the current launch configuration.
	 * @exception CoreException Thrown when the file was not found or cannot be opened.
	 */
	protected void load(ILaunchConfiguration launchConfig) throws CoreException {
		super.load();
		mTargetSetMan.loadConfigFromEngine(launchConfig);
	}

	/**
	 * @brief Saves current configuration data to the file specified to open.
	 */
	public void save() {
		// Errors are logged, not thrown, so callers cannot tell whether the save succeeded.
		try {
			save(mTraceConfigFile); 
		} catch (CoreException e) {
			AnalysisErrors.log(e);
		}
	}
	
	/**
	 * @brief Saves current configuration data to the trace settings file specified
	 * @param fileName The fully qualified path of the trace settings file
	 * @exception Runtime.CoreException Thrown when the file name is null.
	 */
	public void save(String fileName) throws CoreException {
		// A null path is rejected with status code 120 before the manager is touched.
		if (fileName == null)
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.mcu.scripting", //$NON-NLS-1$
					120, Messages.Scripting_Error_InvalidConfigPath, null));

		mTargetSetMan.saveConfigToEngine(fileName);		
	}
	
	public void enableTraceAndProfile(boolean isEnabled) {
		ILaunchConfiguration lc = null;
		// A running launch's configuration is preferred; otherwise the configuration is looked up
		// by name.
		ILaunch launch = LaunchConfigUtils.getLaunch(mLaunchConfigName);
		if (launch != null)
			lc = launch.getLaunchConfiguration();
		else
			lc = LaunchConfigUtils.getLaunchConfigByName(mLaunchConfigName);
	
		try {
			ILaunchConfigurationWorkingCopy lcwc = lc.getWorkingCopy();
			lcwc.setAttribute("com.elnerix.sa.mcu.launch.ENABLE_ANALYSIS", isEnabled); //$NON-NLS-1$
			
			// The attribute takes effect only once the working copy is saved.
			lc = lcwc.doSave();

		} catch (CoreException e) {
			AnalysisErrors.log(e);
		}		
	}
	
	// GLOBAL TRACE ATTRIBUTES
	public boolean getContinuousTrace()	{return mTargetSetMan.getContinuousTrace();}
	public void setContinuousTrace(boolean isContinuous)  { mTargetSetMan.setContinuousTrace(isContinuous);}

	/**
	 * The trace type is the manager's trace destination in string form.
	 */
	public String getTraceType() { return mTargetSetMan.getTraceDestinationAsString(); }
	public void setTraceType(String trcType) { mTargetSetMan.setTraceDestinationAsString(trcType); }
}
