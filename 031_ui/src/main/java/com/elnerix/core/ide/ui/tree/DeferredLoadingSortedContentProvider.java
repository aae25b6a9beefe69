package com.elnerix.core.ide.ui.tree;

/**
 * Sorts the children that a deferred loading content provider gives: the Projects view's sorted
 * deferred content provider.
 */
public class DeferredLoadingSortedContentProvider extends
		com.elnerix.core.ide.projectsview.deferred.DeferredLoadingSortedContentProvider {

	public DeferredLoadingSortedContentProvider(DeferredLoadingContentProvider contentProvider, DeferredTreeViewer viewer) {
		super(contentProvider, viewer);
	}
}
