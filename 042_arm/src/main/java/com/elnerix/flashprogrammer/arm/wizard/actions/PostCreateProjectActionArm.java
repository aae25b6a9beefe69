package com.elnerix.flashprogrammer.arm.wizard.actions;

import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.VariablesGroup;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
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

import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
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
 * Runs after the new-project wizard. When the wizard set FlashFileAF, it imports that flash task
 * and wires it into the project's SEGGER flash launch configurations.
 */
public class PostCreateProjectActionArm implements IContributor{

	/**
	 * Backslash-separated group path, used both to import the task and to look it up after import.
	 */
	private static final String TARGET_TASK_GROUP_PATH_AF = "Root\\AutoFlash"; //$NON-NLS-1$
	private static final String FLASH_FILE_AUTO_TAG = "FlashFileAF"; //$NON-NLS-1$
	/**
	 * Map key under which the project name travels with the wizard variables.
	 */
	private static final String PROJECT_NAME = "projectName";
	
	
	public PostCreateProjectActionArm() {
		super();
	}

	public void projectWasCreated(IProject project, WizardUI wizardUI,
			WizardInfo wizardInfo) {

		// get the project name
		String projectName = project.getName();
		
		// retrieve the variables that were used to create the project
		List<String> keys = new ArrayList<String>();
		keys.add(FLASH_FILE_AUTO_TAG);
		Map<String, String> wizKeys = new HashMap<String, String>();
		wizKeys = getWizardKeys(wizardUI, wizardInfo, keys);
		
		// check that wizard keys are not empty: otherwise this is not used
		int wizDictionnarySize = wizKeys.entrySet().size(); 
		// An empty map means the wizard had no FlashFileAF value, so this contributor does
		// nothing.
		if (wizDictionnarySize == 0) {
			return;
		}
		
		// add project name to the map
		wizKeys.put(PROJECT_NAME, projectName);

		// and execute the action
		executePostCreateProjectAction(wizKeys);
	}

	/**
	 * retrieves wizards variables
	 * @param wizardUI
	 * @param wizardInfo
	 * @param keys list of variables to retrieve
	 * @return hash containing keys and values of the variables
	 */
	private Map<String, String> getWizardKeys(WizardUI wizardUI,
			WizardInfo wizardInfo, List<String> keys) {
		// create the hash map where all the keys and variables are placed
		VariablesGroup vg = wizardInfo.getVariables();
		HashMap<String, String> vars = new HashMap<String, String>();
		vg.getActiveVariableValues(wizardUI, vars);
		
		Map<String, String> returnHash = new HashMap<String, String>();

		// loop on all the keys asked by the user
		for (String key : keys) {
			String keyValue = vars.get(key);
			
			// Requested variables that the wizard lacks are left out rather than mapped to null.
			if (keyValue != null) {
				returnHash.put(key, keyValue);
			}
		}

		return returnHash;
	}

