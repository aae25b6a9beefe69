/*
 * Helpers shared by the wizard actions that run after a ColdFire project is created. They find the
 * run configurations that belong to the new project and narrow them to the flash ones. They save a
 * target task file under the project's settings folder, refresh the project, and add or replace a
 * task entry in a launch configuration's embedded download attributes. The two launch-update
 * methods keep four list attributes in step by writing one element to each, so index i of every
 * list describes the same task. Errors from the workspace and launch APIs are reported through the
 * target task framework plugin rather than thrown.
 */
package com.elnerix.flashprogrammer.coldfire.wizard.actions;

import com.elnerix.core.ide.newprojectwizard.VariablesGroup;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.flashprogrammer.coldfire.ColdFireFPMessages;
import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.io.File;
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

public abstract class PostCreateProjectActionCommon {
    /**
     * Fetches every execution context from the RunConfigurationManager, then keeps only those that
     * pass both the name-prefix test and the exact project-attribute test. With no match the
     * result is an empty list, not null.
     */
    protected List<IRunConfiguration> getExecutionContextsFromName(String projectName) {
        List<IRunConfiguration> runConfigurations = new ArrayList<IRunConfiguration>();

        RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();

        List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();

        runConfigManager.getExecutionContexts(execContexts);

        for (IRunConfiguration runConfiguration : execContexts) {
            // The name must start with the project name and the launch configuration must name
            // the project, so project "Proj" does not pick up the contexts of "Project2".
            ILaunchConfiguration lc = ((IAdaptable) runConfiguration).getAdapter(ILaunchConfiguration.class);
            try {
                if (runConfiguration.getName().startsWith(projectName) && lc != null
                        && projectName.equals(lc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""))) {
                    runConfigurations.add(runConfiguration);
                }
            } catch (CoreException e) {
                // a configuration whose project cannot be read is not taken
            }
        }

