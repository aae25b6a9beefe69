/*
 * Shows processes and their threads in a two-column tree, with contents from
 * TasksTreeContentProvider and texts from TasksLabelProvider. The page drives it through setInput
 * and refresh and the show, hide and dispose hooks; the hooks are passed on to the provider. A
 * context-menu Debug action works on the viewer and is enabled only while something is selected.
 */
package com.elnerix.system.browser.internal.ui.builtintab.tasks;

import com.elnerix.system.browser.internal.Messages;
import com.elnerix.system.browser.internal.actions.DebugAction;
import com.elnerix.system.browser.internal.ui.tabbed.TabbedSheetPage;
import com.elnerix.system.browser.ui.ISection;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The processes of the target machine and their threads; Debug (context menu) attaches the
 * debugger to the selected ones.
 */
public class TasksSection implements ISection {
	private TreeViewer viewer;
	private TasksTreeContentProvider provider;
	private DebugAction debugAction;

	public void createControls(Composite parent, TabbedSheetPage page) {
		// Multiple selection lets the Debug action work on several tasks at once.
		viewer = new TreeViewer(page.getWidgetFactory().createTree(parent, SWT.MULTI | SWT.FULL_SELECTION));
		viewer.getTree().setHeaderVisible(true);
		TreeColumn name = new TreeColumn(viewer.getTree(), SWT.LEFT);
		name.setText(Messages.TasksSection_Name);
		name.setWidth(300);
		TreeColumn id = new TreeColumn(viewer.getTree(), SWT.LEFT);
		id.setText(Messages.TasksSection_ID);
		id.setWidth(100);
		provider = new TasksTreeContentProvider(viewer, true);
		viewer.setContentProvider(provider);
		viewer.setLabelProvider(new TasksLabelProvider());

		debugAction = new DebugAction();
		debugAction.setViewer(viewer);
		MenuManager menu = new MenuManager();
		menu.add(debugAction);
		viewer.getTree().setMenu(menu.createContextMenu(viewer.getTree()));
		// Enablement follows each selection change, so the action is disabled whenever nothing is
		// selected.
		viewer.addSelectionChangedListener(e -> debugAction.setEnabled(!e.getSelection().isEmpty()));
		// Starts disabled because the tree starts with no selection.
		debugAction.setEnabled(false);
	}

	public void setInput(Object input) {
		viewer.setInput(input);
	}

	public void refresh() {
		viewer.refresh();
		// Expands every node after each refresh so that the threads of new processes are visible.
		viewer.expandAll();
	}

	public void invalidate() {
		// Invalidation has the same effect as refresh.
		refresh();
	}

	public void aboutToBeShown() {
		provider.viewerAboutToBeShown();
	}

	public void aboutToBeHidden() {
		provider.viewerAboutToBeHidden();
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}

	public int getMinimumHeight() {
		return 100;
	}

	public void dispose() {
		provider.dispose();
	}

	private static class TasksLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows the name and any other column shows the decimal id; for example, a
		 * process "init" with id 42 gives "init" and "42".
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TasksTreeContentProvider.ProcessElement) {
				TasksTreeContentProvider.ProcessElement p = (TasksTreeContentProvider.ProcessElement) element;
				return columnIndex == 0 ? p.processInfo.name : Long.toString(p.processInfo.processId);
			}
			if (element instanceof TasksTreeContentProvider.ThreadElement) {
				TasksTreeContentProvider.ThreadElement t = (TasksTreeContentProvider.ThreadElement) element;
				return columnIndex == 0 ? t.threadInfo.name : Long.toString(t.threadInfo.threadId);
			}
			// Elements of any other type show blank cells.
			return ""; //$NON-NLS-1$
		}
	}
}
