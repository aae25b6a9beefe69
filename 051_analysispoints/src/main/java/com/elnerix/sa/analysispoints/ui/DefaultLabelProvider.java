/*
 * Labels analysis points with the text that Util builds for them, and labels anything else the way
 * the default label provider does.
 */
package com.elnerix.sa.analysispoints.ui;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.Util;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels an analysis point with its source, type, address, line and trace action.
 */
public class DefaultLabelProvider extends LabelProvider {

	/**
	 * When building the text fails, the error is logged and the default label is used instead of
	 * the point's text.
	 */
	public String getText(Object element) {
		if (element instanceof IAnalysispoint) {
			try {
				return Util.getAnalysispointText((IAnalysispoint) element, false);
			} catch (CoreException e) {
				AnalysispointsPlugin.log(e);
			}
		}
		return super.getText(element);
	}
}
