/*
 * Drives the flat profiler UI end to end in a running workbench. Each test writes a results file
 * into a fresh project, opens the chooser through the action delegate, and picks and confirms a
 * file from a runnable queued with asyncExec, which is dispatched inside the modal dialog's own
 * event loop. The opened editor is then read back by walking the shell's widgets into text, one
 * line per row with cells joined by '|'. It is polled until the expected rows appear or 30 seconds
 * pass.
 */
package com.elnerix.tests.trace;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.sa.flatdata.editors.FlatDataEditor;
import com.elnerix.sa.ui.OpenFlatProfilerActionDelegate;

/**
 * Software Analysis > Open Flat Profiler lists the flat profiler results of the open
 * projects and opens the chosen one in the flat data editor, a row per function.
 */
public class FlatProfilerTest {

	/**
	 * The lines section declares a Function record with three columns and the data section holds
	 * two such records, so the editor should show the rows main|1|5000 and loop|10|4500.
	 */
	static final String FLAT_PROFILE = "**1 results\n"
			+ "**lines\n"
			+ "\"Function\": \"Function Name\"; \"Number of calls\"(int); \"Inclusive Time\"(int)\n"
			+ "**data\n"
			+ "*0\n"
			+ "\"Function\": \"main\"; \"1\"; \"5000\"\n"
			+ "\"Function\": \"loop\"; \"10\"; \"4500\"\n";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		// Creating a project that already exists throws, so this relies on the previous test's
		// teardown having deleted it.
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("flatProfiled");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		// Editors are closed without saving before the project and its files are deleted with
		// force.
		page().closeAllEditors(false);
		project.delete(true, null);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/**
	 * Appends the top-level items of every table and tree under parent, depth first, as cells
	 * joined by '|' with a newline after the last. With three columns an item gives
	 * 'main|1|5000\n'. A control with no columns still yields its first cell, as 'main\n'. It
	 * recurses into every Composite, tables and trees included.
	 */
	private static void texts(Composite parent, StringBuilder out) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Table)
				for (TableItem item : ((Table) c).getItems())
					for (int i = 0; i < Math.max(1, ((Table) c).getColumnCount()); i++)
						out.append(item.getText(i)).append(i + 1 < ((Table) c).getColumnCount() ? "|" : "\n");
			if (c instanceof Tree)
				for (TreeItem item : ((Tree) c).getItems())
					for (int i = 0; i < Math.max(1, ((Tree) c).getColumnCount()); i++)
						out.append(item.getText(i)).append(i + 1 < ((Tree) c).getColumnCount() ? "|" : "\n");
			if (c instanceof Composite)
				texts((Composite) c, out);
		}
	}

	/**
	 * Depth first in child order; null when no table exists.
	 */
	private static Table table(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Table)
				return (Table) c;
			if (c instanceof Composite && table((Composite) c) != null)
				return table((Composite) c);
		}
		return null;
	}

	/**
	 * Matches a button by the Integer id held as its data, which JFace dialogs set on the buttons
	 * they create; null if none matches.
	 */
	private static Button buttonWithId(Composite parent, int id) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && Integer.valueOf(id).equals(c.getData()))
				return (Button) c;
			if (c instanceof Composite) {
				Button b = buttonWithId((Composite) c, id);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	@Test
	public void theChosenFlatProfileOpensWithARowPerFunction() throws Exception {
		IFolder results = project.getFolder("Analysis Results");
		results.create(true, true, null);
		results.getFile("run1.flatprofiler").create(
				new ByteArrayInputStream(FLAT_PROFILE.getBytes(StandardCharsets.UTF_8)), true, null);

		// Software Analysis > Open Flat Profiler..., then OK on the listed file
		final String[] failure = new String[1];
		// Queued before the action runs: the action's modal dialog then dispatches it from its own
		// loop, so the active shell is the dialog's and its data is the JFace Window.
		Display.getCurrent().asyncExec(() -> {
			Window dialog = null;
			try {
				dialog = (Window) Display.getCurrent().getActiveShell().getData();
				// the list fills in the background
				Table files = table(dialog.getShell());
				// Pumps events until the list has an item, sleeping 20 ms whenever the queue is
				// empty, for at most 30 seconds; after a timeout the loop just ends with an empty
				// list.
				long deadline = System.currentTimeMillis() + 30000;
				while (files.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
					if (!Display.getCurrent().readAndDispatch())
						Thread.sleep(20);
				}
				for (int i = 0; i < files.getItemCount(); i++)
					if (files.getItem(i).getText().equals("run1.flatprofiler"))
						files.setSelection(i);
				// setSelection sends no event, so the selection listener is notified by hand as a
				// click would.
				files.notifyListeners(SWT.Selection, new Event());
				Button ok = buttonWithId(dialog.getShell(), IDialogConstants.OK_ID);
				ok.notifyListeners(SWT.Selection, new Event());
			} catch (Throwable t) {
				// The failure is kept as text and the dialog closed, so run returns and the
				// assertion below reports it instead of the test hanging.
				failure[0] = t.toString();
				if (dialog != null)
					dialog.close();
			}
		});
		new OpenFlatProfilerActionDelegate().run(null);
		assertNull(failure[0], failure[0]);

		IEditorPart editor = page().getActiveEditor();
		assertTrue(String.valueOf(editor), editor instanceof FlatDataEditor);
		StringBuilder rows = new StringBuilder();
		long deadline = System.currentTimeMillis() + 30000;
		// The rows are rebuilt on each pass, because the editor may fill its tree after opening,
		// until the last record, loop, shows up.
		while (rows.indexOf("loop") < 0 && System.currentTimeMillis() < deadline) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
			rows.setLength(0);
			texts((Composite) editor.getSite().getShell(), rows);
		}
		assertTrue(rows.toString(), rows.indexOf("main|1|5000\n") >= 0 && rows.indexOf("loop|10|4500\n") >= 0);
	}

	/** Sorting by a column that a record of another type has no cell for sorts the rows that have it. */
	@Test
	public void aColumnBeyondARecordTypesCellsSorts() throws Exception {
		IFolder results = project.getFolder("Analysis Results");
		results.create(true, true, null);
		// Two record types: Function has a name and a File cell tagged (sort), while Total has a
		// single cell, so the Total row has nothing under the column the test sorts by.
		results.getFile("run2.flatprofiler").create(new ByteArrayInputStream(("**1 results\n"
				+ "**lines\n"
				+ "\"Function\": \"Function Name\"; \"File\"(sort)\n"
				+ "\"Total\": \"Total\"\n"
				+ "**data\n"
				+ "*0\n"
				+ "\"Function\": \"main\"; \"b.c\"\n"
				+ "\"Function\": \"loop\"; \"a.c\"\n"
				+ "\"Total\": \"all\"\n").getBytes(StandardCharsets.UTF_8)), true, null);
		final String[] failure = new String[1];
		Display.getCurrent().asyncExec(() -> {
			Window dialog = null;
			try {
				dialog = (Window) Display.getCurrent().getActiveShell().getData();
				Table files = table(dialog.getShell());
				long deadline = System.currentTimeMillis() + 30000;
				while (files.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
					if (!Display.getCurrent().readAndDispatch())
						Thread.sleep(20);
				}
				// The first listed file is taken; run2 is the only results file this test writes.
				files.setSelection(0);
				files.notifyListeners(SWT.Selection, new Event());
				buttonWithId(dialog.getShell(), IDialogConstants.OK_ID).notifyListeners(SWT.Selection, new Event());
			} catch (Throwable t) {
				failure[0] = t.toString();
				if (dialog != null)
					dialog.close();
			}
		});
		new OpenFlatProfilerActionDelegate().run(null);
		assertNull(failure[0], failure[0]);
		IEditorPart editor = page().getActiveEditor();
		assertTrue(String.valueOf(editor), editor instanceof FlatDataEditor);
		StringBuilder rows = new StringBuilder();
		long deadline = System.currentTimeMillis() + 30000;
		while (rows.indexOf("loop") < 0 && System.currentTimeMillis() < deadline) {
			if (!Display.getCurrent().readAndDispatch())
				Thread.sleep(20);
			rows.setLength(0);
			texts((Composite) editor.getSite().getShell(), rows);
		}
		// Before any sort the rows keep the file order, main before loop.
		assertTrue(rows.toString(), rows.indexOf("main|b.c\n") < rows.indexOf("loop|a.c\n"));

		// a click on the File column sorts ascending
		Tree tree = tree((Composite) editor.getSite().getShell());
		// A selection event on the TreeColumn stands for a click on its header; column 1 is File.
		tree.getColumn(1).notifyListeners(SWT.Selection, new Event());
		rows.setLength(0);
		texts((Composite) editor.getSite().getShell(), rows);
		// Ascending by File puts loop (a.c) before main (b.c), the reverse of the file order.
		assertTrue(rows.toString(), rows.indexOf("loop|a.c\n") >= 0 && rows.indexOf("loop|a.c\n") < rows.indexOf("main|b.c\n"));
	}

	/**
	 * Depth first; skips trees with a single column.
	 */
	private static Tree tree(Composite parent) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Tree && ((Tree) c).getColumnCount() > 1)
				return (Tree) c;
			if (c instanceof Composite && tree((Composite) c) != null)
				return tree((Composite) c);
		}
		return null;
	}
}
