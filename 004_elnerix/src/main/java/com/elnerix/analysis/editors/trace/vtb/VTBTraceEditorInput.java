/*
 * Identifies a trace opened from a workspace file together with a data-object GUID, and gives the
 * editor its name, tooltip and backing file.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public final class VTBTraceEditorInput implements ITraceEditorInput {
    private final IFile dfFile;
    /**
     * Kept only for getDataObjGUID; it plays no part in equals.
     */
    private String doGUID;

    public VTBTraceEditorInput( IFile dfFile, String doGUID){
        this.dfFile = dfFile;
        this.doGUID = doGUID;
    }

    /**
     * Existence follows the backing file, so a deleted file makes the input report itself as
     * missing.
     */
    public boolean exists() {
        return this.dfFile.exists();
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    public String getName() {
        return this.dfFile.getName() + " Trace";
    }
    public IFile getFile(){
        return this.dfFile;
    }
    public String getDataObjGUID(){
        return this.doGUID;
    }

    /**
     * A null persistable means the workbench does not save this input to restore the editor later.
     */
    public IPersistableElement getPersistable() {
        return null;
    }

    public String getToolTipText() {
        return "Trace Data from the file " + this.dfFile.getFullPath().toString();
    }

    public Object getAdapter(Class adapter) {
        return null;
    }

    /**
     * Two inputs are equal when their files are equal, whatever their GUIDs, so the workbench
     * treats a second open of the same file as the editor it already has.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
         }
        if( obj instanceof VTBTraceEditorInput){
            return this.dfFile.equals((((VTBTraceEditorInput)obj).dfFile));
        }else{
            return false;
        }
    }
}
