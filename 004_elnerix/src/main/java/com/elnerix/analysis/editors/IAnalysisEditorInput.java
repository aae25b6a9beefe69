package com.elnerix.analysis.editors;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;

/**
 * Interface for editor inputs that are file information
 * 
 */
public interface IAnalysisEditorInput extends IEditorInput {

    /**
     * Get the associated file resource.
     * 
     * @return resource
     */
    public IFile getFile ();

    /**
     * Get the associated DataObjDef's GUID.
     * 
     * @return String
     */
    public String getDataObjGUID ();

}
