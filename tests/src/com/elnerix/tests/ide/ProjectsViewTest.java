/*
 * Drives the Projects view the way a user would, through its tool bar and menu actions and its
 * customize dialog, all on the UI thread. Helpers pump the event queue after each step:
 * waitForItem polls top-level rows for up to 10 seconds, expand sends the Expand event that makes
 * the viewer fill a row's children, and customize sets a timer before running the action so that
 * it can press the dialog's buttons. tearDown hides the view and resets the columnList preference,
 * so each test starts with only the Name column. Two tests work on the preference and the deferred
 * loader without the view.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.IDeferredLoading;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.projectsview.Activator;
import com.elnerix.core.ide.projectsview.deferred.DeferredLoadingContentManager;
import com.elnerix.core.ide.projectsview.engine.Alias;
import com.elnerix.core.ide.projectsview.engine.ColumnHeaders;
import com.elnerix.core.ide.projectsview.engine.ColumnValue;
import com.elnerix.core.ide.projectsview.engine.ExtensionManager;
import com.elnerix.core.ide.projectsview.views.CustomizeColumnHeadersAction;
import com.elnerix.core.ide.projectsview.views.DynamicFilterKeyAction;
import com.elnerix.core.ide.projectsview.views.FilterTextAction;
import com.elnerix.core.ide.projectsview.views.FlattenAction;

/**
 * The Projects view, opened as from Window > Show View, shows a managed project and a file added to
 * it while it is open; flattening lists
 * its files without their folder, the filter text keeps the files whose name matches, and the
 * customize dialog adds the tool option column contributed by the test bundle, which shows the
 * file's include paths.
 */
public class ProjectsViewTest {

	private static final String VIEW_ID = "com.elnerix.core.ide.projectsview.views.ProjectsView";
	private IProject project;
	/**
	 * Set by each test that opens the view, so that tearDown can hide it.
	 */
	private IViewPart view;

	@After
	public void tearDown() throws Exception {
		if (view != null)
			view.getSite().getPage().hideView(view);
		// Column choices are kept in this preference; resetting it stops one test's columns from
		// reaching the next test.
		Activator.getDefault().getPreferenceStore().setToDefault("columnList");
		if (project != null)
			project.delete(true, true, null);
	}

	@Test
	public void showsFlattensFiltersAndCustomizesColumns() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("pvBench");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.s12z.toolchain.project.executable");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		ManagedBuildManager.saveBuildInfo(project, true);
		project.getFolder("src").create(true, true, null);
		IFile main = project.getFile("src/main.c");
		main.create(new ByteArrayInputStream("int main(void) { return 0; }\n".getBytes()), true, null);
		project.getFile("src/util.c").create(new ByteArrayInputStream("int util;\n".getBytes()), true, null);
		Alias includes = ExtensionManager.getInstance().getAlias("com.elnerix.tests.ide.includes");
		// The include option is written before the view opens, so the Includes column later has a
		// value to show for main.c.
		new ColumnValue().getColumn(includes, main).setString(info.getDefaultConfiguration(), main, "inc;lib/inc");

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		view = page.showView(VIEW_ID);
		// The view's selection provider is its TreeViewer, which gives the underlying SWT Tree.
		Tree tree = ((TreeViewer) view.getSite().getSelectionProvider()).getTree();
		TreeItem bench = waitForItem(tree, "pvBench");
		assertEquals("Name", tree.getColumn(0).getText());

		// a file added while the view shows the project's folder comes into the view
		project.getFile("src/added.c").create(new ByteArrayInputStream(new byte[0]), true, null);
		List<String> names = new ArrayList<String>();
		// Each pass expands pvBench and then src again, pumping events, until added.c shows or 10
		// seconds pass; names keeps its old value on a pass with no src row.
		for (long end = System.currentTimeMillis() + 10000; !names.contains("added.c") && System.currentTimeMillis() < end;)
			for (TreeItem item : expand(tree, waitForItem(tree, "pvBench")))
				if (item.getText(0).equals("src"))
					names = childNames(tree, item);
		assertTrue(names.toString(), names.contains("added.c"));
		// The row is fetched again, since refreshes can replace the project's item.
		bench = waitForItem(tree, "pvBench");

		run(FlattenAction.class);
		List<String> flat = childNames(tree, bench);
		// After flattening, the project's direct children are the files, and no src folder row
		// remains.
		assertTrue(flat.toString(), flat.contains("main.c") && flat.contains("util.c") && !flat.contains("src"));

