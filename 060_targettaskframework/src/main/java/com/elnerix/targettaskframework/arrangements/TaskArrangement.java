package com.elnerix.targettaskframework.arrangements;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TargetTaskJob;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.ChangeRunConfigurationDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;
import org.eclipse.ui.XMLMemento;

/**
 * A base class for implementation of different arrangement views of tasks and
 * groups. Contains the interface that has to be seeked and some default
 * implementation that can suit the needs of a basic arrangement.
 * 
 * The arrangement is associated with two views-the table view, which presents
 * all the tasks (without the groups) and the tree view that presents the tasks
 * and groups (with the hierarchy property). The arrangement is responsible to
 * take care of the the views.
 * 
 * 
 */
public abstract class TaskArrangement implements IPersistable {

	private TreeViewer fTreeViewer;
	private TableViewer fTableViewer;
	/**
	 * Set during construction from the default path, which may be null. It is then updated by each
	 * file-based import.
	 */
	private String importTTPath = getDefaultImportPath();

	protected TreeViewer getTreeViewer() {
		return fTreeViewer;
	}

	protected TableViewer getTableViewer() {
		return fTableViewer;
	}

	/**
	 * Get name of arrangement. The name will be used in the drop down listing
	 * of modes at the 'Target Task Framework View'.
	 * 
	 * @return the name of the arrangement
	 */
	public abstract String getName();

	/**
	 * Initialize the arrangement.
	 * 
	 * @param treeViewer
	 *            the tree viewer at the associated view
	 * @param tableViewer
	 *            the table viewer at the associated view
	 */
	public void initialize(TreeViewer treeViewer, TableViewer tableViewer) {
		// Execute, edit, import, export and change-configuration paths use these viewers, so this
		// must run before them.
		fTreeViewer = treeViewer;
		fTableViewer = tableViewer;
	}

	/**
	 * Indication that the user selected this arrangement and it should be
	 * displayed.
	 * 
	 */
	public abstract void selectArrangement();

	/**
	 * Indication that the user deselected this arrangement.
	 * 
	 * 
	 */
	public void deselectArrangement() {
		// Content providers are disposed only when the viewers exist, so deselecting before
		// initialize does nothing.
		if (fTableViewer != null && fTableViewer.getContentProvider() != null) {
			fTableViewer.getContentProvider().dispose();
		}
		if (fTreeViewer != null && fTreeViewer.getContentProvider() != null) {
			fTreeViewer.getContentProvider().dispose();
		}

	}

	/**
	 * check if it's ok to move the selected node up, any/all type of node can
	 * be passed in.
	 * 
	 * @param selectedNode
	 *            the user selected 'organisational' node.
	 * @return true if the object can be moved up
	 */
	public abstract boolean canMoveSelectionUp(Object selectedNode);

	/**
	 * check if it's ok to move the selected node down, any/all type of node can
	 * be passed in.
	 * 
	 * @param selectedNode
	 *            the user selected 'organisational' node.
	 * @return true if the object can be moved down
	 */
	public abstract boolean canMoveSelectionDown(Object selectedNode);

