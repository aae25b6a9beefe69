package com.elnerix.cdt.debug.cw.core;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * Supplies target tasks (for example flash programming) that a launch runs as part of its
 * download. Contributed through the targetTaskSupplier extension point.
 */
public interface ITargetTaskSupplier {

	List<String> getTargetTaskList();

	/** Names of the tasks that can be exported as debugger shell (CLDE) scripts. */
	List<String> getCldeTargetTaskList();

	List<String> getTargetTaskProvidersList();

	List<String> getCldeTargetTaskProvidersList();

	String getProviderForTask(String taskName);

	boolean providerHandlesFlashProgramming(String providerName);

	/** Returns Status.OK_STATUS when the task can run. */
	IStatus validateTask(String taskName);

	boolean exportTargetTaskToCldeScript(String taskName, String exportFile, String launchConfigName);
}
