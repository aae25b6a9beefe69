/*
 * Holds one named node of a task arrangement tree: each group keeps its child groups and its tasks
 * in two separate ordered lists, plus a link to its parent, and shows them as one combined list
 * with groups ahead of tasks. Creating or re-parenting a group with a non-null parent appends it
 * to that parent's group list, so the tree takes its order from construction order. saveState
 * writes the subtree into a memento recursively, and the static restoreState reads it back. On
 * restore it creates child groups, loads tasks through the framework manager, and renames clashing
 * children with numbered suffixes. Clearing or deleting also removes tasks from their provider and
 * run configuration and updates the execution history.
 */
package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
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
 * @class TaskGroup
 * 
 * 
 *         Folders can have children: other folders ( can't have two folders
 *         with the same name under the same parent)
 */
@SuppressWarnings("unchecked")
public class TaskGroup implements ITaskGroup, IAdaptable, IPersistable {
	private String fName;
	/**
	 * Null for a group created without a parent; getFullPath compares parents against the root
	 * group's parent to decide where the path stops.
	 */
	private TaskGroup fParentGroup = null;
	/*
	 * The children of this folder: tasks and other folders
	 */
	private Sequence<ITargetTask> fTaskElements = new Sequence<ITargetTask>();
	private Sequence<ITaskGroup> fGroupElements = new Sequence<ITaskGroup>();
	/**
	 * Name of the task that restoreState most recently restored or found already loaded. It is
	 * reset to empty at the start of every restoreState call, including the recursive calls for
	 * subgroups, so it reflects only the latest call.
	 */
	private static String fLastRestoredTask = "";

	/**
	 * @brief Constructor
	 * @param parent
	 */
	public TaskGroup(String groupName, TaskGroup parent) {
		this.fName = groupName;
		// With a non-null parent the group is added to the parent's group list at once; no
		// duplicate-name check is made here, so the caller chooses a free name.
		if (parent != null) {
			this.fParentGroup = parent;
			parent.addElement(this);
		}
	}

	/**
	 * Adds this group to the new parent's list but does not remove it from an earlier parent's
	 * list; a null parent leaves the current parent unchanged.
	 */
	public void setParent(TaskGroup parent) {
		if (parent != null) {
			this.fParentGroup = parent;
			parent.addElement(this);
		}
	}

	public boolean addElement(ITargetTask element) {
		return this.fTaskElements.add(element);
	}

	public boolean addElement(ITaskGroup element) {
		return this.fGroupElements.add(element);
	}

	/**
	 * Builds a new combined list on every call, child groups first and then tasks, so getElement
	 * indexes and the order used by getElements, saveState and flatten all follow that layout.
	 */
	private Sequence<Object> getAll() {
		Sequence<Object> elements = new Sequence<Object>();
		elements.addAll(this.fGroupElements);
		elements.addAll(this.fTaskElements);
		
		return elements;
	}
	
	private Sequence<ITargetTask> getAllTasks() {
		return this.fTaskElements;
	}
	
	/**
	 * Returns a new array snapshot; changing the array does not change the group.
	 */
	public ITargetTask[] getTasks() {
		return this.fTaskElements.toArray(new ITargetTask[this.fTaskElements
				.size()]);
	}
	
	public ITaskGroup[] getGroups() {
		return this.fGroupElements.toArray(new ITaskGroup[this.fGroupElements
				.size()]);
	}

	public void clear() {
		// deletes all the content of the folder
		for (int i = 0; i < this.fGroupElements.size(); i++) {
			// Child groups are cleared recursively first, which also deletes their tasks from
			// their providers and fires a history update for each nested group.
			this.fGroupElements.get(i).clear();
		}

		// clear the tasks
		for (int i = 0; i < this.fTaskElements.size(); i++) {
			ITargetTask task = this.fTaskElements.get(i);

			// Each task is removed from its provider and detached from its run configuration
			// before the lists are emptied, so no task stays registered elsewhere.
			task.getProvider().deleteTask(task);
			task.getRunConfiguration().dissociateTask(task);
		}

		this.fGroupElements.clear();
		this.fTaskElements.clear();
		
		// Runs after the contents are gone: it drops the history entries of tasks executed from
		// this group, then notifies history listeners once for this group.
		TargetTaskHistoryManager.getInstance().removeExecutedTasksFromDeletedGroup(this);
		TargetTaskHistoryManager.getInstance().fireTargetTaskHistoryChanged();
	}

