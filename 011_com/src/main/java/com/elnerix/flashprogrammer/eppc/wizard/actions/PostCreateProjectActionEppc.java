package com.elnerix.flashprogrammer.eppc.wizard.actions;

import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.VariablesGroup;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.eppc.EPPCFPMessages;
import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Class used for doing the main part of "Create a project" contribution.
 *
 */
public class PostCreateProjectActionEppc implements IContributor {

	// the default path of the AutoFlash tasks
	private static final String TARGET_TASK_GROUP_PATH_AF = "Root\\AutoFlash";
	// the flash filename based on project settings for VLE
	private static final String FLASH_FILE_AUTO_TAG_VLE = "FlashFileAFVLE";
	// the flash filename based on project settings for BOOKE
	private static final String FLASH_FILE_AUTO_TAG_BOOKE = "FlashFileAFBOOKE";
	// the name of the tag that differentiates VLE from BOOKE
	private static final String PROJECT_TYPE = "pa_VLE_BOOKE_var";
	// the name of project corresponding to BOOKE option
	private static final String PROJECT_TYPE_BOOKE = "BOOKE";
	// the name of the tag that denotes the project's name
	private static final String PROJECT_NAME = "projectName";
	/**
	 * Wizard variable for the internal flash configuration; its value is the third part of the
	 * launch configuration name.
	 */
	private static final String PROJECT_INTERNAL_FLASH = "pa_config_int_flash";
	// the name of the tag that specifies the device
	private static final String PROJECT_DEVICE_NAME = "DeviceName";
	// the names of the connections used
	private static final String ETHERNET_TAP_CONN_NAME = "FSL_ETHERNET_TAP";
	private static final String USB_TAP_CONN_NAME = "FSL_USB_TAP";
		
	/**
	 * Collects the wizard values and runs the auto flash setup; does nothing when neither flash
	 * file variable is set.
	 */
	public void projectWasCreated(IProject project, WizardUI wizardUI, WizardInfo wizardInfo) {
		String projectName = project.getName();
		List<String> keys = new ArrayList<String>();
		
		keys.add(PROJECT_TYPE);
		keys.add(PROJECT_INTERNAL_FLASH);
		keys.add(PROJECT_DEVICE_NAME);
		keys.add(FLASH_FILE_AUTO_TAG_VLE);
		keys.add(FLASH_FILE_AUTO_TAG_BOOKE);
		
		
		
		// Get project data
		Map<String, String> wizKeys = getWizardKeys(wizardUI, wizardInfo, keys);
		
		// With no flash file key, there is no task to import and the project is left untouched.
		if(wizKeys.get(FLASH_FILE_AUTO_TAG_VLE)==null && wizKeys.get(FLASH_FILE_AUTO_TAG_BOOKE)==null) {
			return;
		}
		
		// The project name comes from the created project, not from the wizard variables.
		wizKeys.put(PROJECT_NAME, projectName);
		// do work
		executePostCreateProjectAction(wizKeys);
	}
	
	/*
	 * Gets values for the names in the list based on current wizard panel
	 */
	private Map<String, String> getWizardKeys(WizardUI wizardUI, WizardInfo wizardInfo, List<String> keys) {
		// Keys missing from the active variables are left out of the result, so callers test for
		// them with get()==null.
		VariablesGroup vg = wizardInfo.getVariables();
		HashMap<String, String> vars = new HashMap<String, String>();
		vg.getActiveVariableValues(wizardUI, vars);
		Map<String, String> returnHash = new HashMap<String, String>();
		for(String key : keys) {
			String keyValue = vars.get(key);
			if(keyValue!=null) {
				returnHash.put(key, keyValue);
			}
		}
		return returnHash;
	}
	
