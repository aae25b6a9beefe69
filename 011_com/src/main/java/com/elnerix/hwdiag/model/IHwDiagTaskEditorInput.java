package com.elnerix.hwdiag.model;

import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.ui.IEditorInput;

/**
 * IHwDiagTaskEditorInput represents the editor input object for a Hardware Diagnostic Task
 * instance.
 */
public interface IHwDiagTaskEditorInput extends IEditorInput {

    /**
     * Returns the task configuration for this input.
     * <p>
     * This should be a read-only copy and should never be modified.
     * </p>
     *
     * @see #getTaskConfigurationWorkingCopy
     */
    public ITaskConfiguration getTaskConfiguration();

    /**
     * Returns a working copy of the task configuration for this input.
     * <p>
     * This should be an editable copy.
     * </p>
     * 
     * @see #getTaskConfiguration
     */
    public ITaskConfigurationWorkingCopy getTaskConfigurationWorkingCopy();
}
