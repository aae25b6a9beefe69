package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * This class is a group of elements. It corresponds to a 
 * group created and used to organize the tasks. 
 * 
 * An instance contains a set of instances of TargetTask 
 * and TaskGroup.  
 */
public class TaskGroup implements ITaskGroup,IAdaptable,IPersistable {

	/**
	 * Identity of a group is its name plus parent; the name is also what toString returns, so
	 * case-insensitive name checks in this class compare against it.
	 */
	private String fName;
	private TaskGroup fParentGroup = null;

	private Sequence<ITargetTask> fTaskElements = new Sequence<ITargetTask>();
	private Sequence<ITaskGroup> fGroupElements = new Sequence<ITaskGroup>();
	private static String fLastRestoredTask = "";
	


	/**
	 * A non-null parent is linked both ways: this group records the parent and is appended to the
	 * parent's group list. A null parent leaves the group unattached.
	 */
	public TaskGroup(String groupName, TaskGroup parent) {
		fName = groupName;
		if (parent != null) {
			fParentGroup = parent;
			parent.addElement(this);
		}
	}

	public void setParent(TaskGroup parent) {
		if (parent != null) {
			fParentGroup = parent;
			parent.addElement(this);
		}
	}

	public boolean addElement(ITargetTask element) {
		return fTaskElements.add(element);
	}

	public boolean addElement(ITaskGroup element) {
		return fGroupElements.add(element);
	}

	/**
	 * Builds a new sequence on each call, groups first and then tasks, so element indices 0..g-1
	 * are subgroups and the rest are tasks.
	 */
	private Sequence<Object> getAll() {

		Sequence<Object> elements = new Sequence<Object>();
		elements.addAll(fGroupElements);
		elements.addAll(fTaskElements);
		return elements;
	}

	/**
	 * Returns the internal sequence itself, so changes made through it, including via getAdapter,
	 * change this group.
	 */
	private Sequence<ITargetTask> getAllTasks() {

		return fTaskElements;
	}	
	public ITargetTask[] getTasks() {
		return fTaskElements.toArray(new ITargetTask[fTaskElements.size()]);
	}
	public ITaskGroup[] getGroups() {
		return fGroupElements.toArray(new ITaskGroup[fGroupElements.size()]);
	}

	/**
	 * Subgroups are cleared first, so every task in the subtree is deleted from its provider and
	 * unlinked from its run configuration before the lists are emptied. History cleanup and the
	 * change event then run once for each group at every level.
	 */
	public void clear() {
		for (int i=0; i<fGroupElements.size(); i++) {
			fGroupElements.get(i).clear();
		}
		for (int i=0; i<fTaskElements.size(); i++) {
			ITargetTask task = fTaskElements.get(i);
			task.getProvider().deleteTask(task);
			task.getRunConfiguration().dissociateTask(task);
		}
		fGroupElements.clear();
		fTaskElements.clear();
		
		TargetTaskHistoryManager.getInstance().removeExecutedTasksFromDeletedGroup(this);

		TargetTaskHistoryManager.getInstance().fireTargetTaskHistoryChanged();
	}

	/**
	 * Only direct subgroups are affected; the subgroup's whole contents are deleted before it is
	 * unlinked.
	 */
	public void deleteElement(ITaskGroup element) {
		if (fGroupElements.contains(element)) {
			element.clear();
			fGroupElements.remove(element);
		}
	}

	public void deleteElement(ITargetTask element) {
		if (fTaskElements.contains(element)) {
			element.getProvider().deleteTask(element);
			element.getRunConfiguration().dissociateTask(element);
		}
		fTaskElements.remove(element);
	}

	/**
	 * Index follows getAll order: subgroups before tasks.
	 */
	public Object getElement(int index) {
		return getAll().get(index);
	}

	public String getName() {
		return fName;
	}

	public ITaskGroup getParent() {
		return fParentGroup;
	}

	public Object[] getElements() {
		return getAll().toArray();
	}

	public boolean isEmpty() {
		if (getAll().size() == 0) {
			return true;
		}
		return false;
	}

	public boolean setName(String name) {
		fName = name;
		return true;
	}

	/**
	 * Implementation of the IAdaptable interface
	 * @param adapter Class type. Must be Sequence.class
	 * @return Returns the list of tasks directly contained in this 
	 * TaskGroup (tasks of subgroups are not included).  
	 */
	public Object getAdapter(Class adapter) {
		if (adapter.equals(Sequence.class)) {
			return getAllTasks();
		}
		return null;
	}
	
	/**
	 * Appends depth-first to the given list. Because subgroups come first in getElements, their
	 * tasks precede this group's own tasks.
	 */
	public void flatten(List<ITargetTask> taskList)
	{
		// Don't use getAllTasks to flatten the tree structure, it only returns
		// the first level of tasks not returning the tasks of the tasks groups
		Object[] elements = getElements();
		
		for(int i=0; i<elements.length; i++)
		{
			Object taskOrGroup = elements[i];
			if(taskOrGroup instanceof ITargetTask)
			{
				taskList.add((ITargetTask)taskOrGroup);
			}
			else
			{
				((ITaskGroup)taskOrGroup).flatten(taskList);
			}
		}
		
	}
	