	/**
	 * Only a group that is a direct child is cleared and removed; any other group is ignored.
	 */
	public void deleteElement(ITaskGroup element) {
		if (this.fGroupElements.contains(element)) {
			element.clear();
			this.fGroupElements.remove(element);
		}
	}
	
	/**
	 * Provider deletion and run-configuration detach happen only for a task that is a direct
	 * child; the list removal is attempted in every case.
	 */
	public void deleteElement(ITargetTask element) {
		if (this.fTaskElements.contains(element)) {
			element.getProvider().deleteTask(element);
			element.getRunConfiguration().dissociateTask(element);
		}
		this.fTaskElements.remove(element);
	}

	/**
	 * The index counts groups first: with 2 groups and 3 tasks, index 2 returns the first task and
	 * index 5 is out of range.
	 */
	public Object getElement(int index) {
		return getAll().get(index);
	}

	public String getName() {
		return this.fName;
	}

	public ITaskGroup getParent() {

		return this.fParentGroup;
	}

	public Object[] getElements() {
		return getAll().toArray();
	}

	public boolean isEmpty() {
		if (getAll().size() == 0)
			return true;

		return false;
	}

	/**
	 * Always returns true; unlike the naming helpers below, it does not check for clashes with
	 * siblings.
	 */
	public boolean setName(String name) {
		this.fName = name;

		return true;
	}

	/**
	 * Adapting to Sequence returns this group's own task list rather than a copy, so changes to
	 * the result change the group; any other type gives null.
	 */
	@Override
	public Object getAdapter(Class adapter) {
		if(adapter.equals(Sequence.class)){
			return this.getAllTasks();
		}
		return null;
	}

	/**
	 * Depth-first walk in getElements order. Because groups come first, a child group's tasks are
	 * appended before this group's own tasks: a group holding child group G (with task t1) and its
	 * own task t2 appends t1, then t2.
	 */
	public void flatten(List<ITargetTask> taskList) {
		Object[] elements = this.getElements();

		for (int i = 0; i < elements.length; i++) {
			Object taskOrGroup = elements[i];
			if (taskOrGroup instanceof ITargetTask)
				taskList.add((ITargetTask) taskOrGroup);
			else
				((ITaskGroup) taskOrGroup).flatten(taskList);
		}
	}

	/**
	 * Recursion stops at a group whose parent equals the root group's parent. For root R, child A
	 * and grandchild B, B gives R\A\B, joined with backslashes.
	 */
	public String getFullPath() {
		if (getParent() == ArrangementProxy.getInstance().getRootGroup()
				.getParent())
			return this.getName();
		else
			return this.getParent().getFullPath() + '\\' + this.getName();
	}

