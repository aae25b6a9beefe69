/*
 * Opens the Debug view and waits for a selected debug context, then opens the system browser view
 * and finds its tasks tree by walking the shell. With a simulated board from Board in
 * try-with-resources, it waits until exactly one process with one thread is listed. Then it
 * selects the thread, shows the tree's context menu and runs its first item, Debug.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * The system browser: for the debug context selected in the Debug view it lists the
 * processes of the simulated board with their threads, and attaches the debugger to a thread.
 */
public class SystemBrowserTest {

	/** The tasks tree: its columns are Name and ID. */
	private static Tree tree(Composite parent) {
		// Matches only a tree with two columns whose second column is titled ID; on a hit below,
		// the recursive call runs twice.
		for (Control c : parent.getChildren()) {
			if (c instanceof Tree && ((Tree) c).getColumnCount() == 2 && ((Tree) c).getColumn(1).getText().equals("ID"))
				return (Tree) c;
			if (c instanceof Composite && tree((Composite) c) != null)
				return tree((Composite) c);
		}
		return null;
	}

	@Test
	public void theBoardsTasksAreListedAndAThreadIsAttached() throws Exception {
		try (Board board = new Board("browser")) {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			page.showView(IDebugUIConstants.ID_DEBUG_VIEW);
			IDebugContextService contexts = DebugUITools.getDebugContextManager().getContextService(page.getWorkbenchWindow());
			// The browser lists tasks for the Debug view's selected context, so one is awaited
			// before the browser view opens.
			DebuggerShellTest.dispatchUntil("nothing selected in the Debug view",
					() -> contexts.getActiveContext() != null && !contexts.getActiveContext().isEmpty());

			IViewPart view = page.showView("com.elnerix.system.browser.view");
			Tree tree = tree((Composite) view.getSite().getShell());
			assertNotNull("no tasks tree", tree);
			// Exactly one process, holding exactly one thread.
			DebuggerShellTest.dispatchUntil("no process listed", () -> tree.getItemCount() == 1 && tree.getItem(0).getItemCount() == 1);
			TreeItem process = tree.getItem(0);
			// Only the file name of the process text is compared, so any directory in front of
			// program.elf is ignored.
			assertEquals("program.elf", new java.io.File(process.getText(0)).getName());
			TreeItem thread = process.getItem(0);
			assertEquals("main", thread.getText(0));

			tree.setSelection(thread);
			Event e = new Event();
			e.item = thread;
			// setSelection sends no Selection event in SWT, so one is sent by hand with the thread
			// as its item.
			tree.notifyListeners(SWT.Selection, e);
			Menu menu = tree.getMenu();
			// SWT.Show is sent so the menu's listeners can fill or enable its items before the
			// first item is read.
			menu.notifyListeners(SWT.Show, new Event());
			MenuItem debug = menu.getItem(0);
			assertEquals("Debug", debug.getText());
			debug.notifyListeners(SWT.Selection, new Event());
			// After Debug has run, the item being disabled is taken as the sign that the thread is
			// attached.
			assertFalse("the thread is not attached", debug.getEnabled());
			// Hidden inside the try so that it runs before the board closes; it is skipped if an
			// assertion above fails.
			page.hideView(view);
		}
	}
}
