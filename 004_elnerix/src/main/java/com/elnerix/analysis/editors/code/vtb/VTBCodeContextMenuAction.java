package com.elnerix.analysis.editors.code.vtb;

import org.eclipse.jface.action.Action;

/**
 * VTBCodeContextMenuAction is the base class for the context menu actions for VTBCodeTableViewer.
 */
public class VTBCodeContextMenuAction extends Action {
    private VTBCodeTableViewer vtbCodeTableViewer = null;

    /**
     * Constructs a VTBCodeContextMenuAction
     * @param name The name of the action.
     * @param vtbCodeTableViewer The VTBCodeTableViewer associated with the action.
     */
    public VTBCodeContextMenuAction(String name, VTBCodeTableViewer vtbCodeTableViewer) {
        // Actions use the drop-down style, and the name also serves as the id, so two actions with
        // the same name share an id.
        super(name,Action.AS_DROP_DOWN_MENU);
        setId(name);
        this.vtbCodeTableViewer           = vtbCodeTableViewer;
    }

    /**
     * Executes the context menu action.
     */
    public void run() { 
    }
    
}
