package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;

/**
 * Tells that a tracepoint of the analysis engine changed.
 */
public class ETracepointEvent {

	private TracePointDef eTracePoint;

	public ETracepointEvent(TracePointDef eTracePoint) {
		this.eTracePoint = eTracePoint;
	}

	public TracePointDef getETracePoint() {
		return eTracePoint;
	}
}
