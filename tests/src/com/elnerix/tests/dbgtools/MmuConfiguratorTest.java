package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The MMU configurator (036 job 1, 040 job 1, 011 job 42, on the framework of 035): the new-file
 * wizard offers the MMU architectures that the debug database knows, writes the file naming the
 * chosen one, and the file opens in the MMU editor with the configurator's pages.
 */
public class MmuConfiguratorTest {
	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("mmu");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		project.delete(true, null);
	}

	@Test
	public void aNewConfigurationFileOpensInTheMmuEditor() throws Exception {
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.elnerix.debug.periphconfig.mmu.wizards.MmuWizard").createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		assertTrue("the page is not complete", wizard.canFinish());
		assertTrue(wizard.performFinish());
		dialog.close();

		IFile file = project.getFile("new_file.mmu");
		assertEquals("mmuE200Z7,MMUConfigurator,\n", read(file));
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = page.getActiveEditor();
		assertEquals("com.elnerix.debug.periphconfig.mmu.editors.MmuEditor", editor.getClass().getName());
		assertTrue("no PMATT page", tabs((Composite) editor.getSite().getShell()).contains("PMATT"));
	}

	/** The labels of the folder pages in the window. */
	private static List<String> tabs(Composite parent) {
		List<String> labels = new ArrayList<String>();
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
		try (InputStream in = file.getContents()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString();
		}
	}
}
