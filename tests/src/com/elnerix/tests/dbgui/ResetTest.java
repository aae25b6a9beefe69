/*
 * Two tests cover reset. The first builds a host the way the New Connection wizard does, launches
 * and stops the board, and writes 0x55 to the first register. It then runs ResetAction on the
 * target, while a UI timer finds the reset dialog and presses its OK button, and waits for the
 * register to read 0. The second test loads a one-off reset panel from a launch configuration,
 * saves it back, and checks that its target init settings survive the round trip. value decodes
 * register strings and okButton searches a shell's control tree.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.ResetData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.ui.actions.ResetAction;
import com.elnerix.cdt.debug.cw.core.ui.settings.Reset;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionWizard;

/**
 * Reset a bare-board target: the Reset Target action, confirmed in its dialog, resets
 * the board's core (its registers start over).
 */
public class ResetTest {
	private Board board;

	@After
	public void cleanUp() throws Exception {
		if (board != null)
			board.dispose();
	}

	@Test
	public void theConfirmedResetStartsTheCoreOver() throws Exception {
		board = new Board("reset");
		// a host made as the New Connection wizard makes it: its connection's property sets
		RseConnectionWizard wizard = new RseConnectionWizard();
		wizard.setSystemType(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE));
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// If the dialog did not block, open would not return while it is open, and the test could
		// not fill in its fields on this same thread.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// Only the first editable text field gets the name; the break stops any later field from
		// being overwritten.
		for (Control c : ConnectionWizardTest.all(dialog.getShell()))
			if (c instanceof Text && ((Text) c).getEditable()) {
				((Text) c).setText("reset board");
				break;
			}
		ConnectionWizardTest.choose(ConnectionWizardTest.comboWith(dialog.getShell(), "MCF52259"), "MCF52259");
		ConnectionWizardTest.choose(ConnectionWizardTest.comboWith(dialog.getShell(), "USB TAP"), "USB TAP");
		// Finishing is called directly rather than by pressing Finish; the created host is read
		// from the wizard before the dialog is closed.
		wizard.performFinish();
		CWHost host = (CWHost) wizard.getCreatedHost();
		dialog.close();
		board.host = host;
		IDebugTarget target = board.launch(host);
		target.suspend();
		Board.waitFor("the board does not stop", target::isSuspended);
		IRegister r0 = target.getThreads()[0].getTopStackFrame().getRegisterGroups()[0].getRegisters()[0];
		// A nonzero value makes the later wait for 0 prove that a reset happened.
		r0.setValue("0x55");
		Board.waitFor("the register is not written", () -> value(r0) == 0x55);

		ResetAction reset = new ResetAction();
		// An empty Action is passed as the IAction that run and selectionChanged expect.
		Action action = new Action() {
		};
		reset.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		// The action learns its target from this selection.
		reset.selectionChanged(action, new StructuredSelection(target));
		// presses OK in the reset dialog once it is open (or, failing that, closes it)
		Display display = Display.getCurrent();
		// The runnable is scheduled before run, so that it fires on the UI thread while run is
		// showing its dialog. The first poll comes after 500 ms and later polls every 200 ms.
		display.timerExec(500, new Runnable() {
			// Counts the polls made so far; it is checked only when a reset dialog without an OK
			// button is found, which is closed after more than 100 polls.
			int tries;

			public void run() {
				for (Shell shell : display.getShells()) {
					// A JFace window stores itself as its shell's data, which is why the dialog is
					// recognised by its class name.
					if (shell.isVisible() && shell.getData() != null && shell.getData().getClass().getName().endsWith("ResetDialog")) {
						Button ok = okButton(shell);
						if (ok != null) {
							// A Selection event fires the button's listeners the same way a click
							// would.
							ok.notifyListeners(SWT.Selection, new Event());
							return;
						}
						if (tries > 100) {
							shell.close();
							return;
						}
					}
				}
				tries++;
				display.timerExec(200, this);
			}
		});
		reset.run(action);
		reset.dispose();
		// After a reset the core starts over, so the register that held 0x55 must read 0.
		Board.waitFor("the core is not reset", () -> value(r0) == 0);
		target.terminate();
	}

	/** The launch settings' reset panel in one-off mode restores the one-off target init file that it saves. */
	@Test
	public void aOneOffPanelRestoresItsOwnSettings() throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "oneoff");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		wc.setAttribute(ResetData.OneOff_Use_Target_Init, true);
		wc.setAttribute(ResetData.OneOff_Target_Init_File, "init.cfg");
		Shell shell = new Shell();
		try {
			// The final true puts the panel in the one-off mode under test. The listener and the
			// selection adapter do nothing.
			Reset panel = new Reset(new Composite(shell, SWT.NONE), e -> {
			}, new SelectionAdapter() {
			}, true);
			panel.restoreToLaunchConfigSettings(wc);
			// Saving right after restoring must write back exactly what was read: "init.cfg", with
			// the option turned on.
			panel.saveSettings(wc);
			assertEquals("init.cfg", wc.getAttribute(ResetData.OneOff_Target_Init_File, ""));
			assertTrue(wc.getAttribute(ResetData.OneOff_Use_Target_Init, false));
		} finally {
			// The shell is disposed in finally so that a failed assertion does not leave it open.
			shell.dispose();
		}
	}

	/**
	 * Decodes the register's value string, so "0x55" gives 85; any failure gives -1.
	 */
	private static long value(IRegister register) {
		try {
			return Long.decode(register.getValue().getValueString());
		} catch (Exception e) {
			return -1;
		}
	}

	private static Button okButton(Composite parent) {
		for (Control c : parent.getChildren()) {
			// A JFace dialog button carries its id as an Integer in its data, so OK is found by
			// comparing against OK_ID. The search goes depth-first into nested composites and
			// returns null when no such button exists.
			if (c instanceof Button && Integer.valueOf(IDialogConstants.OK_ID).equals(c.getData()))
				return (Button) c;
			if (c instanceof Composite) {
				Button b = okButton((Composite) c);
				if (b != null)
					return b;
			}
		}
		return null;
	}
}
