package com.elnerix.sa.scripting;

/**
 * Entry point of the analysis scripting API for scripts (the embedded Jython interpreter sees
 * this plug-in's classes): gives the results of a collected trace.
 */
public class AnalysisFactory {

	private AnalysisFactory() {
	}

	/**
	 * @param tracePath the trace configuration (.config) of a finished collection; its results
	 *        (.flatprofiler, .fileCov, .perf ...) lie beside it
	 * @return the results of that collection
	 */
	public static AnalysisResults getAnalysisResults(String tracePath) {
		return new AnalysisResults(tracePath);
	}
}
