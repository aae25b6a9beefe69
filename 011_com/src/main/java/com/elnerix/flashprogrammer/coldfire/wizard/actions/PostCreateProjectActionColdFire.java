/*
 * Imports ColdFire flash tasks into the Target Task Framework's Root\AutoFlash group after a
 * project is created, and writes them into the project's launch configurations. Wizard-created
 * projects pass the wizard's FlashFileAF value to executePostCreateProjectAction, which imports
 * the one task file matched to it. Imported projects reach projectWasCreated with null wizard
 * arguments, either directly or through getValue, and go to importerProjectCreated. That method
 * reads the processor from the project's launch configurations, picks matching task files from the
 * default import folder with getTaskFiles, and imports each one. Each imported task gets the
 * active debug configuration and is saved to the project, and then the project is refreshed.
 */
package com.elnerix.flashprogrammer.coldfire.wizard.actions;

import com.elnerix.core.ide.cwprojectImporter.ITable;
import com.elnerix.core.ide.cwprojectImporter.IVariableExtension;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.coldfire.ColdFireFPMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;

public class PostCreateProjectActionColdFire extends
		PostCreateProjectActionCommon implements IContributor,
		IVariableExtension {

	/**
	 * Group that imported tasks are placed in. Lookup appends a backslash and the imported name,
	 * giving for example Root\AutoFlash\MyTask.
	 */
	private static final String TARGET_TASK_GROUP_PATH_AF = "Root\\AutoFlash";
	/**
	 * Wizard key that holds the flash task file name. It is the only key requested from the
	 * wizard.
	 */
	private static final String FLASH_FILE_AUTO_TAG = "FlashFileAF";
	/**
	 * Key under which the project name is added to the wizard map, so
	 * executePostCreateProjectAction can read it back.
	 */
	private static final String PROJECT_NAME = "projectName";
	/**
	 * getTaskFiles skips any file whose name contains this text, in any letter case.
	 */
	private static final String SPI_TASK = "SPI";
	/**
	 * Set in importerProjectCreated from the first processor name read. Together with the OSBDM
	 * flag it decides whether a launch configuration gets the enabled or the disabled update.
	 */
	private boolean isV1 = false;
	/**
	 * Scratch flag recomputed for each matching launch configuration. The per-configuration value
	 * is stored in LaunchConfigEntry because this field is overwritten on every loop pass.
	 */
	private boolean isOSBDM = false;

	/**
	 * Helper class. Kept isOSBDM information for each launchConfig
	 */
	class LaunchConfigEntry {
		private boolean isOSBDM;
		private ILaunchConfiguration launchConfig;

		LaunchConfigEntry(ILaunchConfiguration launchConfig, boolean isOSBDM) {
			setOSBDM(isOSBDM);
			setLaunchConfig(launchConfig);
		}

		/**
		 * @param isOSBDM
		 *            The isOSBDM to set.
		 */
		public void setOSBDM(boolean isOSBDM) {
			this.isOSBDM = isOSBDM;
		}

		/**
		 * @return Returns the isOSBDM.
		 */
		public boolean isOSBDM() {
			return isOSBDM;
		}

		/**
		 * @param launchConfig
		 *            The launchConfig to set.
		 */
		public void setLaunchConfig(ILaunchConfiguration launchConfig) {
			this.launchConfig = launchConfig;
		}

		/**
		 * @return Returns the launchConfig.
		 */
		public ILaunchConfiguration getLaunchConfig() {
			return launchConfig;
		}
	}

	/**
	 * Takes the wizard path when both wizard arguments are present and the importer path
	 * otherwise. On the wizard path an empty key map ends the action before anything is imported.
	 */
	public void projectWasCreated(IProject project, WizardUI wizardUI,
			WizardInfo wizardInfo) {
		// project name
		String projectName = project.getName();
		List<String> keys = new ArrayList<String>();
		keys.add(FLASH_FILE_AUTO_TAG);

		Map<String, String> wizKeys = new HashMap<String, String>();
		if ((wizardUI != null) && (wizardInfo != null)) {
			wizKeys = getWizardKeys(wizardUI, wizardInfo, keys);
			if (wizKeys.entrySet().size() == 0) {
				return;
			}
			// The project name travels inside the same map, so executePostCreateProjectAction
			// needs only the map.
			wizKeys.put(PROJECT_NAME, projectName);
			executePostCreateProjectAction(wizKeys);
		} else { // The project was created by import functionality. Must add
					// the flash programmer
			importerProjectCreated(project);

		}
	}

	/**
	 * Collects every launch configuration stored in this project's files, together with its OSBDM
	 * flag. It then imports each matching task file and updates every collected configuration for
	 * each task. A CoreException during the scan is printed, and the configurations and files
	 * gathered so far are still used.
	 */
	private void importerProjectCreated(IProject project) {

		ILaunchManager lmgr = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfiguration[] confs;
		List<LaunchConfigEntry> properConfigs = new ArrayList<LaunchConfigEntry>();
		String procName = ""; //$NON-NLS-1$
		List<File> taskFiles = new ArrayList<File>();

		try {
			confs = lmgr.getLaunchConfigurations();
			for (ILaunchConfiguration configuration : confs) {

				if ((configuration.getFile() != null)
						&& configuration.getFile().getProject().equals(project)) {
					// The processor is read only until a non-empty name is found. The first
					// attribute's value is itself the name of the attribute that holds the
					// processor.
					if (procName.equals("")) {
						// get the name of the processor
						String procAttrName = configuration
								.getAttribute(
										"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", //$NON-NLS-1$
										""); //$NON-NLS-1$
						procName = configuration.getAttribute(procAttrName, ""); //$NON-NLS-1$
						// V1 is decided on the full processor name, before the name is trimmed
						// below.
						isV1 = procName.startsWith("MCF51");

						// keep the processor name starting from its first digit
						// for matching the task file names
						for (int charIndex = 0; charIndex < procName.length(); charIndex++) {
							if (Character.isDigit(procName.charAt(charIndex))) {
								procName = procName.substring(charIndex);
								break;
							}
						}
					}
					isOSBDM = false;
					String connectionType = configuration
							.getAttribute(
									"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", //$NON-NLS-1$
									"defaultValue"); //$NON-NLS-1$
					// OSBDM is detected by a substring of the connection type. A missing attribute
					// yields defaultValue, which does not count as OSBDM.
					if (connectionType
							.contains("com.elnerix.mcu.debug.connections.osbdm")) { //$NON-NLS-1$
						isOSBDM = true;
					}
					properConfigs.add(new LaunchConfigEntry(configuration,
							isOSBDM));
					// Task files are looked up once a processor name is known. They are looked up
					// again for later configurations while the list is still empty.
					if (!(procName.equals("")) && (taskFiles.isEmpty())) { //$NON-NLS-1$
						taskFiles = getTaskFiles(procName);
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}

		TargetTaskFrameworkManager.getInstance().openTargetTaskView();
		for (File taskPath : taskFiles) {
			String taskNameAfterImport = TargetTaskFrameworkManager
					.getInstance().importTargetTask(taskPath.getAbsolutePath(),
							TARGET_TASK_GROUP_PATH_AF);
			// A failed import reports the file path and returns at once, so later task files are
			// not imported and the project is not refreshed.
			if ((taskNameAfterImport == null)
					|| (taskNameAfterImport.length() == 0)) {
				TargettaskframeworkPlugin
						.getDefault()
						.reportError(
								MessageFormat
										.format(ColdFireFPMessages.FP_cf_err_task_not_imported_succesfully,
												taskPath.getAbsolutePath()));
				return;
			}
			// The import returns only the name the task received, so the task object is fetched
			// back through its group path.
			ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(
					TARGET_TASK_GROUP_PATH_AF + '\\' + taskNameAfterImport);
			task.setRunConfiguration(getActiveDebugConfiguration());

			saveFlashTaskToProject(project.getName(), task, taskNameAfterImport);
			// Every collected configuration is written for each imported task. It gets the enabled
			// variant only for a V1 processor on OSBDM, and the disabled variant otherwise.
			for (LaunchConfigEntry launch : properConfigs) {
				// update the launch only if is for the osbdm connector.
				if (isV1 && launch.isOSBDM) {
					updateLaunchConfiguration(launch.getLaunchConfig(),
							task.getName(), task.getProvider().getName());
				} else { // display and set the auto-run feature as deactivated
					updateLaunchConfigurationDisabled(launch.getLaunchConfig(),
							task.getName(), task.getProvider().getName());
				}
			}
			refreshProject(project.getName());
		}

	}

	/*
	 * Get the list of files defining flash tasks in the default import location
	 * selected form TTF view plugins preferences for ColdFire projects.
	 */
	private List<File> getTaskFiles(String procName) {

		// Returns an empty list when no default import path is set, when the folder cannot be
		// listed, or when no file matches.
		List<File> taskFiles = new ArrayList<File>();

		// get the Target Task Framework's import location for ColdFire flash
		// programmer from preferences
		String ttfDefaultImportPath = ArrangementProxy.getInstance()
				.getDefaultImportPath();

		if (ttfDefaultImportPath == null) {
			return taskFiles;
		}

		// The folder is the default import path followed by Flash_Programmer and then ColdFire,
		// joined with the platform separator.
		String fpDefaultImportPathCF = ttfDefaultImportPath + File.separator
				+ "Flash_Programmer" + File.separator + "ColdFire";

		File importFolder = new File(fpDefaultImportPathCF);

		// Get the list of tasks files inside the import folder
		File[] fileList = importFolder.listFiles();
		// listFiles returns null when the path is not a directory or cannot be read.
		if (fileList != null) {
			for (File taskFile : fileList) {
				// Only plain files qualify. The processor match is case-sensitive but the SPI
				// exclusion ignores case, so 51QE128_spi.xml is skipped.
				if (!taskFile.isDirectory()) {
					// get only files that are for the desired core and SPI is
					// not included
					if ((taskFile.getName().contains(procName))
							&& (!taskFile.getName().toUpperCase()
									.contains(SPI_TASK))) {
						taskFiles.add(taskFile);
					}
				}
			}

			return taskFiles;

		} else {
			// no file was found
			return taskFiles;
		}

	}

	/**
	 * Wizard path, which needs four things: a non-empty FlashFileAF value ending in .xml, at least
	 * one flash run configuration for the project, and a task file found by getFlashTaskMatch. If
	 * any of these is missing, it returns without importing or reporting anything.
	 */
	public void executePostCreateProjectAction(Map<String, String> map) {
		String projectName = map.get(PROJECT_NAME);
		String flashFileName = map.get(FLASH_FILE_AUTO_TAG);
		if ((flashFileName == null) || (flashFileName.equals(""))) //$NON-NLS-1$
			return;
		if (flashFileName.endsWith(".xml") == false) //$NON-NLS-1$
			return;

		List<IRunConfiguration> listRunConfigurations = getFlashExecutionContextsFromName(projectName);
		if (listRunConfigurations.size() == 0) {
			return;
		}

		String taskPath = getFlashTaskMatch(flashFileName);
		if (taskPath == null) {
			return;
		}

		TargetTaskFrameworkManager.getInstance().openTargetTaskView();
		String taskNameAfterImport = TargetTaskFrameworkManager.getInstance()
				.importTargetTask(taskPath, TARGET_TASK_GROUP_PATH_AF);
		if ((taskNameAfterImport == null) || (taskNameAfterImport.length() == 0)) {
			TargettaskframeworkPlugin.getDefault().reportError(
					MessageFormat.format(
							ColdFireFPMessages.FP_cf_err_task_not_imported_succesfully,
							taskPath));
			return;
		}
		ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(
				TARGET_TASK_GROUP_PATH_AF + '\\' + taskNameAfterImport);
		task.setRunConfiguration(getActiveDebugConfiguration());
		saveFlashTaskToProject(projectName, task, taskNameAfterImport);
		// Unlike the importer path, every flash run configuration gets the enabled update, with no
		// processor or connection check.
		updateLaunchConfigurations(listRunConfigurations, task.getName(), task
				.getProvider().getName());
		refreshProject(projectName);
	}

	/**
	 * Casts each run configuration to IAdaptable and adapts it to its launch configuration. It
	 * then writes the task name and the provider name into it.
	 */
	public void updateLaunchConfigurations(
			List<IRunConfiguration> list, String taskName,
			String taskType) {
		for (IRunConfiguration runConfig : list) {

			ILaunchConfiguration lc = ((IAdaptable) runConfig)
					.getAdapter(ILaunchConfiguration.class);

			updateLaunchConfiguration(lc, taskName, taskType);
		}
	}

	/**
	 * Importer hook that runs the importer path for the table's project and always contributes an
	 * empty value.
	 */
	@Override
	public String getValue(ITable table, ICWTarget target) {
		// table has the project name: table.getProject()
		IProject project = table.getProject();
		projectWasCreated(project, null, null);
		return "";
	}

}