	/**
	 * Matches child group names exactly and case-sensitively; returns the first match, or null if
	 * none matches.
	 */
	public TaskGroup lookupGroup(String groupName) {
		Object[] elements = this.getElements();
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] instanceof ITaskGroup)
				if (((ITaskGroup) elements[i]).getName().compareTo(groupName) == 0)
					return (TaskGroup) elements[i];
		}
		return null;
	}

	/**
	 * Checks groups and tasks alike, comparing each child's toString with the name while ignoring
	 * case.
	 */
	private boolean containsElement(String elementName) {
		Object[] elements = this.getElements();
		for (int i = 0; i < elements.length; i++) {
			if (elements[i].toString().compareToIgnoreCase(elementName) == 0)
				return true;
		}
		return false;
	}

	/**
	 * These tag names define the memento layout that saveState writes and restoreState reads;
	 * renaming them makes arrangements stored earlier unreadable.
	 */
	public final static String TAG_GROUP = "TaskGroup";
	public final static String TAG_FULL_PATH = "GroupPath";
	public final static String TAG_NAME = "GroupName";
	private final static String TAG_NUMELEMENTS = "NumberOfElements";
	public final static String TAG_ELEMENT = "Element";
	public final static String TAG_ELEMENT_TYPE = "Type";

	/**
	 * Writes an Element child typed TaskGroup that holds a TaskGroup node with the name and child
	 * count. Each child then writes itself into that node, so nesting in the memento mirrors the
	 * tree. Every child must implement IPersistable, or the cast fails.
	 */
	public void saveState(IMemento memento) {
		IMemento elementData = memento.createChild(TAG_ELEMENT);
		elementData.putString(TAG_ELEMENT_TYPE, TAG_GROUP);

		IMemento data = elementData.createChild(TAG_GROUP);
		data.putString(TAG_NAME, getName());
		Object[] elements = this.getElements();
		int numElems = elements.length;
		data.putInteger(TAG_NUMELEMENTS, numElems);
		for (int i = 0; i < numElems; i++) {
			IPersistable persistable = (IPersistable) elements[i];
			persistable.saveState(data);
		}
	}

	/**
	 * Restores with no import path, so each task's file name comes from its own memento.
	 */
	public static boolean restoreState(ITaskGroup destination, IMemento memento) {
		return restoreState(destination, memento, null);
	}
	
	/**
	 * Reads every Element child into destination, which must be a TaskGroup. Group elements become
	 * child groups that are restored recursively. TargetTask elements become tasks built by their
	 * provider, either from the embedded memento or from a separate task file. Errors on one task
	 * are reported and that task is skipped, the loop continues, and the method always returns
	 * true.
	 */
	public static boolean restoreState(ITaskGroup destination,
			IMemento memento, String importPath) {
		TaskGroup destinationGroup = (TaskGroup) destination;
		IMemento[] elementMementos = memento.getChildren(TAG_ELEMENT);
		fLastRestoredTask = "";
		
		for (int i = 0; i < elementMementos.length; i++) {
			String elementType = elementMementos[i].getString(TAG_ELEMENT_TYPE);
			if (elementType.compareTo(TAG_GROUP) == 0) {
				IMemento groupMemento = elementMementos[i].getChild(TAG_GROUP);
				String groupName = groupMemento.getString(TAG_NAME);
				// A child with exactly the same name is looked up first. It is reused only when
				// that child is the arrangement's root group; in every other case a new child
				// group is created.
				TaskGroup newGroup = destinationGroup.lookupGroup(groupName);
				
				if (newGroup == null
						|| !newGroup.equals(ArrangementProxy.getInstance()
								.getRootGroup())) {
					String newName = groupName; 
					// The clash test covers tasks and groups and ignores case, while the numbering
					// below checks group names only. A taken name is first wrapped in the copy
					// message, then suffixed if that is also taken.
					if (destinationGroup.containsElement(groupName)) {
						newName = MessageFormat.format(
								TTFViewMessages.TaskGroupArrangement_CopyOf,
								groupName);
						newName = destinationGroup.getUniqueNameForGroupChild(newName);
					}
					newGroup = new TaskGroup(newName, destinationGroup);
				}
					
				// The recursive call passes no import path, so tasks inside nested groups always
				// use their own stored file names.
				restoreState(newGroup, groupMemento);
			} else {
				if (elementType.compareTo("TargetTask") == 0) {
					try {
						IMemento taskMemento = elementMementos[i]
								.getChild("TargetTask");
						
						String taskFileName;
						
						// A non-null import path replaces the stored file name of every task in
						// this call.
						if (importPath != null)
							taskFileName = importPath;
						else
							taskFileName = taskMemento.getString("TaskStoringFile");
						
						File taskFile = null;

						// With no file name, the task is built from the memento embedded in the
						// arrangement; with a file name, the file's own memento replaces it.
						if (taskFileName != null) {
							/*
							 * Skip this task if the task file is missing or
							 * its task is already loaded.
							 */
							taskFile = new File(taskFileName);
							// This skips only this element; later elements of this memento
							// are still restored.
							if (!taskFile.exists())
								continue;
							
							ITargetTask existingTask = TargetTaskFrameworkManager.getInstance().getTargetTaskByFile(taskFile);
							// A task already loaded from the same file is not loaded a second
							// time, but its name is still recorded as the last restored task.
							if (existingTask != null) {
								fLastRestoredTask = existingTask.getName();
								continue;
							}
							
							// The file must contain an Element child holding a TargetTask child;
							// malformed XML surfaces as the WorkbenchException handled below.
							XMLMemento xmlTaskMemento = XMLMemento
									.createReadRoot(new FileReader(taskFileName));
							taskMemento = xmlTaskMemento.getChild(TAG_ELEMENT);
							taskMemento = taskMemento
									.getChild("TargetTask");
						} 

						// The provider name picks which provider builds the task; taskFile is null
						// for an embedded task.
						String providerName = taskMemento
								.getString("TaskProvider");

						ITargetTask newTask = TargetTaskFrameworkManager
								.getInstance().createTask(providerName,
										taskMemento, taskFile);

						if (newTask == null) {
							// this is a different case than the following, do
							// not supress it
							String taskName = taskMemento.getString("TaskName");
							TargettaskframeworkPlugin.getDefault().logMessage(
									MessageFormat.format(
											TTFViewMessages.TaskGroup_Log_SkippedTask,
											taskName));
						} else {
							// On a name clash the task first gets the copy message name, then a
							// numbered suffix checked against task names only. If that name and
							// its (1) variant are both taken, the result ends in (2).
							if (destinationGroup.containsElement(newTask
									.getName())) {
								String newTaskName = MessageFormat
										.format(TTFViewMessages.TaskGroupArrangement_CopyOf,
												newTask.getName());
								newTask.setName(destinationGroup
										.getUniqueNameForTaskChild(newTaskName));
							}
							
							// The task's group link is set before the task is added to this
							// group's list.
							fLastRestoredTask = newTask.getName();
							newTask.setGroup(destinationGroup);
							destinationGroup.addElement(newTask);
						}
					} catch (IOException ioEx) {
						// Failing to read the task file is reported, then shown in an error
						// dialog, and restoring continues with the next element.
						String message = MessageFormat
								.format(TTFViewMessages.TaskGroup_TaskGroup_Err_RestoreTaskDetailed,
										ioEx.getMessage());
						TargettaskframeworkPlugin.getDefault().reportError(
								message);
						// error dialog
						TargettaskframeworkPlugin.openError(
								TTFViewMessages.TaskGroup_Err_RestoreTask, ioEx);

					} catch (WorkbenchException wEx) {
						// Malformed task XML is handled the same way as an I/O failure.
						String message = MessageFormat
								.format(TTFViewMessages.TaskGroup_TaskGroup_Err_RestoreTaskDetailed,
										wEx.getMessage());
						TargettaskframeworkPlugin.getDefault().reportError(
								message);
						// error dialog
						TargettaskframeworkPlugin.openError(
								TTFViewMessages.TaskGroup_Err_RestoreTask, wEx);
					}
				}
			}
		}
		return true;
	}

	public String toString() {

		return getName();
	}
	
	/**
	 * Compares the name against task children only, through each task's toString and ignoring
	 * case; groups are not checked.
	 */
	public boolean isTaskNameUniqueInGroup(String name){
		Object[] elements = fTaskElements.toArray(new Object[0]);
		 
		 for (int i = 0; i < elements.length; i++) {
		  if (elements[i].toString().compareToIgnoreCase(name) == 0)
		   return false;
		 }
		return true;
	}
	
	public boolean isGroupNameUniqueInGroup(String name){
		Object[] elements = fGroupElements.toArray(new Object[0]);
		 
		 for (int i = 0; i < elements.length; i++) {
		  if (elements[i].toString().compareToIgnoreCase(name) == 0)
		   return false;
		 }
		return true;
	}
	
	/**
	 * Returns the suggested name when it is free; otherwise appends the lowest free number
	 * starting at 1. With tasks Erase and Erase (1) present, a suggested Erase yields Erase (2).
	 */
	public String getUniqueNameForTaskChild(String suggestedName){
		if (isTaskNameUniqueInGroup(suggestedName))
			return suggestedName;
		
		String uniqueName = suggestedName;
		int number = 0;
		if (uniqueName == null) {
			uniqueName = TTFViewMessages.TaskGroupArrangement_NewTaskGroup;
		}
	
		// The pre-increment makes (1) the first candidate; the loop stops at the first candidate
		// that no task child matches.
		while(!isTaskNameUniqueInGroup(uniqueName + " (" + ++number + ")")){
		}
		
		return uniqueName + " (" + number +")";
	}
	
	/**
	 * Works like getUniqueNameForTaskChild, but checks only the names of child groups.
	 */
	public String getUniqueNameForGroupChild(String suggestedName){
		if (isGroupNameUniqueInGroup(suggestedName))
			return suggestedName;
		
		String uniqueName = suggestedName;
		int number = 0;
		if (uniqueName == null) {
			uniqueName = TTFViewMessages.TaskGroupArrangement_NewTaskGroup;
		}
		
		while(!isGroupNameUniqueInGroup(uniqueName + " (" + ++number + ")")){
		}
		
		return uniqueName + " (" + number +")";
	}
	
	/**
	 * Meaningful only right after a restoreState call; empty if that call neither restored nor
	 * found any task.
	 */
	public static String getLastRestoredTask() {
		return fLastRestoredTask;
	}
}
