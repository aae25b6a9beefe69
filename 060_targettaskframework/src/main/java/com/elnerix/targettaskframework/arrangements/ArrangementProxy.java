/*
 * Singleton that stands in for whichever of three arrangements is current (task groups, task types
 * or run configurations) and forwards almost every TaskArrangement operation to it. initialize
 * hands the same tree and table viewers to all three and registers the proxy with the run
 * configuration and project managers, whose events end in a refresh of the current arrangement.
 * Selecting an arrangement deselects the previous one first. Task execution, history lookups, the
 * root group and group-path creation always go to the task-groups arrangement, whichever is
 * current. Deleting the selection or everything first asks for a yes/no confirmation.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.control.IRunConfigurationListener;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.history.ITargetTaskHistoryElement;
import com.elnerix.targettaskframework.listeners.IProjectManagerListener;
import com.elnerix.targettaskframework.listeners.ProjectManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IMemento;

public class ArrangementProxy extends TaskArrangement implements
		IRunConfigurationListener, IProjectManagerListener {

	/**
	 * Created eagerly at class load; with the private constructor this is the only instance,
	 * handed out by getInstance.
	 */
	static ArrangementProxy fsInstance = new ArrangementProxy();

	private TaskGroupArrangement fTaskGroupsArrangement = new TaskGroupArrangement();

	private TaskTypesArrangement fTaskTypesArrangement = new TaskTypesArrangement();

	private RunConfigurationsArrangement fRunConfigurationsArrangement = new RunConfigurationsArrangement();

	/**
	 * Null until one of the set*Current methods runs, and reset to null by deselectArrangement;
	 * forwarding methods without a null check need an arrangement selected first.
	 */
	private TaskArrangement fCurrentArrangement;

	private ArrangementProxy() {

	}

	public static ArrangementProxy getInstance() {
		return fsInstance;
	}

	public TaskArrangement getCurrentArrangement() {
		return fCurrentArrangement;
	}

	@Override
	public String getName() {

		// With no arrangement selected the name is the empty string rather than null.
		if (fCurrentArrangement != null) {
			return fCurrentArrangement.getName();
		}
		return ""; //$NON-NLS-1$

	}

	@Override
	public void initialize(TreeViewer treeViewer, TableViewer tableViewer) {
		// All three arrangements get the same viewers, so switching between them later needs no
		// re-initialization.
		super.initialize(treeViewer, tableViewer);
		fTaskGroupsArrangement.initialize(treeViewer, tableViewer);

		fTaskTypesArrangement.initialize(treeViewer, tableViewer);
		fRunConfigurationsArrangement.initialize(treeViewer, tableViewer);

		// From here on run configuration and project events reach contextChanged, projectDeleted
		// and the other listener methods below.
		RunConfigurationManager.getInstance().addListener(this);
		ProjectManager.getInstance().addListener(this);
	}

	@Override
	public void deselectArrangement() {
		// Deselects the current arrangement and leaves none current, so forwarding methods that
		// don't check for null must not run until one is selected again.
		if (fCurrentArrangement != null) {
			fCurrentArrangement.deselectArrangement();
			fCurrentArrangement = null;
		}
	}

	public TaskArrangement setGroupsArrangementCurrent() {

		// Returning early keeps selectArrangement from running twice on an arrangement that is
		// already shown.
		if (fCurrentArrangement == fTaskGroupsArrangement) {
			return fCurrentArrangement;
		}

		if (fCurrentArrangement != null
				&& fCurrentArrangement != fTaskGroupsArrangement) {
			fCurrentArrangement.deselectArrangement();
		}
		// The old arrangement is deselected before the new one is selected, then the view is
		// refreshed to show the groups.
		fCurrentArrangement = fTaskGroupsArrangement;
		fCurrentArrangement.selectArrangement();
		refresh();
		return fCurrentArrangement;

	}

	public TaskArrangement setTypesArrangementCurrent() {

		// Same switch pattern as for groups: early return if already current, deselect the old
		// one, select this one.
		if (fCurrentArrangement == fTaskTypesArrangement) {
			return fCurrentArrangement;
		}
		if (fCurrentArrangement != null
				&& fCurrentArrangement != fTaskTypesArrangement) {
			fCurrentArrangement.deselectArrangement();
		}

		fCurrentArrangement = fTaskTypesArrangement;
		fCurrentArrangement.selectArrangement();
		return fCurrentArrangement;

	}

	public TaskArrangement setRunConfigsArrangementCurrent() {

		// Same switch pattern, for the run configurations arrangement.
		if (fCurrentArrangement == fRunConfigurationsArrangement) {
			return fCurrentArrangement;
		}
		if (fCurrentArrangement != null
				&& fCurrentArrangement != fRunConfigurationsArrangement) {
			fCurrentArrangement.deselectArrangement();
		}
		fCurrentArrangement = fRunConfigurationsArrangement;
		fCurrentArrangement.selectArrangement();
		return fCurrentArrangement;

	}

	public void saveArrangements(IMemento memento) {
	}

	public TaskArrangement getTaskGroupsArrangement() {
		return fTaskGroupsArrangement;
	}

	public TaskArrangement getTaskTypesArrangement() {
		return fTaskTypesArrangement;
	}

	public TaskArrangement getRunConfigsArrangement() {
		return fRunConfigurationsArrangement;
	}

	// TaskArrangement functions
	// //////////////////////////////////////////////////

	@Override
	public void addGroup() {
		// Forwarded as-is; fCurrentArrangement must be non-null here, as in the other forwarding
		// methods that don't check it.
		fCurrentArrangement.addGroup();
	}

	@Override
	public void addNewTask() {
		fCurrentArrangement.addNewTask();
	}

	@Override
	public boolean canAddGroup() {
		return fCurrentArrangement.canAddGroup();
	}

	@Override
	public boolean canChangeRunConfiguration(IStructuredSelection selection) {
		return fCurrentArrangement.canChangeRunConfiguration(selection);
	}

	@Override
	public boolean canDeleteSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canDeleteSelection(selection);
	}

	@Override
	public boolean canDuplicateSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canDuplicateSelection(selection);
	}

	@Override
	public boolean canEditSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canEditSelection(selection);
	}

	@Override
	public boolean canExecuteSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canExecuteSelection(selection);
	}

	@Override
	public boolean canExportSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canExportSelection(selection);
	}

	public boolean canExecuteTask(ITargetTaskHistoryElement historyElement) {
		// Always answered by the task-groups arrangement, since history elements refer to tasks in
		// the group tree.
		return fTaskGroupsArrangement.canExecuteTask(historyElement);

	}

	@Override
	public boolean canFlatten() {

		return fCurrentArrangement.canFlatten();
	}

	@Override
	public boolean canImportSelection(IStructuredSelection selection) {
		return fCurrentArrangement.canImportSelection(selection);

	}

	@Override
	public boolean canMoveSelectionDown(Object element) {
		return fCurrentArrangement.canMoveSelectionDown(element);
	}

	@Override
	public boolean canMoveSelectionUp(Object element) {
		return fCurrentArrangement.canMoveSelectionUp(element);
	}

	@Override
	public void changeRunConfiguration(IStructuredSelection selection) {
		fCurrentArrangement.changeRunConfiguration(selection);
	}

	@Override
	public void contextChanged(IRunConfiguration context) {
		// Refreshes only when an arrangement is current; the created and deleted events get the
		// same effect through refresh().
		if (fCurrentArrangement != null) {
			fCurrentArrangement.refresh();
		}
	}

	@Override
	public void contextCreated(IRunConfiguration context) {
		refresh();
	}

	@Override
	public void contextDeleted(IRunConfiguration context) {
		refresh();
	}

	@Override
	public void projectOpened(String projectName) {
		refresh();
	}

	@Override
	public void projectDeleted(String projectName) {
		// Tasks of the deleted project are removed before the refresh so the view no longer lists
		// them.
		deleteByProjectName(projectName);
		refresh();
	}

	@Override
	public void projectClosed(String projectName) {
		refresh();
	}

	// removes every task that belongs to the given project
	private void deleteByProjectName(String projectName) {

		List<ITargetTask> taskList = new ArrayList<ITargetTask>();
		// Collects every task of the tree into a separate list first, so the loop removes tasks
		// from their groups without walking the group structure it is changing.
		getRootGroup().flatten(taskList);

		for (ITargetTask task : taskList) {
			// Tasks with no project name are skipped, so they are never matched.
			if (task.getProjectName() != null
					&& task.getProjectName().equals(projectName))
				task.getGroup().deleteElement(task);
		}

	}

	@Override
	public void deleteSelection() {

		// Default button index 1 is No, so pressing Enter keeps the selection; open returns the
		// index of the pressed button.
		MessageDialog dialog = new MessageDialog(getTreeViewer().getControl()
				.getShell(), TTFMessages.DeleteTaskDialog, null,
				TTFMessages.DeleteTaskMessage, MessageDialog.WARNING,
				new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL }, 1);
		dialog.setBlockOnOpen(true);
		int retCode = dialog.open();
		// the view's window takes the focus back from the dialog, so that the arrangement finds
		// the selection in the viewer that had it
		getTreeViewer().getControl().getShell().forceActive();
		if (retCode == 0) { // the YES_LABEL button
			fCurrentArrangement.deleteSelection();
		}

	}

	@Override
	public void duplicateSelection() {
		fCurrentArrangement.duplicateSelection();
	}

	@Override
	public void editSelection() {
		fCurrentArrangement.editSelection();
	}

	@Override
	public boolean equals(Object obj) {

		// The proxy equals the arrangement it currently forwards to; with none current it equals
		// nothing.
		if (fCurrentArrangement != null && fCurrentArrangement.equals(obj)) {
			return true;
		}
		return false;
	}

	@Override
	public void executeSelection() {
		fCurrentArrangement.executeSelection();
	}

	public ITargetTask getTargetTaskFromHistoryElement(
			ITargetTaskHistoryElement historyElement) {

		return fTaskGroupsArrangement
				.getTargetTaskFromHistoryElement(historyElement);
	}

	// Executing needs no view: the toolbar history runs tasks while the Target Tasks view is
	// closed, and then no arrangement is current.
	@Override
	public void executeTask(String targetTaskPath) {
		fTaskGroupsArrangement.executeTask(targetTaskPath);
	}

	@Override
	public void executeTask(ITargetTaskHistoryElement historyElement) {
		fTaskGroupsArrangement.executeTask(historyElement);
	}

	// returns the task specified by the path
	//
	// Works independent of the current arrangement
	//
	public ITargetTask getTaskFromPath(String targetTaskPath) {

		return TargetTaskFrameworkManager.getInstance()
				.getTargetTaskFromPath(targetTaskPath);
	}

	@Override
	public void exportSelection() {
		fCurrentArrangement.exportSelection();

	}

	@Override
	public void flatten() {
		fCurrentArrangement.flatten();
	}

	@Override
	public int hashCode() {
		// Taken from the current arrangement to match equals.
		return fCurrentArrangement.hashCode();
	}

	@Override
	public void importSelection(Object destination, IMemento memento) {
		fCurrentArrangement.importSelection(destination, memento);
	}

	// path is in the form "RootGroup\\middleGroup\\destinationGroup"

	// parentGroup parameter should be null for the path to be relative to the
	// TaskGroup root (recommended)
	// otherwise, should be a group from which the path is relative

	public TaskGroup createGroupForPath(TaskGroup parentGroup, String path) {

		// recommended usage is parentGroup parameter should be null so that
		// it can be gotten here;
		// if you don't, the first part of the path has to correspond to the
		// parent group

		if (parentGroup == null) {
			// A null parent means the path is resolved from the root of the task groups; if that
			// root isn't a TaskGroup no group can be returned.
			ITaskGroup temp = ArrangementProxy.getInstance().getRootGroup();
			if (temp instanceof TaskGroup) {
				parentGroup = (TaskGroup) temp;
			} else {
				return null;
			}
		}

		// The regex "\\\\" matches one backslash, so "Root\\A\\B" splits into Root, A, B; only a
		// path made of backslashes alone yields no segments.
		String[] pathGroups = path.split("\\\\"); //$NON-NLS-1$

		if (pathGroups.length == 0) {
			return parentGroup;
		}

		// The first segment must name parentGroup itself; a mismatch gives null and nothing is
		// created.
		if (pathGroups[0].compareTo(parentGroup.getName()) != 0) {
			return null;
		}

		if (pathGroups.length == 1) {
			return parentGroup;
		}

		Object[] childrenList = parentGroup.getElements();

		TaskGroup childGroup = null;
		for (Object child : childrenList) {
			if (child instanceof TaskGroup) {
				childGroup = (TaskGroup) child;
				// Strips the first segment and its separator, so for "Root\\A\\B" with an existing
				// child A the recursion gets "A\\B" with A as its parent.
				if (childGroup.getName().compareTo(pathGroups[1]) == 0) {
					return createGroupForPath(childGroup,
							path.substring(pathGroups[0].length() + 1));
				}
			}
		}

		// didn't find it and need to create it
		// add groups for the remaining elements in the path

		for (int i = 1; i < pathGroups.length; i++) {
			TaskGroup newGroup = new TaskGroup(pathGroups[i], parentGroup);
			parentGroup = newGroup;
		}

		// The deepest new group is selected and revealed in the tree before the refresh.
		getTreeViewer().setSelection(new StructuredSelection(parentGroup), true);

		refresh();
		return parentGroup;

	}

	@Override
	public void moveSelectionDown() {
		fCurrentArrangement.moveSelectionDown();

	}

	@Override
	public void moveSelectionUp() {
		fCurrentArrangement.moveSelectionUp();

	}

	@Override
	public void refresh() {
		if (fCurrentArrangement != null) {
			fCurrentArrangement.refresh();
		}
	}

	@Override
	public void restoreData(IMemento memento) {

		// All three arrangements read from the same memento whichever is current.
		fTaskTypesArrangement.restoreData(memento);
		fRunConfigurationsArrangement.restoreData(memento);
		fTaskGroupsArrangement.restoreData(memento);

	}

	@Override
	public void saveState(IMemento memento) {
		fTaskGroupsArrangement.saveState(memento);
		fRunConfigurationsArrangement.saveState(memento);

		// save Task Types arrangement state last
		fTaskTypesArrangement.saveState(memento);

	}

	@Override
	public String toString() {
		return fCurrentArrangement.toString();
	}

	public ITaskGroup getRootGroup() {
		// The root always comes from the task-groups arrangement, whichever arrangement is
		// current.
		if (fTaskGroupsArrangement != null) {
			return fTaskGroupsArrangement.getRootGroup();
		}
		return null;
	}

	@Override
	public void selectArrangement() {
		if (fCurrentArrangement != null) {
			fCurrentArrangement.selectArrangement();
		}
	}

	public boolean canDeleteAll() {

		// True as soon as the root group holds any element, group or task.
		if (getRootGroup().getElements().length > 0) {
			return true;
		}
		return false;
	}

	public void deleteAll() {

		// Same confirmation as deleteSelection, with No as default, but on confirm the whole root
		// group is cleared rather than the current selection.
		MessageDialog dialog = new MessageDialog(getTreeViewer().getControl()
				.getShell(), TTFMessages.DeleteAllDialog, null,
				TTFMessages.DeleteAllMessage, MessageDialog.WARNING,
				new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.NO_LABEL }, 1);
		dialog.setBlockOnOpen(true);
		int retCode = dialog.open();
		if (retCode == 0) { // the YES_LABEL button
			getRootGroup().clear();
			refresh();
		}

	}

	@Override
	public void doSelectAll() {
		// Does nothing when no arrangement is selected.
		if (fCurrentArrangement != null) {
			fCurrentArrangement.doSelectAll();
		}
	}

}