		FilterTextAction filter = null;
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
			if (item instanceof FilterTextAction)
				filter = (FilterTextAction) item;
		// The filter's text field is a composite that holds the SWT Text the user types into.
		assertNotNull(filter.text);
		Text text = null;
		for (Control child : filter.text.getChildren())
			if (child instanceof Text)
				text = (Text) child;
		// The field gets a mouse-down first, as a click would give it, before its text is set.
		text.notifyListeners(SWT.MouseDown, new org.eclipse.swt.widgets.Event());
		// "UTIL" in capitals has to match util.c, so the filter is expected to ignore case; main.c
		// and added.c drop out.
		text.setText("UTIL");
		bench = waitForItem(tree, "pvBench");
		assertEquals("[util.c]", childNames(tree, bench).toString());
		// Clears the filter so that later steps see every file again.
		filter.text.clearText();

		customize("Select All");
		int column = -1;
		for (int i = 0; i < tree.getColumnCount(); i++)
			if (tree.getColumn(i).getText().equals("Includes"))
				column = i;
		// Name stays at index 0, so a found Includes column has an index of at least 1.
		assertTrue("the Includes column is shown", column > 0);

		// The columns count a project as managed once its settings load or are applied while they
		// look: the value shows after the project's settings are applied (Properties > OK).
		assertEquals("", cell(tree, "main.c", column));
		// Stores the project's own description unchanged, which applies its settings.
		CoreModel.getDefault().setProjectDescription(project, CoreModel.getDefault().getProjectDescription(project));
		String value = null;
		long end = System.currentTimeMillis() + 10000;
		// cell pumps events on each call, so this loop waits on the UI thread for up to 10
		// seconds.
		while (!"inc;lib/inc".equals(value) && System.currentTimeMillis() < end)
			value = cell(tree, "main.c", column);
		assertEquals("inc;lib/inc", value);
	}

	/** The text in that column of the named file of the project. */
	private static String cell(Tree tree, String name, int column) {
		// Looks only at the project's direct children; main.c is one of them because the view is
		// still flattened.
		for (TreeItem item : expand(tree, waitForItem(tree, "pvBench")))
			if (item.getText(0).equals(name))
				return item.getText(column);
		throw new AssertionError(name + " is not shown");
	}

	/**
	 * Columns the user kept keep their place and width, newly chosen ones come after them and the
	 * filter can pick them; Deselect All keeps the name column only; the columns stay as chosen when
	 * the view opens again.
	 */
	@Test
	public void customizedColumnsKeepTheirWidthsAndStay() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		view = page.showView(VIEW_ID);
		Tree tree = ((TreeViewer) view.getSite().getSelectionProvider()).getTree();
		// With the default columnList, only the Name column is shown.
		assertEquals("[Name]", columns(tree));
		tree.getColumn(0).setWidth(150);

		customize("Select All");
		assertEquals("[Name, Includes]", columns(tree));
		// The kept Name column keeps the 150 set just before; the new Includes column comes after
		// it at 100.
		assertEquals(150, tree.getColumn(0).getWidth());
		assertEquals(100, tree.getColumn(1).getWidth());
		DynamicFilterKeyAction key = null;
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
			if (item instanceof DynamicFilterKeyAction)
				key = (DynamicFilterKeyAction) item;
		// The filter key's drop-down lists the name of each shown column.
		assertEquals("the filter can pick each shown column", "[Name, Includes]", key.button.getItems().toString());

		page.hideView(view);
		// Reopening builds the tree from the stored preference, so both the columns and the width
		// of 150 come back.
		view = page.showView(VIEW_ID);
		tree = ((TreeViewer) view.getSite().getSelectionProvider()).getTree();
		assertEquals("[Name, Includes]", columns(tree));
		assertEquals(150, tree.getColumn(0).getWidth());

		customize("Deselect All");
		// Deselect All leaves the Name column in place.
		assertEquals("[Name]", columns(tree));
	}

	/** Restoring the default column list brings back the default columns. */
	@Test
	public void restoredColumnListShowsTheDefaultColumns() {
		ColumnHeaders headers = new ColumnHeaders();
		// The value lists id and width pairs, each followed by a comma: name at 150 and the
		// includes column at 100, so two columns are visible.
		Activator.getDefault().getPreferenceStore().setValue("columnList", "name,150,com.elnerix.tests.ide.includes,100,");
		// headers was made before the value was set, so getVisibleList reads the current
		// preference on each call.
		assertEquals(2, headers.getVisibleList().length);
		Activator.getDefault().getPreferenceStore().setToDefault("columnList");
		assertEquals(1, headers.getVisibleList().length);
		assertEquals("name", headers.getVisibleList()[0].getId());
	}

	/** An element whose children cannot be fetched is not reported as loaded. */
	@Test
	public void aFailedFetchOfChildrenIsNotReportedAsLoaded() {
		List<Object> completed = new ArrayList<Object>();
		// The listener records each parent the manager reports as completed; the other two
		// callbacks are left empty.
		DeferredLoadingContentManager manager = new DeferredLoadingContentManager(null);
		manager.addUpdateCompleteListener(new DeferredLoadingContentManager.ICompletionListener() {
			public void completed(Object parent, Object[] children) {
				completed.add(parent);
			}

			public void removeTemporary(Object parent) {
			}

			public void cancel(Object parent) {
			}
		});
		// isLoaded returns false, so the manager has to fetch, and every fetch throws a
		// CModelException.
		IDeferredLoading unreadable = new IDeferredLoading() {
			public boolean isLoaded() {
				return false;
			}

			public Object[] fetchDeferredChildren(Object parent, ICollector collector, IProgressMonitor monitor) throws CModelException {
				throw new CModelException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "cannot read"));
			}

			public ISchedulingRule getRule(Object parent) {
				return null;
			}
		};
		manager.loadSynchronized(unreadable);
		// No parent may reach completed when fetchDeferredChildren throws.
		assertTrue(completed.toString(), completed.isEmpty());
	}

	private static String columns(Tree tree) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < tree.getColumnCount(); i++)
			names.add(tree.getColumn(i).getText());
		return names.toString();
	}

	/** Runs Customize Columns, pressing that button of its dialog and then OK. */
	private void customize(final String button) {
		final Display display = Display.getCurrent();
		// The timer is set before the action runs because opening the dialog can keep run from
		// returning until the dialog closes; the runnable sets itself again every 200 ms until a
		// visible Customize Columns shell appears.
		display.timerExec(200, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells())
					if (shell.isVisible() && "Customize Columns".equals(shell.getText())) {
						press(shell, button);
						press(shell, "OK");
						return;
					}
				display.timerExec(200, this);
			}
		});
		run(CustomizeColumnHeadersAction.class);
	}

	/** Runs the view's action of that class, from its tool bar or its menu. */
	private void run(Class<? extends IAction> type) {
		// Tool bar items come before menu items, and the first ActionContributionItem whose action
		// is of that type is run.
		List<IContributionItem> items = new ArrayList<IContributionItem>();
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
			items.add(item);
		for (IContributionItem item : view.getViewSite().getActionBars().getMenuManager().getItems())
			items.add(item);
		for (IContributionItem item : items)
			if (item instanceof ActionContributionItem && type.isInstance(((ActionContributionItem) item).getAction())) {
				((ActionContributionItem) item).getAction().run();
				// Pumps the events the action queued before the test looks at the tree.
				dispatch();
				return;
			}
		throw new AssertionError("no " + type.getSimpleName() + " in the view");
	}

	private static void press(Shell shell, String label) {
		// Every button with that label gets a Selection event, not just the first one.
		for (Button button : buttons(shell))
			if (label.equals(button.getText()))
				button.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	/**
	 * Collects buttons depth-first through nested composites.
	 */
	private static List<Button> buttons(Control control) {
		List<Button> list = new ArrayList<Button>();
		if (control instanceof Button)
			list.add((Button) control);
		if (control instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren())
				list.addAll(buttons(child));
		return list;
	}

	/**
	 * Searches only top-level rows, pumping events between checks, and fails after 10 seconds.
	 */
	private static TreeItem waitForItem(Tree tree, String name) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			dispatch();
			for (TreeItem item : tree.getItems())
				if (name.equals(item.getText(0)))
					return item;
		}
		throw new AssertionError(name + " is not shown");
	}

	private static TreeItem[] expand(Tree tree, TreeItem item) {
		org.eclipse.swt.widgets.Event event = new org.eclipse.swt.widgets.Event();
		event.item = item;
		// A virtual or lazy viewer creates a row's children on the Expand event, so the event is
		// sent before the row is marked expanded.
		tree.notifyListeners(SWT.Expand, event);
		item.setExpanded(true);
		dispatch();
		return item.getItems();
	}

	/**
	 * Text of the first column of each child after the row is expanded.
	 */
	private static List<String> childNames(Tree tree, TreeItem item) {
		List<String> names = new ArrayList<String>();
		for (TreeItem child : expand(tree, item))
			names.add(child.getText(0));
		return names;
	}

	private static void dispatch() {
		Display display = Display.getCurrent();
		// Runs pending UI events until the queue is empty, without sleeping.
		while (display.readAndDispatch())
			;
	}
}
