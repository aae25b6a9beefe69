/*
 * Checks that checking a feature's row on the performance preference page and pressing OK turns
 * that feature off. The nested Indexer always reports itself enabled and keeps its on/off state in
 * one static flag. The test reads that flag after performOk and sets it back to true in its
 * finally block. It builds the page into a plain shell, finds the page's table by walking the
 * widget tree, and sends the check event itself, as a click would.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

import com.elnerix.core.ide.performanceAnalysis.PerformancePreferencePage;

/** The performance preference page turns off a costly feature that the user checks. */
public class PerformancePreferenceTest {

	/** A contributed feature that slows resource changes down. */
	public static class Indexer implements IPerformanceReporter.IConfigurator {
		/**
		 * Static, so the test can read and reset the flag without a reference to whichever Indexer
		 * instance the page calls.
		 */
		static boolean active = true;

		public boolean isEnabled(IResource resource) {
			return true;
		}

		public boolean isActive(IResource resource) {
			return active;
		}

		public void setActive(IResource resource, boolean a) {
			active = a;
		}

		public String getTitle(IResource resource) {
			return "Indexer";
		}

		public String getDescription(IResource resource) {
			return "Indexes sources after each change";
		}
	}

	@Test
	public void checkedFeatureIsTurnedOff() {
		Shell shell = new Shell(Display.getDefault());
		try {
			PerformancePreferencePage page = new PerformancePreferencePage();
			page.createControl(shell);
			Table table = findTable(shell);
			int row = 0;
			// Walks the rows until one carries an Indexer as its data; getItem throws once row
			// passes the last item, so the page has to list the Indexer.
			while (!(table.getItem(row).getData() instanceof Indexer))
				row++;
			assertFalse(table.getItem(row).getChecked());

			table.getItem(row).setChecked(true);
			// setChecked from code sends no event, so a Selection event with detail CHECK is sent
			// by hand to let the page's listener see the change.
			table.notifyListeners(org.eclipse.swt.SWT.Selection, checkEvent(table, row));
			assertTrue(page.performOk());
			assertFalse(Indexer.active);
		} finally {
			Indexer.active = true;
			shell.dispose();
		}
	}

	private static org.eclipse.swt.widgets.Event checkEvent(Table table, int row) {
		org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event();
		e.item = table.getItem(row);
		e.detail = org.eclipse.swt.SWT.CHECK;
		return e;
	}

	/**
	 * Depth-first search of the shell's widget tree; returns the first Table met, or null when
	 * there is none.
	 */
	private static Table findTable(org.eclipse.swt.widgets.Composite c) {
		for (org.eclipse.swt.widgets.Control child : c.getChildren()) {
			if (child instanceof Table)
				return (Table) child;
			if (child instanceof org.eclipse.swt.widgets.Composite) {
				Table t = findTable((org.eclipse.swt.widgets.Composite) child);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
