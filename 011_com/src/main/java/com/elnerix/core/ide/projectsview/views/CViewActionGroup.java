package com.elnerix.core.ide.projectsview.views;

import org.eclipse.ui.actions.ActionGroup;

/**
 * An action group of the Projects view; the subclass makes its actions when it is created.
 */
public abstract class CViewActionGroup extends ActionGroup {

	private ProjectsView fCView;

	public CViewActionGroup(ProjectsView cview) {
		fCView = cview;
		makeActions();
	}

	public ProjectsView getCView() {
		return fCView;
	}

	protected abstract void makeActions();
}
