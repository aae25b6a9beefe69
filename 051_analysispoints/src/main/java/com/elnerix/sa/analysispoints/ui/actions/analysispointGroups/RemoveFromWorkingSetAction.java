/*
 * Removes each selected analysis point from the container that the viewer reports as removable for
 * its tree item, by calling the organizer that owns that container. The action is enabled only
 * when the first selected element is a container whose category equals a fixed working-set
 * identifier.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.view.AnalysispointContainer;
import com.elnerix.sa.analysispoints.view.AnalysispointsView;
import com.elnerix.sa.analysispoints.view.AnalysispointsViewer;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Item;

public class RemoveFromWorkingSetAction extends
		AnalysispointSelectionAction {

	public RemoveFromWorkingSetAction(AnalysispointsView view) {
		super(
				AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.workingset.removefrom.action.label"), 
				view);
	}
	
	public void run() {
		AnalysispointsViewer viewer = (AnalysispointsViewer)getAnalysispointsView().getViewer();
		Item[] items = viewer.getSelectedItems();
		IAnalysispoint analysispoint = null;
		AnalysispointContainer container = null;
		// Walks the tree items rather than the structured selection so that each item's parent
		// container can be found. Items whose data is not an IAnalysispoint are skipped.
		for (int i = 0; i < items.length; i++) {
			if (items[i].getData() instanceof IAnalysispoint) {
				analysispoint = (IAnalysispoint) items[i].getData();
				container = viewer.getRemovableContainer(items[i]);
				// A null container means the item has no container it can be removed from, so that
				// item is left unchanged.
				if (container != null)
					container.getOrganizer().removeAnalysispoint(analysispoint, container.getCategory());
			}
		}

	}
	
	protected boolean updateSelection(IStructuredSelection selection) {
		// Only the first element is checked, so a mixed selection is judged by its first element
		// alone.
		Object element = selection.getFirstElement();
		if (element instanceof AnalysispointContainer)
			return ((Object) ((AnalysispointContainer)element).getCategory()).equals("com.elnerix.analysis.analysispointWorkingSet");
		
		return false;
	}
}
