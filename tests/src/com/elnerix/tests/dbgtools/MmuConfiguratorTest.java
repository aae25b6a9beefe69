/*
 * Drives the MMU configurator through the Eclipse workbench, in a fresh workspace project that is
 * created before each test and deleted after it. All editors are closed before that delete. One
 * test runs the new-file wizard to its finish, then checks the text it wrote and the editor it
 * left active. The other writes a configuration file itself and opens it with IDE.openEditor. Both
 * find the entry list and the folder tabs by walking the editor's shell widget tree.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The MMU configurator (on the framework of 035): the new-file
 * wizard offers the MMU architectures that the debug database knows, writes the file naming the
 * chosen one, and the file opens in the MMU editor with the configurator's pages and the MMU's
 * entries, as the file gives them.
 */
public class MmuConfiguratorTest {
	/**
	 * The name "mmu" is fixed, so deleteProject must remove this project or the next test's create
	 * fails on an existing project.
	 */
	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("mmu");
		// A project is closed when first created, so it has to be opened before files can be made
		// in it.
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		// The false argument closes editors without asking to save, so a dirty MMU editor cannot
		// block with a dialog; this runs before the project is deleted.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		// True forces the delete even when the workspace and the file system disagree.
		project.delete(true, null);
	}

	@Test
	public void aNewConfigurationFileOpensInTheMmuEditor() throws Exception {
		// The wizard is looked up by its registered id and instantiated; the cast expects the
		// registered class to implement INewWizard.
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.elnerix.debug.periphconfig.mmu.wizards.MmuWizard").createWizard();
		// The project is given as the selection, and the test then expects the new file at this
		// project's root.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// create builds the pages without opening the dialog, so the test can finish the wizard
		// without input; canFinish must already be true with the page defaults.
		dialog.create();
		assertTrue("the page is not complete", wizard.canFinish());
		assertTrue(wizard.performFinish());
		dialog.close();

		IFile file = project.getFile("new_file.mmu");
		// The file holds only the architecture name and the configurator name, each followed by a
		// comma, then a newline, with no entry data.
		assertEquals("mmuE200Z7,MMUConfigurator,\n", read(file));
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = page.getActiveEditor();
		// The editor is checked by the name of its class.
		assertEquals("com.elnerix.debug.periphconfig.mmu.editors.MmuEditor", editor.getClass().getName());
		// The search starts at the shell, so the tab folder is found however deeply the editor
		// nests it.
		assertTrue("no PMATT page", tabs((Composite) editor.getSite().getShell()).contains("PMATT"));
		List entries = entries((Composite) editor.getSite().getShell());
		assertEquals("the e200z7 MMU has 64 entries", 64, entries.getItemCount());
		// Entries come out marked "-" with zero addresses when the file gives none.
		assertEquals("- [0] 0x0 --> 0x0", entries.getItem(0));
	}

	/** A file as the MMU configurator writes its state (the view's Save Configuration As) opens with its entries. */
	@Test
	public void aSavedConfigurationOpensWithItsEntries() throws Exception {
		IFile file = project.getFile("saved.mmu");
		// After the header come an empty line, then PMATT and entry 0's pair fff00000,40000000;
		// the loop adds 63 pairs of 0,0, for 64 pairs in all.
		StringBuilder state = new StringBuilder("mmuE200Z7,MMUConfigEPPC,\n,\nPMATT,fff00000,40000000");
		for (int i = 1; i < 64; i++)
			state.append(",0,0");
		file.create(new ByteArrayInputStream(state.append(",\n\n").toString().getBytes()), true, null);
		IEditorPart editor = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
		List entries = entries((Composite) editor.getSite().getShell());
		assertEquals(64, entries.getItemCount());
		// Entry 0 takes its two addresses from the file's first pair, shown in upper-case hex with
		// 0x, and keeps the "-" mark.
		assertEquals("- [0] 0xFFF00000 --> 0x40000000", entries.getItem(0));
	}

	/** The list of the MMU's entries ("- [N] VIRTUAL --> PHYSICAL"). */
	private static List entries(Composite parent) {
		// Depth-first search: a List matches only if its first item starts with "+" or "-" then "
		// [0] ", so an empty list never matches. On a hit below, the recursive call runs twice,
		// once to test and once to return.
		for (Control c : parent.getChildren()) {
			if (c instanceof List && ((List) c).getItemCount() > 0 && ((List) c).getItem(0).matches("[+-] \\[0\\] .*"))
				return (List) c;
			if (c instanceof Composite && entries((Composite) c) != null)
				return entries((Composite) c);
		}
		// Null when no matching list lies anywhere below parent.
		return null;
	}

	/** The labels of the folder pages in the window. */
	private static java.util.List<String> tabs(Composite parent) {
		// A CTabFolder is also a Composite, so its children are searched too and nested folders
		// add their labels.
		java.util.List<String> labels = new ArrayList<String>();
		for (Control c : parent.getChildren()) {
			if (c instanceof CTabFolder)
				for (CTabItem i : ((CTabFolder) c).getItems())
					labels.add(i.getText());
			if (c instanceof Composite)
				labels.addAll(tabs((Composite) c));
		}
		return labels;
	}

	private static String read(IFile file) throws Exception {
		// try-with-resources closes the content stream; toString decodes the bytes with the
		// platform default charset.
		try (InputStream in = file.getContents()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString();
		}
	}
}
