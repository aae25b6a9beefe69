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
	 * The help ID names the page.
	 */
	public ProjectNamePage() {
		super(HELP_ID, Messages.ProjectNamePage_title, Messages.ProjectNamePage_Description);
	}
	
}
