/*
 * Shows target tasks as a tree of groups in the organizer tree viewer, and the tasks of the chosen
 * group in a table viewer. A hidden root group holds one visible "Root" group. selectArrangement
 * installs the providers, columns and listeners, and deselectArrangement removes the listeners
 * again. Tree selection changes point the table input at the chosen group. Delete, duplicate, move
 * and export act on whichever viewer has keyboard focus, while addGroup, addNewTask and import
 * work from the tree selection. History elements are matched back to live tasks by full path,
 * saving writes the visible root, and restoring reads into the hidden root.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.control.TaskProviderProxy;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskProviderListener;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.TTFViewMessages;
import com.elnerix.targettaskframework.wizard.BaseTargetTaskWizardContainer;
import com.elnerix.targettaskframework.wizard.TargetTaskWizard;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * This view arrangement show the tasks grouped in groups.
 */
public class TaskGroupArrangement extends TaskArrangement implements ITaskProviderListener, ISelectionChangedListener, IDoubleClickListener
{
	/**
	 * Name of the single visible top group, which is created as a child of fInvisibleRoot.
	 */
	public final static String   ROOT             = "Root"; //$NON-NLS-1$
	//The invisible tree root. It is not visible in the GUI
	private TaskGroup            fInvisibleRoot;
	/**
	 * The four providers below are rebuilt on every selectArrangement, so any state they hold
	 * lasts only while this arrangement is selected.
	 */
	private OrganizerPaneContentProvider fTreeContentProv;
	private OrganizerPaneLabelProvider   fTreeLabelProv;
	private TasksContentProvider         fTableContentProv;
	private TasksLabelProvider           fTableLabelProv;
	/**
	 * Visible top group: saveState persists it, and history lookups flatten it to find tasks.
	 */
	private TaskGroup            fRoot;
	
	/**
	 * Builds the two-level root: a parentless hidden root, with fRoot given it as parent.
	 * selectArrangement later reads element 0 of the hidden root as the first table input.
	 */
	public TaskGroupArrangement()
	{
		if (fInvisibleRoot == null)
		{
			fInvisibleRoot = new TaskGroup(TTFViewMessages.TaskGroupArrangement_invisibleRoot, null);
		}
		if (fRoot == null)
		{
			fRoot = new TaskGroup(ROOT, fInvisibleRoot);
		}
	}
	
	
	/**
	 * Returns the visible Root group, never the hidden root above it.
	 */
	public ITaskGroup getRootGroup()
	{
		return fRoot;
	}
	
	
	/**
	 * Returns ATargetTask based on TargetTaskHistoryElement.
	 * @param elem TargetTaskHistoryElement
	 * @return ATargetTask which is similiar to TargetTaskHistoryElement name of group and name of task
	 * if there is not ATargetTask similiar null is returned.
	 */
	public ITargetTask getTargetTaskFromHistoryElement(ITargetTaskHistoryElement elem)
	{
		// Collects every task under the visible root, so the lookup is a linear scan of the whole
		// tree.
		List<ITargetTask> targetTaskList = new ArrayList<ITargetTask>();
		fRoot.flatten(targetTaskList);
		for (ITargetTask task : targetTaskList)
		{
			// Compares case-insensitively against the group path joined to the task name by a
			// backslash. For example, path "Root\Build" with task "Clean" matches a task whose
			// full path is "root\build\clean". The first match in flatten order wins.
			if (task.getFullPath().equalsIgnoreCase(elem.getTaskGroupPath()+'\\'+elem.getTaskName()))
			{
				return task;
			}
		}
		return null;
	}
	
	/**
	 * Returns name of task provider based on TargetTaskHistoryElement.
	 * @param elem TargetTaskHistoryElement
	 * @return Name of task provider for ATargetTask similiar to TargetTaskHistoryElement
	 * if there is not ATargetTask similiar null is returned.
	 */
	public String getTaskProviderName(ITargetTaskHistoryElement elem)
	{
		// Returns null when no task matches; otherwise the provider's name is returned, and the
		// task's provider is dereferenced without a null check.
		ITargetTask targetTask = getTargetTaskFromHistoryElement(elem);
		if (targetTask == null)
			return null;
		ITaskProvider taskProvider = targetTask.getProvider();
		return taskProvider.getName();
	}
	
