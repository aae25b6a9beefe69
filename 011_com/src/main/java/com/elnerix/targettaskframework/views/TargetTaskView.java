/*
 * Builds the Target Tasks view: a sash holds a tree viewer and a table viewer, both handed to the
 * shared arrangement proxy, which carries out every task action. Each action delegates to the
 * proxy and then recomputes enablement through updateActions, which also runs on selection
 * changes, on focus gains and before each context menu is shown. The target and enablement of most
 * actions depend on which viewer has the focus, because getSelection reads the table only while it
 * holds the focus. createPartControl must build the viewers and actions before the hooks and bars
 * that use them, and dispose detaches the proxy from its listeners.
 */
package com.elnerix.targettaskframework.views;

import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.arrangements.TaskArrangement;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.listeners.ProjectManager;
import com.elnerix.targettaskframework.views.internal.TreeObjectRenameAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The Target Tasks view: the tree of the current arrangement (task groups, task types or run
 * configurations) on one side and the table of the tasks of the element chosen in it on the
 * other, with the actions of the arrangements.
 */
public class TargetTaskView extends ViewPart implements ISelectionChangedListener
{
	/**
	 * Splits the view between tree and table; OrientationAction switches its orientation.
	 */
	private SashForm fSash;

	/**
	 * Shows the current arrangement's elements; its selection alone decides New Task and New
	 * Group, and Rename needs its focus.
	 */
	private TreeViewer fTreeViewer;

	/**
	 * Shows the tasks of the element chosen in the tree, and is the site's selection provider.
	 */
	private TableViewer fTableViewer;

	/**
	 * Collects each action made through addAction.
	 */
	private List<Action> fSelectionActions = new ArrayList<Action>();

	/**
	 * Created in makeActions; their enablement is set only in updateActions.
	 */
	private Action fNewTask, fNewGroup, fEdit, fExecute, fDelete, fDeleteAll, fDuplicate, fMoveUp, fMoveDown,
			fChangeRunConfig, fImport, fExport, fRename;

	/**
	 * The image at the given path of the target task framework plug-in.
	 */
	public static ImageDescriptor loadImage(String path)
	{
		return TargettaskframeworkPlugin.getImageDescriptor(path);
	}

