package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * EditorInput class for the FlatProfiler Editor.
 *
 */
public final class FlatProfilerEditorInput implements IAnalysisEditorInput {
    /**
     * An input names a data file and one data object inside it by GUID.
     */
    private IFile dfFile;
    private String doGUID;

    /**
     * A default constructor.
     *
     * @param dfFile
     *            the IFile object for the data file.
     * @param doGUID
     *            the GUID string for the Data Object.
     */
    public FlatProfilerEditorInput(IFile dfFile, String doGUID) {
        this.dfFile = dfFile;
        this.doGUID = doGUID;
    }

    /**
    * Returns whether the file resource for this input exists.
    *
    * This method is needed since an editor input must be a model element, and
    * model elements must be able to report whether they still exist or not.
    *
    * This implementation returns whether the file resource returned by getFile()
    * actually exists.
    *
    * @return <code>true</code> if the file resource exists, and
    *         <code>false</code> if it has ceased to exist
    */
    public boolean exists() {
        // Only the file is checked; a data object missing from an existing file still counts as
        // existing.
        return dfFile.exists();
    }

    /**
    * Returns the image descriptor for this input.
    *
    * @return <code>null</code> always.
    */
    public ImageDescriptor getImageDescriptor() {
        // No image is supplied for this input.
        return null;
    }

    /**
    * Returns the name of this input.
    *
    * This implementation returns the name of the data file followed by
    * "Coverage" as the name of this input.
    *
    * @return The name of this input
    */
    public String getName() {
        // "Coverage" is appended with no separator, e.g. "trace.dat" gives "trace.datCoverage".
        return dfFile.getName() + "Coverage"; //$NON-NLS-1$
    }

    /**
     * Returns the file handle.
     *
     * @return the file handle.
     */
    public IFile getFile() {
        return dfFile;
    }

    /**
     * Returns the GUID string for the Data Object.
     *
     * @return GUID of the DataObject this input works with.
     */
    public String getDataObjGUID() {
        return doGUID;
    }

    /*
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getPersistable()
    */
    /**
     * Returns the persistence for this element.
     *
     * @return <code>null</code>.
     */
    public IPersistableElement getPersistable() {
        // null means this input is not saved and restored across workbench sessions.
        return null;
    }

    /*
    * @see com.elnerix.analysis.editors.IAnalysisEditorInput#getToolTipText()
    */
    /**
     * The tool tip associated with this EditorInput
     *
     * @return the tooltip text.
     */
    public String getToolTipText() {
        return "Coverage Data from the file " + dfFile.getFullPath().toString();
    }


    /*
    * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
    */

    /**
     * Returns <code>null</code> always.
     *
     * @param adapter
     *            the type of the adapter
     *
     * @return <code>null</code> always.
     *
     */
    public Object getAdapter(Class adapter) {
        // No adapters are offered for any type.
        return null;
    }

    /**
     * Compares this EditorInput to another object. Two EditorInput objects are
     * equal if their associated Files are equal.
     *
     * @param obj
     *            the object to compare this EditorInput to.
     * @return boolean true if the EditorInput and this object are equal, false
     *         otherwise.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlatProfilerEditorInput) {
            // Equality uses only the file and ignores the GUID, so inputs for different data
            // objects of the same file compare equal, and opening one can find an editor already
            // open on the other.
            return dfFile.equals(((FlatProfilerEditorInput) obj).dfFile);
        }
        return false;
    }
}
