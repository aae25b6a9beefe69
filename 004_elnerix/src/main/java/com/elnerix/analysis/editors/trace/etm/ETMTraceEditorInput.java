/*
 * Editor input naming an ETM trace by its data file and the GUID of one data object inside it; it
 * supplies no image, persistence or adapters.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public final class ETMTraceEditorInput implements ITraceEditorInput {

    private final IFile dfFile;
    
    private String doGUID;

    public ETMTraceEditorInput(IFile dfFile, String doGUID) {
        this.dfFile = dfFile;
        this.doGUID = doGUID;
    }

    public boolean exists() {
        return dfFile.exists();
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    public String getName() {
        return dfFile.getName() + " Trace"; //$NON-NLS-1$
    }

    public IFile getFile() {
        return dfFile;
    }
    
    public String getDataObjGUID() {
        return doGUID;
    }

    public IPersistableElement getPersistable() {
        return null;
    }

    public String getToolTipText() {
        return "Trace Data from the file " + dfFile.getFullPath().toString(); //$NON-NLS-1$
    }

    public Object getAdapter(Class adapter) {
        return null;
    }

    /**
     * Equality checks only the file, so two inputs on one file with different GUIDs count as
     * equal, and the workbench treats them as the same editor input.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ETMTraceEditorInput) {
            return dfFile.equals(((ETMTraceEditorInput) obj).dfFile);
        }

        return false;
    }
}
