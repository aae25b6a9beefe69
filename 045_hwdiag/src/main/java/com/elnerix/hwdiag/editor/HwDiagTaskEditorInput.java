package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * A HwDiagTaskEditorInput is the input to a HwDiagActionEditor. It wraps a TargetTask Configuration (working copy) and
 * any information needed for display in a ActionEditor.
 * 
 */
public class HwDiagTaskEditorInput implements IHwDiagTaskEditorInput {

	/**
	 * The TargetTaskConfiguration working copy
	 */
	private ITaskConfigurationWorkingCopy m_TargetTaskConfig;

	/**
	 * Constructs a ITargetTaskEditorInput
	 */
	public HwDiagTaskEditorInput(ITaskConfigurationWorkingCopy config) {
		// config may be null. exists and getName allow for that, but isDirty and rename need a
		// non-null config.
		this.m_TargetTaskConfig = config;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.elnerix.targettaskframework.ui.editor.ITargetTaskEditorInput# getTaskConfiguration()
	 */
	public ITaskConfiguration getTaskConfiguration() {
		// Both getters return the same working copy; this one exposes it only as
		// ITaskConfiguration.
		return this.m_TargetTaskConfig;
	}

	public ITaskConfigurationWorkingCopy getTaskConfigurationWorkingCopy() {
		return this.m_TargetTaskConfig;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {

		if (this.m_TargetTaskConfig == null) {
			return false;
		}
		// The input exists only while its configuration has a task.
		if ((this.m_TargetTaskConfig.getTask()) != null) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// A missing configuration or task gives an empty name, so two inputs without a task are
		// equal.
		if (this.m_TargetTaskConfig == null || this.m_TargetTaskConfig.getTask() == null) {
			return "";
		}
		return this.m_TargetTaskConfig.getTask().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.targettaskframework.ui.editor.ITargetTaskEditorInput#isDirty ()
	 */
	public boolean isDirty() {
		return this.m_TargetTaskConfig.isDirty();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.targettaskframework.ui.editor.ITargetTaskEditorInput#rename (java.lang.String)
	 */
	public void rename(String name) {
		this.m_TargetTaskConfig.getTask().setName(name);
	}

	/**
	 * Equality uses the task name only, and the provider's findEditor depends on it. Two tasks
	 * that share a name therefore map to the same open editor.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof HwDiagTaskEditorInput) {
			HwDiagTaskEditorInput taskInput = (HwDiagTaskEditorInput) obj;
			if (getName().compareTo(taskInput.getName()) == 0) {
				return true;
			}
		}
		return false;
	}
}
