/*
 * Tests the MCU project wizard and the wizard UI code beneath it. openWizard and create build the
 * wizard as the New wizard registry does and create its dialog without opening it. The tests then
 * set controls with click and call performFinish, and check the project, its managed build
 * configuration, its files and its launch configuration. Other tests build wizard pages from a
 * wizard UI id, or call WizardUtils.loadExternalElements. tearDown closes the dialog and deletes
 * every workspace project and every launch configuration, so that counts and names in one test do
 * not see what another test made.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.core.ide.newprojectwizard.ProjectNamePage;
import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;
import com.elnerix.core.ide.wizard.ui.WizardUtils;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

/** File > New > MCU Project makes a project from its template: tool chain, settings, files, launch configuration. */
public class NewProjectWizardTest {

	private WizardDialog dialog;

	@After
	public void tearDown() throws Exception {
		// Set only by tests that create a dialog.
		if (dialog != null)
			dialog.close();
		for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			p.delete(true, true, null);
		// All launch configurations are deleted, so the next test's count of one sees only the
		// launch its wizard made.
		for (ILaunchConfiguration c : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations())
			c.delete();
	}

	/** Opens the wizard as File > New does and names the project. */
	static CWWizard openWizard(String wizardId, String projectName) throws Exception {
		// The wizard is looked up by its registered id; a failure message names that id.
		IWizardDescriptor descriptor = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(wizardId);
		assertNotNull(wizardId, descriptor);
		CWWizard wizard = (CWWizard) descriptor.createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		return wizard;
	}

	private CWWizard open(String projectName) throws Exception {
		CWWizard wizard = openWizard("com.elnerix.mcu.projectwizard", projectName);
		// Kept in the field, so tearDown closes it even when the test fails.
		dialog = create(wizard, projectName);
		return wizard;
	}

	/** The wizard's dialog, created but not open, with the project named and the pages' defaults chosen. */
	static WizardDialog create(CWWizard wizard, String projectName) {
		// create builds the shell and pages without opening the dialog, so no modal loop blocks
		// the test.
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		((ProjectNamePage) wizard.getPage("projectNamePage")).setInitialProjectName(projectName);
		// the pages' defaults are chosen when the dialog checks them
		for (org.eclipse.jface.wizard.IWizardPage page : wizard.getPages())
			page.isPageComplete();
		return dialog;
	}

