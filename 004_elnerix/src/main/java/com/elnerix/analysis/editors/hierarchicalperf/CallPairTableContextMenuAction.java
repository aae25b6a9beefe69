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
	 * The label text also serves as the action id. The drop-down style does not change what run()
	 * does.
	 */
	public CallPairTableContextMenuAction(String text, CallPairTableViewer cpTableViewer) {
		super(text, IAction.AS_DROP_DOWN_MENU);
		setId(text);
		this.cpTableViewer = cpTableViewer;
	}

	public void run() {
		cpTableViewer.showSource();
	}
}
