package com.elnerix.flashprogrammer.editor;

import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of a flash task editor: the working copy of the task's configuration. Two inputs are
 * equal when they are of the same task, so a task opens in one editor.
 */
public class FlashEditorInput extends PlatformObject implements IEditorInput
{
	private ITaskConfigurationWorkingCopy fConfiguration;

	public FlashEditorInput(ITaskConfigurationWorkingCopy configuration)
	{
		fConfiguration = configuration;
	}

	public ITaskConfiguration getTaskConfiguration()
	{
		return fConfiguration;
	}

	public boolean exists()
	{
		return fConfiguration.getTask() != null;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	public String getName()
	{
		return fConfiguration.getTask().getName();
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return fConfiguration.getTask().getFullPath();
	}

	public boolean equals(Object obj)
	{
		return obj instanceof FlashEditorInput
				&& ((FlashEditorInput) obj).fConfiguration.getTask() == fConfiguration.getTask();
	}

	public int hashCode()
	{
		return System.identityHashCode(fConfiguration.getTask());
	}
}
