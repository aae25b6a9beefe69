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

	static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}
}
