/*
 * Exposes the target task framework through the ITargetTaskSupplier interface. Each method fetches
 * the framework manager singleton and passes the call straight to it, except the two provider-list
 * methods, which turn the manager's provider objects into a list of their names.
 */
package com.elnerix.targettaskframework;

import com.elnerix.cdt.debug.cw.core.ITargetTaskSupplier;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class TargetTaskSupplier implements ITargetTaskSupplier
{
	@Override
	public List<String> getCldeTargetTaskList()
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		return ttfManager.getCldeTargetTaskList();
	}

	@Override
	public List<String> getTargetTaskList()
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		return ttfManager.getTargetTaskList();
	}

	@Override
	public boolean providerHandlesFlashProgramming(String providerName)
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		return ttfManager.providerHandlesFlashProgramming(providerName);
	}

	@Override
	public boolean exportTargetTaskToCldeScript(String taskName, String exportFile, String launchConfig)
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		return ttfManager.exportTargetTaskToCldeScript(taskName, exportFile, launchConfig);
	}

	@Override
	public String getProviderForTask(String taskName)
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		return ttfManager.getProviderForTask(taskName);
	}

	/**
	 * The names are copied into a new list in the manager's order, so a caller can change the
	 * result without touching the manager's provider list.
	 */
	@Override
	public List<String> getCldeTargetTaskProvidersList()
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		List<ITaskProvider> providers = ttfManager.getCldeTargetTaskProviders();
		List<String> providerNames = new ArrayList<String>();
		for (int i = 0; i < providers.size(); ++i)
			providerNames.add(providers.get(i).getName());
		return providerNames;
	}

	/**
	 * Same mapping as the method above, but over the manager's target task providers.
	 */
	@Override
	public List<String> getTargetTaskProvidersList()
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		List<ITaskProvider> providers = ttfManager.getTargetTaskProviders();
		List<String> providerNames = new ArrayList<String>();
		for (int i = 0; i < providers.size(); ++i)
			providerNames.add(providers.get(i).getName());
		return providerNames;
	}	
	
	/**
	 * Looks the task up by name through the manager, as the resource listener does after an
	 * import, and returns that task's own validity status.
	 */
	@Override
	public IStatus validateTask(String taskName)
	{
		TargetTaskFrameworkManager ttfManager = TargetTaskFrameworkManager.getInstance();
		ITargetTask task = ttfManager.getTargetTaskByName(taskName);
		return task.getValidStatus();
	}
}
