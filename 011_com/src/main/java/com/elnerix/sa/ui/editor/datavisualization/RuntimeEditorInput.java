/*
 * A storage editor input that also carries a growing in-memory list of SampleRecords. While that
 * list is non-empty, DataVisualizationModel and the editor read it in place of the stored trace,
 * and clearing it sends them back to the stored files.
 */
package com.elnerix.sa.ui.editor.datavisualization;

import com.elnerix.sa.ui.editor.trace.StorageEditorInput;

import java.util.LinkedList;

public class RuntimeEditorInput extends StorageEditorInput implements IRuntimeEditorInput {
    LinkedList<SampleRecord> m_data = new LinkedList<SampleRecord>();

    public RuntimeEditorInput(String storageDir, String baseConfigFileName, String launchConfigName) {
        super(storageDir, baseConfigFileName, launchConfigName);
    }

    public RuntimeEditorInput(String storageDir, String baseConfigFileName) {
        super(storageDir, baseConfigFileName);
    }

    @Override
    public boolean equals(Object o) {
        // Each field is compared only when this input's own value is non-null, so a null field
        // here matches any value in the other input.
        if (!(o instanceof RuntimeEditorInput)) {
            return false;
        }
        RuntimeEditorInput editorInput = (RuntimeEditorInput) o;
        if ((getLaunchConfigName() != null)
                && !getLaunchConfigName().equals(editorInput.getLaunchConfigName())) {
            return false;
        }
        if ((getBaseFileName() != null)
                && !getBaseFileName().equals(editorInput.getBaseFileName())) {
            return false;
        }
        if ((getStorageDirectory() != null)
                && !getStorageDirectory().equals(editorInput.getStorageDirectory())) {
            return false;
        }
        if ((getTypeInput() != null)
                && !getTypeInput().equals(editorInput.getTypeInput())) {
            return false;
        }
        return true;
    }

    public void addRuntimeData(LinkedList<SampleRecord> data) {
        // Appends rather than replaces, so samples from repeated calls accumulate until clear is
        // called.
        m_data.addAll(data);
    }

    public LinkedList<SampleRecord> getRuntimeData() {
        // Returns the live list itself, so callers see samples added later.
        return m_data;
    }

    public int getRuntimeDataCount() {
        return m_data.size();
    }

    public void clear() {
        m_data.clear();
    }
}
