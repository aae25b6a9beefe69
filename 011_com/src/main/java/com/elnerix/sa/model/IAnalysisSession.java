package com.elnerix.sa.model;

import org.eclipse.core.runtime.CoreException;

/**
 * The state an analyzer keeps for one debug launch while its trace is configured and collected
 * (IAnalyzer.createAnalysisSession); ended when the launch's trace stream terminates.
 */
public interface IAnalysisSession {
	void terminate() throws CoreException;
}
