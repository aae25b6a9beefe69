/*
 * Supplies the tree label and icon for a data source category. The label is the wrapped file's
 * name, and the icon comes from a key in the plugin's UI resource bundle. The object argument is
 * ignored, and no children and no parent are reported.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class DataSourceWorkbenchAdapter implements IWorkbenchAdapter {
	private IFile dsFile;

	public DataSourceWorkbenchAdapter(IFile dsFile) {
		super();
		this.dsFile = dsFile;
	}

	public Object[] getChildren(Object object) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.model.IWorkbenchAdapter#getImageDescriptor(java.lang.Object)
	 */
	public ImageDescriptor getImageDescriptor(Object object) {
		// The descriptor is looked up again on every call; nothing is cached here.
		return ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.datasource.iconfile"));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.model.IWorkbenchAdapter#getLabel(java.lang.Object)
	 */
	public String getLabel(Object object) {
		return dsFile.getName();
	}

	public Object getParent(Object object) {
		return null;
	}

}
