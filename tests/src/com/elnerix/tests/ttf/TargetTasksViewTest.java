/*
 * These tests drive the Target Tasks view through its live SWT widgets and JFace actions in the
 * running workbench, checking what the groups tree and the tasks table show after changes made
 * through the model or the view's own actions. Each test opens the view, finds the Tree and the
 * Table by walking the controls, changes the model, refreshes ArrangementProxy and pumps the event
 * queue before reading widget text. The root group held by ArrangementProxy is shared by all
 * tests, so the After method empties it, and some tests restore the arrangement or remove their
 * groups in finally blocks.
 */
package com.elnerix.tests.ttf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskGroup;

/**
 * The Target Tasks view: its groups tree starts at Root; its New Group action makes a
 * group in the chosen group, and a task of the group shows in its table with its type and run
 * configuration; arranged by task type, the task shows under its type. Delete deletes the chosen
 * task; Rename is offered for groups.
 */
public class TargetTasksViewTest {
	/**
	 * Passed to findView, so it must equal the id the view is opened under, or findView returns
	 * null.
	 */
	static final String VIEW_ID = "com.elnerix.targettaskframework.views.TargetTaskView";

	/**
	 * Runs after each test so the next one starts with an empty Root.
	 */
	@After
	public void clear() {
		// History entries are removed before each element is deleted; any element that is not an
		// ITaskGroup is cast to ITargetTask, so any other element type would throw
		// ClassCastException.
		for (Object element : ArrangementProxy.getInstance().getRootGroup().getElements()) {
			if (element instanceof ITaskGroup) {
				TargetTaskHistoryManager.getInstance().removeExecutedTasksFromDeletedGroup((ITaskGroup) element);
				ArrangementProxy.getInstance().getRootGroup().deleteElement((ITaskGroup) element);
			} else {
				TargetTaskHistoryManager.getInstance().removeExecutedTaskHistoryElement((ITargetTask) element);
				ArrangementProxy.getInstance().getRootGroup().deleteElement((ITargetTask) element);
			}
		}
	}

	/**
	 * Dispatches pending UI events until readAndDispatch reports none left, so that refreshes
	 * posted by the viewers reach the widgets before an assertion reads them; Display.getCurrent
	 * is null off the UI thread.
	 */
	static void flush() {
		Display display = Display.getCurrent();
		while (display.readAndDispatch())
			;
	}

