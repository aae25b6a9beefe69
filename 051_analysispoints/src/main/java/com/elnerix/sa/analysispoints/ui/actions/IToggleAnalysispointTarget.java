package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * A part's adapter that toggles analysis points at the selection of the part.
 */
public interface IToggleAnalysispointTarget {

	public void toggleAnalysispoints(IWorkbenchPart part, ISelection selection,
			AnalysispointsConstants.AnalysisPointType type) throws CoreException;

	public boolean canToggleAnalysispoints(IWorkbenchPart part, ISelection selection);
}
