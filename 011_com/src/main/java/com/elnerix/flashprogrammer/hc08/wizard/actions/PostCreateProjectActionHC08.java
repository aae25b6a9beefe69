/*
 * Imports a flash-programming target task into the "AutoFlash" group when a project is created,
 * and registers it with the project's launch configurations. When the new-project wizard supplies
 * a flash file name ending in ".xml", that one file is imported and only the project's OSBDM
 * launch configuration is updated. When the project importer is used (getValue), the processor
 * name is read from the project's launch configurations and every matching file in the HC08 and
 * RS08 folders is imported into every configuration. In both paths the order is: import, look the
 * task up again by group path, bind it to the active debug context, save it as a .ttf file in the
 * project, update the launch configurations, then refresh the project.
 */
package com.elnerix.flashprogrammer.hc08.wizard.actions;

import com.elnerix.core.ide.cwprojectImporter.ITable;
import com.elnerix.core.ide.cwprojectImporter.IVariableExtension;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.VariablesGroup;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;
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
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;

public class PostCreateProjectActionHC08 implements IContributor, IVariableExtension {
	/**
	 * Backslash-separated group path the tasks are imported into; the name returned by
	 * importTargetTask is appended to it with another backslash to fetch the imported task through
	 * getTaskFromPath.
	 */
	private static final String TARGET_TASK_GROUP_PATH_AF = "Root\\AutoFlash";

	/**
	 * Wizard variable key whose value is the flash file name, for example "X.xml", looked up in
	 * the HC08 and RS08 folders.
	 */
	private static final String FLASH_FILE_AUTO_TAG = "FlashFileAF";
	/**
	 * Map key used only to carry the project name into executePostCreateProjectAction alongside
	 * the wizard values; it is not read from the wizard.
	 */
	private static final String PROJECT_NAME = "projectName";

	/**
	 * Pairs a launch configuration with whether its connection type is OSBDM, so the importer loop
	 * can choose later between the enabled and the disabled update for each configuration.
	 */
	class LaunchConfigEntry {
		private boolean isOSBDM;
		private ILaunchConfiguration launchConfig;

		LaunchConfigEntry(ILaunchConfiguration launchConfig, boolean isOSBDM) {
			setOSBDM(isOSBDM);
			setLaunchConfig(launchConfig);
		}

		public void setOSBDM(boolean isOSBDM) {
			this.isOSBDM = isOSBDM;
		}

		public boolean isOSBDM() {
			return isOSBDM;
		}

		public void setLaunchConfig(ILaunchConfiguration launchConfig) {
			this.launchConfig = launchConfig;
		}

		public ILaunchConfiguration getLaunchConfig() {
			return launchConfig;
		}

	};

	/**
	 * A null wizardUI or wizardInfo marks the importer path, which is how getValue calls this
	 * method; otherwise only the FlashFileAF variable is requested from the wizard.
	 */
	public void projectWasCreated(IProject project, WizardUI wizardUI,
			WizardInfo wizardInfo) {
		String projectName = project.getName();
		List<String> keys = new ArrayList<String>();
		keys.add(FLASH_FILE_AUTO_TAG);
		Map<String, String> wizKeys = new HashMap<String, String>();

		if (wizardUI == null || wizardInfo == null) {
			// Importer case
			importerProjectCreated(project);
		} else {
			// NP wizard case
			wizKeys = getWizardKeys(wizardUI, wizardInfo, keys);
			// No FlashFileAF value in the wizard means there is no task to import, so nothing is
			// changed.
			if (wizKeys.entrySet().size() == 0) {
				return;
			}
			// Added to the same map because executePostCreateProjectAction takes both the project
			// name and the flash file name from it.
			wizKeys.put(PROJECT_NAME, projectName);
			executePostCreateProjectAction(wizKeys);
		}

	}

