package com.elnerix.tests.flash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.rse.core.model.IHost;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.core.ide.newprojectwizard.ProjectNamePage;
import com.elnerix.tests.ttf.BoardSession;
import com.elnerix.tests.ttf.Robot;
import com.elnerix.tests.ttf.TargetTasksViewTest;

/**
 * A new MCU project: the wizard's contributor imports the flash configuration
 * installed for the chosen processor, stores it as a flash task in the project and has the
 * project's FLASH launch configuration run it at the launch: launched on a board, the task
 * programs the program into the board's flash. Projects of other families (Power Architecture,
 * ARM, HC08) get their family's flash tasks.
 */
public class NewProjectFlashTaskTest {
	private WizardDialog dialog;

	private IHost host;

	@After
	public void end() throws Exception {
		if (dialog != null)
			dialog.close();
		ILaunchManager launches = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch each : launches.getLaunches())
			each.terminate();
		BoardSession.waitFor("the debug session does not end", () -> Arrays.stream(launches.getLaunches()).allMatch(ILaunch::isTerminated));
		launches.removeLaunches(launches.getLaunches());
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		new TargetTasksViewTest().clear();
		for (IProject each : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			if (each.getName().startsWith("cfFlash"))
				each.delete(true, true, null);
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (c.getName().startsWith("cfFlash"))
				c.delete();
	}

	/**
	 * Power Architecture, ARM and HC08 projects (other families' templates): each family's flash
	 * contributor makes its flash task, and not on the launches of another project whose name
	 * starts with the new one's.
	 */
	@Test
	public void otherFamiliesProjectsGetTheirFlashTasks() throws Exception {
		ILaunchConfiguration launch = create("cfFlash", "MPC5674F");
		List<String> none = Collections.emptyList();
		assertTrue(ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("cfFlash/Project_Settings/Debugger/MPC5674F_S29GL128N.ttf")).exists());
		assertEquals("cfFlash_MPC5674F_FLASH_FSL_USB_TAP", launch.getName());
		assertEquals("com.elnerix.cdt.debug.cw.eppc.EPPCDebugger", launch.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		assertEquals(Collections.singletonList("Flash Programmer for Power Architecture"), launch.getAttribute(DownloadData.Task_Types, none));

		// the FLASH launches of other projects, whose names start with the new ones'
		ILaunchConfiguration otherArm = otherLaunch("cfFlashArmOther", "_FLASH_SEGGER");
		ILaunchConfiguration otherHc = otherLaunch("cfFlashHcOther", "_FLASH_Debug");
		launch = create("cfFlashArm", "K60D100M");
		assertTrue(ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("cfFlashArm/Project_Settings/Debugger/K60D100M_ARM_512K.ttf")).exists());
		assertEquals(Collections.singletonList("K60D100M_ARM_512K"), launch.getAttribute(DownloadData.Task_Names, none));
		assertEquals(Collections.singletonList("Flash Programmer for ARM"), launch.getAttribute(DownloadData.Task_Types, none));
		assertFalse("the other project's launch got the task", otherArm.getAttribute(DownloadData.Execute_Tasks, false));

		launch = create("cfFlashHc", "MC9S08QE128");
		assertEquals(Collections.singletonList("MC9S08QE128_HCS08_60K"), launch.getAttribute(DownloadData.Task_Names, none));
		assertFalse("the other project's launch got the task", otherHc.getAttribute(DownloadData.Execute_Tasks, false));
	}

	/** Saves an OSBDM launch of that project, named after it. */
	private ILaunchConfiguration otherLaunch(String project, String suffix) throws Exception {
		ILaunchConfigurationWorkingCopy other = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, project + suffix);
		other.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project);
		other.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.mcu.debug.connections.osbdm");
		return other.doSave();
	}

	/** Makes the project of that processor with the MCU Project wizard; returns its launch. */
	private ILaunchConfiguration create(String name, String processor) throws Exception {
		if (dialog != null)
			dialog.close();
		CWWizard wizard = (CWWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.elnerix.mcu.projectwizard").createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		((ProjectNamePage) wizard.getPage("projectNamePage")).setInitialProjectName(name);
		for (IWizardPage page : wizard.getPages()) {
			dialog.showPage(page);
			for (Button choice : Robot.all(page.getControl(), Button.class, new ArrayList<Button>()))
				if ((choice.getStyle() & SWT.RADIO) != 0 && choice.getSelection() != choice.getText().startsWith(processor)) {
					choice.setSelection(!choice.getSelection());
					choice.notifyListeners(SWT.Selection, new Event());
				}
			page.isPageComplete();
		}
		assertTrue(wizard.performFinish());
		ILaunchConfiguration launch = null;
		for (ILaunchConfiguration each : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (each.getName().startsWith(name + "_"))
				launch = each;
		return launch;
	}

	@Test
	public void theNewProjectsFlashLaunchRunsTheFlashTask() throws Exception {
		CWWizard wizard = (CWWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.elnerix.mcu.projectwizard").createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		((ProjectNamePage) wizard.getPage("projectNamePage")).setInitialProjectName("cfFlash");
		// the FLASH launch of another project, whose name starts with the new one's
		ILaunchConfigurationWorkingCopy other = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "cfFlashOther_FLASH_Debug");
		other.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "cfFlashOther");
		ILaunchConfiguration otherLaunch = other.doSave();
		for (IWizardPage page : wizard.getPages())
			page.isPageComplete();
		assertTrue(wizard.performFinish());
		assertFalse("the other project's launch got the task", otherLaunch.getAttribute(DownloadData.Execute_Tasks, false));

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("cfFlash");
		assertTrue(project.getFile("Project_Settings/Debugger/MCF52259_S29GL128N.ttf").exists());
		ILaunchConfiguration launch = null;
		for (ILaunchConfiguration each : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (each.getName().startsWith("cfFlash_"))
				launch = each;
		assertEquals("cfFlash_FLASH_Debug", launch.getName());
		assertTrue(launch.getAttribute(DownloadData.Execute_Tasks, false));
		List<String> none = Collections.emptyList();
		assertEquals(Collections.singletonList("MCF52259_S29GL128N"), launch.getAttribute(DownloadData.Task_Names, none));
		assertEquals(Collections.singletonList("Flash Programmer for ColdFire V234"), launch.getAttribute(DownloadData.Task_Types, none));

		// launched on a board connection with its program (an ELF file), the task erases the
		// flash the program's segments lie in and programs them
		ILaunchConfigurationWorkingCopy wc = launch.getWorkingCopy();
		host = BoardSession.connect(wc, null);
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		launch = wc.doSave();
		project.getFile("program.elf").create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		IDebugTarget target = BoardSession.debug(launch);
		ICDIMemoryBlock flash = target.getAdapter(ICDITarget.class).createMemoryBlock("0xB81E", 4, 1);
		flash.refresh();
		// the end of the first segment, then erased flash up to the next one
		assertArrayEquals(new byte[] { 0, 0, (byte) 0xFF, (byte) 0xFF }, flash.getBytes());
		assertFalse("the task's script is left", new File(project.getLocation().toFile(), "MCF52259_S29GL128N.tcl").exists());
	}
}
