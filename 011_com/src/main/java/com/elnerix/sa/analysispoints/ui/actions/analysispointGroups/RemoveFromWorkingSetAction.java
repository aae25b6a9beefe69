/*
 * Provides a view action that takes analysis points out of the working set category they are shown
 * under. updateSelection enables it only when the first selected element is the working set
 * container. run then walks the viewer's selected tree items, asks the viewer for the container
 * each item can be removed from, and lets that container's organizer drop the point from the
 * container's category.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.UIResourceBundle;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.view.AnalysispointContainer;
import com.elnerix.sa.analysispoints.view.AnalysispointsView;
import com.elnerix.sa.analysispoints.view.AnalysispointsViewer;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Item;

/**
 * This class represents an action to remove a number of
 * analysis points selected in the Working Set category container
 */
public class RemoveFromWorkingSetAction extends AnalysispointSelectionAction {

    /**
     * Constructs an instance of <code>RemoveFromWorkingSetAction</code>
     * 
     * @param view The analysis points view that owns this action
     */
    public RemoveFromWorkingSetAction(AnalysispointsView view) {
        super(UIResourceBundle.analysispoints_workingset_removefrom_action_label, view);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IAction#run()
     */
    @Override
    public void run() {
        AnalysispointsViewer viewer = (AnalysispointsViewer)getAnalysispointsView().getViewer();
        Item[] items = viewer.getSelectedItems();
        IAnalysispoint analysispoint = null;
        AnalysispointContainer container = null;
            
        for (int i = 0; i < items.length; i++) {
            if (items[i].getData() instanceof IAnalysispoint) {
                analysispoint = (IAnalysispoint)items[i].getData();
                // Items whose data is not an analysis point, such as the containers themselves,
                // are skipped. A null container means the item has no category it can be removed
                // from, so it is left as it is.
                container = viewer.getRemovableContainer(items[i]);
                if (container != null) {
                    container.getOrganizer().removeAnalysispoint(analysispoint, container.getCategory());
                }
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.elnerix.sa.analysispoints.ui.actions.analysispointGroups.AnalysispointSelectionAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
     */
    protected boolean updateSelection(IStructuredSelection sel) {
        Object obj = sel.getFirstElement();
        
        if (obj instanceof AnalysispointContainer) {
            // An empty selection gives a null first element, which fails the instanceof test and
            // disables the action. Only the first element decides, even when more elements are
            // selected.
            return ((Object)((AnalysispointContainer)obj).getCategory()).equals("com.elnerix.sa.analysispoints.workingSet");
        }
        
        return false;
    }
}
