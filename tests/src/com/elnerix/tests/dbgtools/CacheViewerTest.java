/*
 * Checks the Cache view and the cache data model against a live session. Setup steps the core six
 * times and picks the lowest-numbered line of the first CPU cache whose status has bit 0x20000000
 * set. Both tests share the static board, target, cache and line. The first test compares the
 * chosen line with target memory, finds it in the view's table and locks and unlocks it through
 * the popup menu. The second edits a word through CacheDataModel, flushes, and reads memory back.
 * The private helpers find widgets depth-first by a label and drive a popup menu by sending SWT
 * events directly.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheManagement;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.Word;
import com.elnerix.core.debugger.cacheviewer.views.CacheDataModel;

/**
 * The cache viewer: the instruction cache that the simulated core fills as it steps
 * shows in the Cache view, line by line, as the target holds it, and a line locked from its popup
 * menu shows locked; words edited and written to the cache reach memory when the cache is flushed.
 */
public class CacheViewerTest {
	/**
	 * Set once in stepTheCore for both tests; endSession closes board.
	 */
	private static Board board;
	private static ICDITarget target;
	private static ICpuCache cache;
	/** A line the steps filled. */
	private static int line = -1;

	/**
	 * Each stepInto is waited out before the next, so all six steps have finished before the cache
	 * is read.
	 */
	@BeforeClass
	public static void stepTheCore() throws Exception {
		board = new Board("cache");
		// Steps only the first thread of the target.
		IThread thread = board.target.getThreads()[0];
		for (int i = 0; i < 6; i++) {
			thread.stepInto();
			Board.waitFor("the step does not end", thread::isSuspended);
		}
		target = board.target.getAdapter(ICDITarget.class);
		// Only cache 0 of the target is searched.
		cache = ((ICpuCacheManagement) target).getCpuCaches()[0];
		for (int l = 0; l < cache.getCacheParameters(0).numLines && line < 0; l++)
			if ((cache.getLineStatus(l) & 0x20000000) != 0)
				line = l;
		assertTrue("the steps filled no line", line >= 0);
	}

	@AfterClass
	public static void endSession() throws Exception {
		board.close();
	}

	/**
	 * The line's address on the target, as a long.
	 */
	private static long address(int l) throws Exception {
		return cache.getLineAddress(l).getValue().longValue();
	}

	/** The view's list of caches, which starts with the prompt to choose one. */
	private static Combo chooser(Composite parent) {
		// Depth-first search in child order, returning the first Combo whose item 0 is "Cache:". A
		// matching branch is searched twice: once to test it and once to return the result.
		for (Control c : parent.getChildren()) {
			if (c instanceof Combo && ((Combo) c).getItemCount() > 0 && ((Combo) c).getItem(0).equals("Cache:"))
				return (Combo) c;
			if (c instanceof Composite && chooser((Composite) c) != null)
				return chooser((Composite) c);
		}
		return null;
	}

	/**
	 * The cache's line table is the one with an "Address" column.
	 */
	private static Table attributes(Composite parent) {
		return table(parent, "Address");
	}

	/** The table that has a column with the label. */
	private static Table table(Composite parent, String label) {
		// Same depth-first search as chooser, returning the first Table that has a column with the
		// label.
		for (Control c : parent.getChildren()) {
			if (c instanceof Table && column((Table) c, label) >= 0)
				return (Table) c;
			if (c instanceof Composite && table((Composite) c, label) != null)
				return table((Composite) c, label);
		}
		return null;
	}

	/**
	 * Returns the column's index, or -1 if the table has no column with that text.
	 */
	private static int column(Table table, String label) {
		for (TableColumn c : table.getColumns())
			if (c.getText().equals(label))
				return table.indexOf(c);
		return -1;
	}

