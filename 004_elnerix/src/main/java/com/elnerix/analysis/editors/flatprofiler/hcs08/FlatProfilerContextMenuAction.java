package com.elnerix.analysis.editors.flatprofiler.hcs08;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Action with context menu.
 */
public class FlatProfilerContextMenuAction extends Action {

    private FlatProfilerTableViewer flatProfilerTableViewer = null;

    /**
     * Constructor for a functional action.
     *
     * @param name
     *            the name of the action
     * @param flatProfilerTableViewer
     *            object for the table viewer
     */
    public FlatProfilerContextMenuAction(String name, FlatProfilerTableViewer flatProfilerTableViewer) {
        // The drop-down style makes this action carry a menu, and the name doubles as the action
        // id, so names must be unique among contributed actions.
        super(name, IAction.AS_DROP_DOWN_MENU);
        setId(name);
        this.flatProfilerTableViewer = flatProfilerTableViewer;
    }

    /** {@inheritDoc} */
    public void run() {


    }

}
