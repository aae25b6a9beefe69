package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardUI;

import org.eclipse.core.resources.IProject;

/**
 * A class a wizard description names in a <code>contributor</code> element: it is told of each
 * project the wizard has made, to change it further.
 */
public interface IContributor {

	/**
	 * @param project the new project, with its build settings saved
	 * @param ui the UI of the wizard, with the user's choices; null when there is none
	 * @param wizardInfo the description the project was made from
	 */
	void projectWasCreated(IProject project, WizardUI ui, WizardInfo wizardInfo);
}
