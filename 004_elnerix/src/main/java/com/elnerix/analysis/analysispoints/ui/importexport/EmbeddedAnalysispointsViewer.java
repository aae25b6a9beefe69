/*
 * Builds a bordered, multi-select check box tree that is filled from an analysis point manager
 * through the shared content and label providers, and pre-checks the elements of a given
 * selection. getCheckedElements reads the checks back and keeps only the checked elements that are
 * analysis points.
 */
package com.elnerix.analysis.analysispoints.ui.importexport;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.views.analysispoints.AnalysispointsContentProvider;
import com.elnerix.analysis.views.analysispoints.AnalysispointsViewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

/**
 * A check box tree of the analysis points of a manager, for a page that picks some of them; the
 * analysis points of the given selection start checked.
 */
public class EmbeddedAnalysispointsViewer {

	private AnalysispointsViewer fViewer;

	public EmbeddedAnalysispointsViewer(Composite parent, IAnalysispointManager manager, IStructuredSelection selection) {
		Tree tree = new Tree(parent, SWT.BORDER | SWT.CHECK | SWT.MULTI);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 150;
		tree.setLayoutData(data);
		fViewer = new AnalysispointsViewer(tree);
		fViewer.setContentProvider(new AnalysispointsContentProvider());
		fViewer.setLabelProvider(AnalysisPlugin.getDefaultLabelProvider());
		fViewer.setInput(manager);
		// A null selection leaves every element unchecked.
		if (selection != null)
			fViewer.setCheckedElements(selection.toArray());
	}

	public AnalysispointsViewer getViewer() {
		return fViewer;
	}

	/**
	 * The analysis points checked.
	 */
	public IStructuredSelection getCheckedElements() {
		Object[] checked = fViewer.getCheckedElements();
		List<Object> analysispoints = new ArrayList<Object>();
		for (int i = 0; i < checked.length; i++) {
			// Checked elements that are not analysis points are dropped here, so the returned
			// selection may be empty even though something in the tree is checked.
			if (checked[i] instanceof IAnalysispoint)
				analysispoints.add(checked[i]);
		}
		return new StructuredSelection(analysispoints);
	}
}
