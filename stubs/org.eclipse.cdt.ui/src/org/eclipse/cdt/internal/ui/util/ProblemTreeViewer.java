/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.util;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;

/** The tree viewer of the C views. */
public class ProblemTreeViewer extends TreeViewer {
	public ProblemTreeViewer(Composite parent) {
		super(parent);
	}

	public ProblemTreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
