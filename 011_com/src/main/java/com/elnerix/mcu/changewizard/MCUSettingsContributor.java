package com.elnerix.mcu.changewizard;

import com.elnerix.core.ide.changewizard.SettingsContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;

import org.eclipse.core.resources.IProject;

/**
 * This class is used for changing the user settings, for example the include paths.
 */
public class MCUSettingsContributor extends SettingsContributor
{

	/**
	 * This method is called after the project has been created. We can use the passed information and gather what
	 * changes are needed.
	 */
	@Override
	public void projectWasCreated(IProject project, WizardUI wizardUI, WizardInfo wizardInfo)
	{
		// Get the include paths from the newly created project.
	    includePathIds = WizardUtil.getIncludePathIDs(project);

		// Actually perform the operations.
		super.projectWasCreated(project, wizardUI, wizardInfo);
	}
	
}