	/**
	 * Called for projects created by the project importer. Imports the flash
	 * tasks matching the project's processor and adds them to all launch
	 * configurations of the project; task execution is enabled only for
	 * OSBDM connections, the others keep the standard download.
	 * 
	 * @param project
	 */
	private void importerProjectCreated(IProject project) {
		ILaunchManager lmgr = DebugPlugin.getDefault().getLaunchManager();

		List<LaunchConfigEntry> properConfigs = new ArrayList<LaunchConfigEntry>();
		String procName = "";
		List<File> taskFiles = new ArrayList<File>();

		try {
			ILaunchConfiguration[] confs = lmgr.getLaunchConfigurations();
			// Only configurations stored as a file inside this project are taken; one whose
			// getFile() is null is skipped.
			for (ILaunchConfiguration configuration : confs) {
				if (configuration.getFile() != null &&
						configuration.getFile().getProject().equals(project)) {
					// The processor is read once, from the first matching configuration: one
					// attribute holds the name of a second attribute that holds the processor
					// name. Leading non-digit characters are then cut, so "ABC123X" becomes
					// "123X"; a name with no digit stays whole.
					if (procName.equals("")) {
						String procAttrName = configuration.getAttribute(
								"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name",
								"");
						procName = configuration.getAttribute(procAttrName, "");
						for (int charIndex=0; charIndex<procName.length(); charIndex++) {
							if (Character.isDigit(procName.charAt(charIndex))) {
								procName = procName.substring(charIndex);
								break;
							}
						}
					}
					boolean isOSBDM = false;
					String connectionType = configuration
							.getAttribute(
									"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
									"defaultValue");
					if (connectionType
							.contains("com.elnerix.mcu.debug.connections.osbdm")) {
						isOSBDM = true;
					}
					properConfigs.add(new LaunchConfigEntry(configuration, isOSBDM));

					// Task files are searched once a processor name is known; if that search found
					// nothing, it is repeated for the next configuration.
					if (!procName.equals("") && taskFiles.isEmpty()) {
						taskFiles = getTaskFiles(procName);
					}
				}
			}
		} catch (CoreException e) {
			// A CoreException ends the scan, but configurations and task files collected before it
			// are still used below.
			e.printStackTrace();
		}

		TargetTaskFrameworkManager.getInstance().openTargetTaskView();

		// The first file that fails to import is reported and the method returns, so tasks
		// imported before it stay imported and no refresh is done.
		for (File taskPath : taskFiles) {
			String taskNameAfterImport = TargetTaskFrameworkManager
					.getInstance().importTargetTask(taskPath.getAbsolutePath(),
							TARGET_TASK_GROUP_PATH_AF);
			if (taskNameAfterImport == null
					|| taskNameAfterImport.length() == 0) {
				// Show an error message
				TargettaskframeworkPlugin
						.getDefault()
						.reportError(
								MessageFormat
										.format(HC08FlashProgrammerMessages.FP_hc08_err_task_not_imported_succesfully,
												taskPath));
				return;
			}
			ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(
					TARGET_TASK_GROUP_PATH_AF + "\\" + taskNameAfterImport);

			// The task is bound to the active debug context found by name, not to one of this
			// project's launch configurations.
			task.setRunConfiguration(getActiveDebugConfiguration());
			saveFlashTaskToProject(project.getName(), task, taskNameAfterImport);

			// Every collected configuration gets the task appended; only OSBDM ones switch to task
			// execution, the rest keep the standard download.
			for (LaunchConfigEntry launch : properConfigs) {
				if (launch.isOSBDM) {
					updateLaunchConfiguration(
							launch.getLaunchConfig(), task.getName(), task
									.getProvider().getName());
				} else {
					updateLaunchConfigurationDisabled(launch.getLaunchConfig(),
							task.getName(), task.getProvider().getName());
				}
			}

			// The .ttf file is written through java.io, so a refresh is needed before the
			// workspace shows it.
			refreshProject(project.getName());
		}

	}

