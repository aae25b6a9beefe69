package com.elnerix.analysis.analysispoints;

/**
 * Informed when a tracepoint of the analysis engine is deleted.
 */
public interface IETracepointDeleteListener {

	public void eTracepointDelete(ETracepointDeleteEvent event);
}