	/** Sets a check box or radio button of the wizard's pages as the user does. */
	static void click(Control control, String text, boolean selected) {
		// The first button, depth first, whose text equals the given text exactly, mnemonic
		// ampersand included.
		Button button = find(control, text);
		assertNotNull(text, button);
		// setSelection sends no event, so Selection is sent by hand to run the page's listeners as
		// a click would.
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new Event());
	}

	private static Button find(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText()))
			return (Button) control;
		// Searches the children in order and returns the first match found in any subtree.
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button b = find(child, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Presses Finish on the wizard dialog that is open, as the user does. */
	static void finish() {
		// The label includes the ampersand, since Button.getText returns the mnemonic marker.
		press("&Finish");
	}

	/** Presses a button of the wizard dialog that is open. */
	static void press(String label) {
		Button button = find(wizardShell(), label);
		// Fails when the button is disabled, as a user could not press it.
		assertTrue(label, button.isEnabled());
		button.notifyListeners(SWT.Selection, new Event());
	}

	static Shell wizardShell() {
		// JFace windows set themselves as their shell's data, so the first shell holding a
		// WizardDialog is returned.
		for (Shell shell : Display.getCurrent().getShells())
			if (shell.getData() instanceof WizardDialog)
				return shell;
		throw new AssertionError("no wizard dialog is open");
	}

	static String read(IResource file) throws Exception {
		try (InputStream in = ((org.eclipse.core.resources.IFile) file).getContents(); Scanner s = new Scanner(in)) {
			// The \A delimiter matches only at the start of the input, so next returns the whole
			// stream as one token; an empty file makes next throw NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void wizardMakesProjectWithToolChainSettingsFilesAndLaunch() throws Exception {
		CWWizard wizard = open("cfProject");
		// With only the name given, the defaults the pages chose must be enough to finish.
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("cfProject");
		assertTrue(project.exists());
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		assertEquals("com.elnerix.coldfire.toolchain.projecttype", info.getManagedProject().getProjectType().getId());
		IConfiguration config = info.getDefaultConfiguration();
		// The template's default configuration is FLASH.
		assertEquals("FLASH", config.getName());
		IOption processor = config.getToolChain().getOptionBySuperClassId("com.elnerix.coldfire.toolchain.sharedoption.processor");
		assertEquals("com.elnerix.coldfire.toolchain.sharedoption.processor.MCF52259", processor.getStringValue());
		IOption includes = config.getToolsBySuperClassId("com.elnerix.coldfire.toolchain.compiler")[0]
				.getOptionBySuperClassId("com.elnerix.coldfire.toolchain.compiler.base.input.include");
		// The first include path is the project's Sources folder.
		assertEquals("${ProjDirPath}/Sources", includes.getBasicStringListValue()[0]);
		assertTrue(read(project.findMember("Sources/main.c")).contains("for the MCF52259"));
		// The C template does not add the C++ nature.
		assertFalse(project.hasNature(CCProjectNature.CC_NATURE_ID));

		ILaunchConfiguration[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations();
		// The wizard made exactly one launch configuration, since tearDown left none.
		assertEquals(1, launches.length);
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", launches[0].getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		assertEquals("cfProject", launches[0].getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""));
		// The program path is relative to the project: the configuration folder, then the project
		// name with .elf.
		assertEquals("FLASH/cfProject.elf", launches[0].getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", ""));
	}

	@Test
	public void choicesOnThePagesPickFilesSettingsAndNature() throws Exception {
		CWWizard wizard = open("cppProject");
		// A radio button's setSelection does not clear the others, so MCF52259 is turned off
		// explicitly before MCF5282 is turned on.
		click(dialog.getShell(), "C++", true);
		click(dialog.getShell(), "MCF52259", false);
		click(dialog.getShell(), "MCF5282", true);
		assertTrue(wizard.performFinish());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("cppProject");
		assertTrue(read(project.findMember("Sources/main.cpp")).contains("for the MCF5282"));
		// Choosing C++ leaves out main.c and gives main.cpp instead.
		assertEquals(null, project.findMember("Sources/main.c"));
		assertTrue(project.hasNature(CCProjectNature.CC_NATURE_ID));
		IConfiguration config = ManagedBuildManager.getBuildInfo(project).getDefaultConfiguration();
		assertEquals("com.elnerix.coldfire.toolchain.sharedoption.processor.MCF5282",
				config.getToolChain().getOptionBySuperClassId("com.elnerix.coldfire.toolchain.sharedoption.processor").getStringValue());
	}

	/** A list leaves out its choices that are off: the choice shown selected, by default or by the user, is the one chosen. */
	@Test
	public void listChoiceShownIsTheOneChosen() throws Exception {
		// Builds the pages of the wizard UI with this id in a bare Wizard whose finish does
		// nothing.
		final WizardUI ui = WizardUIPlugin.createWizardUI("com.elnerix.tests.ide.listBench");
		dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), new Wizard() {
			public void addPages() {
				ui.addPages(this);
			}

			public boolean performFinish() {
				return true;
			}
		});
		dialog.create();
		org.eclipse.swt.widgets.List list = list(dialog.getShell());
		// The default is shown selected, and its condition holds.
		assertEquals("[Tower board]", Arrays.toString(list.getSelection()));
		assertTrue(ui.evaluateConditionID("bench.board.tower"));

		// select sends no event, so Selection is sent by hand, and the wizard UI updates its
		// conditions from it.
		list.select(1);
		list.notifyListeners(SWT.Selection, new Event());
		assertEquals("[Custom board]", Arrays.toString(list.getSelection()));
		assertTrue(ui.evaluateConditionID("bench.board.custom"));
		// Choosing Custom board turns the Tower board condition off.
		assertFalse(ui.evaluateConditionID("bench.board.tower"));
	}

	/**
	 * A depth-first search that returns the first List found.
	 */
	private static org.eclipse.swt.widgets.List list(Composite composite) {
		for (Control child : composite.getChildren()) {
			if (child instanceof org.eclipse.swt.widgets.List)
				return (org.eclipse.swt.widgets.List) child;
			if (child instanceof Composite && list((Composite) child) != null)
				return list((Composite) child);
		}
		return null;
	}

	/** An external elements location that is a file, not a folder, leaves the elements of the other locations loaded. */
	@Test
	public void externalElementsLoadBesideALocationThatIsAFile() throws Exception {
		// The folder is under the workspace root's location on disk.
		File folder = ResourcesPlugin.getWorkspace().getRoot().getLocation().append("wizardElements").toFile();
		folder.mkdir();
		File notAFolder = new File(folder, "notes.txt");
		try (FileWriter w = new FileWriter(notAFolder)) {
			w.write("not a folder");
		}
		try (FileWriter w = new FileWriter(new File(folder, "page.xml"))) {
			w.write("<page id=\"bench.extPage\"/>");
		}
		final List<String> loaded = new ArrayList<String>();
		// The text file is given first and the folder second; page.xml, the folder's only XML
		// file, yields the one element "page".
		WizardUtils.loadExternalElements(new File[] { notAFolder, folder }, new WizardUtils.IExternalXMLLoader() {
			public void loadExternalXML(WizardXMLElement elem) {
				loaded.add(elem.getName());
			}
		});
		assertEquals("[page]", loaded.toString());
	}
}
