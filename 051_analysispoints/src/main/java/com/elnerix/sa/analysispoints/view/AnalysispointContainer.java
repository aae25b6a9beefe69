/*
 * Pairs an organizer category with the analysis points grouped under it, which is how the analysis
 * points view represents a group.
 */
package com.elnerix.sa.analysispoints.view;

import com.elnerix.sa.analysispoints.model.IAnalysispoint;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A group of the analysis points view: the analysis points of one category of an organizer.
 */
public class AnalysispointContainer {

	private final AnalysispointSetOrganizer fOrganizer;
	private final IAdaptable fCategory;
	private final List<IAnalysispoint> fAnalysispoints;

	/**
	 * The list passed in is kept as it is, not copied, so changes the caller makes later show up
	 * in getAnalysispoints.
	 */
	public AnalysispointContainer(AnalysispointSetOrganizer organizer, IAdaptable category, List<IAnalysispoint> analysispoints) {
		fOrganizer = organizer;
		fCategory = category;
		fAnalysispoints = analysispoints;
	}

	public AnalysispointSetOrganizer getOrganizer() {
		return fOrganizer;
	}

	public IAdaptable getCategory() {
		return fCategory;
	}

	/**
	 * Each call returns a new array, so callers can change that array without affecting the group.
	 */
	public IAnalysispoint[] getAnalysispoints() {
		return fAnalysispoints.toArray(new IAnalysispoint[fAnalysispoints.size()]);
	}
}
