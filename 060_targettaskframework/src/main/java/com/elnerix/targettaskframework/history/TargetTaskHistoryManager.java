package com.elnerix.targettaskframework.history;

import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;

/**
 * The manager for the target task execution history
 */
public class TargetTaskHistoryManager implements IPersistable {

	/**
	 * List of the target task history elements
	 */
	private List<ITargetTaskHistoryElement> fTargetTaskHistoryElements;

	/**
	 * List of the listeners to the target task execute event
	 */
	private List<ITargetTaskExecuteHistoryChangedListener> fTargetTaskHistoryChangedListeners;

	/**
	 * Singleton holder
	 */
	private static class TargetTaskHistoryManagerHolder {
		/**
		 * The holder class creates the instance on the first getInstance() call, and class
		 * initialization makes that creation happen exactly once.
		 */
		private static final TargetTaskHistoryManager HISTORY_MANAGER_INSTANCE = new TargetTaskHistoryManager();
	}

	/**
	 * Private default constructor
	 */
	private TargetTaskHistoryManager() {
		// Each single call on these lists is synchronized. A sequence such as size() followed by
		// get(i), or an iteration, holds no lock across its calls.
		fTargetTaskHistoryElements = Collections.synchronizedList(new Sequence<ITargetTaskHistoryElement>());
		fTargetTaskHistoryChangedListeners = Collections
				.synchronizedList(new ArrayList<ITargetTaskExecuteHistoryChangedListener>());
	}

	/**
	 * Get the singleton instance
	 * 
	 * @return The history manager
	 */
	public static TargetTaskHistoryManager getInstance() {
		return TargetTaskHistoryManagerHolder.HISTORY_MANAGER_INSTANCE;
	}

	/**
	 * Saves all history elements into the given memento
	 * 
	 * @param memento
	 *            The memento
	 */
	public void saveState(IMemento memento) {
		//save the history elements
		for (int i = 0; i < fTargetTaskHistoryElements.size(); i++) {
			// Elements are written oldest first. restoreHistory appends them in the same order, so
			// the newest stays last.
			fTargetTaskHistoryElements.get(i).saveState(memento);
		}
	}

	/**
	 * Restore the target task history element from the given memento
	 * 
	 * @param memento
	 *            The target task history element memento
	 */
	public void restoreHistory(IMemento memento) {
		// Restored elements are appended to the current list rather than replacing it. If there
		// are no TargetTask children, nothing is added.
		IMemento[] targetHistoryMementos = memento.getChildren(TargetTaskHistoryElement.TAG_TARGET_TASK);
		//for each element in the history from the file, add an ITargetTaskHistoryElement to the list
		for (int i = 0; i < targetHistoryMementos.length; i++) {
			ITargetTaskHistoryElement historyElement = TargetTaskHistoryElement.restoreState(targetHistoryMementos[i]);
			//if the target task referred by the target task history is valid and present in the tree
			//the history element is added
			ITargetTask task = ArrangementProxy.getInstance().getTargetTaskFromHistoryElement(historyElement);
			// History entries whose task is no longer in the arrangement are dropped during
			// restore.
			if (task != null) {
				fTargetTaskHistoryElements.add(historyElement);
			}
		}
	}

	/**
	 * Adds a target task execute listener
	 * 
	 * @param listener
	 *            The listener
	 */
	public void addTargetTaskExecuteListener(ITargetTaskExecuteHistoryChangedListener listener) {
		// A listener already present by equals() is not added twice.
		if (!fTargetTaskHistoryChangedListeners.contains(listener)) {
			fTargetTaskHistoryChangedListeners.add(listener);
		}
	}

	/**
	 * Remove a target task execute listener
	 * 
	 * @param listener
	 *            The listener
	 */
	public void removeTargetTaskExecuteListener(ITargetTaskExecuteHistoryChangedListener listener) {
		fTargetTaskHistoryChangedListeners.remove(listener);
	}

	/**
	 * Fire the event : the task history is changed meaning a task was executed
	 */
	public void fireTargetTaskHistoryChanged() {
		// Listeners are notified in the order they were registered.
		Iterator<ITargetTaskExecuteHistoryChangedListener> iter = fTargetTaskHistoryChangedListeners.iterator();
		ITargetTaskExecuteHistoryChangedListener listener = null;
		while (iter.hasNext()) {
			listener = iter.next();
			listener.targetTaskExecuteHistoryChanged();
		}
	}

	/**
	 * Removes all the history task elements referring to a task that has been deleted
	 * 
	 * @param targetTask
	 *            The deleted target task
	 */
	public void removeExecutedTaskHistoryElement(ITargetTask targetTask) {
		// Matches are collected first and removed afterwards, so the list is not changed while it
		// is being indexed.
		Sequence<ITargetTaskHistoryElement> removeList = new Sequence<ITargetTaskHistoryElement>();

		for (int i = 0; i < fTargetTaskHistoryElements.size(); i++) {
			// Full path is group path + '\\' + name; for example, "Root\Boards" and "Init" give
			// "Root\Boards\Init". This must match the format of getFullPath().
			String taskFullPath = fTargetTaskHistoryElements.get(i).getTaskGroupPath() + '\\'
					+ fTargetTaskHistoryElements.get(i).getTaskName();
			//if the task history element we are checking refers to the deleted task
			if (taskFullPath.equals(targetTask.getFullPath())) {
				removeList.add(fTargetTaskHistoryElements.get(i));
			}
		}
		if (!removeList.isEmpty()) {
			fTargetTaskHistoryElements.removeAll(removeList);
		}
	}

