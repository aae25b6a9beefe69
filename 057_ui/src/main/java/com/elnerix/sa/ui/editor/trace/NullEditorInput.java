/*
 * Editor input for an editor with no trace data behind it. It carries only a name, a tooltip from
 * the message bundle and the trace icon. It implements INullEditorInput, which TraceEditor checks
 * for when choosing a DefaultSection instead of loading a trace model.
 */
package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public class NullEditorInput implements ITraceEditorInput, INullEditorInput {

    /**
     * Constructs a new Null Editor Input.
     */
    public NullEditorInput() {
    }
    
    /** 
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
        // Reporting false tells the workbench there is no underlying resource to reopen.
        return false;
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
        return UIMessages.Editor_NullInput_Name;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        // A null persistable means the workbench cannot save this input and restore it in a later
        // session.
        return null;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        return UIMessages.Editor_NullInput_Tooltip;
    }

    /** 
     * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }

}
