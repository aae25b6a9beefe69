/*
 * Exports the registers of the stack frame selected in the Debug view to a temporary XML file,
 * then imports that file three times through the Registers view's wizard. The first import shows
 * how the difference filter affects the register list and is cancelled. The second writes back
 * only the checked R3 and leaves R4 changed. The third, with nothing checked, restores both. Each
 * dialog's handling is scheduled with Robot.onShell before the view action that opens it, because
 * the action blocks in the wizard's modal loop. Robot.rethrow then raises any assertion failure
 * caught inside the dialog.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

/**
 * Register export and import: the Registers view's Export Registers action
 * writes the registers of the stack frame chosen in the Debug view to an XML file, and its Import
 * Registers action writes the file's values back to the simulated board.
 */
public class RegistersExportImportTest {
	/**
	 * Disposed after each test, so a failed test still ends its board session.
	 */
	private BoardSession session;

	@After
	public void end() throws Exception {
		if (session != null)
			session.dispose();
	}

	/**
	 * Searches every register group of the frame in order and returns the first register with
	 * exactly this name. An AssertionError names the register when none matches.
	 */
	private static IRegister register(IStackFrame frame, String name) throws Exception {
		for (IRegisterGroup group : frame.getRegisterGroups())
			for (IRegister register : group.getRegisters())
				if (register.getName().equals(name))
					return register;
		throw new AssertionError("no register " + name);
	}

	/**
	 * Looks up the menu contribution with this id in the view's menu and runs its action directly,
	 * without opening the menu.
	 */
	private static void run(IViewPart view, String id) {
		((ActionContributionItem) view.getViewSite().getActionBars().getMenuManager().find(id)).getAction().run();
	}

	/**
	 * Queues a fill-in of the wizard's first Text with the file path, followed by a Finish press.
	 * It must be called before the action that opens the wizard, since the timer behind onShell
	 * only fires inside that wizard's modal loop.
	 */
	private static void finishWithFile(String title, File file) {
		Robot.onShell(title, shell -> {
			// JFace stores the window object in its shell's data, which is how the WizardDialog is
			// reached from the shell.
			WizardDialog dialog = (WizardDialog) shell.getData();
			Robot.find(dialog.getCurrentPage().getControl(), Text.class).setText(file.getPath());
			Robot.push(shell, IDialogConstants.FINISH_LABEL);
		});
	}