	/**
	 * Removes all the history elements referring to tasks that were contained in a deleted group
	 * 
	 * @param taskGroup
	 *            The deleted group
	 */
	public void removeExecutedTasksFromDeletedGroup(ITaskGroup taskGroup) {
		Sequence<ITargetTaskHistoryElement> removeList = new Sequence<ITargetTaskHistoryElement>();
		for (int i = 0; i < fTargetTaskHistoryElements.size(); i++) {
			String taskGroupPath = fTargetTaskHistoryElements.get(i).getTaskGroupPath();
			//if the history element refers to a task of the deleted group
			if (taskGroupPath.contains(taskGroup.getFullPath())) {
				removeList.add(fTargetTaskHistoryElements.get(i));
			}
		}
		if (!removeList.isEmpty()) {
			fTargetTaskHistoryElements.removeAll(removeList);
		}
	}

	/**
	 * Adds an executed task to the target task history list
	 * 
	 * @param targetTask
	 *            The executed target task
	 */
	public void addExecutedTaskHistoryElement(ITargetTask targetTask) {
		//create the history element
		TargetTaskHistoryElement element = new TargetTaskHistoryElement(targetTask.getGroup()
				.getFullPath(), targetTask.getName(), targetTask.getProvider().getName());
		// Every execution appends a new entry, even for a task already present, and the newest
		// entry is always last.
		fTargetTaskHistoryElements.add(element);
	}

	/**
	 * Returns the last executed target tasks from the history
	 * 
	 * @param numberOfTasksToReturn
	 *            The number of tasks
	 * @param taskProviderName
	 *            The task provider name
	 * @return The list containing the task history elements
	 */
	public List<ITargetTaskHistoryElement> getLastExecutedTargetTasks(int numberOfTasksToReturn,
			String taskProviderName) {
		List<ITargetTaskHistoryElement> list = new LinkedList<ITargetTaskHistoryElement>();
		int counter = 0;
		// The list is walked from newest to oldest, stopping after numberOfTasksToReturn matches;
		// a count of zero or less returns an empty list. The provider is matched by substring. For
		// example, with history [A(p1), B(p2), C(p1)], a count of 2 and "p1" return [C, A].
		for (int i = fTargetTaskHistoryElements.size(); i > 0; i--) {
			if (counter < numberOfTasksToReturn) {
				if (fTargetTaskHistoryElements.get(i - 1).getTaskProvider().contains(taskProviderName)) {
					list.add(fTargetTaskHistoryElements.get(i - 1));
					counter++;
				}
			} else {
				break;
			}
		}
		return list;
	}

	/**
	 * Returns the last executed target task from the history
	 * 
	 * @param taskProviderName
	 *            The task provider name
	 * @return The task history element, or null if there is none
	 */
	public ITargetTaskHistoryElement getLastExecutedTask(String taskProviderName) {
		List<ITargetTaskHistoryElement> targetTaskHistoryList = getLastExecutedTargetTasks(1,
				taskProviderName);
		// Null means no history entry matches the provider.
		if (targetTaskHistoryList.size() != 0) {
			return targetTaskHistoryList.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Change the path of the group that was renamed, in all task history elements referring to it
	 * 
	 * @param taskGroup
	 * 			The renamed group
	 * @param newText
	 * 			The group new name
	 */
	public void renameGroup(ITaskGroup taskGroup, String newText){
		for (int i = 0; i < fTargetTaskHistoryElements.size(); i++) {
			String taskGroupPath = fTargetTaskHistoryElements.get(i).getTaskGroupPath();
			//if the history element refers to the renamed group
			if (taskGroupPath.contains(taskGroup.getFullPath())) {
				// Every occurrence of the old group path is replaced. For example, renaming
				// "Root\G" to "H" turns "Root\G\Sub" into "Root\H\Sub".
				String taskGroupNewPath = taskGroup.getParent().getFullPath() + '\\' + newText;
				fTargetTaskHistoryElements.get(i).setTaskGroupPath(taskGroupPath.replace(taskGroup.getFullPath(), taskGroupNewPath));
			}
		}
	}
	
	/**
	 * Change the name of the task that was renamed, in all task history elements referring to it
	 * 
	 * @param targetTask
	 * 			The renamed target task
	 * @param newText
	 * 			The task new name
	 */
	public void renameTask(ITargetTask targetTask, String newText){
		for(int i = 0; i<fTargetTaskHistoryElements.size(); i++){
			String taskFullPath = fTargetTaskHistoryElements.get(i).getTaskGroupPath() + '\\'
					+ fTargetTaskHistoryElements.get(i).getTaskName();
			//if the task history element we are checking refers to the renamed task
			if (taskFullPath.equals(targetTask.getFullPath())){
				// Only the name changes; the group path stays the same.
				fTargetTaskHistoryElements.get(i).setTaskName(newText);
			}
		}
	}
}