	/**
	 * executing the action identified by the keys
	 * @param map
	 */
	public void executePostCreateProjectAction(Map<String, String> map) {
		// retrieve project name
		String projectName = map.get(PROJECT_NAME);
		
		// retrieve wizard parameters
		String flashFileName = map.get(FLASH_FILE_AUTO_TAG);
		// Only a non-empty name ending in ".xml" goes on. The check is case-sensitive, so
		// "board.XML" is skipped.
		if ((flashFileName == null) || (flashFileName.equals("")) || (!flashFileName.endsWith(".xml"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		
		// retrieve the Flash execution contexts for that project
		List<IRunConfiguration> listRunConfigurations = getExecutionContextsWithTargetTasks(projectName);
		// Stops before importing, so no task is created when no launch configuration would use it.
		if (listRunConfigurations.size() == 0) {
			return;
		}

		// import the task
		String taskPath = getFlashTaskMatch(flashFileName);
		// The returned name is the task's name inside the AutoFlash group. It builds both the
		// lookup path and the .ttf file name. After it, the task gets the active debug context, is
		// saved, is set into the launch configurations and the project is refreshed.
		String taskNameAfterImport = TargetTaskFrameworkManager.getInstance().importTargetTask(taskPath, TARGET_TASK_GROUP_PATH_AF);

		// check that the import was successful
		if ((taskNameAfterImport == null) || (taskNameAfterImport.length() == 0)) {
			// Import failure is reported to the user, not thrown.
			TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(ArmFPMessages.FP_arm_err_task_not_imported_succesfully, taskPath));
			return;
		}

		// retrieve the task
		ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH_AF + "\\" + taskNameAfterImport);
		
		// define run configuration: Active debug context
		task.setRunConfiguration(getActiveDebugConfiguration());
		
		// save the task where it must reside for the project
		saveFlashTaskToProject(projectName, task, taskNameAfterImport);

		// finally update the launch configurations required to use that task
		updateLaunchConfigurations(listRunConfigurations, task.getName(), task.getProvider().getName());
		
		// refresh project
		refreshProject(projectName);
	}

    /**
     * forces project refresh
     * @param projectName
     */
    public void refreshProject(String projectName) {
		// The task file is written with java.io.File outside the workspace API, so this refresh
		// lets the workspace see it.
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();
		IProject project = wsr.getProject(projectName);

		try {
			// Infinite depth reaches the file nested under Project_Settings/Debugger. The null
			// monitor means no progress reporting.
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(ArmFPMessages.FP_arm_err_project_could_not_be_refreshed);
		}
	}
	
    /**
     * saves the flash task to the project
     * @param projectName
     * @param task
     * @param taskNameAfterImport
     */
	public void saveFlashTaskToProject(String projectName, ITargetTask task, String taskNameAfterImport) {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();
		// For task "Flash" the file becomes <project
		// location>/Project_Settings/Debugger/Flash.ttf.
		IProject project = wsr.getProject(projectName);
		
		// get file used to save the flash task
		File fFile = new File(project.getLocation().toOSString() + File.separator + "Project_Settings" + File.separator + "Debugger" + File.separator + taskNameAfterImport + ".ttf");
		// assign project
		task.setFile(fFile);
		task.setProjectName(projectName);

		// save the task where it must reside for the project
		task.save();
	}
	
	
	/**
	 * Update the launch configuration pointed by launchConfiguration: enables task execution
	 * and sets taskName/taskType as the task to run
	 * @param launchConfiguration
	 * @param taskName
	 * @param taskType
	 */
	public void updateLaunchConfiguration(ILaunchConfiguration launchConfiguration, String taskName, String taskType) {

		// Changes go into a working copy and persist only through doSave. If a step throws, the
		// error is reported and nothing is saved.
		try {
			// update execution arguments
			ILaunchConfigurationWorkingCopy lcwc = launchConfiguration.getWorkingCopy();
			
			// Task execution replaces the standard download for this launch.
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks", true);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload", false);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.IDuninitialized", false);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.IVuninitialized", false);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.SDuninitialized", false);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Download.SVuninitialized", false);

			// TaskInitialLaunches
			List<String> taskInitialLaunches = new ArrayList<String>();
			// The four task lists run in parallel: entry i of each describes the same task. Each
			// holds exactly one entry, so any task list already in the configuration is replaced
			// by this single task.
			taskInitialLaunches.add("true"); //$NON-NLS-1$
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches", taskInitialLaunches);

			// TaskSuccesiveRuns
			List<String> taskSuccesiveRuns = new ArrayList<String>();
			taskSuccesiveRuns.add("true"); //$NON-NLS-1$
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns", taskSuccesiveRuns);

			// TaskTypes
			List<String> taskTypes = new ArrayList<String>();
			taskTypes.add(taskType);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes", taskTypes);

			// TaskNames
			List<String> taskNames = new ArrayList<String>();
			taskNames.add(taskName);
			lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskNames", taskNames);
			
