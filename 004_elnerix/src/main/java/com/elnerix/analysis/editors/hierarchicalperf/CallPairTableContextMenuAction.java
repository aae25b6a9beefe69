package com.elnerix.analysis.editors.hierarchicalperf;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Action class for the context menu of the call pair table view
 * 
 * 
 */
public class CallPairTableContextMenuAction extends Action {

	private CallPairTableViewer	cpTableViewer		= null;

	/**
	 * The label text also serves as the action id.
	 */
	public CallPairTableContextMenuAction(String text, CallPairTableViewer cpTableViewer) {
		super(text, IAction.AS_PUSH_BUTTON);
		setId(text);
		this.cpTableViewer = cpTableViewer;
	}

	public void run() {
		cpTableViewer.showSource();
	}
}
