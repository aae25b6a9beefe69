/*
 * Gives each node of the probe configuration export tree its label and, for project and data
 * source nodes, an icon whose file path is read from the plugin's UI resource bundle.
 */
package com.elnerix.analysis.wizards.exportprobeconfig;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the projects and data sources of the probe configuration export tree.
 */
public class DataSourceListLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		// Every element must be a DataSourceTreeItem, since anything else fails this cast; items
		// of any type other than project or data source get no image.
		DataSourceTreeItem item = (DataSourceTreeItem) element;
		if (item.getType() == DataSourceTreeItem.PROJECT)
			return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.project.iconfile")); //$NON-NLS-1$
		if (item.getType() == DataSourceTreeItem.DATASOURCE)
			return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.datasource.iconfile")); //$NON-NLS-1$
		return null;
	}

	@Override
	public String getText(Object element) {
		return ((DataSourceTreeItem) element).getLabel();
	}
}
