/*
 * Wraps a data source file as an IAdaptable: a request for IWorkbenchAdapter yields a new
 * DataSourceWorkbenchAdapter for that file, and any other adapter type yields null.
 */
package com.elnerix.analysis.views.analysispoints;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class DataSourceAdapter implements IAdaptable {
	private IFile dsFile;
	
	public DataSourceAdapter(IFile dsFile) {
		super();
		this.dsFile = dsFile;
	}
	
	public Object getAdapter(Class adapter) {
		if (adapter == IWorkbenchAdapter.class)
			return new DataSourceWorkbenchAdapter(dsFile);
		return null;
	}


}