	@Test
	public void registersExportedToAFileImportBack() throws Throwable {
		session = new BoardSession("registers");
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
		// The Debug view fills its selection only after the session stops, so the test polls until
		// the first selected element is a stack frame.
		BoardSession.waitFor("no stack frame chosen in the Debug view", () -> {
			ISelection selection = page.getSelection(IDebugUIConstants.ID_DEBUG_VIEW);
			return selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof IStackFrame;
		});
		IStackFrame frame = (IStackFrame) ((IStructuredSelection) page.getSelection(IDebugUIConstants.ID_DEBUG_VIEW)).getFirstElement();
		IRegister r3 = register(frame, "R3");
		r3.setValue("0x1234abcd");
		// Keeps the value as the target formats it after the write, so later checks compare
		// strings in that same form rather than against the literal just written.
		String saved = r3.getValue().getValueString();
		File file = new File(System.getProperty("java.io.tmpdir"), "registers.regs");
		// Removes any file left from an earlier run, so the isFile check below can only pass if
		// this export wrote it.
		file.delete();
		file.deleteOnExit();

		IViewPart view = page.showView(IDebugUIConstants.ID_REGISTER_VIEW);
		finishWithFile("Export Registers", file);
		run(view, "com.elnerix.importexportregisters.actions.ExportRegistersAction");
		Robot.rethrow();
		assertTrue("nothing exported", file.isFile());
		// Uses the file's whole text as the failure message, so a file without R3 shows what was
		// written.
		assertTrue(new String(Files.readAllBytes(file.toPath())), new String(Files.readAllBytes(file.toPath())).contains("R3"));

		// the file's values are the target's: the list shows none while the box says only differing
		// values are shown, and every register once it is cleared
		final String[] seen = new String[1];
		Robot.onShell("Import Registers", shell -> {
			Control wizardPage = ((WizardDialog) shell.getData()).getCurrentPage().getControl();
			Robot.find(wizardPage, Text.class).setText(file.getPath());
			Tree list = Robot.find(wizardPage, Tree.class);
			Button onlyDifferences = Robot.button(wizardPage, "Show only the registers whose value differs");
			Button finish = Robot.button(shell, IDialogConstants.FINISH_LABEL);
			// Records the filter box state, the number of top-level rows and whether Finish is
			// enabled, first before and then after the box is toggled.
			seen[0] = onlyDifferences.getSelection() + " " + list.getItemCount() + " " + finish.isEnabled();
			Robot.push(wizardPage, onlyDifferences.getText());
			seen[0] += ", " + onlyDifferences.getSelection() + " " + list.getItemCount() + " " + finish.isEnabled();
			// Cancel closes the wizard so this pass writes nothing to the board.
			Robot.push(shell, IDialogConstants.CANCEL_LABEL);
		});
		run(view, "com.elnerix.importexportregisters.actions.ImportRegistersAction");
		Robot.rethrow();
		// The file was just exported from the same target, so no value differs: with the filter on
		// the list is empty and Finish is disabled. With the filter off, one top-level row appears
		// and Finish becomes enabled.
		assertEquals("true 0 false, false 1 true", seen[0]);

		// R3 checked, its group not: R3 alone is written back
		IRegister r4 = register(frame, "R4");
		// R4's value at export time, which the final import must restore.
		String savedR4 = r4.getValue().getValueString();
		r3.setValue("0");
		r4.setValue("0x5555");
		// R4's value after it was changed, which the selective import must leave in place.
		String changedR4 = r4.getValue().getValueString();
		Robot.onShell("Import Registers", shell -> {
			Control wizardPage = ((WizardDialog) shell.getData()).getCurrentPage().getControl();
			Robot.find(wizardPage, Text.class).setText(file.getPath());
			Tree list = Robot.find(wizardPage, Tree.class);
			Event event = new Event();
			event.item = list.getItem(0);
			// Sends the Expand event a user's expansion would, so the page's expand handling runs
			// before the children of the first row are read.
			list.notifyListeners(SWT.Expand, event);
			for (TreeItem item : list.getItem(0).getItems())
				if (item.getText().startsWith("R3 ")) {
					item.setChecked(true);
					event = new Event();
					event.item = item;
					// setChecked raises no event, so a Selection event with detail CHECK is sent,
					// as SWT does for a check box click. Only the row whose text starts with "R3 "
					// is checked.
					event.detail = SWT.CHECK;
					list.notifyListeners(SWT.Selection, event);
				}
			Robot.push(shell, IDialogConstants.FINISH_LABEL);
		});
		run(view, "com.elnerix.importexportregisters.actions.ImportRegistersAction");
		Robot.rethrow();
		// R3 is back to its exported value while R4 keeps 0x5555, so only the checked register was
		// written.
		assertEquals(saved, register(frame, "R3").getValue().getValueString());
		assertEquals(changedR4, register(frame, "R4").getValue().getValueString());

		// nothing checked: every differing register is written back
		r3.setValue("0");
		// R3 and R4 now both differ from the file. A Finish with nothing checked writes every
		// differing register, so both return to their exported values.
		finishWithFile("Import Registers", file);
		run(view, "com.elnerix.importexportregisters.actions.ImportRegistersAction");
		Robot.rethrow();
		assertEquals(saved, register(frame, "R3").getValue().getValueString());
		assertEquals(savedR4, register(frame, "R4").getValue().getValueString());
	}
}
