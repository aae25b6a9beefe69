/*
 * Sets the paper format through the real preference page, then lays out one 300-row table as a
 * report. choosePaper writes the store's preferences, which pages reads during layout. tearDown
 * resets them after each test.
 */
package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.After;
import org.junit.Test;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.printing.PrintBox;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;

/**
 * The page setup chosen on the analysis preference page is what reports are laid out on: a table
 * spread over fewer pages on bigger paper, its header on every page.
 */
public class PageSetupTest {

	private final IPreferenceStore store = AnalysisPlugin.getInstance().getPreferenceStore();

	@After
	public void tearDown() {
		// Orientation is reset too, undoing anything the page applied.
		store.setToDefault("pref_page_setup_paper_format");
		store.setToDefault("pref_page_setup_orientation");
	}

	/**
	 * The format combo is found by holding both A3 and A5; pressing OK or Apply and Close,
	 * ampersand stripped, writes the choice to the store.
	 */
	private static void choosePaper(String format) {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,
				"com.elnerix.analysis.preferences.PageSetupPreferencesPage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Combo paper = find(dialog.getShell(), Combo.class).stream()
				.filter(c -> c.indexOf("A3") >= 0 && c.indexOf("A5") >= 0).findFirst().get();
		AnalysisUI.select(paper, format);
		for (Button b : find(dialog.getShell(), Button.class))
			if (b.getText().replace("&", "").startsWith("Apply and Close") || b.getText().equals("OK"))
				b.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	private static int pages(Table table) {
		PrintDocument doc = new PrintDocument("report");
		new PrintTextBox(doc).setText("report");
		new PrintHLine(doc, 0.02, 2);
		PrintTable print = new PrintTable(doc);
		print.setTable(table);
		print.setBoxProvider(new PrintTableBoxProvider());
		GC gc = new GC(Display.getCurrent());
		try {
			// Must run before layout; a scale of 1.0 passes 100.
			PrintBox.setParameters(gc, Display.getCurrent(), Display.getCurrent().getDPI(), (int) (doc.getScale() * 100));
			doc.layout();
		} finally {
			gc.dispose();
		}
		return doc.getNumOfPages();
	}

	@Test
	public void theChosenPaperDecidesHowManyPagesAReportTakes() throws Exception {
		Shell shell = new Shell();
		try {
			Table table = new Table(shell, SWT.NONE);
			new TableColumn(table, SWT.NONE).setText("Event");
			table.getColumn(0).setWidth(80);
			// Enough rows that even A3 needs several pages.
			for (int i = 0; i < 300; i++)
				new TableItem(table, SWT.NONE).setText("event " + i);

			choosePaper("A3");
			assertEquals("A3", store.getString("pref_page_setup_paper_format"));
			int onA3 = pages(table);
			choosePaper("A5");
			assertEquals("A5", store.getString("pref_page_setup_paper_format"));
			int onA5 = pages(table);
			// A3 is twice as tall as A5, and each page loses the same room to its header, so A5
			// needs more than twice the pages.
			assertTrue(onA3 + " pages on A3, " + onA5 + " on A5", onA3 > 1 && onA5 > 2 * onA3);
		} finally {
			shell.dispose();
		}
	}
}
