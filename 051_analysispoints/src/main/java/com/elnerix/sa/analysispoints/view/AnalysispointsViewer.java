package com.elnerix.sa.analysispoints.view;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * The tree of the analysis points view: the groups with their analysis points.
 */
public class AnalysispointsViewer extends TreeViewer {

	public AnalysispointsViewer(Composite parent, int style) {
		super(parent, style);
	}

	public Item[] getSelectedItems() {
		return getTree().getSelection();
	}

	/**
	 * @return the working set group the item's analysis point can be removed from, or null
	 */
	public AnalysispointContainer getRemovableContainer(Item item) {
		TreeItem parent = ((TreeItem) item).getParentItem();
		if (parent != null && parent.getData() instanceof AnalysispointContainer) {
			AnalysispointContainer container = (AnalysispointContainer) parent.getData();
			if (!(container.getCategory() instanceof OtherAnalysispointCategory)) {
				return container;
			}
		}
		return null;
	}
}
