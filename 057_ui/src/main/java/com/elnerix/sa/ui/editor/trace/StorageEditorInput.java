/*
 * Editor input that names trace data by a storage directory and a base file name, both stored as
 * given. Both are returned unchanged through IStorageEditorInput. When TraceEditor.init sees this
 * type, it uses the contributor registered under "ARM Generic" instead of reading an architecture
 * id. The base file name also serves as the editor name and goes into the tooltip.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.ibm.icu.text.MessageFormat;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for input data available in a storage directory
 *
 */
public class StorageEditorInput implements ITraceEditorInput, IStorageEditorInput {

    /**
     * Either field may be null; exists() reports that case.
     */
    private String m_storageDir;
    private String m_baseFileName;
    
    /**
     * Constructs a new Storage Editor Input.
     */
    public StorageEditorInput(String storageDir, String baseConfigFileName) {
        m_storageDir = storageDir;
        m_baseFileName = baseConfigFileName;
    }
    
    /** 
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
        // Only null counts as missing; empty strings still make the input exist.
        if (m_storageDir == null || m_baseFileName == null)
            return false;
        return true;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return SAUIPlugin.getImageDescriptor("icons/trace.gif"); //$NON-NLS-1$
    }
    
    /** 
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() {
        // Returns null when no base file name was given, and TraceEditor then shows "null" after
        // its name prefix.
        return m_baseFileName;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        return null;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        // The base file name is passed as the single argument to the tooltip message pattern.
        return MessageFormat.format(UIMessages.Editor_Input_Tooltip, 
                new Object[] { m_baseFileName });
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }
    
    /**
     * @see com.elnerix.sa.ui.editor.trace.IStorageEditorInput#getStorageDirectory()
     */
    public String getStorageDirectory() {
        return m_storageDir;
    }
    
    /**
     * @see com.elnerix.sa.ui.editor.trace.IStorageEditorInput#getBaseFileName()
     */
    public String getBaseFileName() {
        return m_baseFileName;
    }

}
