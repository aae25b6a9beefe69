/*
 * Tests of the change-project-device wizard, run on the workbench's UI thread. Each test builds a
 * project named board, either through the new project wizard or through the resources API. It then
 * drives the change wizard, through its menu command or by constructing it directly, and checks
 * the project named board_1 that it does or does not make. The tests rely on the project-wizard
 * and dialog helpers of NewProjectWizardTest. The teardown removes both projects and every launch
 * configuration whose name starts with board, so one test's leftovers do not reach the next.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.changewizard.ChangeWizard;
import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.mcu.changewizard.MCUChangeWizard;

/** Project > Change Project Device makes a project for another processor from the selected one, with the user's files and include paths. */
public class ChangeWizardTest {

	/**
	 * Runs after each test, failed ones included. Each existing project is deleted together with
	 * its contents on disk. The board prefix also matches launch configurations named after
	 * board_1.
	 */
	@After
	public void tearDown() throws Exception {
		for (IProject p : new IProject[] { root().getProject("board"), root().getProject("board_1") })
			if (p.exists())
				p.delete(true, true, null);
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			if (c.getName().startsWith("board"))
				c.delete();
	}

	private static org.eclipse.core.resources.IWorkspaceRoot root() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * Reads the include-path list option of the ColdFire compiler tool in the project's default
	 * build configuration. When several tools match the superclass ID, the first one is taken.
	 */
	private static String[] includes(IProject project) throws Exception {
		IConfiguration config = ManagedBuildManager.getBuildInfo(project).getDefaultConfiguration();
		ITool compiler = config.getToolsBySuperClassId("com.elnerix.coldfire.toolchain.compiler")[0];
		return compiler.getOptionBySuperClassId("com.elnerix.coldfire.toolchain.compiler.base.input.include").getBasicStringListValue();
	}

	@Test
	public void changedProjectHasOtherProcessorAndTheUsersFilesAndIncludePaths() throws Exception {
		// The new project wizard makes the project board. performFinish is called directly rather
		// than pressing Finish, and the dialog is closed once the project exists.
		CWWizard wizard = NewProjectWizardTest.openWizard("com.elnerix.mcu.projectwizard", "board");
		WizardDialog dialog = NewProjectWizardTest.create(wizard, "board");
		assertTrue(wizard.performFinish());
		dialog.close();
		IProject board = root().getProject("board");
		// A user file that the template does not have, placed in Lib, so the test can later check
		// that it is carried into the changed project.
		board.getFolder("Lib").create(true, true, null);
		IFile util = board.getFile("Lib/util.c");
		util.create(new ByteArrayInputStream("int util(void) { return 1; }\n".getBytes()), true, null);
		IConfiguration config = ManagedBuildManager.getBuildInfo(board).getDefaultConfiguration();
		ITool compiler = config.getToolsBySuperClassId("com.elnerix.coldfire.toolchain.compiler")[0];
		IOption option = compiler.getOptionBySuperClassId("com.elnerix.coldfire.toolchain.compiler.base.input.include");
		String lib = board.getLocation().append("Lib").toString();
		// The include path is the absolute location of Lib, so the check below can find it by its
		// board/Lib ending. saveBuildInfo writes the setting to the project before the change
		// wizard is opened.
		ManagedBuildManager.setOption(config, compiler, option, new String[] { lib });
		ManagedBuildManager.saveBuildInfo(board, true);

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// the resources' workbench adapters, which the IDE application registers at its start
		IDE.registerAdapters();
		// The change command works on the current selection, so board is selected in the Resource
		// Navigator before the command runs.
		ISetSelectionTarget navigator = (ISetSelectionTarget) page.showView("org.eclipse.ui.views.ResourceNavigator");
		navigator.selectReveal(new StructuredSelection(board));
		// executeCommand returns only once the wizard dialog has closed, so the dialog steps are
		// queued with asyncExec and run inside the dialog's event loop. They click the processor
		// entries MCF52259 and MCF5282 and then finish.
		Display.getCurrent().asyncExec(() -> {
			Shell shell = NewProjectWizardTest.wizardShell();
			NewProjectWizardTest.click(shell, "MCF52259", false);
			NewProjectWizardTest.click(shell, "MCF5282", true);
			NewProjectWizardTest.finish();
		});
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("com.elnerix.mcu.changewizard.command", null);

		// The changed project takes the original name with _1 appended. Its main.c comes from the
		// new processor's template. Lib/util.c is a link to the original file, not a copy, so both
		// resolve to the same location.
		IProject changed = root().getProject("board_1");
		assertTrue(changed.isOpen());
		assertTrue(NewProjectWizardTest.read(changed.findMember("Sources/main.c")).contains("for the MCF5282"));
		IFile linked = changed.getFile("Lib/util.c");
		assertTrue(linked.isLinked());
		assertEquals(util.getLocation(), linked.getLocation());
		// the original project's include path of the user's files, and the template's own
		String paths = Arrays.toString(includes(changed));
		// Every stored include value ends in a double quote, so each check pins a path's end: the
		// original board/Lib folder and the template's Sources folder. The assertion message shows
		// the whole list.
		assertTrue(paths, paths.contains("/board/Lib\"") && paths.contains("/Sources\""));
	}

