package com.elnerix.core.ide.cwprojectImporter.wizards;

/**
 * Project name page of the project import wizard.
 */

public class ProjectNamePage extends com.elnerix.core.ide.newprojectwizard.ProjectNamePage {

	/**
	 * Context-sensitive help ID
	 */
	public static String HELP_ID = "com.elnerix.doc.fsl_eclipse_ext_guide.Project_Name"; //$NON-NLS-1$

	/**
	 * Passes this page's help ID so context help opens the project name topic.
	 */
	public ProjectNamePage() {
		super(Messages.ProjectNamePage_title, Messages.ProjectNamePage_Description, HELP_ID);
	}
	
}