			// save the changes
			lcwc.doSave();
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(ArmFPMessages.FP_arm_err_problem_update_launch_configuration);
			return;
		}
	 }
	
	/**
	 * returns full path to a task from a filename
	 * @param flashFileName
	 * @return null if there was no match, full path to the flash task filename otherwise
	 */	
	public String getFlashTaskMatch(String flashFileName) {

		// create the list to use for "preferred" location
		String ttfDefaultImportPath = ArrangementProxy.getInstance().getDefaultImportPath();
		// Without a default import path there is nowhere to look, so the result is null.
		if (ttfDefaultImportPath == null) {
			return null;
		}
		// With import path /ttf and file board.xml, the file looked for is
		// /ttf/Flash_Programmer/ARM/board.xml.
		String fpDefaultImportPath = ttfDefaultImportPath + File.separator + "Flash_Programmer" + File.separator + "ARM"; //$NON-NLS-1$
		
		// check for the file in the folder
		File flashFileArm = new File(fpDefaultImportPath + File.separator + flashFileName);
		if (flashFileArm.exists()) {
			return flashFileArm.getAbsolutePath();
		}		
		
		return null;
	}
	
	/**
	 * Returns Execution Contexts derivating from project in terms of names
	 * @param projectName name used to compare with prefixes of execution
	 * @return List of RunConfigurations for the project
	 */	
	public List<IRunConfiguration> getExecutionContextsFromName(String projectName) {
		
		List<IRunConfiguration> runConfigurations = new ArrayList<IRunConfiguration>();

		// retrieve the current list of execution contexts
		RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();
		List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
		// The manager fills the list passed in.
		runConfigManager.getExecutionContexts(execContexts);
		
		// loop on run configurations
		for (IRunConfiguration runConfiguration : execContexts) {
			// check that the name starts with project name and that the launch configuration
			// names the project, so project "Foo" does not pick up "FooBar_Debug"
			ILaunchConfiguration lc = ((IAdaptable)runConfiguration).getAdapter(ILaunchConfiguration.class);
			try {
				if (runConfiguration.getName().startsWith(projectName) && lc != null
						&& projectName.equals(lc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""))) { //$NON-NLS-1$
					runConfigurations.add(runConfiguration);
				}
			} catch (CoreException e) {
				// a configuration whose project cannot be read is not taken
			}
		}
		
		return runConfigurations;
	}

	/**
	 * Returns active execution context
	 * @return RunConfiguration for the active debug session
	 */
	public IRunConfiguration getActiveDebugConfiguration() {
		// retrieve the active debug execution context
		RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();
		// The context is looked up by its localized active-debug name.
		return runConfigManager.getExecutionContext(TTFMessages.ActiveDebugContextName);
	}
	
	/**
	 * returns the list of the flash-capable execution contexts of a project in terms of names
	 * @param projectName
	 * @return list of ExecutionContexts able to perform Flash operations
	 */
	protected List<IRunConfiguration> getExecutionContextsWithTargetTasks(String projectName) {

		List<IRunConfiguration> flashConfigurations = new ArrayList<IRunConfiguration>();

		List<IRunConfiguration> runConfigurations = getExecutionContextsFromName(projectName);
		
		// loop on run configurations
		for (IRunConfiguration config : runConfigurations) {

			// check if the debug configuration is in flash mode
			ILaunchConfiguration lc = ((IAdaptable)config).getAdapter(ILaunchConfiguration.class);
			
			// get the specific part of the name: after the project name
		    String launchSpecificString = lc.getName();
		    // The project-name prefix is dropped, so the words in the project name itself do not
		    // count. For project "MyFlash", launch "MyFlash_Debug_SEGGER" leaves "_Debug_SEGGER",
		    // which is excluded.
		    if ((launchSpecificString != null) && (projectName.length() != 0)) {
			    launchSpecificString = lc.getName().substring(projectName.length());
		    }

			// last check: "FLASH" and "SEGGER" must be in the name
			if ( (launchSpecificString.toUpperCase().contains("FLASH")) && (launchSpecificString.toUpperCase().contains("SEGGER")) ) { //$NON-NLS-1$ //$NON-NLS-2$
				// Both words must appear, in any case: "_Flash_Segger" qualifies.
				flashConfigurations.add(config);
			}
		}
		
		return flashConfigurations;
	}
	
	/**
	 * updates all the launch configuration entries in the list
	 * to refer to the task
	 * @param list
	 * @param taskName
	 * @param taskType
	 */
	public void updateLaunchConfigurations(List<IRunConfiguration> list, String taskName, String taskType) {
		// loop on run configurations
		for (IRunConfiguration runConfig : list) {
			// Every configuration in the list gets the same single task.
			ILaunchConfiguration lc = ((IAdaptable)runConfig).getAdapter(ILaunchConfiguration.class);
			updateLaunchConfiguration(lc, taskName, taskType);
		}
	}
}
