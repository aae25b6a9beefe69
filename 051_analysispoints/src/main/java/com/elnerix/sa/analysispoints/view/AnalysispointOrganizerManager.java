package com.elnerix.sa.analysispoints.view;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

/**
 * Holds the organizer that groups analysis points; it follows the analysis point manager from the
 * plug-in's start.
 */
public class AnalysispointOrganizerManager {

	private static AnalysispointOrganizerManager fgDefault;

	private final AnalysispointSetOrganizer fSetOrganizer = new AnalysispointSetOrganizer();

	private AnalysispointOrganizerManager() {
		AnalysispointsPlugin.getDefault().getAnalysispointManager().addAnalysispointsListener(fSetOrganizer);
	}

	public static synchronized AnalysispointOrganizerManager getDefault() {
		if (fgDefault == null) {
			fgDefault = new AnalysispointOrganizerManager();
		}
		return fgDefault;
	}

	public AnalysispointSetOrganizer getSetOrganizer() {
		return fSetOrganizer;
	}
}
