package com.elnerix.tests.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.core.ide.newprojectwizard.ProjectNamePage;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * A new MCU project (011 job 55): the wizard's contributor imports the flash configuration
 * installed for the chosen processor, stores it as a flash task in the project and has the
 * project's FLASH launch configuration run it at the launch.
 */
public class NewProjectFlashTaskTest {
	private WizardDialog dialog;

	@After
	public void end() throws Exception {
		if (dialog != null)
			dialog.close();
		new TargetTasksViewTest().clear();
		ResourcesPlugin.getWorkspace().getRoot().getProject("cfFlash").delete(true, true, null);
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (c.getName().startsWith("cfFlash"))
				c.delete();
	}

	@Test
	public void theNewProjectsFlashLaunchRunsTheFlashTask() throws Exception {
		CWWizard wizard = (CWWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.elnerix.mcu.projectwizard").createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		((ProjectNamePage) wizard.getPage("projectNamePage")).setInitialProjectName("cfFlash");
		for (IWizardPage page : wizard.getPages())
			page.isPageComplete();
		assertTrue(wizard.performFinish());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("cfFlash");
		assertTrue(project.getFile("Project_Settings/Debugger/MCF52259_S29GL128N.ttf").exists());
		ILaunchConfiguration launch = null;
		for (ILaunchConfiguration each : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (each.getName().startsWith("cfFlash"))
				launch = each;
		assertEquals("cfFlash_FLASH_Debug", launch.getName());
		assertTrue(launch.getAttribute(DownloadData.Execute_Tasks, false));
		List<String> none = Collections.emptyList();
		assertEquals(Collections.singletonList("MCF52259_S29GL128N"), launch.getAttribute(DownloadData.Task_Names, none));
		assertEquals(Collections.singletonList("Flash Programmer for ColdFire V234"), launch.getAttribute(DownloadData.Task_Types, none));
	}
}
