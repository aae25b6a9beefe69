package com.elnerix.analysis.analysispoints;

/**
 * Informed when a tracepoint of the analysis engine changes.
 */
public interface IETracepointChangeListener {

	public void eTracepointChanged(ETracepointEvent event);
}
