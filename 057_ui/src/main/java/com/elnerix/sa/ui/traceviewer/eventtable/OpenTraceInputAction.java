/*
 * An action bound to one TraceViewer that asks it to refresh its trace when run. The no-argument
 * super call gives it no text, so only its tooltip and icon identify it.
 */
package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.traceviewer.TraceViewer;

import org.eclipse.jface.action.Action;

public class OpenTraceInputAction extends Action {

	private TraceViewer viewer;
	
	public OpenTraceInputAction(TraceViewer viewer) {
		super();
		setToolTipText(Messages.getString("OpenTraceInput_title"));
		setImageDescriptor(SAUIPlugin.getImageDescriptor("icons/trace.gif"));
		this.viewer = viewer;
	}
	
	/**
	 * This makes the same refreshTrace call as RefreshTraceAction.
	 */
	public void doOpenTraceInputAction() {
		viewer.refreshTrace();
	}
	
	public void run(){
		doOpenTraceInputAction();
	}
	
	
}
