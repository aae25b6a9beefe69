package com.elnerix.analysis.analysispoints.ui;

/**
 * Base of the analysis point organizers; it holds nothing to dispose.
 */
public abstract class AbstractAnalysispointOrganizerDelegate implements IAnalysispointOrganizerDelegate {

	public void dispose() {
	}
}
