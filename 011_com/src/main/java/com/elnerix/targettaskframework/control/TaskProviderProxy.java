/*
 * Stands in for one provider registered through the extension registry, holding its configuration
 * element plus the name and default task name read from it. The real provider class is created on
 * first use by getDelegate and cached. Nearly every forwarding method checks for the delegate and
 * falls back to false, null or an empty array when it cannot be loaded, so a provider that fails
 * to load yields default results.
 */
package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.BaseTaskProvider;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskProviderListener;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMemento;

/**
 * Proxy class for interface ITaskProvider.
 * This allows control on exceptions thrown from plug-ins.
 *
 */

public final class TaskProviderProxy implements ITaskProvider, IAdaptable {
	/**
	 * Configuration element from which the provider class is created.
	 */
	IConfigurationElement fElement;
	
	private String fName;
	private String fDefaultTaskName; 
	private ITaskProvider fDelegate = null;
	
	/**
	 * Reads attributes only; constructing the proxy does not load the provider class.
	 */
	public TaskProviderProxy(IConfigurationElement element) {
		fElement = element;
		fName    = element.getAttribute("name");
		fDefaultTaskName = element.getAttribute("defaultTaskName");
	}

	public String getDefaultTaskName() { 
		return this.fDefaultTaskName;
	}
	
	/**
	 * Returns null without consulting the delegate.
	 */
	public IEditorPart getEditorPart(ITargetTask task) { 
		return null;
	}

	/**
	 * Instantiates the extension's class attribute once and caches the result. Any failure,
	 * including a class that is not an ITaskProvider, is reported and returns null; since nothing
	 * is cached then, each later call retries and reports again.
	 */
	public ITaskProvider getDelegate() {
		// return existing delegate if any
		if (fDelegate != null) {
			return fDelegate;
		}

		try {
			Object callback = fElement.createExecutableExtension("class"); //$NON-NLS-1$
			boolean isTaskProvider = (callback instanceof ITaskProvider);
			fDelegate=(ITaskProvider) callback;
			return fDelegate;
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(TTFMessages.Err_LoadingTaskProviderExtension);
			return null;
		}
	}

	/**
	 * The name attribute wins; only when it is absent is the delegate loaded and its name cached.
	 */
	public String getName() {
		if ((fName == null) && (getDelegate() != null))
			fName = getDelegate().getName();
		return fName;
	}
	
	/**
	 * A successful creation is logged with the provider name taken from the new task.
	 */
	public ITargetTask createTask() {
		if (getDelegate() != null) {
			ITargetTask task = getDelegate().createTask();
			if (task != null) {
				String logMessage = MessageFormat.format(TTFMessages.Log_CreatedTask, new Object[] {task.getProvider().getName()});
				TargettaskframeworkPlugin.getDefault().logMessage(logMessage);
			}
			return task;
		}
		return null;
	}

	public boolean deleteTask(ITargetTask task) {
		if (getDelegate() != null) {
			return getDelegate().deleteTask(task);
		}
		return false;
	}

	/**
	 * When no delegate is available this returns an empty array, whereas getVisibleTasks returns
	 * null.
	 */
	public ITargetTask[] getTasks() {
		ITaskProvider delegate = getDelegate();
		if (delegate != null) {
			return delegate.getTasks();
		}
		return new ITargetTask[0];
	}
	
	public ITargetTask[] getVisibleTasks() {
		if (getDelegate() != null) {
			return getDelegate().getVisibleTasks();
		}
		return null;
	}

	public boolean supportsExecutionContext(IRunConfiguration context) {
		if (getDelegate() != null) {
			return getDelegate().supportsExecutionContext(context);
		}
		return false;
	}

	public boolean providesWizard() {
		if (getDelegate() != null)
			return getDelegate().providesWizard();
		return false;
	}

	public org.eclipse.jface.wizard.IWizard getWizard(ITargetTask task, boolean newTask) {
		if (getDelegate() != null)
			return getDelegate().getWizard(task, newTask);
		return null;
	}
	
	public void editTask(Shell shell, ITargetTask task) {
		if (getDelegate() != null)
			getDelegate().editTask(shell, task);
	}

	public void addListener(ITaskProviderListener listener) {
		if (getDelegate() != null)
			getDelegate().addListener(listener);
	}

	public boolean removeListener(ITaskProviderListener listener) {
		if (getDelegate() != null) {
			return getDelegate().removeListener(listener);
		}

		return false;
	}

	/**
	 * Only a non-null duplicate is logged and returned.
	 */
	public ITargetTask duplicateTask(ITargetTask originalTask) {
		if (getDelegate() != null){
			ITargetTask task = getDelegate().duplicateTask(originalTask);
			if (task != null){
				String logMessage = MessageFormat.format(TTFMessages.Log_TaskDuplicated, new Object[] {task.getProvider().getName(), task.getName()});
				TargettaskframeworkPlugin.getDefault().logMessage(logMessage);
				return task;
			}
		}
		return null;
	}

	public void saveState(IMemento memento) {
		if(getDelegate() != null)
			getDelegate().saveState(memento);
	}

	/**
	 * Requires the delegate to be a BaseTaskProvider; any other provider type makes the cast throw
	 * a ClassCastException, which is not caught here.
	 */
	public void restoreState(IMemento memento) {
		if(getDelegate() != null)
			((BaseTaskProvider)getDelegate()).restoreState(memento);	
	}

	/**
	 * Has the same BaseTaskProvider requirement as restoreState.
	 */
	public ITargetTask createTask(IMemento memento) {
		if (getDelegate() != null)
			return ((BaseTaskProvider)getDelegate()).createTask(memento);
		return null;
	}

	/**
	 * Forwards adaptation to the loaded delegate when it is IAdaptable; the proxy itself adapts to
	 * nothing.
	 */
	public Object getAdapter(Class adapter) {
		ITaskProvider delegate = getDelegate();
		if (delegate != null && delegate instanceof IAdaptable) {
			return ((IAdaptable) delegate).getAdapter(adapter);
		}

		return null;
	}

}
