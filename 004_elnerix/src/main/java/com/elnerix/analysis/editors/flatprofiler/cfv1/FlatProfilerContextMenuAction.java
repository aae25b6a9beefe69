/*
 * Defines a drop-down style JFace action for the flat profiler's context menu. It keeps the given
 * table viewer, and its run method has an empty body, so triggering it does nothing.
 */
package com.elnerix.analysis.editors.flatprofiler.cfv1;

import org.eclipse.jface.action.Action;

/**
 * Context menu action for flat profiler
 *
 */
public class FlatProfilerContextMenuAction extends Action {
    @SuppressWarnings("unused")
	private FlatProfilerTableViewer flatProfilerTableViewer = null; 

    public FlatProfilerContextMenuAction(String text, FlatProfilerTableViewer tableViewer) {
        super(text, Action.AS_DROP_DOWN_MENU);
        // The id is the label text, so two actions created with the same text share an id.
        this.setId(text);
        flatProfilerTableViewer = tableViewer;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
    }
}
