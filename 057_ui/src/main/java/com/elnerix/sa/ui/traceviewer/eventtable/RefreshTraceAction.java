/*
 * An action that holds one TraceViewer and calls its refreshTrace when run. Because super gets no
 * text, only its tooltip and icon identify it.
 */
package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.traceviewer.TraceViewer;

import org.eclipse.jface.action.Action;

public class RefreshTraceAction extends Action {

	private TraceViewer viewer;
	
	public RefreshTraceAction(TraceViewer viewer) {
		super();
		setToolTipText(Messages.getString("RefreshTraceAction_title"));
		setImageDescriptor(SAUIPlugin.getImageDescriptor("icons/refresh.gif"));
		this.viewer = viewer;
	}
	
	/**
	 * run only calls this, so calling it directly has the same effect.
	 */
	public void doRefreshTraceAction() {
		viewer.refreshTrace();
	}
	
	public void run(){
		doRefreshTraceAction();
	}
	
	
}