	/**
	 * Recursion stops at the group whose parent matches the root group's parent, so the root
	 * returns just its name. With root "All", child "A" and grandchild "B", B gives "All\A\B".
	 */
	public String getFullPath(){
		if(getParent()== ArrangementProxy.getInstance().getRootGroup().getParent()){
			return getName();
		}
		return getParent().getFullPath()+'\\'+getName();
	}

	/**
	 * Exact, case-sensitive match among direct subgroups only; the first match wins and null means
	 * none.
	 */
	public TaskGroup lookupGroup(String groupName)
	{
		Object[] elements =  getElements();
		for(int i=0; i<elements.length; i++)
		{
			if(elements[i] instanceof ITaskGroup)
			{
				if(((ITaskGroup)elements[i]).getName().compareTo(groupName)==0
				)
					return (TaskGroup)elements[i];
			}
		}
		return null;
	}

	/**
	 * Private method that looks up within the direct elements of this TaskGroup
	 * for an element with the same name (ignoring case) as the one provided. 
	 * @param elementName String with the name of the element looked up.
	 */
	private boolean containsElement(String elementName)
	{
		// Checks tasks and subgroups together, case-insensitively. A name that differs only in
		// case is therefore missed by lookupGroup but found here.
		Object[] elements =  getElements();
		for(int i=0; i<elements.length; i++)
		{
			if(elements[i].toString().compareToIgnoreCase(elementName)==0)
				return true;
		}
		return false;
	}

	public void saveState(IMemento memento)
	{
		// Written as Element{Type=TaskGroup}/TaskGroup{GroupName, NumberOfElements}, followed by
		// the children in getElements order. Every child must implement IPersistable.
		IMemento elementData = memento.createChild(TAG_ELEMENT);
		elementData.putString(TAG_ELEMENT_TYPE, TAG_GROUP);

		IMemento data = elementData.createChild(TAG_GROUP);
		data.putString(TAG_NAME, getName());
		Object[] elements = getElements();
		int numElems = elements.length;
		data.putInteger(TAG_NUMELEMENTS, numElems);

		for(int i=0; i<numElems; i++)
		{
			((IPersistable)elements[i]).saveState(data);
		}
	}

