/*
 * Context-menu push action whose label also serves as its id; each run forwards to the owning
 * table viewer's showSource.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class FunctionPerfTableContextMenuAction extends Action {
	
	// context menu action that shows the source
	private FunctionPerfTableViewer funcTableViewer = null;
	
	public FunctionPerfTableContextMenuAction(String name, FunctionPerfTableViewer funcTableViewer) {
		super(name, IAction.AS_PUSH_BUTTON);
		this.setId(name);
		this.funcTableViewer = funcTableViewer;
	}
	
	public void run() {
		this.funcTableViewer.showSource();
	}
}
