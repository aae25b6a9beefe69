package com.elnerix.core.ide.ui.tree;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Wraps a tree content provider and loads the children of deferred elements in the background:
 * the Projects view's deferred loading content provider, for a viewer outside a workbench part.
 */
public class DeferredLoadingContentProvider extends
		com.elnerix.core.ide.projectsview.deferred.DeferredLoadingContentProvider {

	public DeferredLoadingContentProvider(DeferredTreeViewer viewer, ITreeContentProvider contentProvider) {
		super(viewer, contentProvider, null);
	}
}
