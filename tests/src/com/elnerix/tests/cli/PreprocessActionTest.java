/*
 * Tests the Preprocess popup action and which tool actions a C file's popup menu offers. unit
 * builds a managed project of a given project type containing unit.c and stores it in the project
 * field so that tearDown deletes it. popupMenu shows the file in the Project Explorer and collects
 * the labels of its popup menu. The preprocessing test finds the action's delegate in the
 * extension registry, runs it and polls the workspace root for the output. The last test checks
 * that ToolOutputReader passes non-ASCII bytes through unchanged and adds one line separator.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.elnerix.core.ide.cdt.toolchain.ToolOutputReader;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.After;
import org.junit.Test;

/**
 * The Preprocess action of a C file's popup menu, there only where the tool chain has a preprocessor:
 * the tool chain's preprocessor (the host's C preprocessor) runs on the file and its output opens in
 * an editor.
 */
public class PreprocessActionTest {

	/**
	 * Holds only the last project made by unit; a test that makes two projects must delete the
	 * first itself.
	 */
	private IProject project;

	@After
	public void tearDown() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		if (project != null)
			project.delete(true, true, null);
	}

	/** A managed project of that project type, with unit.c. */
	private IFile unit(String name, String projectType) throws Exception {
		// Overwrites the field, so an earlier project from the same test is no longer reached by
		// tearDown.
		project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType(projectType);
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(project, true);
		IFile unit = project.getFile("unit.c");
		// The macro lets the output show both the expansion and the removal of the directive.
		unit.create(new ByteArrayInputStream("#define ANSWER 42\nint answer = ANSWER;\n".getBytes()), true, null);
		return unit;
	}

	/** The labels of the file's popup menu in the Project Explorer. */
	private static List<String> popupMenu(IFile file) throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// showView opens the Project Explorer or brings it to the front; its part is a
		// CommonNavigator, whose viewer the steps below use.
		CommonNavigator explorer = (CommonNavigator) page.showView(IPageLayout.ID_PROJECT_EXPLORER);
		// as the IDE's workbench advisor does, which the test workbench lacks: the page's input is
		// the workspace, whose resources the explorer reads through the IDE's adapters
		if (explorer.getCommonViewer().getInput() == null) {
			IDE.registerAdapters();
			explorer.getCommonViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());
		}
		// The selection can lag behind the tree being filled. Up to 100 tries therefore each drain
		// pending events, ask for the file to be revealed and selected, and wait 50 ms, stopping
		// once the viewer has any selection.
		for (int i = 0; i < 100 && explorer.getCommonViewer().getStructuredSelection().isEmpty(); i++) {
			while (Display.getCurrent().readAndDispatch())
				;
			explorer.selectReveal(new StructuredSelection(file));
			Thread.sleep(50);
		}
		Menu menu = explorer.getCommonViewer().getTree().getMenu();
		// Sending Show makes listeners that fill the menu on show run before the items are read,
		// and Hide afterwards lets them undo that.
		menu.notifyListeners(SWT.Show, new Event());
		List<String> labels = new ArrayList<String>();
		for (MenuItem item : menu.getItems())
			labels.add(item.getText());
		menu.notifyListeners(SWT.Hide, new Event());
		return labels;
	}

	/** Preprocess and Disassemble show only for a file whose tool chain has such a tool. */
	@Test
	public void thePopupMenuHasTheToolsOfTheFilesToolChain() throws Exception {
		// The test-only project type has a preprocessor and no disassembler; the S12Z type below
		// has the opposite.
		List<String> labels = popupMenu(unit("prepBench", "com.elnerix.tests.cli.prep.exe"));
		assertTrue(labels.toString(), labels.contains("Preprocess") && !labels.contains("Disassemble"));
		// Deleted here because the next unit call replaces the field, leaving tearDown only the
		// second project.
		project.delete(true, true, null);
		labels = popupMenu(unit("s12zBench", "com.elnerix.s12z.toolchain.project.executable"));
		assertTrue(labels.toString(), !labels.contains("Preprocess") && labels.contains("Disassemble"));
	}

	@Test
	public void preprocessesCSourceWithTheToolChainsPreprocessor() throws Exception {
		IFile unit = unit("prepBench", "com.elnerix.tests.cli.prep.exe");

		IObjectActionDelegate delegate = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.popupMenus"))
			for (IConfigurationElement a : e.getChildren("action"))
				if ("com.elnerix.core.ide.preprocessor.Preprocess".equals(a.getAttribute("id")))
					delegate = (IObjectActionDelegate) a.createExecutableExtension("class");
		IAction action = new Action() {
		};
		delegate.setActivePart(action, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart());
		delegate.selectionChanged(action, new StructuredSelection(unit));
		assertTrue(action.isEnabled());
		delegate.run(action);

		File root = Platform.getLocation().toFile();
		File output = null;
		long end = System.currentTimeMillis() + 30000;
		// Output is searched for only directly in the workspace root by a name that starts with
		// unit and ends in .c; the project's own unit.c lies one level down in the project folder,
		// so it does not match.
		while (output == null && System.currentTimeMillis() < end) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(50);
			File[] found = root.listFiles((d, n) -> n.startsWith("unit") && n.endsWith(".c"));
			if (found.length > 0)
				output = found[0];
		}
		// On failure, the message lists the project's files.
		assertTrue(java.util.Arrays.toString(project.getLocation().toFile().list()), output != null);
		String text = Files.readString(output.toPath());
		output.delete();
		// Expansion must have replaced ANSWER with 42 and dropped the #define line.
		assertTrue(text, text.contains("int answer = 42;") && !text.contains("#define"));
	}

	/** A tool's output with bytes above 0x7f (UTF-8 text) is collected unchanged. */
	@Test
	public void toolOutputKeepsItsNonAsciiBytes() throws Exception {
		// The two é characters take two bytes each in UTF-8, giving four bytes above 0x7f.
		byte[] line = "char *s = \"\u00e9t\u00e9\";".getBytes("UTF-8");
		ToolOutputReader reader = new ToolOutputReader(new ByteArrayInputStream(line), null, null);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		reader.setDataOuputStream(data);
		// run is called directly on this thread, so the stream has been fully read when it
		// returns.
		reader.run();
		// The expected bytes are the input plus one LINE_SEPARATOR byte, since the input line has
		// no line end of its own; copyOf's padding zero is overwritten by it.
		byte[] expected = java.util.Arrays.copyOf(line, line.length + 1);
		expected[line.length] = ToolOutputReader.LINE_SEPARATOR;
		assertArrayEquals(expected, data.toByteArray());
	}
}
