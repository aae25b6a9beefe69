package com.elnerix.core.ide.ui.tree;

import org.eclipse.swt.widgets.Composite;

/**
 * The tree viewer of the widget library that loads children in the background: the Projects
 * view's deferred tree viewer.
 */
public class DeferredTreeViewer extends com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer {

	public DeferredTreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
