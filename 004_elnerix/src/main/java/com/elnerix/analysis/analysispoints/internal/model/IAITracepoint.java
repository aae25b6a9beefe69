package com.elnerix.analysis.analysispoints.internal.model;

import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;

/**
 * This is an Analysis Point.
 * Analysis points will be used to collect trace data.
 */
public interface IAITracepoint extends IAIAnalysispoint {

	/**
	 * Exposes the TracePointDef that backs this tracepoint.
	 */
	TracePointDef getETracepoint();
}
