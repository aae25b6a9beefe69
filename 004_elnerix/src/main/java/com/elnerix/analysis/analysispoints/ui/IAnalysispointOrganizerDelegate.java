package com.elnerix.analysis.analysispoints.ui;

import com.elnerix.analysis.analysispoints.model.IAnalysispoint;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Sorts analysis points into categories (groups of the analysis points view).
 */
public interface IAnalysispointOrganizerDelegate {

	/**
	 * The categories the analysis point belongs to, or null for none.
	 */
	public IAdaptable[] getCategories(IAnalysispoint analysispoint);

	public void dispose();
}
