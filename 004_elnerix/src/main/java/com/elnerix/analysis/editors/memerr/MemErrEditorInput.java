/*
 * Identifies a memory error editor by the workspace file holding the data, together with a data
 * object id string. Equality compares only the file, so two inputs for the same file with
 * different ids are equal and can be reused for one editor.
 */
package com.elnerix.analysis.editors.memerr;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public final class MemErrEditorInput
    implements IEditorInput{

    private IFile dfFile;
    private String doGUID;

    public MemErrEditorInput(IFile _dfFile, String _doGUID){
        dfFile = _dfFile;
        doGUID = _doGUID;
    }

    public boolean exists(){
        return dfFile.exists();
    }


    public ImageDescriptor getImageDescriptor(){
        return(null);
     }

    public String getName() {
       // Appends a literal suffix to the file name, so "run.dat" gives "run.dat Performance".
       return dfFile.getName()+" Performance";
    }

    public IFile getFile(){
      return dfFile;
    }

    public String getDataObjGUID(){
      return doGUID;
    }


     /**
      * Returning null means the input cannot be saved and restored by the workbench between
      * sessions.
      */
     public IPersistableElement getPersistable() {
        return(null);
    }


     public String getToolTipText() {
        return "Performance Data from the file "+dfFile.getFullPath().toString();
    }


     public Object getAdapter(Class adapter) {
        return null;
    }

     public boolean equals(Object obj) {
         if(obj == this){
         return true;

     }else if(obj instanceof MemErrEditorInput){
         return (dfFile.equals(((MemErrEditorInput)obj).dfFile));
     }else{
         return false;
     }
    }

}
