package com.elnerix.analysis.editors;

import java.util.ArrayList;
import java.util.Observer;

import org.eclipse.cdt.internal.ui.editor.CEditor;

/**
 * Wrapper used to notify when the Source Editor is disposed.
 * 
 */
public class SourceEditor extends CEditor {

	/** the ID of this editor */
	public static final String ID = "com.elnerix.analysis.editors.SourceEditor";

    /** list of dispose listeners */
    private ArrayList<Observer> disposeListeners = new ArrayList<Observer>();

    /**
     * Is the source view open?
     * 
     * @return the open status.
     */
    public boolean isSourceViewOpen() {
        return (getSourceViewer() != null);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    public void dispose() {
        // Observers run before super.dispose(), while the editor's widgets still exist.
        notifyObservers();
        super.dispose();
    }

    /**
     * Add a Dispose Listener to the list.
     * @param observer Observer to add.
     */
    public void addDisposeListener(Observer observer) {
        // Duplicates are never added, so each observer is notified once per dispose.
        if (!disposeListeners.contains(observer)) {
            disposeListeners.add(observer);
        }
    }

    /**
     * Remove a Dispose Listener from the list.
     * @param observer Observer to remove.
     */
    public void removeDisposeListener(Observer observer) {
        // Because of the duplicate check, the last index is the only index.
        int idx = disposeListeners.lastIndexOf(observer);
        if (idx != -1) {
        	disposeListeners.remove(idx);
        }
    }

    /**
     * Notify the Dispose Listeners of this object's disposal.
     */
    private void notifyObservers() {
        // update() gets null for both arguments; observers must not depend on them.
        for (int i=0; i<disposeListeners.size(); i++) {
            (disposeListeners.get(i)).update(null, null);
        }
    }
}