	/**
	 * Can execute task is invocated based on TargetTaksHistoryElement. ATargetTask is find based on it.
	 * If there is not any similiar task false is returned.
	 * @param elem TargetTaskHistoryElement
	 * @return check if task can execute with ITaskProvider.
	 */
	public boolean canExecuteTask(ITargetTaskHistoryElement elem)
	{
		// A history entry with no matching live task counts as not executable; otherwise the task
		// itself decides.
		ITargetTask targetTask = getTargetTaskFromHistoryElement(elem);
		if (targetTask == null)
			return false;
		return targetTask.canExecute();
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#getName()
	 */
	public String getName()
	{
		return TTFViewMessages.TargetTaskView_TaskGroups;
	}
	
	/**
	 * Only delegates; the providers and listeners are set up later in selectArrangement.
	 */
	public void initialize(TreeViewer theOrganizerPane, TableViewer theTasksPane)
	{
		super.initialize(theOrganizerPane, theTasksPane);
	}
	
	public void selectArrangement()
	{
		// Redraw is switched on for both controls before new content is installed.
		getTreeViewer().getTree().setRedraw(true);
		getTableViewer().getTable().setRedraw(true);
		fTreeContentProv = new OrganizerPaneContentProvider();
		fTreeLabelProv = new OrganizerPaneLabelProvider();
		fTableContentProv = new TasksContentProvider();
		fTableLabelProv = new TasksLabelProvider();
		getTreeViewer().setContentProvider(fTreeContentProv);
		getTreeViewer().setLabelProvider(fTreeLabelProv);
		getTableViewer().setContentProvider(fTableContentProv);
		getTableViewer().setLabelProvider(fTableLabelProv);
		getTreeViewer().setInput(fInvisibleRoot);
		// The tree is rooted at the hidden root so that Root appears as its top node, and the
		// table starts on Root, element 0 of the hidden root.
		getTableViewer().setInput(fInvisibleRoot.getElement(0));
		// Removed again in deselectArrangement, so that a reselected arrangement does not register
		// twice.
		getTreeViewer().addSelectionChangedListener(this);
		final String[] fieldLabels = new String[] { TTFViewMessages.TargetTaskView_Name, 
				TTFViewMessages.TargetTaskView_TaskType, 
				TTFViewMessages.TargetTaskView_RunConfiguration };
		TableColumn[] cols;
		int numFields = fieldLabels.length;
		Table table = getTableViewer().getTable();
		// If the table already has exactly three columns they are reused and only relabelled;
		// otherwise three new left-aligned columns are created.
		if(table.getColumnCount() != fieldLabels.length)
		{
			cols = new TableColumn[numFields];
			for (int i = 0; i < numFields; i++) 
			{
				cols[i] = new TableColumn(getTableViewer().getTable(), SWT.LEFT);
			}
		}
		else
		{
			cols = table.getColumns();
		}
		for (int i = 0; i < cols.length; i++) 
		{
            cols[i].setText(fieldLabels[i]);
		}
		// packTable indexes columns 0 to 2, so it depends on the column setup above having run
		// first.
		packTable();
		getTableViewer().addDoubleClickListener(this);
		// expand groups
		getTreeViewer().expandAll();
		// expandAll runs before the refresh, so every group starts expanded.
		refresh();
	}
	
	public void deselectArrangement()
	{
		// Undoes both listener registrations from selectArrangement before the inherited teardown
		// runs.
		getTreeViewer().removeSelectionChangedListener(this);
		getTableViewer().removeDoubleClickListener(this);
		super.deselectArrangement();
	}
	
	/**
	 * Packs each column to its content, then gives columns 0 and 1 the packed width of column 2.
	 * For example, if the run-configuration column packs to 120 pixels, all three columns end up
	 * 120 pixels wide.
	 */
	private void packTable()
	{
		TableColumn[] cols = getTableViewer().getTable().getColumns();
		for (int i = 0; i < cols.length; i++) 
		{
			cols[i].pack();
		}
		cols[0].setWidth( cols[2].getWidth() );
		cols[1].setWidth( cols[2].getWidth() );
	}
	
	
	/**
	 * Each provider callback ignores the task it is given and refreshes the whole view.
	 */
	public void taskCreated(ITargetTask newTask)
	{
		refresh();
	}
	
	public void taskDeleted(ITargetTask deletedTask)
	{
		refresh();
	}
	
	public void taskChanged(ITargetTask changedTask)
	{
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@SuppressWarnings("unchecked")
	public void selectionChanged(SelectionChangedEvent theEvent)
	{
		// if event empty, do nothing
		if(theEvent.getSelection().isEmpty() == true)
			return;
		// if selection tree,  show tasks in corresponding group
		if(theEvent.getSelection() instanceof IStructuredSelection)
		{
			// Only the first selected element is used, and the table switches only when that
			// element is a group. The later refresh runs for any non-empty selection.
			IStructuredSelection selection = (IStructuredSelection) theEvent.getSelection();
			if(selection == null)
				return;
			Iterator iter = selection.iterator();
			if(iter != null && iter.hasNext())
			{
				Object obj = iter.next();
				if(obj instanceof ITaskGroup)
				{
					getTableViewer().setInput(obj);
					getTableViewer().refresh(true);
				}
			}
		}
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#canAddGroup()
	 */
	public boolean canAddGroup()
	{
		// Groups can always be added here, and import and export below are always allowed; the
		// real target checks happen in the methods that act on them.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#canExportSelection(IStructuredSelection)
	 */
	public boolean canExportSelection(IStructuredSelection theSelection)
	{
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#canImportSelection(IStructuredSelection)
	 */
	public boolean canImportSelection(IStructuredSelection theSelection)
	{
		return true;
	}
	
	public void deleteSelection()
	{
		// The selection comes from the focused viewer. If neither viewer has focus, nothing is
		// deleted.
		IStructuredSelection selection = null;
		
		if( getTreeViewer().getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)getTreeViewer().getSelection();
		}
		else if( getTableViewer().getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)getTableViewer().getSelection();
		}
		
		if( selection == null )
		{
			return;
		}
		
		//Delete task or group
		Iterator firstSelectedIt = selection.iterator();
		ITaskGroup parent = null;
		// Handles every selected element. A group or task whose parent is the hidden root is not
		// removed from it, which keeps the Root group in place. History cleanup and its change
		// event still run for each element.
		while( (firstSelectedIt != null) && firstSelectedIt.hasNext() )
		{
			Object next = firstSelectedIt.next();
			if( next instanceof ITaskGroup )
			{
				parent = ((ITaskGroup)next).getParent();
				if( !parent.equals(fInvisibleRoot) )
				{
					parent.deleteElement((ITaskGroup)next);
				}
				TargetTaskHistoryManager.getInstance().removeExecutedTasksFromDeletedGroup((ITaskGroup)next);
				TargetTaskHistoryManager.getInstance().fireTargetTaskHistoryChanged();
			}
			else if( next instanceof ITargetTask )
			{
				ITargetTask task = (ITargetTask)next;
				// The task's history entry is removed before the task leaves its group.
				TargetTaskHistoryManager.getInstance().removeExecutedTaskHistoryElement((ITargetTask)next);
				TargetTaskHistoryManager.getInstance().fireTargetTaskHistoryChanged();
				parent = task.getGroup();
				if( !parent.equals(fInvisibleRoot) )
				{
					parent.deleteElement((ITargetTask)next);
				}
			}
		}

		//Set selection
		if( parent != null )
		{
			getTreeViewer().setSelection(new StructuredSelection(parent), true);
		}
		refresh();
	}
	
	/**
	 * A no-op; canFlatten reports false for this arrangement.
	 */
	public void flatten()
	{
	}
	

	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#moveSelectionUp()
	 */
	public void moveSelectionUp()
	{
		// Acts only on the first selected element of the focused viewer and swaps it with the
		// previous sibling in its parent's Sequence. For example, index 2 swaps with index 1.
		// canMoveSelectionUp reports whether the index is non-zero.
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		
		//Moving selected tasks or group up
		Viewer viewer = null;
		IStructuredSelection selection = null;
		if( treeViewer.getControl().isFocusControl() )
		{
			viewer = treeViewer; 
			selection = (IStructuredSelection)treeViewer.getSelection();
		}
		else if( tableViewer.getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)tableViewer.getSelection();
			viewer = tableViewer;
		}
		
		if( selection == null )
		{
			return;
		}
		Object obj = selection.getFirstElement();
		
		ITaskGroup parent = null;
		if( obj instanceof ITaskGroup )
		{
			parent = ((ITaskGroup)obj).getParent();
		}
		else if( obj instanceof ITargetTask )
		{
			parent = ((ITargetTask)obj).getGroup();
		}
		//get parent sequence
		Sequence seq = ((IAdaptable) parent).getAdapter(Sequence.class);
		//swap item with its previous sibling
		int itemIndex = seq.indexOf(obj);
		seq.swap(itemIndex, itemIndex-1);
		// The element is reselected in the same viewer, so it stays selected at its new position.
		viewer.setSelection(new StructuredSelection(obj));
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#moveSelectionDown()
	 */
	public void moveSelectionDown()
	{
		// Mirror of moveSelectionUp: the first selected element swaps with index plus one.
		// canMoveSelectionDown reports whether it is not last.
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		
		//Moving selected tasks or group down
		Viewer viewer = null;
		IStructuredSelection selection = null;
		if( treeViewer.getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)treeViewer.getSelection();
			viewer = treeViewer;
		}
		else if( tableViewer.getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)tableViewer.getSelection();
			viewer = tableViewer;
		}
		
		if( selection == null )
		{
			return;
		}
		
		Object obj = selection.getFirstElement();
		
		ITaskGroup parent = null;
		if( obj instanceof ITaskGroup )
		{
			parent = ((ITaskGroup)obj).getParent();
		}
		else if( obj instanceof ITargetTask )
		{
			parent = ((ITargetTask)obj).getGroup();
		}
		//get parent sequence
		Sequence seq = ((IAdaptable) parent).getAdapter(Sequence.class);
		//swap item with its next sibling
		int itemIndex = seq.indexOf(obj);
		seq.swap(itemIndex, itemIndex+1);
		viewer.setSelection(new StructuredSelection(obj));
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#addGroup()
	 */
	@SuppressWarnings("unchecked")
	public void addGroup()
	{
		//get selected item in group tree
		IStructuredSelection selection = (IStructuredSelection)getTreeViewer().getSelection();
		if( selection == null )
		{
			return;
		}
		
		//add group in selected item
		Iterator firstSelectedIt = selection.iterator();
		if( (firstSelectedIt != null) && firstSelectedIt.hasNext() )
		{
			Object next = firstSelectedIt.next();
			if( next instanceof TaskGroup )
			{
				TaskGroup newParent = (TaskGroup)next;
				// The new name is made unique among the selected group's child groups. The new
				// group is then selected and revealed.
				String newName = newParent.getUniqueNameForGroupChild(TTFViewMessages.TaskGroupArrangement_NewTaskGroup);
				TaskGroup newGroup = new TaskGroup( newName, newParent );
				getTreeViewer().setSelection(new StructuredSelection(newGroup), true);
				refresh();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#addNewTask()
	 */
	@SuppressWarnings("unchecked")
	public void addNewTask()
	{
		//get selected item in group tree
		IStructuredSelection selection = (IStructuredSelection)getTreeViewer().getSelection();
		if( selection == null )
		{
			return;
		}
		
		//add task in selected group
		Iterator firstSelectedIt = selection.iterator();
		if( (firstSelectedIt != null) && firstSelectedIt.hasNext() )
		{
			Object next = firstSelectedIt.next();
			if( next instanceof TaskGroup )
			{
				TargetTaskWizard wizard = new TargetTaskWizard( next );			
				BaseTargetTaskWizardContainer dialog = new BaseTargetTaskWizardContainer(getTreeViewer().getControl().getShell(), wizard, true);
				dialog.setBlockOnOpen(true);
				dialog.open(); //run wizard
				refresh();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#duplicateSelection()
	 */
	@SuppressWarnings("unchecked")
	public void duplicateSelection()
	{
		TreeViewer treeViewer = getTreeViewer();
		TableViewer tableViewer = getTableViewer();
		// Duplicates only the first selected element of the focused viewer. Passing a null parent
		// makes the copy a sibling of the original.
		IStructuredSelection selection = null;
		
		if( treeViewer.getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)treeViewer.getSelection();
		}
		else if( tableViewer.getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)tableViewer.getSelection();
		}
		
		if( selection == null )
		{
			return;
		}
		
		Iterator firstSelectedIt = selection.iterator();
		if( (firstSelectedIt != null) && firstSelectedIt.hasNext() )
		{
			Object next = firstSelectedIt.next();
			
			// deep duplicate of selection (group or task) with unique name
			duplicate( next, null );
		}
		refresh();
	}
	
	/**
	 * Groups are never reported as movable. A task can move up only when it is not at index 0 of
	 * its group's Sequence.
	 */
	public boolean canMoveSelectionUp(Object obj)
	{
		ITaskGroup parent = null;
		// Group can not move up
		if( obj instanceof ITaskGroup )
		{
			return false;
		}
		else if( obj instanceof ITargetTask )
		{
			parent = ((ITargetTask)obj).getGroup();
		}
		//get sequence of task
		Sequence seq = ((IAdaptable) parent).getAdapter(Sequence.class);
		//check if task can move up
		if( seq.indexOf(obj) != 0 )
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A task can move down unless it is last, meaning its index equals the size minus one. For
	 * example, in a three-task group, index 2 cannot move down.
	 */
	public boolean canMoveSelectionDown(Object obj)
	{
		ITaskGroup parent = null;
		// Group can not move down
		if( obj instanceof ITaskGroup )
		{
			return false;
		}
		else if( obj instanceof ITargetTask )
		{
			parent = ((ITargetTask)obj).getGroup();
		}
		//get sequence of task
		Sequence seq = ((IAdaptable) parent).getAdapter(Sequence.class);
		//check if task can move down
		if( seq.indexOf(obj) != seq.size()-1 )
		{
			return true;
		}
		return false;
	}
	
	public boolean canFlatten()
	{
		return false;
	}
	
	/**
	 * Recursive deep copy. A null theParent means a top-level call that copies beside the
	 * original; otherwise the copy is placed inside theParent.
	 */
	private void duplicate(Object theGroupOrTask, ITaskGroup theParent)
	{
		if(theGroupOrTask instanceof ITargetTask)
		{
			ITargetTask origTask = (ITargetTask)theGroupOrTask;
			
			//Create new task based on currect task
			ITaskProvider provider = origTask.getProvider();
			// The copy comes from the provider proxy found by the original provider's name, not
			// from the task object itself.
			TaskProviderProxy proxy = TaskProviderManager.getInstance().getProvider( provider.getName() );
			ITargetTask copy = proxy.duplicateTask(origTask);
			
			//Set new task name
			ITaskGroup parentGroup;
			if( theParent == null )
			{
				parentGroup = origTask.getGroup();
			}
			else 
			{
				parentGroup = theParent;
			}
			// Every copied task, including those nested inside a copied group, is renamed with the
			// copy-of pattern and then made unique among its new group's tasks.
			String newName = MessageFormat.format( TTFViewMessages.TaskGroupArrangement_CopyOf, origTask.getName() );
			newName = ((TaskGroup)parentGroup).getUniqueNameForTaskChild(newName);
			copy.setName(newName);
			
			//Set task group for new task
			parentGroup.addElement( copy );
			copy.setGroup( parentGroup );
			
			//Set run configuration for new task
			IRunConfiguration context = origTask.getRunConfiguration();
			// The copy joins the original task's run configuration.
			context.associateTask(copy);
		}
		else if(theGroupOrTask instanceof ITaskGroup)
		{
			ITaskGroup group = (ITaskGroup)theGroupOrTask;
			// The group's elements, tasks and subgroups alike, are captured before the copy group
			// is built, then each one is duplicated into it.
			Object[] groups = group.getElements();
			
			// The group copy gets the copy-of name, but unlike task copies it is not passed
			// through a uniqueness check.
			String newGroupName = MessageFormat.format( TTFViewMessages.TaskGroupArrangement_CopyOf, group.getName() );
			TaskGroup newGroup;
			if( theParent == null )
			{
				TaskGroup newParent = (TaskGroup) group.getParent();	
				//Create new group based on currect group with new name 
				newGroup = new TaskGroup( newGroupName, newParent );
			}
			else
			{
				//Create new group based on currect group with new name
				newGroup = new TaskGroup( newGroupName, (TaskGroup)theParent );
			}
			
			for (int i=0; i<groups.length; i++)
			{
				duplicate(groups[i], newGroup);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#importSelection(java.lang.Object, org.eclipse.ui.IMemento)
	 */
	protected void importSelection(Object theGroupOrContextOrProvider, IMemento theMemento)
	{
		// A null argument means importing into the first tree selection, whose element is cast to
		// ITaskGroup. A non-null argument that is not a group imports nothing.
		ITaskGroup parentGroup = null;
		if( theGroupOrContextOrProvider == null )
		{
			//get selected item in group tree
			IStructuredSelection selection = (IStructuredSelection)getTreeViewer().getSelection();
			parentGroup = (ITaskGroup)selection.getFirstElement();
			if( parentGroup == null)
			{
				//root group is not selected, import is not possible
				return;
			}
		}
		else
		{
			if( theGroupOrContextOrProvider instanceof ITaskGroup )
			{
				parentGroup = (ITaskGroup)theGroupOrContextOrProvider;
			}
			else
			{
				return;
			}
		}
		
		//Restore data from input memento into parent group
		TaskGroup.restoreState( parentGroup, theMemento );
		packSequences();
		
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#exportSelection(org.eclipse.ui.IMemento)
	 */
	protected void exportSelection(IMemento theMemento)
	{
		//Export selected tasks or group
		IStructuredSelection selection = null;
		// Exports from the focused viewer. Each selected persistable element saves into the same
		// memento, in selection order.
		if( getTreeViewer().getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)getTreeViewer().getSelection();
		}
		else if( getTableViewer().getControl().isFocusControl() )
		{
			selection = (IStructuredSelection)getTableViewer().getSelection();
		}
		
		if( selection == null )
		{
			return;
		}
		
		Iterator selectedIt = selection.iterator();
		while( (selectedIt != null) && selectedIt.hasNext() )
		{
			Object next = selectedIt.next();
			if( next instanceof IPersistable )
			{
				((IPersistable)next).saveState(theMemento);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#restoreData(org.eclipse.ui.IMemento)
	 */
	public void restoreData(IMemento theMemento)
	{
		// Loaded data goes under the hidden root, the same level at which saveState writes the
		// visible root.
		importSelection(fInvisibleRoot, theMemento);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento theMemento)
	{
		((IPersistable)fRoot).saveState(theMemento);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
	 */
	public void doubleClick(DoubleClickEvent event)
	{
		// Double-clicking a group selects it in the tree, which, through selectionChanged, shows
		// its tasks in the table. Double-clicking anything else opens it for editing when
		// canEditSelection allows it.
		ISelection selection = event.getSelection();
		if(selection.isEmpty() == true)
			return;
		// get first selected element
		Object firstElement = ((IStructuredSelection)selection).getFirstElement();
		
		//if group jump to item with group
		if( firstElement instanceof ITaskGroup )
		{
			getTreeViewer().setSelection(new StructuredSelection(firstElement), true);
		}
		else 
		//else edit task
		if( canEditSelection((IStructuredSelection)selection) )
		{
			editObject(firstElement);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.targettaskframework.arrangements.TaskArrangement#doSelectAll()
	 */
	public void doSelectAll()
	{
		IStructuredSelection sel;
		// With an empty table selection, the task list comes from the Sequence of the first
		// selected tree group. Otherwise it comes from the Sequence of the first table element's
		// parent.
		sel = (IStructuredSelection)getTableViewer().getSelection();
		ITaskGroup parent;
		Object firstObj = null;
		@SuppressWarnings("unchecked") Sequence tasks = null;
		if(sel.isEmpty() == true)
		{
			sel = (IStructuredSelection)getTreeViewer().getSelection();
			if(sel.isEmpty() == true)
				return;
			Object selObj = sel.getFirstElement();
			if(selObj instanceof IAdaptable == false)
				return;
			tasks = ((IAdaptable) selObj).getAdapter(Sequence.class);
		}
		else
		{
			firstObj = sel.getFirstElement();
			parent = null;
			if( firstObj instanceof ITaskGroup )
			{
				parent = ((ITaskGroup)firstObj).getParent();
			}
			if( firstObj instanceof ITargetTask )
			{
				parent = ((ITargetTask)firstObj).getGroup();
			}
			tasks = ((IAdaptable) parent).getAdapter(Sequence.class);
		}
		// If no Sequence is found or it is empty, nothing is selected. Otherwise every element is
		// selected and focus moves to the table.
		if(tasks == null)
			return;
		if(tasks.size() == 0)
			return;
		
		getTableViewer().setSelection(new StructuredSelection(tasks.toArray()),true);
		getTableViewer().getTable().setFocus();
	}
	
	@SuppressWarnings("unchecked")
	public boolean selectTask(int taskIndex)
	{
		// Accepts only indexes from 0 to item count minus one. For example, with three rows, index
		// 3 returns false and leaves the selection unchanged.
		if(getTableViewer().getTable().getItemCount() > taskIndex && taskIndex >= 0)
		{
			getTableViewer().getTable().select(taskIndex);
			getTableViewer().getTable().forceFocus();
			return true;
		}
		return false;
	}
}
