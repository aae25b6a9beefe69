/*
 * Drives the Disassemble popup action end to end inside the running workbench. The test creates a
 * managed C project with one source file. It finds the action's delegate through the popupMenus
 * extension registry and runs it on the file as a menu would. It then pumps the display's event
 * loop while polling the workspace root for the listing, and checks the listing's text, the editor
 * it opened in, and that no object file is left beside the source. tearDown closes the editors and
 * deletes the project however far the test got.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/**
 * The Disassemble action of a C file's popup menu in an S12Z project: the tool chain's compiler
 * makes the object, its decoder writes the listing to its output, which opens in the text editor.
 */
public class DisassembleActionTest {

	/**
	 * Set by the test so that tearDown can delete it; it stays null if the test fails before
	 * creating it.
	 */
	private IProject project;

	@After
	public void tearDown() throws Exception {
		// closeAllEditors(false) closes without asking to save, so no save dialog blocks the run.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		if (project != null)
			project.delete(true, true, null);
	}

	@Test
	public void disassemblesCSourceThroughCompilerAndDecoder() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("s12zDisassemble");
		project.create(null);
		project.open(null);
		// The C project description and the managed nature must be in place before build info can
		// be created for the project.
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.s12z.toolchain.project.executable");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		// Each configuration of the type gets a copy whose id is the template's id plus a random
		// number, so the copies' ids do not clash with the template's.
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		// The first copied configuration becomes the default, and saveBuildInfo then persists the
		// project's build settings.
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(project, true);
		project.getFolder("src").create(true, true, null);
		IFile main = project.getFile("src/main.c");
		main.create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes()), true, null);

		// Stays null if no popup action with this id is contributed, and setActivePart below would
		// then throw a NullPointerException.
		IObjectActionDelegate delegate = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus"))
			for (IConfigurationElement a : e.getChildren("action"))
				if ("com.elnerix.core.ide.disassembler.Disassemble".equals(a.getAttribute("id")))
					delegate = (IObjectActionDelegate) a.createExecutableExtension("class");
		// A bare Action takes the menu item's place: selectionChanged sets its enabled state,
		// which the next assertion reads.
		IAction action = new Action() {
		};
		delegate.setActivePart(action, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart());
		delegate.selectionChanged(action, new StructuredSelection(main));
		assertTrue(action.isEnabled());
		delegate.run(action);

		// The listing is looked for directly in the workspace root, not in the project, by a name
		// that starts with main and ends in .lst.
		File root = Platform.getLocation().toFile();
		File listing = null;
		// Waits up to 30 seconds, reading and dispatching UI events so that work posted to the
		// display thread runs meanwhile; it sleeps 50 ms only when no event was pending.
		long end = System.currentTimeMillis() + 30000;
		while (listing == null && System.currentTimeMillis() < end) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(50);
			File[] found = root.listFiles((d, n) -> n.startsWith("main") && n.endsWith(".lst"));
			if (found.length > 0)
				listing = found[0];
		}
		// Gathers the text of every text console so that the failure message, together with the
		// src folder's file names, shows what happened if no listing appeared.
		String console = "";
		for (org.eclipse.ui.console.IConsole c : org.eclipse.ui.console.ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (c instanceof org.eclipse.ui.console.TextConsole)
				console += c.getName() + ": " + ((org.eclipse.ui.console.TextConsole) c).getDocument().get();
		assertTrue(console + java.util.Arrays.toString(project.getLocation().append("src").toFile().list()), listing != null);
		String text = Files.readString(listing.toPath());
		IEditorPart editor = null;
		// Up to 100 rounds of about 50 ms wait for an editor to become active, since the listing
		// file can appear before its editor opens.
		for (int i = 0; i < 100 && editor == null; i++) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(50);
			editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		}
		// Deleted before the assertions, so a failing assertion does not leave the listing in the
		// workspace root for later tests.
		listing.delete();
		assertTrue(text, text.contains("<main>:"));
		// the listing opens in the text editor
		assertEquals(listing.getName(), editor.getEditorInput().getName());
		assertEquals("org.eclipse.ui.DefaultTextEditor", editor.getEditorSite().getId());
		// the intermediate object is gone
		assertTrue(!project.getLocation().append("src/main.o").toFile().exists());
	}
}
