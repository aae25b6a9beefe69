package com.elnerix.sa.analysispoints.view;

import org.eclipse.core.runtime.PlatformObject;

/**
 * The category of the analysis points that are in no group.
 */
public class OtherAnalysispointCategory extends PlatformObject {

	public String toString() {
		return "Others"; //$NON-NLS-1$
	}
}
