package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * SimCacheUsageEditorInput is the input for the <code>SimCacheUsageEditor</code>.
 * The information needed for the editor is the dfFile and dataObjGUID.
 */
public class SimCacheUsageEditorInput implements IAnalysisEditorInput {

	/**
	 * Only dfFile takes part in equals; doGUID travels with the input so the editor can locate its
	 * data object.
	 */
	private IFile	dfFile;
	private String	doGUID;

	/**
	 * Create a new SimCacheUsageEditorInput using the given arguments.
	 */
	public SimCacheUsageEditorInput(IFile dfFile, String doGUID) {
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return dfFile.exists();
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		// Null lets the workbench use its default image for the editor.
		return null;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// For a file named a.df the editor tab reads "a.df Cache usage".
		return dfFile.getName() + " Cache usage";
	}

	public IFile getFile() {
		return dfFile;
	}
	
	public String getDataObjGUID() {
		return doGUID;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		// Null means the input is not saved, so the editor is not reopened when the workbench
		// restarts.
		return null;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return "Cache-usage Data from the file " + dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter)
	{
		return null;
	}

	/**
	 * Two inputs for the same file are equal even with different GUIDs, so the workbench reuses an
	 * editor already open for that file.
	 */
	public boolean equals(Object obj)
	{
		if ((Object)this == obj) {
			return true;
		} else if (obj instanceof SimCacheUsageEditorInput) {
			// only dfFile needs to respond True to equals()
			return dfFile.equals(((SimCacheUsageEditorInput)obj).dfFile);
		} else {
			return false;
		}
	}
}
