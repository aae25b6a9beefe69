package com.elnerix.core.ide.changewizard;

import java.util.Vector;

/*
 * Implement this interface when you have files to commit for a specific file type
 * Register it with the extension 'com.elnerix.core.ide.changewizard.wizardFilesContributor'
 */

public interface IWizardFileContributor {
	/*
	 * add all your contributions to the file list, only the ones of interest!
	 */
	public Vector<ChangeWizard.ProjectFiles> massageFileTypes(Vector<ChangeWizard.ProjectFiles> files);
}
