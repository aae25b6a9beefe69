package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.ProfileResultsInput;

/**
 * Start, suspend and reset operations keyed by an action string; isStartStopSupported and
 * existsTraceToBeReset let a caller check a request before performing it.
 */
public interface IStartStopResetTrace
{
	/**
	 * Starts or suspends the trace depending on <code>action</code>
	 * @param action
	 */
	void startStopTrace(String action);
	/**
	 * Sets the profiler results the trace belongs to.
	 * @param result
	 */
	void setProfilerResults(ProfileResultsInput result);
	/**
	 * Used to validate a trace action request, after pressing a keyboard shortcut or by pressing the corresponding button.
	 * @param action
	 * @return <code>true</code> when <code>action</code> is a start action
	 */
	boolean isStartAction(String action);
	/**
	 * Used to validate a request for a given action.
	 * @param action
	 * @return whether this action is supported by this trace view
	 */
	boolean isStartStopSupported(String action);
	
	/**
	 * Resets the trace.
	 * @param action
	 */
	void resetTrace(String action);
	
	/**
	 * Used for validation of reset trace action.
	 * @param action
	 * @return <code>true</code> whether trace is not empty and may be reset
	 */
	boolean existsTraceToBeReset(String action);
}
