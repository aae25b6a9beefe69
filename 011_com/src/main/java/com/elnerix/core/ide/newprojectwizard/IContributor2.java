package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardUI;

import org.eclipse.core.resources.IProject;

/**
 * A contributor that is also told when the wizard is about to open, and that changes each new
 * project through {@link #performChange(IProject)}.
 */
public abstract class IContributor2 implements IContributor {

	/**
	 * Called when the wizard has added its pages and is about to open.
	 */
	public void wizardAboutToLaunch(CWWizard wizard) {
	}

	public void projectWasCreated(IProject project, WizardUI ui, WizardInfo wizardInfo) {
		performChange(project);
	}

	public abstract void performChange(IProject project);

	/**
	 * @return source folders (project relative) this contributor adds to the project, or null
	 */
	public abstract String[] getExtraSourcePaths(IProject project);
}