	/**
	 * Restores the groups and tasks stored in the memento into the destination group.
	 */
	public static boolean restoreState(ITaskGroup destination, IMemento memento)
	{
		// The destination must be a TaskGroup, otherwise the cast throws.
		TaskGroup destinationGroup = (TaskGroup) destination;

		// Get tasks and groups contained within
		// and restore them
		IMemento[] elementMementos = memento.getChildren(TAG_ELEMENT);
		for(int i=0; i<elementMementos.length; i++)
		{
			String elementType = elementMementos[i].getString(TAG_ELEMENT_TYPE);
			if(elementType.compareTo(TaskGroup.TAG_GROUP)==0)
			{
				// Group --> Find it by name or create it
				IMemento groupMemento = elementMementos[i].getChild(TaskGroup.TAG_GROUP);
				String groupName = groupMemento.getString(TaskGroup.TAG_NAME);
				TaskGroup newGroup = destinationGroup.lookupGroup(groupName);
				
				// If we are restoring the root group we must check if it already exists, 
				// otherwise we should avoid creating a group called as the root group an under it
				// it is necessary to do so at least in the case when the task group has sub tasks and
				// sub groups	
				if ( newGroup == null || !newGroup.equals(ArrangementProxy.getInstance().getRootGroup())) {
					// A group with the same name was found in the source 
					// but is not the same than the current destination group
					// In this case we must create a group for the current destination
					String newName = groupName;
					if(destinationGroup.containsElement(groupName))
					{
						// A clash gives the name the "copy of" form, and that name is then made
						// unique among subgroups.
						newName = (MessageFormat.format(TTFViewMessages.TaskGroupArrangement_CopyOf, groupName));
						newName = destinationGroup.getUniqueNameForGroupChild(newName);
					}
					newGroup = new TaskGroup(newName,destinationGroup);
				} 

				restoreState(newGroup, groupMemento);	
			}
			else if(elementType.compareTo("TargetTask")==0)
			{
				try{
				// Task --> Find the task provider and let it create the task given the memento
				IMemento taskMemento = elementMementos[i].getChild("TargetTask");

				// check if there is task file specified
				String taskFileName = taskMemento.getString("TaskStoringFile");

				File taskFile = null;

				if(taskFileName!=null){
					taskFile = new File(taskFileName);

					if(!taskFile.exists()){
						continue;
					}

					XMLMemento xmlTaskMemento;
					// A task with a TaskStoringFile is read from that file's Element/TargetTask
					// child rather than from the inline memento.
					try (FileReader reader = new FileReader(taskFileName)) {
						xmlTaskMemento = XMLMemento.createReadRoot(reader);
					}
					taskMemento = xmlTaskMemento.getChild(TaskGroup.TAG_ELEMENT);
					taskMemento = taskMemento.getChild("TargetTask");
				}



				String providerName = taskMemento.getString("TaskProvider");
				ITaskProvider provider  = TaskProviderManager.getInstance().getProvider(providerName);
				ITargetTask newTask = provider.createTask(taskMemento);

				// The task provider returns null when it cannot restore the task; it is skipped
				if(newTask == null){
					String taskName = taskMemento.getString("TaskName");
					TargettaskframeworkPlugin.getDefault().logMessage(MessageFormat.format(TTFViewMessages.TaskGroup_Log_SkippedTask, taskName));
					continue;
				}

				// taskFile stays null for tasks stored inline.
				newTask.setFile(taskFile);


				// Find if the name exists in this group and rename task
				if(destinationGroup.containsElement(newTask.getName()))
				{
					String newName = MessageFormat.format(TTFViewMessages.TaskGroupArrangement_CopyOf, newTask.getName());
					newTask.setName(destinationGroup.getUniqueNameForTaskChild(newName));
				}
				// Static field, so it holds the last task restored by any call, in any group.
				fLastRestoredTask = newTask.getName();
				// Associate to group and add to list
				newTask.setGroup(destinationGroup);
				destinationGroup.addElement(newTask);
				} catch (IOException ioEx) {
					String message = MessageFormat.format(TTFViewMessages.TaskGroup_TaskGroup_Err_RestoreTaskDetailed, ioEx.getMessage());
					TargettaskframeworkPlugin.getDefault().reportError(message);
					TargettaskframeworkPlugin.openError(TTFViewMessages.TaskGroup_Err_RestoreTask, ioEx);
				} catch (WorkbenchException wEx) {
					String message = MessageFormat.format(TTFViewMessages.TaskGroup_TaskGroup_Err_RestoreTaskDetailed, wEx.getMessage());
					TargettaskframeworkPlugin.getDefault().reportError(message);
					TargettaskframeworkPlugin.openError(TTFViewMessages.TaskGroup_Err_RestoreTask, wEx);
				}
			}
		}
		return true;
	}
	
	public String toString() {
		return getName();
	}
	
	public boolean isTaskNameUniqueInGroup(String name)
	{
		Object[] elements =  fTaskElements.toArray(new Object[0]);
		for(int i=0; i<elements.length; i++)
		{
			if(elements[i].toString().compareToIgnoreCase(name)==0)
				return false;
		}
		return true;
	}
	public boolean isGroupNameUniqueInGroup(String name)
	{
		Object[] elements =  fGroupElements.toArray(new Object[0]);
		for(int i=0; i<elements.length; i++)
		{
			if(elements[i].toString().compareToIgnoreCase(name)==0)
				return false;
		}
		return true;
	}

	/**
	 * Numbering starts at 1. If "Copy of X" is taken, "Copy of X1" is tried, then "Copy of X2",
	 * and so on. Only tasks are compared, case-insensitively.
	 */
	public String getUniqueNameForTaskChild(String suggestedName)
	{
		if(isTaskNameUniqueInGroup(suggestedName))
			return suggestedName;
		String uniqueName = suggestedName;
		int number = 0;
		if(uniqueName==null)
		{
			uniqueName = TTFViewMessages.TaskGroupArrangement_NewTaskGroup;
		}
		while(!isTaskNameUniqueInGroup(uniqueName + ++number));
		return uniqueName + number;
	}	

	/**
	 * Same scheme as getUniqueNameForTaskChild, but compared against subgroups only.
	 */
	public String getUniqueNameForGroupChild(String suggestedName)
	{
		if(isGroupNameUniqueInGroup(suggestedName))
			return suggestedName;
		String uniqueName = suggestedName;
		int number = 0;
		if(uniqueName==null)
		{
			uniqueName = TTFViewMessages.TaskGroupArrangement_NewTaskGroup;
		}
		while(!isGroupNameUniqueInGroup(uniqueName + ++number));
		return uniqueName + number;
	}	
	
	public static String getLastRestoredTask(){
		return fLastRestoredTask;

	}
	/**
	 * These tag strings are stored in persisted mementos; changing them makes saved state
	 * unreadable.
	 */
	public static final String TAG_GROUP = "TaskGroup";
	public static final String TAG_FULL_PATH = "GroupPath";
	public static final String TAG_NAME = "GroupName";
	private static final String TAG_NUMELEMENTS = "NumberOfElements";
	public static final String TAG_ELEMENT = "Element";
	public static final String TAG_ELEMENT_TYPE = "Type";
	

	
}
