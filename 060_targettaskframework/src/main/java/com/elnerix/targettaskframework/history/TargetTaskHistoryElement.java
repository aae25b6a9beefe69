package com.elnerix.targettaskframework.history;

import org.eclipse.ui.IMemento;

/**
 * An element of the target task execution history
 */
public class TargetTaskHistoryElement implements ITargetTaskHistoryElement {

	/**
	 * The path to the group containing the task
	 */
	private String	fTaskGroupPath;

	/**
	 * The task name
	 */
	private String	fTaskName;

	/**
	 * The provider of the task
	 */
	private String	fTaskProvider;

	/**
	 * Xml tag used for storing the task group path attribute
	 */
	public static  String TAG_TASK_GROUP_PATH = "TaskGroupPath";//$NON-NLS-1$

	/**
	 * Xml tag used for storing the task name
	 */
	public static  String TAG_TASK_NAME = "TaskName";			//$NON-NLS-1$

	/**
	 * Xml tag used for storing the task provider attribute
	 */
	public static  String TAG_TASK_PROVIDER = "TaskProvider";	//$NON-NLS-1$

	/**
	 * Xml tag used to save the target task in the xml history file
	 */
	public static  String TAG_TARGET_TASK = "TargetTask";		//$NON-NLS-1$

	/**
	 * The default constructor, used when restoring
	 */
	private TargetTaskHistoryElement() {
	}


	/**
	 * Creates a history element
	 * @param taskGroupPath	The group path
	 * @param taskName		The task name
	 * @param taskProvider	The task provider
	 */
	public TargetTaskHistoryElement(String taskGroupPath, String taskName, String taskProvider) {
		// No checks are made here; null values are stored as given.
		fTaskGroupPath	= taskGroupPath;
		fTaskName		= taskName;
		fTaskProvider		= taskProvider;
	}

	/**
	 * @return Returns the path of the group containing the task
	 */
	public String getTaskGroupPath() {
		return fTaskGroupPath;
	}
	
	public void setTaskGroupPath(String taskGroupPath) {
		this.fTaskGroupPath = taskGroupPath;
	}
	
	/**
	 * @return Returns the task name
	 */
	public String getTaskName() {
		return fTaskName;
	}
	
	public void setTaskName(String taskName) {
		this.fTaskName = taskName;
	}
	
	/**
	 * @return Returns the task provider 
	 */
	public String getTaskProvider() {
		return fTaskProvider;
	}

	/**
	 * Set the task provider
	 * 
	 * @param taskProvider The provider name
	 */
	public void setTaskProvider(String taskProvider) {
		this.fTaskProvider = taskProvider;
	}

	/**
	 * Restores the task history element
	 * @param memento
	 * @return The restored task history element
	 */
	public static ITargetTaskHistoryElement restoreState(IMemento memento){
		TargetTaskHistoryElement historyElement = new TargetTaskHistoryElement();
		// A missing attribute yields null for that field, so callers of the getters must handle
		// null.
		String taskGroupPath = memento.getString(TAG_TASK_GROUP_PATH);
		String taskName = memento.getString(TAG_TASK_NAME);
		String taskProvider = memento.getString(TAG_TASK_PROVIDER);
		historyElement.fTaskGroupPath = taskGroupPath;
		historyElement.fTaskName = taskName;
		historyElement.fTaskProvider = taskProvider;
		return historyElement;
	}

	/**
	 * Saves this history element as a child of the given memento.
	 * @param memento The memento
	 */
	public void saveState(IMemento memento){
		// Each element writes its own TargetTask child, so saving several elements under one
		// parent produces sibling TargetTask children. The attribute names must stay the same as
		// those read in restoreState.
		IMemento context = memento.createChild(TAG_TARGET_TASK);
		//save the value of the properties for the ITargetTaskHistoryElement
		context.putString(TAG_TASK_GROUP_PATH,fTaskGroupPath);
		context.putString(TAG_TASK_NAME,fTaskName);
		context.putString(TAG_TASK_PROVIDER,fTaskProvider);
	}
}
