package com.elnerix.sa.scripting;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import org.eclipse.core.runtime.CoreException;

/**
 * TracePoint is an object that defines trace point properties
 */
public class TracePoint {
	/** Analysis point associated with the tracepoint*/
	private ITracepoint tp;

	/**
	 * There is no null check here, and every accessor dereferences tp.
	 */
	public TracePoint(ITracepoint _tp) {
		tp = _tp; 
	}
	
	/**
	 * Sets trace point enabled/disabled attribute.
	 * @param en - if <b>true</b> trace point is enabled, otherwise disabled
	 */
	public void setEnabled(boolean en) {
		try {
			tp.setEnabled(en);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the trace point enabled/disabled attribute
	 * @return <b>true</b> if the trace point is enabled, otherwise <b>false</b>
	 */
	public boolean getEnabled() {
		try {
			return tp.isEnabled();
		} catch (CoreException e) {
			// A read failure is printed and reported as disabled.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return Returns the trace action.
	 */
	int getAction(){
		try {
			return AnalysispointManagerUtils.traceActionCode(tp.getTraceAction());
		} catch (CoreException e) {
			e.printStackTrace();
		}
		// A read failure returns 0.
		return 0;
	}
	
	/**
	 * @return Returns the trace point type.
	 */
	String getType(){
		try {
			return tp.getTracepointType();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		// On failure the hardware type name is returned, which cannot be told apart from a real
		// hardware tracepoint.
		return AnalysispointsConstants.TracePointType.HARDWARE_TP.toString();
	}
	
	/**
	 * @return Returns the trace point address.
	 */
	long getAddress(){
		try {
			return Long.valueOf(tp.getAddress());
		} catch (CoreException e) {
			e.printStackTrace();
		}
		// A read failure returns 0, which is also a representable address.
		return 0;
	}
	
	/**
	 * @return Returns the trace point file name.
	 */
	String getFileName(){
		try {
			return tp.getSourceHandle();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * @return Returns the trace point line number.
	 */
	int getLineNumber(){
		try {
			return tp.getLineNumber();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public ITracepoint getITracepoint(){
		return tp;
	}
}
