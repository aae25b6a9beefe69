/*
 * Wizard-only variant that imports the chosen flash task into Root\AutoFlash and enables it on one
 * OSBDM launch configuration. projectWasCreated gathers the FlashFileAF wizard key and passes it,
 * along with the project name, to executePostCreateProjectAction. That method needs a .xml file
 * name, at least one flash run configuration, an OSBDM configuration from
 * getOSBDMLaunchConfiguration and a matching task file before it imports anything. The imported
 * task gets the active debug configuration and is saved to the project. It is then written into
 * the OSBDM configuration only, and the project is refreshed.
 */
package com.elnerix.flashprogrammer.coldfire.wizard.actions;

import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.coldfire.ColdFireFPMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunchConfiguration;

public class PostCreateProjectActionColdFireV1 extends
		PostCreateProjectActionCommon implements IContributor {
	
	private static String TARGET_TASK_GROUP_PATH_AF = "Root\\AutoFlash";
	private static String FLASH_FILE_AUTO_TAG = "FlashFileAF";
	private static String PROJECT_NAME = "projectName";
	
	public void projectWasCreated(IProject project, WizardUI wizardUI,
			WizardInfo wizardInfo) {
		// project name
		String projectName = project.getName();
		List<String> keys = new ArrayList<String>();
		keys.add(FLASH_FILE_AUTO_TAG);	
		
		// Unlike the ColdFire action, the wizard arguments are passed on with no null check, so
		// this class handles only the wizard path.
		Map<String, String> wizKeys = getWizardKeys(wizardUI, wizardInfo, keys);
		if (wizKeys.entrySet().size() == 0) {
			return;
		}
		
		wizKeys.put(PROJECT_NAME, projectName);
		executePostCreateProjectAction(wizKeys);

	}

	public void executePostCreateProjectAction(Map<String, String> map) {
		String projectName = map.get(PROJECT_NAME);
		String flashFileName = map.get(FLASH_FILE_AUTO_TAG); 
		if ((flashFileName == null) || (flashFileName.equals(""))) //$NON-NLS-1$
			return;
		if (flashFileName.endsWith(".xml") == false) //$NON-NLS-1$
			return;

		// The flash run configurations are only checked for presence here. The configuration
		// actually updated is the OSBDM one found next.
		List<IRunConfiguration> listRunConfigurations = getFlashExecutionContextsFromName(projectName);
		if (listRunConfigurations.size() == 0) {
			return;
		}
		
		ILaunchConfiguration osbdmConfiguration = getOSBDMLaunchConfiguration(projectName);
		if (osbdmConfiguration == null) {
			return;
		}
		
	
		String taskPath = getFlashTaskMatch(flashFileName);
		if (taskPath == null) {
			return;
		}
		
		TargetTaskFrameworkManager.getInstance().openTargetTaskView();
		String taskNameAfterImport =  TargetTaskFrameworkManager.getInstance().importTargetTask(taskPath, TARGET_TASK_GROUP_PATH_AF);
		// A failed import reports a message naming the task path and stops before anything is
		// saved or updated.
		if ((taskNameAfterImport == null) || (taskNameAfterImport.length() == 0)) {
			TargettaskframeworkPlugin
					.getDefault()
					.reportError(
							MessageFormat
									.format(
											ColdFireFPMessages.FP_cf_err_could_not_import_flash_task_for_auto_flash,
											taskPath));
			return;
		}
		ITargetTask task=ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH_AF + '\\' + taskNameAfterImport);
		task.setRunConfiguration(getActiveDebugConfiguration());
		saveFlashTaskToProject(projectName,task , taskNameAfterImport);
		updateLaunchConfiguration(osbdmConfiguration, task.getName(),task.getProvider().getName());
		refreshProject(projectName);
	}
	
	/**
	 * Searches the project's execution contexts, a different list from the flash run
	 * configurations the caller checks. Returns the first one whose connection type contains the
	 * OSBDM connection id, or null when none does. A CoreException on one configuration is
	 * reported and the search moves on to the next.
	 */
	private ILaunchConfiguration getOSBDMLaunchConfiguration(String projectName) {
		ILaunchConfiguration osbdmConfiguration = null;
		List<IRunConfiguration> list=getExecutionContextsFromName(projectName);
		for (IRunConfiguration runConfig : list) {
			ILaunchConfiguration lc = ((IAdaptable) runConfig)
					.getAdapter(ILaunchConfiguration.class);		
			try {
				String connectionType=lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
						"defaultValue");
				if (connectionType.contains("com.elnerix.mcu.debug.connections.osbdm")){
					osbdmConfiguration = lc;
					break;
				}
				
			} catch (CoreException e) {
				TargettaskframeworkPlugin
				.getDefault()
				.reportError(
						ColdFireFPMessages.FP_cf_err_could_not_import_flash_task_for_auto_flash);
			}
		}
		return osbdmConfiguration;
		
	}

}
