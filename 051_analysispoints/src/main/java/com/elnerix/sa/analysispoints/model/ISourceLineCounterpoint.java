package com.elnerix.sa.analysispoints.model;

/**
 * A counterpoint set on a source line.
 */
public interface ISourceLineCounterpoint extends ISourceLineAnalysispoint {
}
