package com.elnerix.core.ide.projectsview.views;

/**
 * A project at the top of the Projects view, listing its files as a tree or flat.
 */
public interface IProjectWrapper {

	void setFlatten(boolean flat);
}