	/** A change wizard opened on one project and cancelled leaves none of its files to the next one, opened on another project. */
	@Test
	public void aCancelledChangeLeavesNoFilesToTheNext() throws Exception {
		// Two bare projects made through the resources API, with no build settings. Only board
		// holds a file, util.c, at its root.
		IProject board = root().getProject("board");
		board.create(null);
		board.open(null);
		board.getFile("util.c").create(new ByteArrayInputStream("int util(void) { return 1; }\n".getBytes()), true, null);
		IProject other = root().getProject("board_1");
		other.create(null);
		other.open(null);
		// the menu handler gives the wizard its project before the dialog opens; Cancel finishes nothing
		new MCUChangeWizard().setOriginalProj(board);
		new MCUChangeWizard().setOriginalProj(other);
		assertFalse(ChangeWizard.getUserFiles().toString(), ChangeWizard.getUserFiles().contains(board.getFile("util.c").getLocation().toString()));
	}

	/** The change wizard on a closed project, whose files cannot be listed: Finish says so and makes no project without them. */
	@Test
	public void aChangeOfAClosedProjectMakesNoProject() throws Exception {
		// board is made through the project wizard and then closed, so its members cannot be
		// listed.
		CWWizard created = NewProjectWizardTest.openWizard("com.elnerix.mcu.projectwizard", "board");
		WizardDialog dialog = NewProjectWizardTest.create(created, "board");
		assertTrue(created.performFinish());
		dialog.close();
		IProject board = root().getProject("board");
		board.close(null);
		// as the menu handler opens it on the selected project
		MCUChangeWizard wizard = new MCUChangeWizard();
		// The project, workbench and wizard info are all set before the dialog's create call
		// builds the pages.
		wizard.setOriginalProj(board);
		wizard.init(PlatformUI.getWorkbench(), null);
		wizard.setWizardInfo("com.elnerix.mcu.changewizard.wizard1");
		WizardDialog change = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		change.create();
		NewProjectWizardTest.click(change.getShell(), "MCF5282", true);
		// the failure's message: OK
		Display display = Display.getCurrent();
		// A one-element array lets the anonymous Runnable read a flag that the finally block sets
		// to stop the polling.
		boolean[] done = new boolean[1];
		// The failure message runs its own event loop during performFinish, and the timer fires
		// inside that loop. Every 100 ms it looks for a visible shell titled Project creation
		// failed and closes it. It reschedules itself until it closes that shell or done is set.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells())
					if (shell.isVisible() && shell.getText().equals("Project creation failed")) {
						shell.close();
						return;
					}
				if (!done[0])
					display.timerExec(100, this);
			}
		});
		try {
			assertFalse(wizard.performFinish());
		} finally {
			done[0] = true;
			change.close();
		}
		// No project was made under the changed name.
		assertFalse(root().getProject("board_1").exists());
	}
}