	/**
	 * Collects the non-directory files whose names contain procName, HC08 folder first and then
	 * RS08, so "123" also matches "A123B.xml". An unset default import path gives an empty list; a
	 * missing folder makes listFiles return null and is skipped.
	 */
	private List<File> getTaskFiles(String procName) {
		List<File> taskFiles = new ArrayList<File>();

		String ttfDefaultImportPath = ArrangementProxy.getInstance()
				.getDefaultImportPath();
		if (ttfDefaultImportPath == null) {
			return taskFiles;
		}

		String fpDefaultImportPathHC = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "HC08";

		File importFolder = new File(fpDefaultImportPathHC);

		File[] fileList = importFolder.listFiles();
		if (fileList != null) {
			for (File taskFile : fileList) {
				if (!taskFile.isDirectory()) {
					if (taskFile.getName().contains(procName)) {
						taskFiles.add(taskFile);
					}
				}
			}
		}

		fpDefaultImportPathHC = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "RS08";

		importFolder = new File(fpDefaultImportPathHC);

		fileList = importFolder.listFiles();
		if (fileList != null) {
			for (File taskFile : fileList) {
				if (!taskFile.isDirectory()) {
					if (taskFile.getName().contains(procName)) {
						taskFiles.add(taskFile);
					}
				}
			}
			return taskFiles;
		}
		return taskFiles;
	}

	private Map<String, String> getWizardKeys(WizardUI wizardUI,
			WizardInfo wizardInfo, List<String> keys) {
		// Fills vars with the wizard's active variable values; only the requested keys with a
		// non-null value are copied to the result, so an empty result means none were set.
		VariablesGroup vg = wizardInfo.getVariables();
		HashMap<String, String> vars = new HashMap<String, String>();
		vg.getActiveVariableValues(wizardUI, vars);
		Map<String, String> returnHash = new HashMap<String, String>();

		for (String key : keys) {
			String keyValue = vars.get(key);
			if (keyValue != null) {
				returnHash.put(key, keyValue);
			}
		}

		return returnHash;
	}

	public void executePostCreateProjectAction(Map<String, String> map) {
		String projectName = map.get(PROJECT_NAME);
		String flashFileName = map.get(FLASH_FILE_AUTO_TAG);
		// Only a non-empty name ending in ".xml" is treated as a flash task file; anything else
		// leaves the project unchanged.
		if (flashFileName == null || flashFileName.equals("") || !flashFileName.endsWith(".xml")) {
			return;
		}
		List<IRunConfiguration> listRunConfigurations = getExecutionContextsFromName(projectName);
		if (listRunConfigurations.size() == 0) {
			return;
		}
		// Without an OSBDM launch configuration nothing is imported, because that configuration is
		// the only one updated on this path.
		ILaunchConfiguration osbdmConfiguration = getOSBDMLaunchConfiguration(projectName);
		if (osbdmConfiguration == null) {
			return;
		}

		String taskPath = getFlashTaskMatch(flashFileName);

		String taskNameAfterImport = TargetTaskFrameworkManager.getInstance()
				.importTargetTask(taskPath, TARGET_TASK_GROUP_PATH_AF);
		if (taskNameAfterImport == null || taskNameAfterImport.length() == 0) {
			// Show an error message
			TargettaskframeworkPlugin.getDefault().reportError(
					MessageFormat.format(
							HC08FlashProgrammerMessages.FP_hc08_err_task_not_imported_succesfully,
							taskPath));
			return;
		}
		ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(
				TARGET_TASK_GROUP_PATH_AF + "\\" + taskNameAfterImport);

		task.setRunConfiguration(getActiveDebugConfiguration());
		saveFlashTaskToProject(projectName, task, taskNameAfterImport);
		updateLaunchConfiguration(osbdmConfiguration, task.getName(), task
				.getProvider().getName());
		refreshProject(projectName);
	}

