package com.elnerix.sa.analysispoints.model;

/**
 * A tracepoint set on a source line.
 */
public interface ISourceLineTracepoint extends ITracepoint, ISourceLineAnalysispoint {
}
