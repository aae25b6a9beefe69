package com.elnerix.analysis.views.analysispoints;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.widgets.Tree;

/**
 * The check box tree of analysis points: a checked analysis point is enabled.
 */
public class AnalysispointsViewer extends CheckboxTreeViewer {

	public AnalysispointsViewer(Tree tree) {
		super(tree);
	}
}