        return runConfigurations;

    }

    /**
     * Fills a scratch map with all active wizard variable values, then copies across only the
     * requested keys whose value is non-null. Missing keys are simply absent from the result: with
     * keys [A, B] and only A set, the result is {A=value}.
     */
    protected Map<String, String> getWizardKeys(WizardUI wizardUI, WizardInfo wizardInfo, List<String> keys) {
        VariablesGroup vg = wizardInfo.getVariables();

        HashMap<String, String> vars;

        vars = new HashMap<String, String>();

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

    /**
     * Builds the path <project location>/Project_Settings/Debugger/<taskNameAfterImport>.ttf, so a
     * project at /ws/Demo with the name "Flash" gives
     * /ws/Demo/Project_Settings/Debugger/Flash.ttf. The file and the project name are set on the
     * task before save() is called.
     */
    protected void saveFlashTaskToProject(String projectName, ITargetTask task, String taskNameAfterImport) {
        IWorkspace ws = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot wsr = ws.getRoot();

        IProject project = wsr.getProject(projectName);

        File fFile = new File(project.getLocation().toOSString() + File.separator + "Project_Settings"
                + File.separator + "Debugger" + File.separator + taskNameAfterImport
                + ".ttf");
        task.setFile(fFile);
        task.setProjectName(projectName);

        task.save();
    }

    /**
     * Starts from the project's own contexts and keeps those whose launch name, once the
     * project-name prefix is cut off, contains "FLASH" in any case. Cutting the prefix stops a
     * project named like "MyFlashApp" from making every one of its configurations count. Project
     * "Demo" with launch "Demo_FLASH_PnE" leaves "_FLASH_PnE", which matches, while "Demo_RAM"
     * does not.
     */
    protected List<IRunConfiguration> getFlashExecutionContextsFromName(String projectName) {
        List<IRunConfiguration> flashConfigurations = new ArrayList<IRunConfiguration>();

        List<IRunConfiguration> runConfigurations = getExecutionContextsFromName(projectName);

        for (IRunConfiguration config : runConfigurations) {
            ILaunchConfiguration lc = ((IAdaptable) config).getAdapter(ILaunchConfiguration.class);

            String launchSpecificString = lc.getName();

            // When projectName is empty, nothing is cut and the whole launch name is searched.
            if (null != launchSpecificString && projectName.length() != 0) {
                launchSpecificString = lc.getName().substring(projectName.length());
            }

            if (launchSpecificString.toUpperCase().contains("FLASH")) {
                flashConfigurations.add(config);
            }

        }

        return flashConfigurations;
    }

    /**
     * Refreshes the whole project tree from disk, so that files written straight to the file
     * system, such as the .ttf from saveFlashTaskToProject, show up in the workspace. A failure is
     * reported, not thrown.
     */
    protected void refreshProject(String projectName){
    	IWorkspace ws = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot wsr = ws.getRoot();

        IProject project = wsr.getProject(projectName);
    	try {
			project.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			TargettaskframeworkPlugin.getDefault().reportError(ColdFireFPMessages.FP_cf_err_project_could_not_be_refreshed);
		}
    }

    /**
     * Turns task execution on and standard download off, then appends one entry to each of the
     * four task lists and saves. Existing entries are kept, so a configuration that already lists
     * one task ends with two, the new one at index 1. Calling this twice with the same task lists
     * it twice.
     */
    public void updateLaunchConfiguration(
            ILaunchConfiguration launchConfiguration,
            String taskName, String taskType) {

        try {
            ILaunchConfigurationWorkingCopy lcwc;

            lcwc = launchConfiguration.getWorkingCopy();

            boolean bA = true;

            lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks",
                    bA);
            lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload",
                    false);

            List<String> taskInitialLaunches = new ArrayList<String>();

            // An empty list is the default when the attribute is missing, so the first task added
            // starts a new list.
            taskInitialLaunches = lcwc.getAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
                            taskInitialLaunches);

            // Each call must add exactly one element to every list, or the indexes stop lining up
            // across the initial-launch, successive-run, type and name lists.
            taskInitialLaunches.add("true");
            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
                    taskInitialLaunches);

            List<String> taskSuccesiveRuns = new ArrayList<String>();

            taskSuccesiveRuns = lcwc.getAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
                            taskSuccesiveRuns);

            taskSuccesiveRuns.add("true");
            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
                    taskSuccesiveRuns);

            List<String> taskTypes = new ArrayList<String>();

            taskTypes = lcwc.getAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes",
                            taskTypes);

            taskTypes.add(taskType);

            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes", taskTypes);

            List<String> taskNames = new ArrayList<String>();

            taskNames = lcwc.getAttribute("com.elnerix.cdt.debug.cw.Embedded Download.TaskNames",
                            taskNames);

            taskNames.add(taskName);

            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskNames", taskNames);

            // None of the attribute changes reach the launch configuration until the working copy
            // is saved.
            lcwc.doSave();

        } catch (CoreException e) {
        	TargettaskframeworkPlugin.getDefault().reportError(ColdFireFPMessages.FP_cf_err_problem_update_launch_configuration);
        }
    }

    /**
     * Uses the opposite flags, task execution off and standard download on, and leaves each of the
     * four lists holding only the given task. Repeated calls therefore leave a single entry
     * instead of growing the lists.
     */
    public void updateLaunchConfigurationDisabled(
            ILaunchConfiguration launchConfiguration,
            String taskName, String taskType) {

        try {
            ILaunchConfigurationWorkingCopy lcwc;

            lcwc = launchConfiguration.getWorkingCopy();

            boolean bA = false;

            lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.ExecuteTasks",
                    bA);
            lcwc.setAttribute("com.elnerix.cdt.debug.cw.Embedded Download.StandardDownload",
                    true);

            // The task lists are replaced rather than appended to
            List<String> taskInitialLaunches = new ArrayList<String>();

            taskInitialLaunches.add("true");
            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskInitialLaunches",
                    taskInitialLaunches);

            List<String> taskSuccesiveRuns = new ArrayList<String>();

            taskSuccesiveRuns.add("true");
            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskSuccessiveRuns",
                    taskSuccesiveRuns);

            List<String> taskTypes = new ArrayList<String>();

            taskTypes.add(taskType);
            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskTypes", taskTypes);

            List<String> taskNames = new ArrayList<String>();

            taskNames.add(taskName);

            lcwc.setAttribute(
                    "com.elnerix.cdt.debug.cw.Embedded Download.TaskNames", taskNames);

            // One save at the end writes all four lists together, so they stay aligned.
            lcwc.doSave();

        } catch (CoreException e) {
        	TargettaskframeworkPlugin.getDefault().reportError(ColdFireFPMessages.FP_cf_err_problem_update_launch_configuration);
        }
    }

    /**
     * Looks for flashFileName under <default import path>/Flash_Programmer/ColdFire and returns
     * its absolute path if the file exists, otherwise null. With import path /imp and name "x.ttf"
     * the file checked is /imp/Flash_Programmer/ColdFire/x.ttf.
     */
    public String getFlashTaskMatch(String flashFileName) {
        String ttfDefaultImportPath = ArrangementProxy.getInstance().getDefaultImportPath();

        // With no default import path configured, there is no folder to search, so no match is
        // reported.
        if (null == ttfDefaultImportPath) {
            return null;
        }
        String fpDefaultImportPathCF = ttfDefaultImportPath + File.separator + "Flash_Programmer" + File.separator +
                "ColdFire";
        // Check to see if it exists in the default location
        File flashFile = new File(fpDefaultImportPathCF + File.separator + flashFileName);
        if (flashFile.exists()) {
            return flashFile.getAbsolutePath();
        }

        return null;
    }

    /**
     * Finds the active debug context by the fixed name in TTFMessages.ActiveDebugContextName
     * rather than by project, so the result does not depend on which project is being set up.
     */
    public IRunConfiguration getActiveDebugConfiguration() {
        RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();

        // return the active debug context
        return runConfigManager.getExecutionContext(TTFMessages.ActiveDebugContextName);
    }

}