	public void refreshProject(String projectName) {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();

		IProject project = wsr.getProject(projectName);
		try {
			// Refreshes the whole project tree; a failure is reported to the user and not thrown.
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					HC08FlashProgrammerMessages.FP_hc08_err_project_could_not_be_refreshed);
		}
	}

	public void saveFlashTaskToProject(String projectName, ITargetTask task,
			String taskNameAfterImport) {
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot wsr = ws.getRoot();

		IProject project = wsr.getProject(projectName);

		// For a project at /ws/Foo and an imported name "Task1", the file is
		// /ws/Foo/Project_Settings/Debugger/Task1.ttf, using the platform separator.
		File fFile = new File(project.getLocation().toOSString() + File.separator
				+ "Project_Settings" + File.separator + "Debugger"
				+  File.separator + taskNameAfterImport + ".ttf");
		task.setFile(fFile);
		task.setProjectName(projectName);
		task.save();
	}

	public void updateLaunchConfiguration(
			ILaunchConfiguration osbdmConfiguration, String taskName,
			String taskType) {
		try {
			ILaunchConfigurationWorkingCopy lcwc;

			// Changes go to a working copy and reach the stored configuration only through doSave
			// at the end.
			lcwc = osbdmConfiguration.getWorkingCopy();

			// Turns task execution on and the standard download off, so the appended tasks run
			// instead of the normal download.
			lcwc.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks",
							true);
			lcwc.setAttribute(
							"com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload",
							false);
			// The four list attributes are parallel: each call appends exactly one entry to each,
			// so index i in all four describes the same task. Any change must keep the appends in
			// step.
			List<String> taskInitialLaunches = new ArrayList<String>();
			// The empty list passed as default is returned when the attribute is not yet set, so
			// the first task starts a list of one.
			taskInitialLaunches = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
					taskInitialLaunches);
			taskInitialLaunches.add("true");
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
					taskInitialLaunches);

			List<String> taskSuccesiveRuns = new ArrayList<String>();
			taskSuccesiveRuns = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
					taskSuccesiveRuns);
			taskSuccesiveRuns.add("true");
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
					taskSuccesiveRuns);

			List<String> taskTypes = new ArrayList<String>();
			taskTypes = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
					taskTypes);
			taskTypes.add(taskType);
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
					taskTypes);

			List<String> taskNames = new ArrayList<String>();
			taskNames = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
					taskNames);
			taskNames.add(taskName);
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
					taskNames);

			lcwc.doSave();
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					HC08FlashProgrammerMessages.FP_hc08_err_problem_update_launch_configuration);
		}
	}

	/**
	 * Registers the task in the same four parallel lists as updateLaunchConfiguration, but leaves
	 * task execution off and the standard download on.
	 */
	public void updateLaunchConfigurationDisabled(
			ILaunchConfiguration launchConfiguration, String taskName,
			String taskType) {
		try {
			ILaunchConfigurationWorkingCopy lcwc;

			lcwc = launchConfiguration.getWorkingCopy();
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks",
					false);
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload",
					true);
			List<String> taskInitialLaunches = new ArrayList<String>();
			taskInitialLaunches = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
					taskInitialLaunches);
			taskInitialLaunches.add("true");
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
					taskInitialLaunches);

			List<String> taskSuccesiveRuns = new ArrayList<String>();
			taskSuccesiveRuns = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
					taskSuccesiveRuns);
			taskSuccesiveRuns.add("true");
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
					taskSuccesiveRuns);
			List<String> taskTypes = new ArrayList<String>();
			taskTypes = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
					taskTypes);
			taskTypes.add(taskType);
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
					taskTypes);

			List<String> taskNames = new ArrayList<String>();
			taskNames = lcwc.getAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
					taskNames);
			taskNames.add(taskName);
			lcwc.setAttribute(
					"com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
					taskNames);
			lcwc.doSave();
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					HC08FlashProgrammerMessages.FP_hc08_err_problem_update_launch_configuration);
		}
	}

	private ILaunchConfiguration getOSBDMLaunchConfiguration(String projectName) {
		ILaunchConfiguration osbdmConfiguration = null;

		// Returns the first run configuration of the project whose connection type contains the
		// OSBDM connection id, or null if none does. A configuration that cannot be read is
		// reported and the search goes on with the next.
		List<IRunConfiguration> list = getExecutionContextsFromName(projectName);
		for (IRunConfiguration runConfig : list) {
			ILaunchConfiguration lc = ((IAdaptable) runConfig)
					.getAdapter(ILaunchConfiguration.class);
			try {
				String connectionType = lc
						.getAttribute(
								"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
								"defaultValue");
				if (connectionType
						.contains("com.elnerix.mcu.debug.connections.osbdm")) {
					osbdmConfiguration = lc;
					break;
				}
			} catch (CoreException e) {
				TargettaskframeworkPlugin
						.getDefault()
						.reportError(
								HC08FlashProgrammerMessages.FP_hc08_err_could_not_import_flash_task_for_auto_flash);
			}
		}
		return osbdmConfiguration;
	}

	public String getFlashTaskMatch(String flashFileName) {
		// Returns the absolute path of flashFileName in the HC08 folder if it exists there, else
		// in the RS08 folder, else null; a file present in both folders resolves to HC08.
		String ttfDefaultImportPath = ArrangementProxy.getInstance()
				.getDefaultImportPath();
		if (ttfDefaultImportPath == null) {
			return null;
		}

		String fpDefaultImportPath = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "HC08";

		File flashFileHC08 = new File(fpDefaultImportPath + File.separator
				+ flashFileName);
		if (flashFileHC08.exists()) {
			return flashFileHC08.getAbsolutePath();
		}

		fpDefaultImportPath = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "RS08";
		File flashFileRS08 = new File(fpDefaultImportPath + File.separator
				+ flashFileName);
		if (flashFileRS08.exists()) {
			return flashFileRS08.getAbsolutePath();
		}
		return null;
	}

	public List<IRunConfiguration> getExecutionContextsFromName(
			String projectName) {
		// Filters all execution contexts known to the run configuration manager down to those
		// belonging to projectName, keeping their order.
		List<IRunConfiguration> runConfigurations = new ArrayList<IRunConfiguration>();

		RunConfigurationManager runConfigManager = RunConfigurationManager
				.getInstance();

		List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
		runConfigManager.getExecutionContexts(execContexts);

		for (IRunConfiguration runConfiguration : execContexts) {
			// The name must start with the project name and the launch configuration must name
			// the project, so project "Foo" does not get the run configurations of "Foobar".
			ILaunchConfiguration lc = ((IAdaptable) runConfiguration)
					.getAdapter(ILaunchConfiguration.class);
			try {
				if (runConfiguration.getName().startsWith(projectName) && lc != null
						&& projectName.equals(lc.getAttribute(
								ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""))) {
					runConfigurations.add(runConfiguration);
				}
			} catch (CoreException e) {
				// a configuration whose project cannot be read is not taken
			}
		}
		return runConfigurations;
	}

	public IRunConfiguration getActiveDebugConfiguration() {
		RunConfigurationManager runConfigManager = RunConfigurationManager
				.getInstance();

		// Looks the active debug context up by its display name from TTFMessages, so the result
		// depends on that name being registered with the manager.
		return runConfigManager
				.getExecutionContext(TTFMessages.ActiveDebugContextName);
	}

	// This is used to import the targettaksframework file
	public String getValue(ITable table, ICWTarget target) {
		// Importer entry point: runs the importer path for the table's project and returns an
		// empty string as the variable value, since the import itself is what matters.
		IProject project = table.getProject();
		projectWasCreated(project, null, null);
		return ""; //$NON-NLS-1$
	}
}