	/**
	 * Imports the auto flash task and adds it to the matching launch configurations.
	 */
	public void executePostCreateProjectAction(Map<String, String> map) {
		// check the Flashfile tag
		// if a flash image was given then the auto flash task should be imported
		// the task needs to be added to the AutoFlash group
		// and the launch configurations have to be modified
		
		// get the name of the project
		String projectName = map.get(PROJECT_NAME);
		
		//get the device name of the selected target
		String deviceName = map.get(PROJECT_DEVICE_NAME);
		
		//the internal flash configuration
		String flash = map.get(PROJECT_INTERNAL_FLASH);

		String flashFileName = map.get(FLASH_FILE_AUTO_TAG_VLE);
				
		// A BOOKE project type, in any case, takes the BOOKE file name; any other or missing type
		// keeps the VLE name.
		if(PROJECT_TYPE_BOOKE.equalsIgnoreCase(map.get(PROJECT_TYPE))) {
			flashFileName = map.get(FLASH_FILE_AUTO_TAG_BOOKE);
		}
		
		// Only a non-empty name ending in .xml in any case, e.g. flash.XML, is imported; otherwise
		// nothing changes.
		if(flashFileName==null || flashFileName.equals("") || !flashFileName.toLowerCase().endsWith(".xml")) {
			return;
		}
		/*
		* Update launch config: Add FSL_ETHERNET_TAP or FSL_USB_TAP auto flash. If no task file is provided, leave the
		* launch config unchanged.
		*/
		// get the matching run configurations
		List<IRunConfiguration> listRunConfigurations = getExecutionContextsFromName(projectName,deviceName,flash);
		// With no matching launch configuration the task is not imported and nothing is written to
		// the project.
		if (listRunConfigurations.isEmpty())
			return;

		// import the flash task(task template provided by the flash programmer) according to the flash data derived from the flash file 
		// ( add task to task group "AutoFlash")
		String taskPath = getFlashTaskMatch(flashFileName);
		// The returned name, not the file name, is used to find the task and to name its .ttf
		// file.
		String taskNameAfterImport = TargetTaskFrameworkManager.getInstance().importTargetTask(taskPath,TARGET_TASK_GROUP_PATH_AF);
		
		if(taskNameAfterImport ==null || taskNameAfterImport.length()==0) {
			TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(
					EPPCFPMessages.FP_e200_err_task_not_imported_succesfully, 
					taskPath));
			return;
		}
		// Backslash separator matches TARGET_TASK_GROUP_PATH_AF, giving Root\AutoFlash\<task
		// name>.
		ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH_AF + "\\" +  taskNameAfterImport);
		
		// The task is bound to the active debug context, not to the matched launch configurations.
		task.setRunConfiguration(getActiveDebugConfiguration());
		
		// Saved before the launch configurations are updated, so they refer to a task already
		// stored in the project.
		saveFlashTaskToProject(projectName, task, taskNameAfterImport);

		
		// add autoflash tasks to all created launch configurations of the
		// projects
		updateLaunchConfigurations(listRunConfigurations, task.getName(), task
				.getProvider().getName());

		// Refresh comes last so the .ttf written by saveFlashTaskToProject shows up in the
		// workspace.
		refreshProject(projectName);
	}

	/**
	 * Helper method that forces the Workspace to refresh the project
	 */
	public void refreshProject(String projectName) {
		// now refresh the project files so that the imported TTF file becomes visible
		IWorkspace ws =  ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();
		IProject project = wsr.getProject(projectName);
		try {
			// A refresh failure is only reported; the saved task and launch configurations stay as
			// they are.
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				TargettaskframeworkPlugin.getDefault().reportError(
						EPPCFPMessages.FP_e200_err_project_could_not_be_refreshed);
			}
	}
	
	/**
	 * Helper method for saving in project the ttf file created from the flash
	 * XML file
	 */
	@SuppressWarnings("deprecation")
	public void saveFlashTaskToProject(String projectName, ITargetTask task,
			String taskNameAfterImport) {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();
		IProject project = wsr.getProject(projectName);

		// The file goes to <project>/Project_Settings/Debugger/<task name>.ttf, using the platform
		// separator.
		File fFile = new File(project.getLocation().toOSString()+File.separator+"Project_Settings"+File.separator+"Debugger"+File.separator+taskNameAfterImport+".ttf");

		task.setFile(fFile);
		task.setProjectName(projectName);
		task.save();
	}

	/**
	 * Helper method that updates the launch configuration
	 */
	@SuppressWarnings("unchecked")
	public void updateLaunchConfiguration(
			ILaunchConfiguration launchConfiguration, String taskName,
			String taskType) {
		try {
			// Changes are made on a working copy and stored only by doSave; an exception before
			// that leaves the saved configuration unchanged.
			ILaunchConfigurationWorkingCopy lcwc = launchConfiguration.getWorkingCopy();
			// execute the tasks
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks",
							true);
			// Turns task execution on and the standard download off.
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload",
							false);
			// clear the uninitialized flags of the shadowed download preferences
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.IDuninitialized",
							false);
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.IVuninitialized",
							false);
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.SDuninitialized",
							false);
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.SVuninitialized",
							false);

			// add values to the list of tasks that are set to run as part of
			// the task initial launch
			List<String> taskInitialLaunches = new ArrayList<String>();
			// Existing entries are kept and one entry is appended; the four task lists below each
			// get exactly one entry per call, so their lengths stay equal.
			taskInitialLaunches = lcwc
					.getAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
							taskInitialLaunches);
			taskInitialLaunches.add("true");
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
							taskInitialLaunches);

			List<String> taskSuccesiveRuns = new ArrayList<String>();
			taskSuccesiveRuns = lcwc
					.getAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
							taskSuccesiveRuns);
			taskSuccesiveRuns.add("true");
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
							taskSuccesiveRuns);

			List<String> taskTypes = new ArrayList<String>();
			taskTypes = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
					taskTypes);
			taskTypes.add(taskType);
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
							taskTypes);

			List<String> taskNames = new ArrayList<String>();
			taskNames = lcwc
					.getAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
							taskNames);
			taskNames.add(taskName);
			lcwc
					.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
							taskNames);
			lcwc.doSave();
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					EPPCFPMessages.FP_e200_err_problem_update_launch_configuration);
		}
	}

	/**
	 * Helper method for searching the flash task that matches the flash data
	 * derived from the flash file
	 */
	public String getFlashTaskMatch(String flashFileName) {
		// get the default import path used to import tasks outside the plugin
		String ttfDefaultImportPath = ArrangementProxy.getInstance()
				.getDefaultImportPath();
		// Without a default import path there is no match and null is returned.
		if (ttfDefaultImportPath == null)
			return null;

		String fpDefaultImportPath = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "E200";

		// Looks only in <import path>/Flash_Programmer/E200 and returns the absolute path only if
		// the file exists there.
		File flashFileE200 = new File(fpDefaultImportPath + File.separator+flashFileName);
		if (flashFileE200.exists())
			return flashFileE200.getAbsolutePath();
		return null;
	}

	/**
	 * Helper method that gets the run configurations whose names match the
	 * project's Ethernet TAP or USB TAP launch configuration
	 */
	public List<IRunConfiguration> getExecutionContextsFromName(String projectName, String deviceName,
			String flash) {
		List<IRunConfiguration> runConfigurations = new ArrayList<IRunConfiguration>();
		RunConfigurationManager runConfigManager = RunConfigurationManager
		.getInstance();
		List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
		runConfigManager.getExecutionContexts(execContexts);

		// Names are built as project_device_flash_connection, e.g. Proj_Dev_Flash_FSL_USB_TAP; a
		// null part is written as the text null.
		StringBuilder launchConfigEthernetTap = new StringBuilder(projectName
				+ "_" + deviceName + "_" + flash + "_"
				+ ETHERNET_TAP_CONN_NAME);
		StringBuilder launchConfigUsbTap = new StringBuilder(projectName
				+ "_" + deviceName + "_" + flash + "_"
				+ USB_TAP_CONN_NAME);
		for (IRunConfiguration runConfiguration : execContexts) {
			// The comparison ignores case, so proj_dev_flash_fsl_usb_tap also matches.
			if (runConfiguration.getName().toUpperCase().equals(launchConfigEthernetTap.toString().toUpperCase()) ||
			    runConfiguration.getName().toUpperCase().equals(launchConfigUsbTap.toString().toUpperCase())) {
				runConfigurations.add(runConfiguration);
			}
		}
		return runConfigurations;
	}

	/**
	 * Helper method that gets the active debug configuration
	 */
	public IRunConfiguration getActiveDebugConfiguration() {
		RunConfigurationManager runConfigManager = RunConfigurationManager
				.getInstance();
		// Looks the active debug context up by the name held in TTFMessages.
		return runConfigManager
				.getExecutionContext(TTFMessages.ActiveDebugContextName);
	}

	/**
	 * Helper method that adds task to the launch configurations
	 */
	@SuppressWarnings("deprecation")
	public void updateLaunchConfigurations(List<IRunConfiguration> list,
			String taskName, String taskType) {
		for (IRunConfiguration runConfig : list) {
			// Every run configuration in the list must be IAdaptable, or the cast throws
			// ClassCastException.
			ILaunchConfiguration lc = ((IAdaptable) runConfig)
					.getAdapter(ILaunchConfiguration.class);
			updateLaunchConfiguration(lc, taskName, taskType);
		}
	}
}
