package com.elnerix.analysis.analysispoints.internal.model;

import com.elnerix.analysis.analysispoints.internal.IAILocator;

/**
 * This is an Analysis Point.
 * Analysis points will be used to collect trace data.
 */
public interface IAILocationAnalysispoint extends IAIAnalysispoint {

	/**
	 * Gives the IAILocator that says where this analysis point sits.
	 */
	IAILocator getLocator();
}
