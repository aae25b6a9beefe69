package com.elnerix.sa.ui.editor.trace;

/**
 * Editor input for input data available in a storage directory
 *
 */
public interface IStorageEditorInput {
    
    /** 
     * Returns the storage directory
     * @return the storage directory
     */
    public String getStorageDirectory();
    
    /** 
     * Returns the base filename
     * @return the base filename
     */    
    public String getBaseFileName();

}