	/**
	 * Check if the selection can be deleted
	 * 
	 * @param selection
	 *            the selection to delete
	 * @return true if the selection can be deleted
	 */
	public boolean canDeleteSelection(IStructuredSelection selection) {
		if (selection == null) {
			return false;
		}

		// An empty selection is refused. A single non-task, non-group element or the root group
		// refuses the whole selection.
		Iterator<?> i = selection.iterator();
		if (i == null || !i.hasNext()) {
			return false;
		}
		while (i.hasNext()) {
			Object object = i.next();
			// Can't delete anything but tasks and groups
			if (!(object instanceof ITaskGroup)
					&& !(object instanceof ITargetTask)) {
				return false;
			}
			// can't delete the root group
			if (object instanceof ITaskGroup
					&& object.equals(ArrangementProxy.getInstance()
							.getRootGroup())) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Check if the selection can be edited
	 * 
	 * @param selection
	 *            the selection to edit
	 * @return true if the selection can be edited
	 */
	public boolean canEditSelection(IStructuredSelection selection) {
		if (selection.size() != 1) {
			return false;
		}
		if (selection.getFirstElement() instanceof ITargetTask) {
			return true;
		}
		return false;

	}

	/**
	 * check if it's ok to add a group to the arrangement
	 * 
	 * @return if it's ok to add group
	 */
	public abstract boolean canAddGroup();

	/**
	 * check if it's ok to flatten the arrangement
	 * 
	 * @return if it's ok to flatten
	 */
	public abstract boolean canFlatten();

	/**
	 * Check if the selected items can be executed
	 * 
	 * @param selection
	 *            the selected items
	 * @return true if at least one of them can be executed
	 */
	public boolean canExecuteSelection(IStructuredSelection selection) {
		if (selection == null) {
			return false;
		}

		Iterator<?> i = selection.iterator();
		Object object = null;

		// One executable task is enough. Groups do not count here, even if they contain executable
		// tasks.
		while (i.hasNext()) {
			object = i.next();
			if (object instanceof ITargetTask
					&& ((ITargetTask) object).canExecute()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * check if it's ok to duplicate the selection
	 * 
	 * @param selection
	 *            the selection that is requested to be duplicated
	 * @return true if the selection can be duplicated
	 * 
	 */
	public boolean canDuplicateSelection(IStructuredSelection selection) {

		// Exactly one element is allowed. Any task qualifies, and any group qualifies except the
		// root.
		if (selection == null || selection.size() != 1) {
			return false;
		}

		Iterator<?> i = selection.iterator();

		Object object = i.next();
		if (object instanceof ITargetTask) {
			return true;
		}
		if (object instanceof ITaskGroup
				&& !object.equals(ArrangementProxy.getInstance().getRootGroup())) {
			return true;
		}
		return false;
	}

	/**
	 * check if it's ok to change the context on theicurrent selection
	 * 
	 * @param selection
	 *            the selection that is requested to be changed
	 * @return true if the selection can be changed
	 * 
	 * 
	 */
	public boolean canChangeRunConfiguration(IStructuredSelection selection) {
		if (selection == null || selection.size() == 0) {
			return false;
		}

		ITaskProvider typeOfTask = null;
		Iterator<?> i = selection.iterator();
		Object object = i.next();
		ITargetTask task = null;
		// get the type of the tasks
		if (object instanceof ITaskProvider) {
			if (selection.size() == 1) {
				return true;
			}
			return false;
		}
		// Each pass checks one selected element against the provider fixed so far. The loop
		// normally ends through the break below; a null element also stops it. Example: two tasks
		// from provider A plus a group whose tasks all come from A pass, while any task from
		// provider B makes the whole check fail.
		do {
			if (object instanceof ITaskGroup) {
				ArrayList<ITargetTask> tasks = new ArrayList<ITargetTask>();
				((ITaskGroup) object).flatten(tasks);
				// A group with no tasks anywhere beneath it can never be given a run
				// configuration, so it blocks the whole selection.
				if (tasks.size() == 0) {
					return false;
				}
				// A null typeOfTask makes the helper adopt the first flattened task's provider, so
				// a group is always checked for internal consistency, even when it is the first
				// element.
				if (!allTasksOfSameType(tasks, typeOfTask)) {
					return false;
				}

				// The provider is taken from the flattened tasks only when the group has direct
				// elements, so later elements are compared against it.
				if (((ITaskGroup) object).getElements().length != 0) {
					typeOfTask = tasks.get(0).getProvider();
				}
			} else {
				if (object instanceof ITargetTask) {
					task = (ITargetTask) object;
				} else {
					return false;
				}
				if (typeOfTask == null) {
					typeOfTask = task.getProvider();
				} else {
					if (!task.getProvider().equals(typeOfTask)) {
						return false;
					}
				}
			}
			if (!i.hasNext()) {
				break;
			}
		} while ((object = i.next()) != null);
		// compile the list of execution contexts that support that task type
		if (typeOfTask != null) {

			// All items share one provider at this point, so the answer is true only if that
			// provider supports at least one known run configuration.
			int count = 0;
			ArrayList<IRunConfiguration> contexts = new ArrayList<IRunConfiguration>();
			RunConfigurationManager.getInstance()
					.getExecutionContexts(contexts);

			for (int j = 0; j < contexts.size(); j++) {
				if (typeOfTask.supportsExecutionContext(contexts.get(j))) {
					count++;
				}
			}
			if (count > 0) {
				return true;
			}
		}
		return false;

	}

	/**
	 * check if it's ok to export selection to file.
	 * 
	 * @param selection
	 *            the selection to export
	 * @return true if the selection can be exported
	 */
	public boolean canExportSelection(IStructuredSelection selection) {
		// Defaults to false. Subclasses that support export override it.
		return false;
	}

	/**
	 * check if it's ok to import a selection into the arrangement as is.
	 * 
	 * @param selection
	 *            the selection to import
	 * @return true if the selection can be imported
	 */
	public boolean canImportSelection(IStructuredSelection selection) {
		return false;
	}

	/**
	 * Implement adding a new task to arrangement. This method usually needs to
	 * know how the task was added and if it was added under a group node or as a
	 * top level task. In addition it has to notify the TargetTaskManager that
	 * the list of targettasks has chhanged and a new task made.
	 * 
	 * 
	 */
	public abstract void addNewTask();

	/**
	 * Implement adding a new group to arrangement.
	 * 
	 * 
	 * 
	 */
	public abstract void addGroup();

	/**
	 * implement deleting the selected group or task.
	 * 
	 * 
	 */
	public abstract void deleteSelection();

	/**
	 * implement moving all tasks and groups recursively to the rott group
	 * deleting empty groups on the way
	 * 
	 * 
	 */
	public abstract void flatten();

	/**
	 * Move selected task one position up
	 * 
	 * 
	 */
	public abstract void moveSelectionUp();

	/**
	 * Move selected task one position down
	 * 
	 * 
	 */
	public abstract void moveSelectionDown();

	/**
	 * Duplicate the selection
	 * 
	 * 
	 */
	public abstract void duplicateSelection();

	/**
	 * Execute the selected task history element
	 * 
	 * @param taskHistoryEle
	 *            target task history element
	 */
	public void executeTask(ITargetTaskHistoryElement taskHistoryEle) {

		TargetTaskJob job = new TargetTaskJob(TTFMessages.ExecutingTaskJob);

		ITargetTask task = ArrangementProxy.getInstance()
				.getTargetTaskFromHistoryElement(taskHistoryEle);

		if (task != null) {
			// The remove comes before the add. In the reverse order the remove could drop the
			// entry that was just added.
			TargetTaskHistoryManager.getInstance()
					.removeExecutedTaskHistoryElement(task);
			TargetTaskHistoryManager.getInstance()
					.addExecutedTaskHistoryElement(task);
			TargetTaskHistoryManager.getInstance()
					.fireTargetTaskHistoryChanged();

			job.addJob(task);
			job.schedule(10);
		}

	}

	/**
	 * Execute the task given its path
	 * 
	 * @param taskPath
	 *            the task path to execute
	 */
	public void executeTask(String taskPath) {
		ITargetTask targetTaskToExecute = TargetTaskFrameworkManager
				.getInstance().getTargetTaskFromPath(taskPath);

		if (targetTaskToExecute != null) {
			TargetTaskHistoryManager.getInstance()
					.removeExecutedTaskHistoryElement(targetTaskToExecute);
			TargetTaskHistoryManager.getInstance()
					.addExecutedTaskHistoryElement(targetTaskToExecute);
			TargetTaskHistoryManager.getInstance()
					.fireTargetTaskHistoryChanged();

			TargetTaskJob job = new TargetTaskJob(TTFMessages.ExecutingTaskJob);
			job.addJob(targetTaskToExecute);
			job.schedule(10);
		}
	}

	/**
	 * execute the currently selected task or group. The method will execute
	 * every task that has 'canExecute' true
	 * 
	 */
	public void executeSelection() {

		TargetTaskJob job = new TargetTaskJob(TTFMessages.ExecutingTaskJob);

		IStructuredSelection selection = null;
		// The focused viewer decides which selection runs. If neither viewer has focus, nothing is
		// scheduled.
		if (getTreeViewer().getControl().isFocusControl()) {
			selection = (IStructuredSelection) (getTreeViewer().getSelection());
		} else if (getTableViewer().getControl().isFocusControl()) {
			selection = (IStructuredSelection) (getTableViewer().getSelection());
		}
		if (selection == null) {
			return;
		}

		// go over the list of task items and execute every task capable of
		// executing. Add these tasks to the TargetTaskHistory and notify the
		// TargetTaskHistoryManager so they task view can update it self
		Iterator<?> i = selection.iterator();

		Object o = null;

		while (i != null && i.hasNext()) {
			o = i.next();

			// History records only tasks that can execute, walking into groups. The job still gets
			// every selected object unchanged.
			recordTaskExecuted(o);

			// add the task/s to the job
			job.addJob(o);
		}

		// execute the job
		job.schedule(10);

	}

	/**
	 * Recurses depth first through nested groups and fires one history change per recorded task.
	 * Tasks whose canExecute is false are skipped silently.
	 */
	private void recordTaskExecuted(Object object) {
		if (object instanceof ITargetTask
				&& ((ITargetTask) object).canExecute()) {
			TargetTaskHistoryManager.getInstance()
					.removeExecutedTaskHistoryElement((ITargetTask) object);
			TargetTaskHistoryManager.getInstance()
					.addExecutedTaskHistoryElement((ITargetTask) object);
			TargetTaskHistoryManager.getInstance()
					.fireTargetTaskHistoryChanged();
		} else if (object instanceof ITaskGroup) {
			// go over the sub tree
			Object[] elements = ((ITaskGroup) object).getElements();
			for (Object o : elements) {
				recordTaskExecuted(o);
			}
		}
	}

	/**
	 * edit curent selected task. gets the provider has of the task and invokes
	 * it to edit the task
	 * 
	 */
	public void editSelection() {
		IStructuredSelection selection = null;
		if (getTreeViewer().getControl().isFocusControl()) {
			selection = (IStructuredSelection) (getTreeViewer().getSelection());
		} else if (getTableViewer().getControl().isFocusControl()) {
			selection = (IStructuredSelection) (getTableViewer().getSelection());
		}
		if (selection == null) {
			return;
		}

		editObject(selection.getFirstElement());
	}

	/**
	 * change run configurations on current selected task/group. User will
	 * select a valid run configuration from a select run configuration dialog
	 * that is displayed (if he has chosen a supported run configuration)
	 * 
	 * 
	 */
	public void changeRunConfiguration(IStructuredSelection selection) {
		if (selection == null) {
			return;
		}
		Iterator<?> i = selection.iterator();
		Object object = i.next();

		ArrayList<ITargetTask> tasks = new ArrayList<ITargetTask>();

		// For a provider node only its own tasks are changed, and the rest of the selection is
		// ignored. This matches canChangeRunConfiguration, which accepts a provider only as a
		// single selection.
		if (object instanceof ITaskProvider) {
			ITargetTask taskArray[] = ((ITaskProvider) object).getTasks();
			for (int j = 0; j < taskArray.length; j++) {
				tasks.add(taskArray[j]);
			}
		} else {
			do {
				if (object instanceof ITaskGroup) {
					((ITaskGroup) (object)).flatten(tasks);
				}
				if (object instanceof ITargetTask) {
					tasks.add((ITargetTask) object);
				}
				if (!i.hasNext()) {
					break;
				}
			} while ((object = i.next()) != null);
		}

		if (tasks.size() == 0) {
			return;
		}
		// The dialog is built from the first task alone. Applying its choice to every task relies
		// on all of them sharing one provider, which canChangeRunConfiguration checks.
		ITargetTask t = tasks.get(0);
		ChangeRunConfigurationDialog dialog = new ChangeRunConfigurationDialog(
				getTreeViewer().getTree().getShell(), t);
		dialog.setBlockOnOpen(true);
		IRunConfiguration chosenContext = null;
		// A return code of 1 is treated as cancel, and nothing is changed.
		if (1 == dialog.open()) {
			return;
		}
		chosenContext = dialog.getChosenContext();
		if (chosenContext == null) {
			return;
		}
		// Every collected task gets the same configuration, then the views are refreshed once.
		for (int j = 0; j < tasks.size(); j++) {
			tasks.get(j).setRunConfiguration(chosenContext);
		}
		refresh();
	}

	/**
	 * gets the path for input / output import from / export to filesystem.
	 * 
	 */
	public String getDefaultImportPath() {
		String ttPath;
		String cwBinPath = null;
		// the debugger core may already have stopped when the model is saved at shut-down
		if (CWPlugin.getDefault() == null)
			return null;
		try {
			cwBinPath = CWPlugin.getDefault().getCWPluginFolderPath();
		} catch (CoreException e) {
			// On failure the error is reported and null is returned, so callers must accept a null
			// path.
			TargettaskframeworkPlugin.getDefault().reportError(
					TTFMessages.Err_NoCWbinFolder);
			return null;
		}
		// Example: a plugin folder path P gives P/Support/TargetTask, built with the platform
		// separator.
		ttPath = cwBinPath + File.separatorChar + "Support" + File.separatorChar + "TargetTask";

		return ttPath;
	}

	/**
	 * lets the user pick a task file and imports it at the arrangement
	 * dependant default place
	 * 
	 * @param initPath
	 *            the folder the file dialog starts in; if it does not exist,
	 *            the default import path is used
	 * 
	 */
	public void importSelection(String initPath) {
		// present mr. user with a select file dialog

		FileDialog fDialog = new FileDialog(getTreeViewer().getControl()
				.getShell(), SWT.OPEN);
		
		File initDir = new File(initPath);
		
		// A folder that does not exist falls back to the default path. If that is null too, the
		// dialog opens on its own default folder.
		if(!initDir.exists()) {
			initPath = getDefaultImportPath();
		}
		
		if (initPath != null) {
			fDialog.setFilterPath(initPath);
		}
		fDialog.setFilterExtensions(new String[] { "*.xml" });
		String newPath = fDialog.open();

		if (newPath == null) {
			return;
		} else {

			File file = new File(newPath);
			if (file.exists()) // if previously stored ,restore and display it
			// as the default
			{
				importOperation(file);

			} else { // the task do not exist
				MessageBox mb = new MessageBox(fDialog.getParent(), SWT.ICON_ERROR | SWT.OK);
				// The chosen path fills the {0} argument of the message.
				mb.setMessage(MessageFormat.format(TTFMessages.Msg_TaskDoesNotExist,
						new Object[] { newPath }));
				mb.open();
			}
		}
	}

	private void importOperation(File file) {
		FileReader reader = null;
		try {
			IMemento dataMemento = null;
			// A FileNotFoundException here is ignored without a report, for example if the file is
			// gone after the exists check. Any other failure, including a malformed XML file, is
			// reported.
			reader = new FileReader(file);
			dataMemento = XMLMemento.createReadRoot(reader);
			importSelection(null, dataMemento);
		} catch (FileNotFoundException e) {
			// do nothing
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					TTFMessages.Err_ImportingTask);

		} finally {

			// The finally block always refreshes, after success, after a failed parse, and after
			// the silent not-found case.
			try {
				if (reader != null) {
					reader.close();
				}
				refresh();

			} catch (IOException e) {
				TargettaskframeworkPlugin.getDefault().reportError(
						TTFMessages.Err_ImportingTask);
			}
		}
	}

	/**
	 * duplicate a tree of nodes from file system under a by arrange dependant
	 * default place.
	 * 
	 */
	public void importSelection() {

		// present mr. user with a select file dialog
		FileReader reader = null;
		try {
			IMemento dataMemento = null;
			FileDialog fDialog = new FileDialog(getTreeViewer().getControl()
					.getShell(), SWT.OPEN);
			// One filter entry holding both patterns, so .xml and .ttf files are listed together.
			fDialog.setFilterExtensions(new String[] { "*.xml;" + "*.ttf" });

			if (importTTPath != null) {
				fDialog.setFilterPath(importTTPath);
			}
			String newPath = fDialog.open();

			// Returning here still runs the finally block, so a cancelled dialog also triggers a
			// refresh.
			if (newPath == null) {
				return;
			} else {
				// The folder the user browsed to is remembered for the next import, even when the
				// chosen file turns out not to exist.
				importTTPath = fDialog.getFilterPath();

				File file = new File(newPath);
				if (file.exists()) // if previously stored ,restore and display
				// it
				// as the default
				{
					reader = new FileReader(file);
					dataMemento = XMLMemento.createReadRoot(reader);
					importSelection(null, dataMemento);
				} else { // the task do not exist
					MessageBox mb = new MessageBox(fDialog.getParent(),
							SWT.ICON_ERROR | SWT.OK);
					mb.setMessage(MessageFormat.format(TTFMessages.Msg_TaskDoesNotExist, newPath));
					mb.open();
				}
			}
		} catch (FileNotFoundException e) {
			// do nothing
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					TTFMessages.Err_ImportingTask);

		} finally {

			try {
				if (reader != null) {
					reader.close();
				}
				refresh();

			} catch (IOException e) {
				TargettaskframeworkPlugin.getDefault().reportError(
						TTFMessages.Err_ImportingTask);
			}
		}
	}

	/**
	 * duplicate a tree of nodes from memento under indicated node or defaultly
	 * as per arrangement mode
	 * 
	 * @param groupOrContextOrProvider
	 *            the node under with the duplicated tree will be placed, or
	 *            null for a default place
	 * @param memento
	 *            the memento that will provide the task info, organization of
	 *            tasks and so on
	 * 
	 */
	protected void importSelection(Object groupOrContextOrProvider,
			IMemento memento) {
		// to be overriden by implementations
	}

	/**
	 * implement storing the selection in file system
	 * 
	 * 
	 */
	public void exportSelection() {
		FileDialog fDialog = new FileDialog(getTreeViewer().getControl()
				.getShell(), SWT.SAVE);
		// With overwrite on, the dialog asks before replacing an existing file.
		fDialog.setOverwrite(true);
		fDialog.setFilterExtensions(new String[] { "*.xml" });
		String newPath = fDialog.open();
		// the view's window takes the focus back from the dialog, so that the arrangement finds
		// the selection in the viewer that had it
		getTreeViewer().getControl().getShell().forceActive();
		if (newPath == null) {
			return;
		}

		File file = new File(newPath);
		FileWriter writer = null;
		try {
			// The file is opened for writing before the memento is filled, so it is created or
			// emptied even if the export then fails.
			writer = new FileWriter(file);
			XMLMemento memento = XMLMemento
					.createWriteRoot("TargetTaskFramework"); //$NON-NLS-1$
			exportSelection(memento);
			memento.save(writer);
		} catch (Exception e) {
			TargettaskframeworkPlugin.getDefault().reportError(
					TTFMessages.Err_ExportingTask);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				TargettaskframeworkPlugin.getDefault().reportError(
						TTFMessages.Err_ExportingTask);
			}
		}
	}

	/**
	 * implement storing the given memento as selected selection
	 * 
	 */
	protected void exportSelection(IMemento memento) {
		// this method needs to be implemented by arrangement subclasses
	}

	/**
	 * restore from memento the tree view arrange dependant data.
	 * 
	 */
	public abstract void restoreData(IMemento memento);

	/**
	 * selects all nodes in the current tree.
	 * 
	 * 
	 */
	public abstract void doSelectAll();

	/**
	 * implement editing the object (that is usually an ITargetTask)
	 * 
	 * @param object
	 */
	protected void editObject(Object object) {
		if (object instanceof ITargetTask) {
			ITargetTask task = (ITargetTask) object;
			ITaskProvider provider = task.getProvider();
			// The provider's edit dialog is parented on the table's shell, whichever viewer had
			// focus.
			provider.editTask(getTableViewer().getTable().getShell(), task);
		}
	}

	/**
	 * a common convinience refresh method. Implemented with async exec.
	 * 
	 */
	public void refresh() {
		// The refresh is posted to the UI thread, so it can be called from any thread but runs
		// later, not before this method returns. The viewers are null until initialize has been
		// called.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// the view may have been closed meanwhile
				if (fTreeViewer != null && !fTreeViewer.getControl().isDisposed()) {
					fTreeViewer.refresh();
				}
				if (fTableViewer != null && !fTableViewer.getControl().isDisposed()) {
					fTableViewer.refresh();
					fTableViewer.getTable().redraw();
				}
			}
		});

	}

	/**
	 * helper method to ask if all tasks in the list are of the same task
	 * provider type.
	 * 
	 * @param tasks
	 * @return if all the given tasks are of the same task provider
	 * 
	 */
	private boolean allTasksOfSameType(List<ITargetTask> tasks,
			ITaskProvider taskProvider) {
		ITaskProvider tmpTaskProvider = taskProvider;
		int curIndex = 0;
		while (curIndex < tasks.size()) {
			// A null provider means the first task's provider becomes the reference. An empty list
			// yields true.
			if (tmpTaskProvider == null) {
				tmpTaskProvider = tasks.get(curIndex).getProvider();
			}
			if (!tmpTaskProvider.equals(tasks.get(curIndex).getProvider())) {
				return false;
			}
			curIndex++;
		}
		return true;
	}

	protected void packSequences() {
		// pack the sequences of all task providers and run configurations
		ArrayList<ITaskProvider> providers = new ArrayList<ITaskProvider>();
		TaskProviderManager.getInstance().loadTaskProviders(providers);
		for (int curProv = 0; curProv < providers.size(); curProv++) {
			// Every provider and run configuration must adapt to Sequence. A null adapter would
			// fail at pack.
			Sequence<?> seq = ((Sequence<?>) ((IAdaptable) providers.get(curProv))
					.getAdapter(Sequence.class));
			seq.pack();
		}

		ArrayList<IRunConfiguration> contexts = new ArrayList<IRunConfiguration>();
		RunConfigurationManager.getInstance().getExecutionContexts(contexts);
		for (int curCon = 0; curCon < contexts.size(); curCon++) {
			Sequence<?> seq = ((Sequence<?>) ((IAdaptable) contexts.get(curCon))
					.getAdapter(Sequence.class));
			seq.pack();
		}
	}
}
