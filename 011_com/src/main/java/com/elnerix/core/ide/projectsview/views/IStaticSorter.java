package com.elnerix.core.ide.projectsview.views;

import org.eclipse.jface.viewers.Viewer;

/**
 * An element of the Projects view that orders its siblings itself, in place of the view's sorter.
 */
public interface IStaticSorter {

	int compare(Viewer viewer, Object e1, Object e2);
}
