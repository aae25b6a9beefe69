/*
 * Relays tracepoint events from a lazily created single instance to every listener that
 * AnalysisPlugin reports at the moment of each call, so listeners registered later are reached by
 * later events. Install requests work as a vote: each listener is asked, and any one refusal makes
 * the request fail.
 */
package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepointListener;

import java.util.Map;

public class TracepointNotifier implements ITracepointListener {

	private static TracepointNotifier fInstance;
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static TracepointNotifier getInstance(){
		if (fInstance==null){
			fInstance=new TracepointNotifier();
		}
		return fInstance;
	}
	/**
	 * Asks every listener even after one has refused, so all of them see the request; for example,
	 * answers true, false, true give false.
	 */
	public boolean installingTracepoint(ITracepoint tracepoint) {
		boolean result=true;
		Object[] listeners=AnalysisPlugin.getInstance().getTracepointListeners();
        for (int i=0;i<listeners.length;i++){
        	if (!((ITracepointListener)listeners[i]).installingTracepoint(tracepoint))
        		result=false;
        }
        return result;
	}
	public void tracepointInstalled(ITracepoint tracepoint) {
		Object[] listeners=AnalysisPlugin.getInstance().getTracepointListeners();
        for (int i=0;i<listeners.length;i++){
        	((ITracepointListener)listeners[i]).tracepointInstalled(tracepoint);
        }
	}
	public void tracepointChanged(ITracepoint tracepoint,Map attributes) {
		Object[] listeners=AnalysisPlugin.getInstance().getTracepointListeners();
        for (int i=0;i<listeners.length;i++){
        	((ITracepointListener)listeners[i]).tracepointChanged(tracepoint, attributes);
        }
	}
	public void tracepointsRemoved(ITracepoint[] tracepoints) {
		Object[] listeners=AnalysisPlugin.getInstance().getTracepointListeners();
        for (int i=0;i<listeners.length;i++){
        	((ITracepointListener)listeners[i]).tracepointsRemoved(tracepoints);
        }
	}
}
