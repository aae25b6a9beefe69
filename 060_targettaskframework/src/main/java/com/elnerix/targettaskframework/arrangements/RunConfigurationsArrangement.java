/*
 * Shows the run configurations held by the RunConfigurationManager singleton as the tree, and the
 * tasks of the run configuration picked there in a three-column table. initialize fills fContexts,
 * and selectArrangement then builds fresh providers, columns and listeners on top of it;
 * deselectArrangement removes the two listeners again. Delete, duplicate and move act on whichever
 * viewer owns keyboard focus, with the tree checked first. Reordering swaps neighbours in a
 * Sequence, taken either from a run configuration's adapter or from fContexts. Persistence passes
 * straight through to the manager.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.TTFViewMessages;
import com.elnerix.targettaskframework.wizard.BaseTargetTaskWizardContainer;
import com.elnerix.targettaskframework.wizard.GroupDialog;
import com.elnerix.targettaskframework.wizard.TargetTaskWizard;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;

/**
 * An arrangement that shows the run configurations in the tree and the tasks
 * of the chosen run configuration in the table.
 */
public class RunConfigurationsArrangement extends TaskArrangement implements ISelectionChangedListener,
		IDoubleClickListener {

	/**
	 * Run configurations used as the tree input and as the list that is reordered when a run
	 * configuration itself is moved up or down.
	 */
	private Sequence<IRunConfiguration> fContexts;

	private RCTreeContentProvider fTreeContentProv;
	private RCTreeLabelProvider fTreeLabelProv;

	private RCTableContentProvider fTableContentProv;
	private RCTableLabelProvider fTableLabelProv;

	/**
	 * Run configuration whose tasks the table shows; initialize sets it to the first entry and
	 * selectionChanged replaces it, and it stays null while there are no configurations.
	 */
	private IRunConfiguration fChosenContext = null;

	/**
	 * Create a RunConfigurationsArrangement instance.
	 */
	public RunConfigurationsArrangement() {
		super();
	}

	@Override
	public String getName() {
		return TTFViewMessages.TargetTaskView_RunConfigurations;
	}

	@Override
	public void initialize(TreeViewer treeViewer, TableViewer tableViewer) {
		super.initialize(treeViewer, tableViewer);

		// The manager is only asked again when the list is missing or empty, so a repeated
		// initialize keeps an already filled Sequence.
		if (fContexts == null || fContexts.size() == 0) {
			fContexts = (Sequence<IRunConfiguration>) RunConfigurationManager.getInstance().getAdapter(
					Sequence.class);
		}
		// With no run configurations, nothing is chosen and the table gets no input until a tree
		// selection happens.
		if (fContexts.size() > 0) {
			fChosenContext = fContexts.get(0);
		}
	}

	@Override
	public void selectArrangement() {
		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);

		// Providers are created anew on every selection of this arrangement; the tree provider is
		// bound to the same fContexts instance used for reordering.
		fTreeContentProv = new RCTreeContentProvider(fContexts);
		fTreeLabelProv = new RCTreeLabelProvider();

		fTableContentProv = new RCTableContentProvider();
		fTableLabelProv = new RCTableLabelProvider();

		getTreeViewer().setContentProvider(fTreeContentProv);
		getTreeViewer().setLabelProvider(fTreeLabelProv);

		getTableViewer().setContentProvider(fTableContentProv);
		getTableViewer().setLabelProvider(fTableLabelProv);
		// Paired with removeSelectionChangedListener in deselectArrangement, so select and
		// deselect calls must alternate.
		getTreeViewer().addSelectionChangedListener(this);

		// setup table columns
		String labels[] = { TTFViewMessages.TargetTaskView_Name, TTFViewMessages.TargetTaskView_TaskType,
				TTFViewMessages.TargetTaskView_TaskGroup };

		int numFields = labels.length;
		TableColumn objColumn[];
		Table table = getTableViewer().getTable();
		// Three columns already present are reused and relabelled; for any other count, three new
		// columns are appended and only those new ones receive the labels.
		if (table.getColumnCount() != numFields) {
			objColumn = new TableColumn[numFields];
			for (int k = 0; k < numFields; k++)
				objColumn[k] = new TableColumn(getTableViewer().getTable(), SWT.LEFT);
		} else {
			objColumn = table.getColumns();
		}
		for (int k = 0; k < numFields;k++) {
			objColumn[k].setText(labels[k]);
		}
		packTable();
		// Only the tree gets input here; the table is filled later, when selectionChanged passes
		// it a run configuration.
		getTreeViewer().setInput(fContexts);
		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);
		getTableViewer().addDoubleClickListener(this);

		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);

		refresh();
	}

	@Override
	public void deselectArrangement() {
		getTreeViewer().removeSelectionChangedListener(this);
		getTableViewer().removeDoubleClickListener(this);
		super.deselectArrangement();
	}

	/**
	 * Packs every column to its content, then gives the name and type columns the width of the
	 * group column, e.g. a group column packed to 120 pixels makes all three 120. It needs at
	 * least three columns, which selectArrangement creates.
	 */
	private void packTable() {
		TableColumn columns[] = getTableViewer().getTable().getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].pack();
		}
		columns[0].setWidth(columns[2].getWidth());
		columns[1].setWidth(columns[2].getWidth());
	}
	
	@Override
	public void addGroup() {
		// can't add a group to the Sequence objects
		return;
	}

	@Override
	public void addNewTask() {
		// Only the tree selection counts here, and only its first element; a selected task stands
		// for the run configuration it belongs to.
		IStructuredSelection sel = (IStructuredSelection) getTreeViewer().getSelection();
		if (sel == null) {
			return;
		}
		Iterator<?> iter = sel.iterator();
		if (iter != null && iter.hasNext()) {
			Object o = iter.next();
			IRunConfiguration ctx = null;
			if (o instanceof ITargetTask) {
				ITargetTask tgtTask = (ITargetTask) o;
				ctx = tgtTask.getRunConfiguration();
			} else if (o instanceof IRunConfiguration) {
				ctx = (IRunConfiguration) o;
			}
			if (ctx != null) {
				// create a new task for the selected run configuration
				TargetTaskWizard wizard = new TargetTaskWizard(ctx);
				BaseTargetTaskWizardContainer dlg = new BaseTargetTaskWizardContainer(getTreeViewer().getControl()
						.getShell(), wizard, true);
				// Blocking makes open return only after the wizard closes, so the refresh that
				// follows sees the new task.
				dlg.setBlockOnOpen(true);
				dlg.open();
				refresh();
			}
		}
	}

	@Override
	public boolean canAddGroup() {
		return false;
	}

	@Override
	public boolean canFlatten() {
		return false;
	}

	@Override
	public boolean canMoveSelectionDown(Object obj) {
		// True only for a task that is not last in its run configuration's task Sequence, e.g.
		// index 1 of 3 tasks gives true and index 2 gives false; any non-task, run configurations
		// included, gives false.
		boolean retval = false;
		if (obj instanceof ITargetTask) {
			ITargetTask task = (ITargetTask) obj;
			IRunConfiguration context = task.getRunConfiguration();
			Sequence<?> tasks = (Sequence<?>) ((IAdaptable) context).getAdapter(Sequence.class);
			int pos = tasks.indexOf(obj);
			if (pos != tasks.size() - 1) {
				retval = true;
			}
		}
		return retval;
	}

	@Override
	public boolean canMoveSelectionUp(Object obj) {
		// True only for a task that is not at index 0 of its run configuration's task Sequence;
		// any non-task gives false.
		boolean retval = false;
		if (obj instanceof ITargetTask) {
			ITargetTask task = (ITargetTask) obj;
			IRunConfiguration context = task.getRunConfiguration();
			Sequence<?> tasks = (Sequence<?>) ((IAdaptable) context).getAdapter(Sequence.class);
			int pos = tasks.indexOf(obj);
			if (pos != 0) { 
				retval = true;
			}
		}
		return retval;
	}

	@Override
	public boolean canExportSelection(IStructuredSelection sel) {
		if (sel == null) {
			return false;
		}
		// Every element must be a task; an empty selection skips the loop and so yields true.
		Iterator<?> iter =  sel.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (!(obj instanceof ITargetTask)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean canImportSelection(IStructuredSelection sel) {
		// any non-empty selection can be imported into
		return !sel.isEmpty();
	}

	@Override
	protected void exportSelection(IMemento memento) {
		// Takes the table selection, not a passed one, and writes each task that is also
		// IPersistable into the same memento; other elements are skipped.
		IStructuredSelection sel = (IStructuredSelection) getTableViewer().getSelection();
		if (sel == null) {
			return;
		}
		Iterator<?> iter = sel.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof ITargetTask) {
				if (obj instanceof IPersistable) {
					((IPersistable) obj).saveState(memento);
				}
			}
		}
	}

	@Override
	protected void importSelection(Object parentGroupOrContextOrProvider, IMemento memento) {
		// The blocking group dialog supplies the group that receives the restored tasks before the
		// sequences are packed.
		GroupDialog groupDlg = new GroupDialog(getTableViewer().getControl().getShell());
		groupDlg.setBlockOnOpen(true);
		groupDlg.open();
		
		ITaskGroup newGroup = groupDlg.getGroup();
		TaskGroup.restoreState(newGroup, memento);
		packSequences();

		// The TreeViewer needs to be refreshed since it may now contain
		// new Groups.
		refresh();
	}

	@Override
	public void deleteSelection() {
		IStructuredSelection sel = null;
		// Focus decides which selection is used, with the tree taking precedence; if neither
		// viewer has focus, nothing is deleted.
		if (getTreeViewer().getControl().isFocusControl()) {
			sel = (IStructuredSelection) getTreeViewer().getSelection();
		} else if (getTableViewer().getControl().isFocusControl()) {
			sel = (IStructuredSelection) getTableViewer().getSelection();
		}
		if (sel == null) {
			return;
		}
		Iterator<?> iter = sel.iterator();
		while (iter != null && iter.hasNext()) {
			Object obj = iter.next();
			// Only tasks are deleted; each is removed from its group, then from its provider, then
			// dissociated from its run configuration, so it disappears from every list that holds
			// it.
			if (obj instanceof ITargetTask) {
				ITargetTask task = (ITargetTask) obj;
				
				task.getGroup().deleteElement(task);
				task.getProvider().deleteTask(task);
				task.getRunConfiguration().dissociateTask(task);
			}
		}
		refresh();
	}

	@Override
	public void duplicateSelection() {
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		IStructuredSelection sel = null;
		if (treeViewer.getControl().isFocusControl()) {
			sel = (IStructuredSelection) treeViewer.getSelection();
		} else if (tableViewer.getControl().isFocusControl()) {
			sel = (IStructuredSelection) tableViewer.getSelection();
		}
		if (sel == null) {
			return;
		}
		Iterator<?> iter = sel.iterator();
		// Only the first selected element is duplicated, and only when it is a task; the refresh
		// runs either way.
		if (iter != null && iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof ITargetTask) {
				duplicate((ITargetTask) obj);
			}
		}
		refresh();
	}

	/**
	 * Duplicate a task. The provider makes the duplicate task; the task's
	 * Group supplies the new, unique name.
	 * 
	 * @param task
	 *            The task to duplicate.
	 */
	private void duplicate(ITargetTask task) {
		ITaskProvider provider = task.getProvider();
		ITargetTask copyTask = provider.duplicateTask(task);
		ITaskGroup parent = task.getGroup();
		// new task needs a new name
		String pattern = TTFViewMessages.TaskGroupArrangement_CopyOf;
		// The original name is put through the copy pattern, and TaskGroup then makes it unique
		// among the group's task children; the cast means the group must be a TaskGroup.
		String copyName = MessageFormat.format(pattern, task.getName());
		copyName = ((TaskGroup) parent).getUniqueNameForTaskChild(copyName);
		copyTask.setName(copyName);
		// The copy joins the original's group and then its run configuration, which makes it
		// appear in the table next to the original.
		parent.addElement(copyTask);
		// new task has the same group as the original
		copyTask.setGroup(parent);
		// new task has same context as original
		IRunConfiguration context = task.getRunConfiguration();
		context.associateTask(copyTask);
	}

	@Override
	public void flatten() {
		// can't flatten in this arrangement
		return;
	}

	@Override
	public void moveSelectionDown() {
		// for convenience, we accept moving down from either a tree selection
		// or table selection.
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		Viewer viewer = null;
		IStructuredSelection sel = null;
		// The focused viewer supplies both the selection and the viewer that is reselected and
		// refreshed afterwards.
		if (treeViewer.getControl().isFocusControl()) {
			viewer = treeViewer;
			sel = (IStructuredSelection) treeViewer.getSelection();
		} else if (tableViewer.getControl().isFocusControl()) {
			sel = (IStructuredSelection) tableViewer.getSelection();
			viewer = tableViewer;
		}
		if (sel == null) {
			return;
		}
		Object obj = sel.getFirstElement();
		Sequence<?> list = null;
		// A task is moved within its run configuration's task Sequence; a run configuration is
		// moved within fContexts.
		if (obj instanceof ITargetTask) {
			ITargetTask task = (ITargetTask) obj;
			IRunConfiguration ctx = task.getRunConfiguration();
			if (ctx instanceof IAdaptable) {
				list = (Sequence<?>) ((IAdaptable) ctx).getAdapter(Sequence.class);
			}
		}
		else if (obj instanceof IRunConfiguration) {
			// moving a run configuration within the Sequence
			list = fContexts;
		}
		// Swaps with the next entry, e.g. index 1 of 3 trades places with index 2; the bounds
		// check is left to canMoveSelectionDown.
		int pos = list.indexOf(obj);
		((Sequence<Object>) list).swap(pos, pos + 1);
		// Reselecting the moved object keeps the selection on it after the swap; only the focused
		// viewer is refreshed.
		viewer.setSelection(new StructuredSelection(obj));
		viewer.refresh();
	}

	@Override
	public void moveSelectionUp() {
		// for convenience, we accept moving up from either a tree selection
		// or table selection.
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		Viewer viewer = null;
		IStructuredSelection sel = null;
		if (treeViewer.getControl().isFocusControl()) {
			viewer = treeViewer;
			sel = (IStructuredSelection) treeViewer.getSelection();
		} else if (tableViewer.getControl().isFocusControl()) {
			sel = (IStructuredSelection) tableViewer.getSelection();
			viewer = tableViewer;
		}
		if (sel == null) {
			return;
		}
		Object obj = sel.getFirstElement();
		Sequence<?> list = null;
		if (obj instanceof ITargetTask) {
			ITargetTask task = (ITargetTask) obj;
			IRunConfiguration ctx = task.getRunConfiguration();
			if (ctx instanceof IAdaptable) {
				list = (Sequence<?>) ((IAdaptable) ctx).getAdapter(Sequence.class);
			}
		}
		else if (obj instanceof IRunConfiguration) {
			// moving a run configuration within the Sequence
			list = fContexts;
		}
		// Swaps with the previous entry, e.g. index 2 trades places with index 1;
		// canMoveSelectionUp is expected to have ruled out index 0.
		int pos = list.indexOf(obj);
		((Sequence<Object>) list).swap(pos, pos - 1);
		viewer.setSelection(new StructuredSelection(obj));
		viewer.refresh();
	}

	@Override
	public void saveState(IMemento memento) {
		// The whole manager state is written, not just what this arrangement shows.
		RunConfigurationManager.getInstance().saveState(memento);
	}

	@Override
	public void restoreData(IMemento memento) {
		RunConfigurationManager.getInstance().restoreData(memento);
	}

	// -----------------------------------------------------------------------
	// implementation of ISelectionChangedListener
	// -----------------------------------------------------------------------

	/**
	 * In the tree view, determine which context is currently selected, and set
	 * it as the table viewer's input. The table's contents are set by the
	 * table's content provider.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// find out what object was selected
		if (event.getSelection().isEmpty()) {
			return;
		}

		// Only the first element matters; selecting a task in the tree leaves the table as it was,
		// and an empty selection keeps the previous table contents.
		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) (event.getSelection());
			if (sel == null) {
				return;
			}
			Iterator<?> iter = sel.iterator();
			if (iter != null && iter.hasNext()) {
				Object obj = iter.next();
				// is it a context?
				if (obj instanceof IRunConfiguration) {
					fChosenContext = (IRunConfiguration) obj;
					// Handing the run configuration to the table makes the table content provider
					// list that configuration's tasks.
					getTableViewer().setInput(fChosenContext);
				}
			}
		}
	}

	// -----------------------------------------------------------------------
	// Implementation of IDoubleClickLIstener
	// -----------------------------------------------------------------------

	/**
	 * A double-clicked group is selected in the tree; any other double-clicked
	 * element is edited if the selection can be edited.
	 */
	public void doubleClick(DoubleClickEvent event) {
		ISelection s = event.getSelection();
		if (s.isEmpty()) {
			return;
		}
		Object e = ((IStructuredSelection) s).getFirstElement();
		// A group is revealed and selected in the tree; any other element is edited only if the
		// inherited canEditSelection allows it.
		if (e instanceof ITaskGroup) {
			// group in flat view
			getTreeViewer().setSelection(new StructuredSelection(e), true);
		} else if (canEditSelection((IStructuredSelection) s)) {
			editObject(e);
		}
	}
	
	@Override
	public void doSelectAll() {
		// figure out what to do - table, tree...?
		IStructuredSelection sel = (IStructuredSelection) getTableViewer().getSelection();
		Object o = null;
		Sequence tasks = null;
		// An empty table selection falls back to the first tree element's Sequence adapter, e.g. a
		// selected run configuration with four tasks selects all four.
		if (sel.isEmpty()) {
			// try the tree viewer
			IStructuredSelection treeSelection = (IStructuredSelection) getTreeViewer().getSelection();
			if (treeSelection.isEmpty()) {
				return;
			}
			Object treeElement = treeSelection.getFirstElement();
			if (!(treeElement instanceof IAdaptable)) {
				return;
			}
			tasks = ((IAdaptable) treeElement).getAdapter(Sequence.class);
		}
		else {
			// if a selection is non-empty, then it is an ITask:
		    o = sel.getFirstElement();
			if (o == null) {
				return;
			}
			// A non-empty table selection is treated as a task, and the task list comes from its
			// run configuration's adapter.
			IRunConfiguration parent = ((ITargetTask) o).getRunConfiguration();
			tasks = ((IAdaptable) parent).getAdapter(Sequence.class);
		}
		if (tasks == null || tasks.size() == 0) {
			return;
		}
		// The whole list is selected in the table with reveal enabled, and focus moves to the
		// table so later commands use that selection.
		getTableViewer().setSelection(new StructuredSelection(tasks.toArray()), true);
		getTableViewer().getTable().setFocus();
	}

}
