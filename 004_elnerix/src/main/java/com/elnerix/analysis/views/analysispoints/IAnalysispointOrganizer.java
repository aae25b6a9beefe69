/*
 * Adds to the organizer delegate the data a view shows for one organizer: a label, an icon, an
 * identifier and an others label.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.analysispoints.ui.IAnalysispointOrganizerDelegate;

import org.eclipse.jface.resource.ImageDescriptor;

public interface IAnalysispointOrganizer extends IAnalysispointOrganizerDelegate {
	
	public String getLabel();

	public ImageDescriptor getImageDescriptor();
	
	public String getIdentifier();
	
	public String getOthersLabel();
}
