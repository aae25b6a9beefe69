/*
 * Exercises two licence UI pieces in the running workbench. The row is read as soon as
 * LicenseWindow.show returns, so the runnable queued before the call must have found the window's
 * shell by then, copied the first table row's three cells and closed it. The second test opens the
 * preference page without blocking, flips the warning checkbox, presses Apply and Close and checks
 * the stored preference, restoring the old value afterwards.
 */
package com.elnerix.tests.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.Test;

import com.elnerix.core.ide.license.Activator;
import com.elnerix.core.ide.license.LicenseWindow;

/**
 * The licence status window lists the IDE's licence as refused by the licence library, and the
 * licence preference page keeps whether the licence warning shows at start.
 */
public class LicenceWindowTest {

	/**
	 * Collects, depth first, every descendant control of the given type into found and returns
	 * that same list; the composite passed in is not itself tested.
	 */
	private static <T extends Control> List<T> find(Composite c, Class<T> type, List<T> found) {
		for (Control child : c.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				find((Composite) child, type, found);
		}
		return found;
	}

	@Test
	public void theStatusWindowShowsTheRefusedLicence() {
		final List<String> row = new ArrayList<String>();
		final Display display = Display.getCurrent();
		display.asyncExec(new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof LicenseWindow) {
						Table table = find(shell, Table.class, new ArrayList<Table>()).get(0);
						// Reads the first row's three cells, which the assertions take as name,
						// version and status.
						for (int i = 0; i < 3; i++)
							row.add(table.getItem(0).getText(i));
						shell.close();
						return;
					}
				}
				// If no licence window is open yet, the same runnable tries again 100 ms later on
				// the display thread.
				display.timerExec(100, this);
			}
		});
		LicenseWindow.show();
		assertEquals("IDE", row.get(0));
		assertEquals("1.0.0", row.get(1));
		assertTrue(row.get(2), row.get(2).startsWith("Licence error"));
	}

	@Test
	public void thePreferencePageTurnsTheStartWarningOff() {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,
				"com.elnerix.core.ide.license.preferences.LicensePreferencePage", null, null);
		// Without this, open would block until the dialog was closed.
		dialog.setBlockOnOpen(false);
		dialog.open();
		boolean before = Activator.getDefault().getPreferenceStore().getBoolean("booleanDisplayWarningWindow");
		try {
			List<Button> buttons = find(dialog.getShell(), Button.class, new ArrayList<Button>());
			Button show = buttons.stream().filter(b -> b.getText().startsWith("Display a warning")).findFirst().get();
			assertEquals(before, show.getSelection());
			show.setSelection(!before);
			// setSelection sends no event, so the Selection listeners are notified by hand for the
			// page to see the change.
			show.notifyListeners(SWT.Selection, new Event());
			buttons.stream().filter(b -> b.getText().equals("Apply and Close")).findFirst().get().notifyListeners(SWT.Selection, new Event());
			assertEquals(!before, Activator.getDefault().getPreferenceStore().getBoolean("booleanDisplayWarningWindow"));
		} finally {
			// Restores the stored value whatever the outcome, so the test leaves the preference as
			// it found it.
			Activator.getDefault().getPreferenceStore().setValue("booleanDisplayWarningWindow", before);
		}
		// Apply and Close must have closed the dialog, leaving its shell null or disposed.
		assertTrue(dialog.getShell() == null || dialog.getShell().isDisposed());
	}
}