	/** Chooses the item of the table's popup menu, as the user does. */
	private static void popup(Table table, String label) {
		// the view sets its actions for the selected line after the selection and each change
		while (table.getDisplay().readAndDispatch()) {
		}
		// The Show event comes first so that the menu's show listeners can fill or enable the
		// items before they are searched. Hide then closes the menu after the chosen item's
		// Selection event.
		Menu menu = table.getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems()) {
			if (item.getText().equals(label)) {
				item.notifyListeners(SWT.Selection, new Event());
				menu.notifyListeners(SWT.Hide, new Event());
				return;
			}
		}
		throw new AssertionError("no " + label + " in the popup menu");
	}

	@Test
	public void theViewShowsTheLinesTheCoreFilled() throws Exception {
		// Reads 16 bytes at the line's address, so getLineData(line, 1) must return exactly those
		// 16 bytes for the assertion to pass.
		assertArrayEquals("the line is not the target's memory", target.createMemoryBlock("0x" + Long.toHexString(address(line)), 16, 1).getBytes(),
				cache.getLineData(line, 1));

		// The Cache view is opened only after the Debug view has given the window a non-empty
		// active debug context.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
		IDebugContextService contexts = DebugUITools.getDebugContextManager().getContextService(page.getWorkbenchWindow());
		DebuggerShellTest.dispatchUntil("nothing selected in the Debug view",
				() -> contexts.getActiveContext() != null && !contexts.getActiveContext().isEmpty());
		IViewPart view = page.showView("com.elnerix.core.debugger.cacheviewer.views.CacheView");
		Composite shell = view.getSite().getShell();
		// Two items means the "Cache:" prompt plus a single cache.
		DebuggerShellTest.dispatchUntil("no cache to choose", () -> chooser(shell) != null && chooser(shell).getItemCount() == 2);
		Combo chooser = chooser(shell);
		assertEquals("Instruction Cache", chooser.getItem(1));
		// Combo.select sends no event, so the Selection event is sent by hand for the view to load
		// the chosen cache.
		chooser.select(1);
		chooser.notifyListeners(SWT.Selection, new Event());
		DebuggerShellTest.dispatchUntil("no cache table", () -> attributes(shell) != null);
		Table table = attributes(shell);
		int validColumn = column(table, "Valid");
		// Formats the address as eight upper-case hex digits; for example, 0x1230 becomes
		// "0x00001230". Column 2 of row number line must match it, ignoring case, so rows are
		// expected in line order.
		String expected = String.format("0x%08X", Long.valueOf(address(line)));
		DebuggerShellTest.dispatchUntil("the line does not show", () -> table.getItemCount() > line
				&& expected.equalsIgnoreCase(table.getItem(line).getText(2)) && "Yes".equals(table.getItem(line).getText(validColumn)));
		// One row per cache line.
		assertEquals(cache.getCacheParameters(0).numLines, table.getItemCount());

		// the line's popup menu locks it and unlocks it again: its Lock column follows at once
		Table data = table(shell, "Word 0 (0-3)");
		data.setSelection(line);
		Event select = new Event();
		select.item = data.getItem(line);
		data.notifyListeners(SWT.Selection, select);
		// The Lock column is looked up in the line table, which is also the table whose popup menu
		// is used.
		int lock = column(table, "Lock");
		popup(table, "Lock Line");
		DebuggerShellTest.dispatchUntil("the locked line does not show locked", () -> "Yes".equals(table.getItem(line).getText(lock)));
		// On the target, locking also sets bit 0x80000000 of the line's status.
		assertTrue((cache.getLineStatus(line) & 0x80000000) != 0);
		popup(table, "Unlock Line");
		DebuggerShellTest.dispatchUntil("the unlocked line does not show unlocked", () -> "No".equals(table.getItem(line).getText(lock)));
		// The view is hidden so that it does not stay open for other tests.
		page.hideView(view);
	}

	@Test
	public void anEditedWordReachesMemoryWhenTheCacheIsFlushed() throws Exception {
		// The model is built directly on the cache, without the view, and target must also
		// implement IDisassembleCode for the cast to succeed.
		CacheDataModel model = new CacheDataModel(cache, (com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode) target);
		CacheLine cacheLine = model.getCacheLine(line);
		Word word = null;
		// Takes the line's first element that is a Word; the loop has no bound, so it relies on
		// the line containing one.
		for (int i = 0; word == null; i++)
			if (cacheLine.getElement(i) instanceof Word)
				word = (Word) cacheLine.getElement(i);
		word.setValue("12345678");
		// The value is marked user-modified before commitModelChanges, which writes the edit to
		// the cache.
		word.setUserModified();
		model.commitModelChanges();
		assertTrue("the cache does not flush", model.flushCache());
		// Expects the edited word's bytes, 12 34 56 78, to be the first four bytes at the line's
		// address.
		byte[] memory = target.createMemoryBlock("0x" + Long.toHexString(address(line)), 4, 1).getBytes();
		assertArrayEquals(new byte[] { 0x12, 0x34, 0x56, 0x78 }, memory);
		// After the flush, the line's status no longer has the bit that setup searched for.
		assertEquals("the flushed line is still valid", 0, cache.getLineStatus(line) & 0x20000000);
		model.dispose();
	}
}
