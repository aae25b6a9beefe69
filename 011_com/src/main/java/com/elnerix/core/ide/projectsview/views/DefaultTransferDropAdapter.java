package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.dropSupport.DropHandler;

import org.eclipse.cdt.internal.ui.dnd.CDTViewerDropAdapter;
import org.eclipse.cdt.internal.ui.dnd.TransferDropTargetListener;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;

/**
 * Drop adapter that hands dropped files over to the DropHandler.
 * 
 * 
 */
class DefaultTransferDropAdapter extends CDTViewerDropAdapter implements TransferDropTargetListener
{
    public DefaultTransferDropAdapter(AbstractTreeViewer viewer)
    {
        super(viewer, DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND);
    }

    public Transfer getTransfer()
    {
        return FileTransfer.getInstance();
    }

    /**
     * Enabled only over empty space: either no tree item is under the pointer, or the item carries
     * no data.
     */
    public boolean isEnabled(DropTargetEvent event)
    {
        // Only enabled when there is no treeitem at the current mouse position
        Object obj = event.item != null ? event.item.getData() : null;
        if (obj == null) return true;
        return false;
    }

    public void validateDrop(Object target, DropTargetEvent event, int operation)
    {
        // Rejected by default. Only a drop with no target is accepted, matching isEnabled.
        event.detail = DND.DROP_NONE;

        // Only enabled when there is no target'
        if (target == null) {
            event.detail = DND.DROP_DEFAULT;
            return;
        }
    }

    public void drop(Object target, DropTargetEvent event)
    {
        Object object = event.data;

        // No file list dropped, give up
        if (object == null || !(object instanceof String[])) {
            return;
        }

        String files[] = (String[]) object;

        new DropHandler().handle(getShell(), files);
    }

    Shell getShell()
    {
        return getViewer().getControl().getShell();
    }
}
