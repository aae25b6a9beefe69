package com.elnerix.analysis.analysispoints;

/**
 * Tells that the engine's tracepoint with a GUID was deleted.
 */
public class ETracepointDeleteEvent {

	private String eTracePointGUID;

	public ETracepointDeleteEvent(String eTracePointGUID) {
		this.eTracePointGUID = eTracePointGUID;
	}

	public String getETracePointGUID() {
		return eTracePointGUID;
	}
}
