package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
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
 * The TaskTypesArrangement presents the task providers in the left hand pane, and task
 *  instances for each provider in the right hand pane. It supports select, add, 
 *  edit, and delete features
 *
 */
public class TaskTypesArrangement extends TaskArrangement
									  implements ISelectionChangedListener, IDoubleClickListener {
	private Sequence<ITaskProvider> fProviders;
	private OrganizerContentProvider fTaskProv;
	private OrganizerLabelProvider fTreeLabelProv;
	private TaskContentProvider fTableContentProv;
	private TaskLabelProvider fTableLabelProv;
	private ITaskProvider fChosenProvider = null;
	
	// Markers for saving 'memento'.
	public static String TAG_PROVIDER = "Provider";			//$NON-NLS-1$
	public static String TAG_PROVIDER_NAME = "ProviderName";	//$NON-NLS-1$

	/**
	 * Returns the name of this arrangement.
	 */
	public String getName() {
		return TTFViewMessages.TargetTaskView_TaskTypes;
	}
	/**
	 * Initializes the arrangement with its viewers and loads the task providers.
	 */
	public void initialize(TreeViewer treeViewer, TableViewer tableViewer) {
		super.initialize(treeViewer,  tableViewer);
		// The providers are fetched only when none are held yet. On re-initialization a non-empty
		// sequence is kept.
		if (fProviders == null || fProviders.size() == 0) {
			TaskProviderManager provManager = TaskProviderManager.getInstance();
			fProviders = ((IAdaptable)provManager).getAdapter(Sequence.class);
		}
		// The first provider is chosen by default so the table has an input. An empty sequence
		// leaves the choice null.
		if (fProviders.size() > 0)
			fChosenProvider = fProviders.get(0);
	
	}
	/**
	 * Runs when this arrangement is selected.
	 */
	public void selectArrangement() {

		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);
		
		fTaskProv = new OrganizerContentProvider(fProviders);
		fTreeLabelProv = new OrganizerLabelProvider();
		fTableContentProv = new TaskContentProvider();
		fTableLabelProv = new TaskLabelProvider();
		getTreeViewer().setContentProvider(fTaskProv);
		getTreeViewer().setLabelProvider(fTreeLabelProv);
		getTableViewer().setContentProvider(fTableContentProv);
		getTableViewer().setLabelProvider(fTableLabelProv);
		getTreeViewer().addSelectionChangedListener(this);
		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);
		// specify the labels and values for the fields on the table
	    String[] fieldLabels  = new String[] { TTFViewMessages.TargetTaskView_Name, "Task Group", TTFViewMessages.TargetTaskView_RunConfiguration}; //$NON-NLS-1$
	    int numFields = fieldLabels.length;	
	    
	    Table table = getTableViewer().getTable();
	    TableColumn[] columns;
	    // if the number of columns is the same, we don't have to create a new set of columns
	    if (table.getColumnCount() != numFields) {
	    		columns = new TableColumn[ numFields ];
	    		for (int i = 0; i < numFields; i++) {
	    			columns[i] = new TableColumn( getTableViewer().getTable(), SWT.LEFT );
	    		}
	    } 
	    else {
	    		columns = table.getColumns();
	    }
	    	
	    for (int i = 0; i < numFields; i++) {
			columns[i].setText( fieldLabels[i] );
	    }
	    packTable();
	    
		getTreeViewer().setInput(fProviders);
		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);
		// The table shows the remembered provider's tasks. With no provider chosen, it falls back
		// to the whole provider sequence.
		if (fChosenProvider != null)
			getTableViewer().setInput(fChosenProvider);
		else
			getTableViewer().setInput(fProviders);
		// These listeners are paired with the removals in deselectArrangement. Each selection of
		// this arrangement relies on a matching deselection.
		getTableViewer().addDoubleClickListener(this);

		getTreeViewer().getControl().setFocus();
	}
	
	/**
	 * Performs cleanup before another arrangement is selected.
	 */
	public void deselectArrangement() {
		getTreeViewer().removeSelectionChangedListener(this);
		getTableViewer().removeDoubleClickListener(this);
		super.deselectArrangement();
	}

	/**
	 * Resizes table columns to show the full width of each column 
	 */
	private void packTable() {
		// Packs every column to its content, then widens the first two columns to the third's
		// packed width. At least three columns must exist. If the third packs to 120 pixels, the
		// first two become 120 pixels too.
		TableColumn[] columns = getTableViewer().getTable().getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].pack();

		}
	
		// set columns 1 & 2 to the width of column 3
		columns[0].setWidth(columns[2].getWidth());
		columns[1].setWidth(columns[2].getWidth());
	}
	
	/**
	 * This does not apply to this arrangement
	 */
	public void addGroup(){}
	
	/**
	 * Launches the new task wizard 
	 */
	public void addNewTask() {
		// Only the first element of the tree selection is used. The wizard opens only when that
		// element is a provider.
		IStructuredSelection selection = (IStructuredSelection) getTreeViewer().getSelection();
		if (selection == null)
			return;

		Iterator<?> iterator = selection.iterator();

		if (iterator == null || !iterator.hasNext())
			return;

		Object element = iterator.next();
		if (element instanceof ITaskProvider) {
			TargetTaskWizard wizard = new TargetTaskWizard(element);
			BaseTargetTaskWizardContainer	dialog = new BaseTargetTaskWizardContainer(getTreeViewer().getControl().getShell(),wizard,true);

			// The wizard container blocks until closed, so the refresh sees any task it created.
			dialog.setBlockOnOpen(true);
			dialog.open();
			refresh();
		}
    }
	
	/**
	 * This does not apply to this arrangement
	 */
	public boolean canAddGroup(){
		return false;
	}

	/**
	 * This does not apply to this arrangement
	 */
	public boolean canFlatten(){
		return false;
	}

	/**
	 * Verifies if the task can be moved down in the task order
	 */
	public boolean canMoveSelectionDown(Object element) {
		if (element instanceof ITargetTask) {
			ITargetTask task = (ITargetTask)element;
			ITaskProvider provider = task.getProvider();
			Sequence<?> sequence = (Sequence<?>)(((IAdaptable)provider).getAdapter(Sequence.class));
			// A task can move down unless it sits at the last index. In a sequence of 4, that is
			// index 3.
			if (sequence.indexOf(element) != sequence.size() -1)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	
	/**
	 * Verifies if the task can be moved up in the task order
	 */
	public boolean canMoveSelectionUp(Object element) {
		if (element instanceof ITargetTask) {
			ITargetTask task = (ITargetTask)element;
			ITaskProvider provider = task.getProvider();
			Sequence<?> sequence = (Sequence<?>)(((IAdaptable)provider).getAdapter(Sequence.class));
			// A task can move up unless it is already first in its provider's sequence.
			if (sequence.indexOf(element) != 0)
				return true;

			else
				return false;
			
		}
		else
			return false;
	}
	/**
	 * This checks the selection, to make sure it's a task
	 */
	public boolean canExportSelection(IStructuredSelection selection) {
		if (selection == null)
			return false;
		
		// An empty selection passes this check because the loop never runs. Any non-task element
		// rejects the whole selection.
		for (Iterator<?> iter = selection.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (!(element instanceof ITargetTask)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * This checks for a non-empty selection
	 */
	public boolean canImportSelection(IStructuredSelection selection) {

		// The selection must not be null here.
		return !selection.isEmpty();
	}	
	
	/**
	 * Saves the state of the selected tasks
	 */
	protected void exportSelection(IMemento memento) {
		IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
		if (selection == null)
			return;

		Iterator<?>iter = selection.iterator();

		while (iter.hasNext()) {
			Object element = iter.next();


			// Only elements that are both tasks and persistable are written. All of them go into
			// the same memento.
			if (element instanceof ITargetTask && element instanceof IPersistable)
				((IPersistable)element).saveState(memento);
		}
	}

	/**
	 * This adds the new memento into the the user specified task group
	 */
	protected void importSelection(Object groupOrContextOrProvider, IMemento memento) {

			
			// get the top level group from the user
			GroupDialog groupDialog = new GroupDialog(getTableViewer().getControl().getShell());
			// The dialog is modal, so the chosen group is read only after it closes. The sequences
			// are packed before the views refresh.
			groupDialog.setBlockOnOpen(true);
			groupDialog.open();
			ITaskGroup chosenGroup = groupDialog.getGroup();
			TaskGroup.restoreState(chosenGroup, memento);
			   packSequences();
				refresh ();	


	}
	/**
	 * Deletes the selected tasks from their groups
	 */
	public void deleteSelection() {
		IStructuredSelection selection =null;
		// The selection comes from whichever viewer holds focus. When neither does, the method
		// returns without change.
		if (getTreeViewer().getControl().isFocusControl())
			selection = (IStructuredSelection) getTreeViewer().getSelection();
		else if (getTableViewer().getControl().isFocusControl())
			selection = (IStructuredSelection) getTableViewer().getSelection();

		if (selection == null) {
			return;
		}

		Iterator<?> iterator = selection.iterator();
		while (iterator != null && iterator.hasNext()) {
			Object element = iterator.next();
			if (element instanceof ITargetTask) {
				ITargetTask task = (ITargetTask) element;
				// A task is removed from its group first and then detached from its run
				// configuration. This way neither the group nor the configuration keeps a
				// reference to it.
				task.getGroup().deleteElement(task);
				// get the run context, and dissociate the task from the context.
				task.getRunConfiguration().dissociateTask(task);
				
			}
		}


		refresh();
	}
	
	/**
	 * Duplicates the selected Task
	 */
	public void duplicateSelection() {
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		IStructuredSelection selection = null;
		if (treeViewer.getControl().isFocusControl())
			selection = (IStructuredSelection) treeViewer.getSelection();
		else if (tableViewer.getControl().isFocusControl())
			selection = (IStructuredSelection) tableViewer.getSelection();

		if (selection == null) {
			return;
		}
		
		Iterator<?>iterator = selection.iterator();

		// Only the first selected element is copied, and only when it is an ITargetTask.
		if (iterator != null && iterator.hasNext()) {
			Object element = iterator.next();
			if (element instanceof ITargetTask)
				duplicate((ITargetTask) element);
		}
		refresh();
	}
	
	/**
	 * Utility method used for copying a task 
	 * 
	 * @param task the source task
	 */
	private void duplicate(ITargetTask task) {
		ITaskProvider provider = task.getProvider();
		ITargetTask copy = provider.duplicateTask(task);
		ITaskGroup parentGroup = task.getGroup();
		// The copy gets a formatted "copy of" name. The name is then made unique among the group's
		// task children, and the group is cast to TaskGroup for that.
		String newName = (MessageFormat.format(TTFViewMessages.TaskGroupArrangement_CopyOf, new Object[]{task.getName()}));
		newName = ((TaskGroup)parentGroup).getUniqueNameForTaskChild(newName);
		copy.setName(newName);
		// The copy joins the source's group, records that group, and is associated with the
		// source's run configuration.
		parentGroup.addElement(copy);
		copy.setGroup(parentGroup);

		// get the run context, and associate the task with it.
		IRunConfiguration context = task.getRunConfiguration();
		context.associateTask(copy);

	}
	/**
	 * This does not apply to this arrangement
	 */
	public void flatten(){}
	
	/**
	 * Moves the selected task down in the task order
	 */
	public void moveSelectionDown() {
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		Viewer viewer = null;
		IStructuredSelection selection = null;
		if (treeViewer.getControl().isFocusControl()) {
			viewer = treeViewer;
			selection = (IStructuredSelection) treeViewer.getSelection();
		}
		else if (tableViewer.getControl().isFocusControl()) {
			selection = (IStructuredSelection) tableViewer.getSelection();
			viewer = tableViewer;
		}
		if (selection == null) {
			return;
		}
		
		Object element = selection.getFirstElement();
		Sequence<?> sequence = null;
		
		if (element instanceof ITargetTask) {
			ITaskProvider provider = ((ITargetTask)element).getProvider();
			if (provider instanceof IAdaptable) {
				sequence = (Sequence<?>) ((IAdaptable)provider).getAdapter(Sequence.class);
			}
		} else if (element instanceof ITaskProvider)
			sequence = fProviders;
		
		// The element swaps with its next neighbour. Index 2 swaps with 3. A task moves within its
		// provider's sequence, and a provider moves within fProviders. Callers are expected to
		// check canMoveSelectionDown first, since the last element has no successor.
		int itemIndex = sequence.indexOf(element);
		sequence.swap(itemIndex, itemIndex + 1);
		// The moved element is reselected so the selection follows it to its new position.
		viewer.setSelection(new StructuredSelection(element));
		refresh();
	}

	/**
	 * Moves the selected task up in the task order
	 */
	public void moveSelectionUp() {
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		Viewer viewer = null;
		IStructuredSelection selection = null;
		if (treeViewer.getControl().isFocusControl()) {
			viewer = treeViewer;
			selection = (IStructuredSelection) treeViewer.getSelection();
		}
		else if (tableViewer.getControl().isFocusControl()) {
			selection = (IStructuredSelection) tableViewer.getSelection();
			viewer = tableViewer;
		}
		if (selection == null) {
			return;
		}
		
		Object element = selection.getFirstElement();
		Sequence<?> sequence = null;
		
		if (element instanceof ITargetTask) {
			ITaskProvider provider = ((ITargetTask)element).getProvider();
			if (provider instanceof IAdaptable) {
				sequence = (Sequence<?>) ((IAdaptable)provider).getAdapter(Sequence.class);
			}
		} else if (element instanceof ITaskProvider)
			sequence = fProviders;
		
		// The element swaps with its previous neighbour. Index 2 swaps with 1. Callers are
		// expected to check canMoveSelectionUp first, since index 0 has no predecessor.
		int itemIndex = sequence.indexOf(element);
		sequence.swap(itemIndex, itemIndex - 1);
		viewer.setSelection(new StructuredSelection(element));
		refresh();
	}
	
	/**
	 * Saves the current state of the task providers into the memento.
	 */
	public void saveState(IMemento memento) {
		TaskProviderManager.getInstance().saveState(memento);
	}	
	
	/**
	 * Restores the state of the task providers from the memento.
	 */
	public void restoreData(IMemento memento) {
		 TaskProviderManager.getInstance().restoreState(memento);
	}	


	/**
	 * The selection of a task provider from the left hand side displays all of the 
	 * tasks for that provider on the right hand side. 
	 */

	public void selectionChanged(SelectionChangedEvent event) {

		if (event.getSelection().isEmpty())
			return;
		if (event.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			if (selection == null)
				return;
			Iterator<?>iterator = selection.iterator();

			if (iterator != null && iterator.hasNext()) {
				Object element = iterator.next();
				// Only a provider selection changes the table. It is remembered so a later
				// selectArrangement shows the same provider.
				if (element instanceof ITaskProvider) {
					fChosenProvider = (ITaskProvider) element;
					getTableViewer().setInput(element);
					refresh();
				}
			}


		}
	}
	/**
	 * Selects a group in the tree. Otherwise, brings up the appropriate
	 * editor for the selected element if it can be edited.
	 */
	public void doubleClick(DoubleClickEvent event) {
		ISelection selection = event.getSelection();
		if (selection.isEmpty())
			return;
		Object element = ((IStructuredSelection) selection).getFirstElement();
		// A double-clicked group is selected and revealed in the tree. Other elements open an
		// editor only if the selection is editable.
		if (element instanceof ITaskGroup) {
			// select and reveal the group in the tree
			getTreeViewer().setSelection(new StructuredSelection(element), true);
		}
		else {

			if (canEditSelection((IStructuredSelection) selection))
				editObject(element);
		}

	}	/**
	 * Causes all tasks for the given provider to be selected
	 */
	public void doSelectAll() {
		IStructuredSelection sel =(IStructuredSelection) getTableViewer().getSelection();
		Object tableElement = null;
		Sequence tasks = null;
		// With nothing selected in the table, the task sequence comes from the first tree
		// element's adapter. Otherwise it comes from the provider of the first table task. The
		// whole sequence becomes the table selection.
		if (sel.isEmpty()) {
			IStructuredSelection treeSel =(IStructuredSelection) getTreeViewer().getSelection();
			if (treeSel.isEmpty())
				return;
			Object selObj = treeSel.getFirstElement();
			if (!(selObj instanceof IAdaptable))
				return;
			tasks = ((IAdaptable)selObj).getAdapter(Sequence.class);		
		}
		else {

			tableElement = sel.getFirstElement();
			if (tableElement == null)
				return;
			ITaskProvider parent = ((ITargetTask)tableElement).getProvider();
			tasks = ((IAdaptable)parent).getAdapter(Sequence.class);
		}
		if (tasks != null && tasks.size() != 0) {

			getTableViewer().setSelection(new StructuredSelection(tasks.toArray()));
			getTableViewer().getTable().setFocus();
		}
		
	}
}