	/**
	 * Depth-first search that checks the control itself before its children and returns the first
	 * match, or null if none is found; for example, find(tree, Text.class) finds an inline editor
	 * only while it is a child of the tree.
	 */
	static <T extends Control> T find(Control control, Class<T> type) {
		if (type.isInstance(control))
			return type.cast(control);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Searches only the view's toolbar for an exact text match, and fails with an AssertionError
	 * instead of returning null.
	 */
	static IAction action(IViewPart view, String text) {
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction().getText().equals(text))
				return ((ActionContributionItem) item).getAction();
		}
		throw new AssertionError("no action " + text);
	}

	@Test
	public void aGroupAndATaskMadeInTheViewShowInIt() throws Exception {
		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(VIEW_ID);
		assertNotNull(view);
		// The viewer control's parent is searched, so that both the tree and the table are found
		// from it.
		Composite parts = ((Viewer) view.getSite().getSelectionProvider()).getControl().getParent();
		Tree tree = find(parts, Tree.class);
		flush();
		TreeItem root = tree.getItem(0);
		assertEquals("Root", root.getText());

		// Selection and focus decide which group New Group works in; the new group is then
		// expected as Root's first child.
		tree.setSelection(root);
		tree.setFocus();
		action(view, "New Group").run();
		flush();
		assertEquals("New Group", root.getItem(0).getText());
		// getData gives the model object behind the tree item, which the test then adds the task
		// to.
		TaskGroup group = (TaskGroup) root.getItem(0).getData();

		// the new group is chosen, and its tasks are listed; a task made as the new-task wizard
		// makes it
		ITaskProvider provider = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory");
		ITargetTask task = provider.createTask();
		task.setName("Fill RAM");
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		group.addElement(task);
		task.setGroup(group);
		// The model was changed directly, not through the view, so the view is refreshed by hand.
		ArrangementProxy.getInstance().refresh();
		flush();
		Table table = find(parts, Table.class);
		// Columns 0, 1 and 2 hold the task name, its provider's name and the run configuration's
		// name.
		assertEquals(1, table.getItemCount());
		assertEquals("Fill RAM", table.getItem(0).getText(0));
		assertEquals("Import/Export/Fill Memory", table.getItem(0).getText(1));
		assertEquals("Active Debug Context", table.getItem(0).getText(2));

		// arranged by task type, the task is listed under its type
		arrange(view, "Task Types");
		// The finally block restores the Task Groups arrangement, so that later tests find Root as
		// the tree's first item.
		try {
			TreeItem type = null;
			for (TreeItem item : tree.getItems())
				if (item.getText().equals("Import/Export/Fill Memory"))
					type = item;
			assertNotNull("no task type in the tree", type);
			tree.setSelection(type);
			// Setting the selection in code sends no Selection event in SWT, so the event is fired
			// by hand for the view to fill the table.
			tree.notifyListeners(SWT.Selection, new Event());
			flush();
			assertEquals(1, table.getItemCount());
			assertEquals("Fill RAM", table.getItem(0).getText(0));
		} finally {
			arrange(view, "Task Groups");
		}
	}

	/**
	 * Delete on a task chosen in the table, answered Yes, deletes that task (the confirmation
	 * dialog takes the focus from the table); Rename is offered for groups, not for tasks.
	 */
	@Test
	public void deleteAnsweredYesDeletesTheChosenTask() throws Throwable {
		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(VIEW_ID);
		Composite parts = ((Viewer) view.getSite().getSelectionProvider()).getControl().getParent();
		ITaskGroup root = ArrangementProxy.getInstance().getRootGroup();
		ITargetTask task = TargetTaskFrameworkManager.getInstance().getTaskProviderByName("Import/Export/Fill Memory").createTask();
		task.setName("Fill RAM");
		task.setRunConfiguration(RunConfigurationManager.getInstance().getExecutionContext("Active Debug Context"));
		root.addElement(task);
		task.setGroup(root);
		// The group is expected before the task under Root, at index 0, although the task was
		// added first.
		TaskGroup group = new TaskGroup("Boards", (TaskGroup) root);
		Tree tree = find(parts, Tree.class);
		ArrangementProxy.getInstance().refresh();
		flush();
		tree.setFocus();
		assertEquals("Boards", tree.getItem(0).getItem(0).getText());
		assertTrue("Rename of a group", renameEnabled(tree, tree.getItem(0).getItem(0)));
		assertEquals("Fill RAM", tree.getItem(0).getItem(1).getText());
		assertFalse("Rename of a task", renameEnabled(tree, tree.getItem(0).getItem(1)));
		// The group is removed so that Root holds only the task, which makes the final count of
		// zero prove the task itself was deleted.
		group.getParent().deleteElement(group);
		tree.setSelection(tree.getItem(0));
		tree.notifyListeners(SWT.Selection, new Event());
		ArrangementProxy.getInstance().refresh();
		flush();
		Table table = find(parts, Table.class);
		assertEquals("Fill RAM", table.getItem(0).getText(0));
		table.setSelection(0);
		table.notifyListeners(SWT.Selection, new Event());
		table.setFocus();
		flush();
		// The answer is registered before Delete runs, since the confirmation dialog opens within
		// run.
		Robot.onShell("Delete", shell -> Robot.push(shell, "&Yes"));
		action(view, "Delete").run();
		Robot.rethrow();
		flush();
		assertEquals(0, root.getElements().length);
	}

	/**
	 * Rename left with the name unchanged closes its editor; the name typed is given to the group
	 * whose rename was started, also when another group was chosen before the editor lost focus.
	 */
	@Test
	public void renameNamesTheGroupItWasStartedOn() throws Exception {
		assertTrue(TargetTaskFrameworkManager.getInstance().openTargetTaskView());
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(VIEW_ID);
		Composite parts = ((Viewer) view.getSite().getSelectionProvider()).getControl().getParent();
		TaskGroup root = (TaskGroup) ArrangementProxy.getInstance().getRootGroup();
		TaskGroup boards = new TaskGroup("Boards", root);
		TaskGroup chips = new TaskGroup("Chips", root);
		Tree tree = find(parts, Tree.class);
		ArrangementProxy.getInstance().refresh();
		flush();
		tree.setFocus();
		try {
			rename(tree, tree.getItem(0).getItem(0));
			Text text = find(tree, Text.class);
			// A Traverse event with TRAVERSE_RETURN stands for pressing Enter in the editor, with
			// its text unchanged.
			Event enter = new Event();
			enter.detail = SWT.TRAVERSE_RETURN;
			text.notifyListeners(SWT.Traverse, enter);
			flush();
			assertNull("the editor stays open", find(tree, Text.class));

			rename(tree, tree.getItem(0).getItem(0));
			text = find(tree, Text.class);
			text.setText("Targets");
			// Chips is chosen before the editor's FocusOut fires, so the assertions show whether
			// the name went to Boards, where the rename began, or to the current selection.
			tree.setSelection(tree.getItem(0).getItem(1));
			tree.notifyListeners(SWT.Selection, new Event());
			text.notifyListeners(SWT.FocusOut, new Event());
			flush();
			assertEquals("Targets", boards.getName());
			assertEquals("Chips", chips.getName());
		} finally {
			// the tree shows Root alone again, as the next test expects
			root.deleteElement(boards);
			root.deleteElement(chips);
			ArrangementProxy.getInstance().refresh();
			flush();
		}
	}

	/** Runs Rename from the tree's popup menu on the item. */
	private static void rename(Tree tree, TreeItem item) {
		tree.setSelection(item);
		tree.notifyListeners(SWT.Selection, new Event());
		flush();
		// The Show event lets the menu's listeners set up its items for the current selection, as
		// when the menu pops up; Hide is sent in finally to close that cycle even if a listener
		// throws.
		tree.getMenu().notifyListeners(SWT.Show, new Event());
		try {
			// Each item titled Rename gets a Selection event, which starts the inline editor on
			// the selected item.
			for (MenuItem each : tree.getMenu().getItems())
				if (each.getText().equals("Rename"))
					each.notifyListeners(SWT.Selection, new Event());
		} finally {
			tree.getMenu().notifyListeners(SWT.Hide, new Event());
		}
		flush();
	}

	/** Whether the tree's popup menu, shown on the item, offers Rename. */
	private static boolean renameEnabled(Tree tree, TreeItem item) {
		tree.setSelection(item);
		tree.notifyListeners(SWT.Selection, new Event());
		flush();
		tree.getMenu().notifyListeners(SWT.Show, new Event());
		try {
			for (MenuItem each : tree.getMenu().getItems())
				if (each.getText().equals("Rename"))
					return each.isEnabled();
			// The finally block still sends Hide before this error propagates.
			throw new AssertionError("no Rename");
		} finally {
			tree.getMenu().notifyListeners(SWT.Hide, new Event());
		}
	}

	/**
	 * The first item of the view menu is taken as the arrange submenu. Every action's checked
	 * state is set first, then only the matching action runs; for example, arrange(view, "Task
	 * Types") unchecks Task Groups and checks Task Types, then runs Task Types.
	 */
	private static void arrange(IViewPart view, String arrangement) {
		MenuManager arrangeBy = (MenuManager) view.getViewSite().getActionBars().getMenuManager().getItems()[0];
		for (IContributionItem item : arrangeBy.getItems()) {
			IAction action = ((ActionContributionItem) item).getAction();
			action.setChecked(action.getText().equals(arrangement));
		}
		for (IContributionItem item : arrangeBy.getItems())
			if (((ActionContributionItem) item).getAction().getText().equals(arrangement))
				((ActionContributionItem) item).getAction().run();
		flush();
	}
}