	public void createPartControl(Composite parent)
	{
		// Horizontal puts the tree beside the table, which matches the Horizontal orientation item
		// being checked at start.
		fSash = new SashForm(parent, SWT.HORIZONTAL);
		fTreeViewer = new TreeViewer(fSash, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		fTableViewer = new TableViewer(fSash, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		Table table = fTableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The tree takes one third of the width and the table two thirds.
		fSash.setWeights(new int[] { 1, 2 });

		ArrangementProxy proxy = ArrangementProxy.getInstance();
		// The viewers are handed to the proxy before the task groups arrangement is made current,
		// the arrangement the Arrange By menu shows checked at start.
		proxy.initialize(fTreeViewer, fTableViewer);
		proxy.setGroupsArrangementCurrent();

		// The actions must exist before hookViewer, whose menu listener adds them, and before
		// fillActionBars.
		makeActions();
		hookViewer(fTreeViewer);
		hookViewer(fTableViewer);
		fillActionBars();
		// Other workbench parts see the table's selection, not the tree's.
		getSite().setSelectionProvider(fTableViewer);
		// Sets the first enablement, as no selection or focus event has come yet.
		updateActions();
	}

	/**
	 * Makes the viewer recompute enablement on selection and focus changes, and gives it a context
	 * menu that is rebuilt on each showing.
	 */
	private void hookViewer(Viewer viewer)
	{
		viewer.addSelectionChangedListener(this);
		// Focus matters as well as selection, because moving between tree and table changes which
		// selection getSelection returns.
		viewer.getControl().addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e)
			{
				updateActions();
			}
		});
		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing and refilled by the listener below, so the same
		// actions are never added twice.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager)
			{
				// Enablement is brought up to date before the items are added, so the menu
				// reflects the current selection and focus.
				updateActions();
				fillContextMenu(manager);
			}
		});
		viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
	}

	/**
	 * Wraps the runnable in an action that recomputes enablement after each run, so enablement
	 * follows whatever the run changed.
	 */
	private Action addAction(String text, ImageDescriptor image, final Runnable run)
	{
		Action action = new Action(text, image) {
			public void run()
			{
				run.run();
				updateActions();
			}
		};
		fSelectionActions.add(action);
		return action;
	}

	private void makeActions()
	{
		final ArrangementProxy proxy = ArrangementProxy.getInstance();
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		fNewTask = addAction(TTFViewMessages.TargetTaskView_NewTask, images.getImageDescriptor(ISharedImages.IMG_TOOL_NEW_WIZARD), new Runnable() {
			public void run() { proxy.addNewTask(); }
		});
		fNewTask.setToolTipText(TTFViewMessages.TargetTaskView_CreateANewTargetTask);
		fNewGroup = addAction(TTFViewMessages.TargetTaskView_NewGroup, images.getImageDescriptor(ISharedImages.IMG_OBJ_FOLDER), new Runnable() {
			public void run() { proxy.addGroup(); }
		});
		fNewGroup.setToolTipText(TTFViewMessages.TargetTaskView_CreateNewTaskGroup);
		fEdit = addAction(TTFViewMessages.TargetTaskView_EditTask, null, new Runnable() {
			public void run() { proxy.editSelection(); }
		});
		fEdit.setToolTipText(TTFViewMessages.TargetTaskView_EditTaskConfiguration);
		fExecute = addAction(TTFViewMessages.TargetTaskView_Execute, DebugUITools.getImageDescriptor(IDebugUIConstants.IMG_ACT_RUN), new Runnable() {
			public void run() { proxy.executeSelection(); }
		});
		fDelete = addAction(TTFViewMessages.TargetTaskView_Delete, images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE), new Runnable() {
			public void run() { proxy.deleteSelection(); }
		});
		fDeleteAll = addAction(TTFViewMessages.TargetTaskView_Action_DeleteAll, images.getImageDescriptor(ISharedImages.IMG_ELCL_REMOVEALL), new Runnable() {
			public void run() { proxy.deleteAll(); }
		});
		fDeleteAll.setToolTipText(TTFViewMessages.TargetTaskView_Tooltip_DeleteAll);
		fDuplicate = addAction(TTFViewMessages.TargetTaskView_Duplicate, images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY), new Runnable() {
			public void run() { proxy.duplicateSelection(); }
		});
		fMoveUp = addAction(TTFViewMessages.TargetTaskView_MoveUp, images.getImageDescriptor(ISharedImages.IMG_TOOL_UP), new Runnable() {
			public void run() { proxy.moveSelectionUp(); }
		});
		fMoveDown = addAction(TTFViewMessages.TargetTaskView_MoveDown, null, new Runnable() {
			public void run() { proxy.moveSelectionDown(); }
		});
		fChangeRunConfig = addAction(TTFViewMessages.TargetTaskView_ChangeRunConfig, null, new Runnable() {
			// getSelection is read when the action runs, so it acts on the viewer focused at that
			// moment.
			public void run() { proxy.changeRunConfiguration(getSelection()); }
		});
		fImport = addAction(TTFViewMessages.TargetTaskView_Import, null, new Runnable() {
			public void run() { proxy.importSelection(); }
		});
		fExport = addAction(TTFViewMessages.TargetTaskView_Export, null, new Runnable() {
			public void run() { proxy.exportSelection(); }
		});
		// Rename works on the tree only; updateActions keeps it off unless the tree has the focus.
		final TreeObjectRenameAction rename = new TreeObjectRenameAction(fTreeViewer);
		fRename = addAction(TTFViewMessages.TargetTaskView_Rename, null, new Runnable() {
			public void run() { rename.run(); }
		});
	}

	private void fillActionBars()
	{
		IToolBarManager toolBar = getViewSite().getActionBars().getToolBarManager();
		toolBar.add(fNewTask);
		toolBar.add(fNewGroup);
		toolBar.add(fExecute);
		toolBar.add(fDelete);
		toolBar.add(fDeleteAll);
		// Collapse All is not made through addAction, so it is never disabled and does not
		// recompute enablement.
		toolBar.add(new Action(TTFViewMessages.TargetTaskView_Tooltip_CollapseAll, PlatformUI.getWorkbench()
				.getSharedImages().getImageDescriptor(ISharedImages.IMG_ELCL_COLLAPSEALL)) {
			public void run()
			{
				fTreeViewer.collapseAll();
			}
		});

		IMenuManager menu = getViewSite().getActionBars().getMenuManager();
		MenuManager arrangeBy = new MenuManager(TTFViewMessages.TargetTaskView_ArrangeBy);
		final ArrangementProxy proxy = ArrangementProxy.getInstance();
		// Radio items; only the task groups one starts checked, matching the arrangement made
		// current in createPartControl.
		arrangeBy.add(new ArrangementAction(proxy.getTaskGroupsArrangement(), true) {
			void select() { proxy.setGroupsArrangementCurrent(); }
		});
		arrangeBy.add(new ArrangementAction(proxy.getTaskTypesArrangement(), false) {
			void select() { proxy.setTypesArrangementCurrent(); }
		});
		arrangeBy.add(new ArrangementAction(proxy.getRunConfigsArrangement(), false) {
			void select() { proxy.setRunConfigsArrangementCurrent(); }
		});
		menu.add(arrangeBy);
		menu.add(new Separator());
		// The Horizontal item starts checked, matching the sash built with SWT.HORIZONTAL.
		menu.add(new OrientationAction(TTFViewMessages.TargetTaskView_Action_Horizontal,
				TTFViewMessages.TargetTaskView_Tooltip__Horizontal, SWT.HORIZONTAL));
		menu.add(new OrientationAction(TTFViewMessages.TargetTaskView_Action_Vertical,
				TTFViewMessages.TargetTaskView_Tooltip_Vertical, SWT.VERTICAL));
		menu.add(new Separator());
		menu.add(new Action(TTFViewMessages.TargetTaskView_Tooltip_ExpandAll) {
			public void run()
			{
				fTreeViewer.expandAll();
			}
		});
		// Import and Delete All are the same action objects as in the context menu and toolbar, so
		// they share one enablement.
		menu.add(fImport);
		menu.add(fDeleteAll);
	}

	private void fillContextMenu(IMenuManager manager)
	{
		manager.add(fNewTask);
		manager.add(fNewGroup);
		manager.add(new Separator());
		manager.add(fEdit);
		manager.add(fExecute);
		manager.add(fChangeRunConfig);
		manager.add(new Separator());
		manager.add(fDuplicate);
		manager.add(fRename);
		manager.add(fDelete);
		manager.add(fMoveUp);
		manager.add(fMoveDown);
		manager.add(new Separator());
		manager.add(fImport);
		manager.add(fExport);
	}

	/**
	 * The selection of the viewer with the focus; the arrangements act on it.
	 */
	private IStructuredSelection getSelection()
	{
		// When neither viewer has the focus, the tree's selection is used.
		if (fTableViewer.getControl().isFocusControl())
			return (IStructuredSelection) fTableViewer.getSelection();
		return (IStructuredSelection) fTreeViewer.getSelection();
	}

	private void updateActions()
	{
		// Nothing is updated once the tree's control is disposed.
		if (fTreeViewer.getControl().isDisposed())
			return;
		ArrangementProxy proxy = ArrangementProxy.getInstance();
		IStructuredSelection selection = getSelection();
		Object first = selection.getFirstElement();
		boolean single = selection.size() == 1;
		// New Task and New Group look at the tree's selection whatever the focus, so they stay
		// usable while a table row is focused as long as a tree element is chosen.
		fNewTask.setEnabled(!fTreeViewer.getSelection().isEmpty());
		fNewGroup.setEnabled(proxy.canAddGroup() && !fTreeViewer.getSelection().isEmpty());
		fEdit.setEnabled(proxy.canEditSelection(selection));
		fExecute.setEnabled(proxy.canExecuteSelection(selection));
		fDelete.setEnabled(proxy.canDeleteSelection(selection));
		fDeleteAll.setEnabled(proxy.canDeleteAll());
		fDuplicate.setEnabled(proxy.canDuplicateSelection(selection));
		// Moving needs exactly one element; with two chosen, the proxy is not even asked and both
		// move actions are off.
		fMoveUp.setEnabled(single && proxy.canMoveSelectionUp(first));
		fMoveDown.setEnabled(single && proxy.canMoveSelectionDown(first));
		fChangeRunConfig.setEnabled(proxy.canChangeRunConfiguration(selection));
		fImport.setEnabled(proxy.canImportSelection(selection));
		// Export is off on an empty selection without asking the proxy.
		fExport.setEnabled(!selection.isEmpty() && proxy.canExportSelection(selection));
		// the rename action renames task groups, the root group excepted
		fRename.setEnabled(single && fTreeViewer.getControl().isFocusControl() && first instanceof ITaskGroup
				&& first != proxy.getRootGroup());
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		updateActions();
	}

	public void setFocus()
	{
		// The tree takes the focus when the view is activated, so getSelection then returns the
		// tree's selection.
		fTreeViewer.getControl().setFocus();
	}

	public void dispose()
	{
		ArrangementProxy proxy = ArrangementProxy.getInstance();
		// The proxy comes from getInstance rather than from this view, so it is removed from both
		// managers' listeners and its arrangement deselected before the part itself is disposed.
		RunConfigurationManager.getInstance().removeListener(proxy);
		ProjectManager.getInstance().removeListener(proxy);
		proxy.deselectArrangement();
		super.dispose();
	}

	/**
	 * Shows the tasks by one arrangement.
	 */
	private abstract class ArrangementAction extends Action
	{
		ArrangementAction(TaskArrangement arrangement, boolean checked)
		{
			// Named after the arrangement and shown as a radio item of the Arrange By menu.
			super(arrangement.getName(), IAction.AS_RADIO_BUTTON);
			setChecked(checked);
		}

		abstract void select();

		public void run()
		{
			// JFace runs a radio action both for the item being checked and for the sibling being
			// unchecked, so only the newly checked one switches the arrangement.
			if (isChecked())
			{
				select();
				updateActions();
			}
		}
	}

	/**
	 * Puts the tree and the table side by side or one above the other.
	 */
	private class OrientationAction extends Action
	{
		private int fOrientation;

		OrientationAction(String text, String toolTip, int orientation)
		{
			super(text, IAction.AS_RADIO_BUTTON);
			setToolTipText(toolTip);
			fOrientation = orientation;
			// Only the horizontal item starts checked, as the sash is built horizontal.
			setChecked(orientation == SWT.HORIZONTAL);
		}

		public void run()
		{
			// Run also fires for the item being unchecked, which must leave the sash alone.
			if (isChecked())
				fSash.setOrientation(fOrientation);
		}
	}
}
