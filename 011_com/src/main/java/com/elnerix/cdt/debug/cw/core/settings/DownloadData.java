/*
 * Supplies the launch-configuration attribute keys and default values for the embedded download
 * settings, and fills in whichever of them a configuration lacks. The keys are static finals built
 * once, when the class initializes, by two helpers: SPN for the per-phase load and verify flags,
 * and PN for the standard-download flag, the execute-tasks flag and the four task lists.
 * setDefaults and the static setDefaultAttrs share one path. That path reads the configuration's
 * attributes and writes a default only for each key that is absent, so values already present are
 * kept. A CoreException is logged rather than thrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class DownloadData implements ISettingsData {
	/* CW prefs */
	public static final String CWPrefs_Name = "Embedded Download";
	/**
	 * Delegates to Utils.formShadowedPrefName with CWPrefs_Name as the first argument, and every
	 * ID, SD, IV and SV key below is made this way. CWPrefs_Name is a compile-time constant, so it
	 * already has its value when the key fields call this during class initialization.
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}
	/**
	 * Delegates to Utils.formPrefName with CWPrefs_Name. It is used instead of SPN for the two
	 * flags and the four task-list keys.
	 */
	private static String PN(String prefname) {
		return Utils.formPrefName(CWPrefs_Name, prefname);
	}
	public static final String CLDE_SCRIPT_KEY ="___CLDE_SCRIPT___";
	
	/* flag: perform standard download or not */
	public static final String Perform_Standard_Download = PN("StandardDownload");
	/**
	 * New configurations perform the standard download unless a value is already stored.
	 */
	public static final boolean Default_Perform_Standard_Download = true;
	
	/* IDs */
	public static final String Init_Launch_Executable = SPN("IDexecutable");
	/**
	 * For initial-launch loads, the executable, constant and initialized flags default to true and
	 * the uninitialized flag defaults to false.
	 */
	public static final boolean Default_Init_Launch_Executable = true;
	public static final String Init_Launch_Const_Data = SPN("IDconstant");
	public static final boolean Default_Init_Launch_Const_Data = true;
	public static final String Init_Launch_Init_Data = SPN("IDinitialized");
	public static final boolean Default_Init_Launch_Init_Data = true;
	public static final String Init_Launch_Uninit_Data = SPN("IDuninitialized");
	public static final boolean Default_Init_Launch_Uninit_Data = false;
	
	/* SDs */
	public static final String Succ_Run_Executable = SPN("SDexecutable");
	/**
	 * The successive-run flags repeat the initial-launch pattern: three true, and uninitialized
	 * false.
	 */
	public static final boolean Default_Succ_Run_Executable = true;
	public static final String Succ_Run_Const_Data = SPN("SDconstant");
	public static final boolean Default_Succ_Run_Const_Data = true;
	public static final String Succ_Run_Init_Data = SPN("SDinitialized");
	public static final boolean Default_Succ_Run_Init_Data = true;
	public static final String Succ_Run_Uninit_Data = SPN("SDuninitialized");
	public static final boolean Default_Succ_Run_Uninit_Data = false;
	
	/* IVs */
	public static final String Init_Launch_Executable_Verify = SPN("IVexecutable");
	/**
	 * All eight verify flags, in this group and the SV group, default to false.
	 */
	public static final boolean Default_Init_Launch_Executable_Verify = false;
	public static final String Init_Launch_Const_Data_Verify = SPN("IVconstant");
	public static final boolean Default_Init_Launch_Const_Data_Verify = false;
	public static final String Init_Launch_Init_Data_Verify = SPN("IVinitialized");
	public static final boolean Default_Init_Launch_Init_Data_Verify = false;
	public static final String Init_Launch_Uninit_Data_Verify = SPN("IVuninitialized");
	public static final boolean Default_Init_Launch_Uninit_Data_Verify = false;
	
	/* SVs */
	public static final String Succ_Run_Executable_Verify = SPN("SVexecutable");
	public static final boolean Default_Succ_Run_Executable_Verify = false;
	public static final String Succ_Run_Const_Data_Verify = SPN("SVconstant");
	public static final boolean Default_Succ_Run_Const_Data_Verify = false;
	public static final String Succ_Run_Init_Data_Verify = SPN("SVinitialized");
	public static final boolean Default_Succ_Run_Init_Data_Verify = false;
	public static final String Succ_Run_Uninit_Data_Verify = SPN("SVuninitialized");
	public static final boolean Default_Succ_Run_Uninit_Data_Verify = false;
	
	/* flag: execute tasks or not */
	public static final String Execute_Tasks = PN("ExecuteTasks");
	/**
	 * Task execution is off by default. It is stored separately from the four task lists, which
	 * get their own defaults.
	 */
	public static final boolean Default_Execute_Tasks = false;
	
	/* tasks data */
	public static final String Task_Names = PN("TaskNames");
	/**
	 * Collections.emptyList returns a shared immutable list. Its static type List<String> selects
	 * the list-valued setAttribute overload in setDefaultAttrs.
	 */
	public static final List<String> Default_Task_Names = Collections.emptyList();	
	public static final String Task_Types = PN("TaskTypes");
	public static final List<String> Default_Task_Types = Collections.emptyList();
	public static final String Task_Initial_Launches = PN("TaskInitialLaunches");
	public static final List<String> Default_Task_Initial_Launches = Collections.emptyList();
	public static final String Task_Successive_Runs = PN("TaskSuccessiveRuns");
	public static final List<String> Default_Task_Successive_Runs = Collections.emptyList();
	
	/**
	 * Delegates to the static method, so callers holding only a configuration can apply the same
	 * defaults without an instance.
	 */
	@Override
	public void setDefaults(
			ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}
	
	/**
	 * Each of the 22 keys follows the same check-then-set step. To add a setting, declare its key
	 * and default above and add a matching block here, or new configurations will lack it.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// Every containsKey below tests this one map.
			Map<?, ?> attrs = configuration.getAttributes();
			
			// Example: if the configuration already holds this key as false, it stays false, while
			// each of the other 21 keys that is absent receives its default.
			if(!attrs.containsKey(Perform_Standard_Download)) {
				configuration.setAttribute(Perform_Standard_Download, Default_Perform_Standard_Download);
			}
			
			if(!attrs.containsKey(Init_Launch_Executable)) {
				configuration.setAttribute(Init_Launch_Executable, Default_Init_Launch_Executable);
			}
			if(!attrs.containsKey(Init_Launch_Const_Data)) {
				configuration.setAttribute(Init_Launch_Const_Data, Default_Init_Launch_Const_Data);
			}
			if(!attrs.containsKey(Init_Launch_Init_Data)) {
				configuration.setAttribute(Init_Launch_Init_Data, Default_Init_Launch_Init_Data);
			}
			if(!attrs.containsKey(Init_Launch_Uninit_Data)) {
				configuration.setAttribute(Init_Launch_Uninit_Data, Default_Init_Launch_Uninit_Data);
			}
			
			if(!attrs.containsKey(Succ_Run_Executable)) {
				configuration.setAttribute(Succ_Run_Executable, Default_Succ_Run_Executable);
			}
			if(!attrs.containsKey(Succ_Run_Const_Data)) {
				configuration.setAttribute(Succ_Run_Const_Data, Default_Succ_Run_Const_Data);
			}
			if(!attrs.containsKey(Succ_Run_Init_Data)) {
				configuration.setAttribute(Succ_Run_Init_Data, Default_Succ_Run_Init_Data);
			}
			if(!attrs.containsKey(Succ_Run_Uninit_Data)) {
				configuration.setAttribute(Succ_Run_Uninit_Data, Default_Succ_Run_Uninit_Data);
			}
			
			if(!attrs.containsKey(Init_Launch_Executable_Verify)) {
				configuration.setAttribute(Init_Launch_Executable_Verify, Default_Init_Launch_Executable_Verify);
			}
			if(!attrs.containsKey(Init_Launch_Const_Data_Verify)) {
				configuration.setAttribute(Init_Launch_Const_Data_Verify, Default_Init_Launch_Const_Data_Verify);
			}
			if(!attrs.containsKey(Init_Launch_Init_Data_Verify)) {
				configuration.setAttribute(Init_Launch_Init_Data_Verify, Default_Init_Launch_Init_Data_Verify);
			}
			if(!attrs.containsKey(Init_Launch_Uninit_Data_Verify)) {
				configuration.setAttribute(Init_Launch_Uninit_Data_Verify, Default_Init_Launch_Uninit_Data_Verify);
			}
			
			if(!attrs.containsKey(Succ_Run_Executable_Verify)) {
				configuration.setAttribute(Succ_Run_Executable_Verify, Default_Succ_Run_Executable_Verify);
			}
			if(!attrs.containsKey(Succ_Run_Const_Data_Verify)) {
				configuration.setAttribute(Succ_Run_Const_Data_Verify, Default_Succ_Run_Const_Data_Verify);
			}
			if(!attrs.containsKey(Succ_Run_Init_Data_Verify)) {
				configuration.setAttribute(Succ_Run_Init_Data_Verify, Default_Succ_Run_Init_Data_Verify);
			}
			if(!attrs.containsKey(Succ_Run_Uninit_Data_Verify)) {
				configuration.setAttribute(Succ_Run_Uninit_Data_Verify, Default_Succ_Run_Uninit_Data_Verify);
			}
			
			// The flag and the lists are checked separately, so a configuration that holds only
			// Execute_Tasks still gains four empty lists.
			if(!attrs.containsKey(Execute_Tasks)) {
				configuration.setAttribute(Execute_Tasks, Default_Execute_Tasks);
			}
			if(!attrs.containsKey(Task_Names)) {
				configuration.setAttribute(Task_Names, Default_Task_Names);
			}
			if(!attrs.containsKey(Task_Types)) {
				configuration.setAttribute(Task_Types, Default_Task_Types);
			}
			if(!attrs.containsKey(Task_Initial_Launches)) {
				configuration.setAttribute(Task_Initial_Launches, Default_Task_Initial_Launches);
			}
			if(!attrs.containsKey(Task_Successive_Runs)) {
				configuration.setAttribute(Task_Successive_Runs, Default_Task_Successive_Runs);
			}
		}
		catch (CoreException exc) {
			// A failure in getAttributes or any setAttribute ends the whole pass. Keys after the
			// failing one stay unset, those written before it remain, and the caller gets no
			// signal beyond the log.
			CWExceptionLogger.log(exc);
		}
	}
}
