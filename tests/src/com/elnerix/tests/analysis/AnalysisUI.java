package com.elnerix.tests.analysis;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/** What the analysis tests share: waiting on the UI thread, finding widgets, a fresh project. */
final class AnalysisUI {

	private AnalysisUI() {
	}

	/** Runs the event loop until the condition holds; fails after the timeout. */
	static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			while (display.readAndDispatch()) {
			}
			Thread.sleep(20);
		}
	}

	/** Runs the event loop for a while. */
	static void settle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			while (Display.getCurrent().readAndDispatch()) {
			}
			Thread.sleep(20);
		}
	}

	static <T extends Control> List<T> find(Control root, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T extends Control> void collect(Control c, Class<T> type, List<T> found) {
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				collect(child, type, found);
	}

	/** Types the text into the field key by key, as the user would (its verify listeners see each key). */
	static void type(org.eclipse.swt.widgets.Text field, String text) throws InterruptedException {
		field.getShell().forceActive();
		field.setFocus();
		Display display = field.getDisplay();
		String before = field.getText();
		for (char c : text.toCharArray()) {
			for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
				org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event();
				e.type = type;
				e.character = c;
				display.post(e);
			}
		}
		waitFor("typing " + text, 5000, () -> field.getText().equals(before + text));
	}

	/**
	 * Types the name, then Enter, into the native file dialog that opens next, once the dialog (no SWT control) holds
	 * the focus.
	 */
	static void answerFileDialog(String name) {
		Display display = Display.getCurrent();
		display.timerExec(500, new Runnable() {
			public void run() {
				if (display.getFocusControl() != null) {
					display.timerExec(500, this);
					return;
				}
				for (char c : (name + "\r").toCharArray())
					for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
						org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event();
						e.type = type;
						e.character = c;
						e.keyCode = c == '\r' ? SWT.CR : 0;
						display.post(e);
					}
			}
		});
	}

	/** Selects the item of the combo as the user would. */
	static void select(Combo combo, String item) {
		int i = combo.indexOf(item);
		assertTrue(item + " not in " + String.join(",", combo.getItems()), i >= 0);
		combo.select(i);
		combo.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	static List<String> texts(Tree tree) {
		List<String> texts = new ArrayList<>();
		for (TreeItem item : tree.getItems())
			collect(item, texts);
		return texts;
	}

	private static void collect(TreeItem item, List<String> texts) {
		texts.add(item.getText());
		for (TreeItem child : item.getItems())
			collect(child, texts);
	}

	static IProject newProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists())
			project.delete(true, true, null);
		project.create(null);
		project.open(null);
		// the analysis point manager handles the opening after the build that follows it
		org.eclipse.core.runtime.jobs.Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
		settle(200);
		return project;
	}

	/** Connects to the analysis engine as the analysis views do, and waits until it is reached. */
	static void connectEngine() throws Exception {
		String host = java.net.InetAddress.getLocalHost().getCanonicalHostName().toLowerCase();
		String user = System.getProperty("user.name").toLowerCase();
		com.elnerix.analysis.EngineServerRegistry engines = com.elnerix.analysis.EngineServerRegistry.getInstance();
		engines.connectEngine(false, host, user, new org.eclipse.core.runtime.jobs.JobChangeAdapter());
		waitFor("the engine", 60000, () -> engines.getFactoryObject(host + "::" + user) != null);
	}

	/**
	 * Adds the IDE's File (with Print) and Edit (with the IDE's Find, which the result editors hide while they are active) menus, which
	 * the result editors' actions join, and the menu bar's additions; the test workbench has no menus of its own. Returns what
	 * {@link #removeMenus} takes away again.
	 */
	static Object[] addMenus() {
		org.eclipse.jface.action.MenuManager bar = ((org.eclipse.ui.internal.WorkbenchWindow) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow()).getMenuManager();
		org.eclipse.jface.action.MenuManager fileMenu = new org.eclipse.jface.action.MenuManager("File", "file");
		fileMenu.add(new org.eclipse.jface.action.GroupMarker("print"));
		org.eclipse.jface.action.MenuManager editMenu = new org.eclipse.jface.action.MenuManager("Edit", "edit");
		editMenu.add(new org.eclipse.ui.menus.CommandContributionItem(new org.eclipse.ui.menus.CommandContributionItemParameter(
				PlatformUI.getWorkbench(), "find", "org.eclipse.ui.edit.findReplace", SWT.PUSH)));
		bar.add(fileMenu);
		bar.add(editMenu);
		org.eclipse.jface.action.GroupMarker additions = new org.eclipse.jface.action.GroupMarker("additions");
		bar.add(additions);
		// the welcome page, maximized at the first start, would hide the editors
		org.eclipse.ui.intro.IIntroManager intro = PlatformUI.getWorkbench().getIntroManager();
		if (intro.getIntro() != null)
			intro.closeIntro(intro.getIntro());
		return new Object[] { bar, fileMenu, editMenu, additions };
	}

	static void removeMenus(Object[] menus) {
		for (int i = 1; i < menus.length; i++)
			((org.eclipse.jface.action.MenuManager) menus[0]).remove((org.eclipse.jface.action.IContributionItem) menus[i]);
	}

	/** A data file in the project holding the given properties (name, guid and its data objects). */
	static org.eclipse.core.resources.IFile dataFile(IProject project, String name, String properties) throws Exception {
		org.eclipse.core.resources.IFile file = project.getFile(name);
		file.create(new java.io.ByteArrayInputStream(("name=" + name + "\nguid=" + java.util.UUID.randomUUID() + "\n" + properties).getBytes()),
				true, null);
		return file;
	}

	/** The table of the editor whose first column has this title. */
	static org.eclipse.swt.widgets.Table table(org.eclipse.ui.IEditorPart editor, String firstColumn) {
		return find(editor.getSite().getShell(), org.eclipse.swt.widgets.Table.class).stream()
				.filter(t -> t.getColumnCount() > 0 && t.getColumn(0).getText().equals(firstColumn)).findFirst().get();
	}

	/**
	 * Opens a data object as the user does: in the Data Source Explorer, below the data file's item (a data file of no
	 * data source is listed under its project), a double-click on the item the explorer labels so. Returns the editor
	 * that opens; the explorer is closed again, which leaves the editor its room.
	 */
	static org.eclipse.ui.IEditorPart openFromExplorer(org.eclipse.core.resources.IFile dataFile, String label) throws Exception {
		org.eclipse.ui.IViewPart explorer = page().showView("com.elnerix.analysis.views.datasourceexplorer.DataSourceExplorer");
		Tree tree = find(page().getWorkbenchWindow().getShell(), Tree.class).stream()
				.filter(t -> t.getItemCount() > 0 && t.getItem(0).getData() instanceof com.elnerix.analysis.views.datasourceexplorer.DataSourceTreeItem)
				.findFirst().get();
		TreeItem[] object = new TreeItem[1];
		waitFor("the data file's " + label + " in the explorer", 20000, () -> (object[0] = item(tree, tree.getItems(), dataFile, label)) != null);
		org.eclipse.ui.IEditorPart before = page().getActiveEditor();
		tree.setSelection(object[0]);
		org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
		click.item = object[0];
		try {
			tree.notifyListeners(SWT.Selection, click);
			tree.notifyListeners(SWT.DefaultSelection, click);
			waitFor("the editor of " + label, 30000, () -> page().getActiveEditor() != null && page().getActiveEditor() != before);
		} finally {
			page().hideView(explorer);
		}
		return page().getActiveEditor();
	}

	/** The item of the data file's object with that label, its parents expanded as a click on them does. */
	private static TreeItem item(Tree tree, TreeItem[] items, org.eclipse.core.resources.IFile dataFile, String label) {
		for (TreeItem item : items) {
			com.elnerix.analysis.views.datasourceexplorer.DataSourceTreeItem data = (com.elnerix.analysis.views.datasourceexplorer.DataSourceTreeItem) item
					.getData();
			if (data == null)
				continue;
			if (data.getResource().equals(dataFile) && data.getType() != 4 && item.getText().equals(label))
				return item;
			if (data.getResource().equals(dataFile) || data.getResource().equals(dataFile.getProject()) || data.getType() == 2) {
				if (!item.getExpanded()) {
					org.eclipse.swt.widgets.Event expand = new org.eclipse.swt.widgets.Event();
					expand.item = item;
					tree.notifyListeners(SWT.Expand, expand);
					item.setExpanded(true);
				}
				TreeItem found = item(tree, item.getItems(), dataFile, label);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	interface DialogSteps {
		void run(org.eclipse.swt.widgets.Shell dialog) throws Exception;
	}

	/**
	 * Picks the item of the Edit menu (as {@link #addMenus} made it) that the active editor contributes under that label,
	 * as the user does; the dialog it opens, of that title, is then worked by the steps, which close it.
	 */
	static void editMenu(Object[] menus, String label, String dialogTitle, DialogSteps steps) throws Exception {
		Display display = Display.getCurrent();
		Throwable[] failed = new Throwable[1];
		// looked for until the action returns: on a busy machine the dialog may take long to open
		boolean[] returned = new boolean[1], found = new boolean[1];
		Runnable inDialog = new Runnable() {
			public void run() {
				org.eclipse.swt.widgets.Shell dialog = java.util.Arrays.stream(display.getShells())
						.filter(s -> !s.isDisposed() && s.isVisible() && s.getText().equals(dialogTitle)).findFirst().orElse(null);
				if (dialog == null) {
					if (!returned[0])
						display.timerExec(100, this);
					return;
				}
				found[0] = true;
				try {
					steps.run(dialog);
				} catch (Throwable e) {
					failed[0] = e;
					if (dialog != null)
						dialog.dispose();
				}
			}
		};
		display.timerExec(100, inDialog);
		boolean picked = false;
		for (org.eclipse.jface.action.IContributionItem item : ((org.eclipse.jface.action.MenuManager) menus[2]).getItems()) {
			org.eclipse.jface.action.IContributionItem inner = item instanceof org.eclipse.jface.action.SubContributionItem
					? ((org.eclipse.jface.action.SubContributionItem) item).getInnerItem() : item;
			if (item.isVisible() && inner instanceof org.eclipse.jface.action.ActionContributionItem
					&& label.equals(((org.eclipse.jface.action.ActionContributionItem) inner).getAction().getText())) {
				((org.eclipse.jface.action.ActionContributionItem) inner).getAction().run();
				returned[0] = picked = true;
				break;
			}
		}
		assertTrue(label + " is not in the Edit menu", picked);
		assertTrue(dialogTitle + " did not open", found[0]);
		if (failed[0] instanceof Exception)
			throw (Exception) failed[0];
		if (failed[0] != null)
			throw (Error) failed[0];
	}

	/** Presses the dialog's button of that label. */
	static void press(org.eclipse.swt.widgets.Shell dialog, String label) {
		org.eclipse.swt.widgets.Button button = find(dialog, org.eclipse.swt.widgets.Button.class).stream().filter(b -> b.getText().equals(label))
				.findFirst().get();
		button.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	/** In a find or filter dialog's first row: the column, the operator and the value. */
	static void clause(org.eclipse.swt.widgets.Shell dialog, String column, String operator, String value) {
		List<Combo> combos = find(dialog, Combo.class);
		select(combos.get(0), column);
		select(combos.get(1), operator);
		find(dialog, org.eclipse.swt.widgets.Text.class).get(0).setText(value);
	}

	static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}
}
