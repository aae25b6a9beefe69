package com.elnerix.targettaskframework.editor;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.TaskGroup;
import com.elnerix.targettaskframework.control.TaskProviderManager;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.wizard.GroupDialog;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.IEditorLauncher;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * The custom editor launcher that is started when the user opens a target task file.
 * If the file is referenced by any task in the arrangement, the editor for that task is opened.
 * If no such task exists, the user is asked to choose a group, a task is created from the file
 * in that group and its editor is opened.
 */
public class TaskEditorLauncher implements IEditorLauncher {

	private static final String TAG_ELEMENT = "Element"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorLauncher#open(org.eclipse.core.runtime.IPath)
	 */
	public void open(IPath file) {
		// Without an active workbench window there is no shell to parent the editor or the group
		// dialog, so the file is ignored.
		IWorkbenchWindow w = TargettaskframeworkPlugin.getDefault().getWorkbench()
			.getActiveWorkbenchWindow();

		if (w == null)
			return;
		
		// These are declared outside the try block so the finally block can close the reader on
		// every path, including the early returns below.
		FileReader reader = null;
		XMLMemento dataMemento = null;
		IMemento element = null;
		try {
			reader = new FileReader(file.toFile());
			dataMemento = XMLMemento.createReadRoot(reader);
			// The file must hold an Element child of the root with a TargetTask child inside it;
			// if either is absent, the method returns without opening anything.
			element = dataMemento.getChild(TAG_ELEMENT);
			if (element == null)
				//the ttf file does not contain the root Element memento
				return;
			
			IMemento task = element.getChild("TargetTask"); //$NON-NLS-1$
			if (task == null)
				//the ttf file does not contain the TargetTask memento
				return;

			// The TaskProvider attribute names the provider used to build a new task when no
			// existing task uses this file.
			String providerName = task.getString("TaskProvider"); //$NON-NLS-1$

			boolean isAssociatedWithAnyTask = false;

			ITaskGroup rootGroup = ArrangementProxy.getInstance().getRootGroup();
			//we search all the tasks in the whole arrangement to check if any task is associated with the provided file
			List<ITargetTask> taskList = new ArrayList<ITargetTask>();

			rootGroup.flatten(taskList);

			for (ITargetTask groupElem : taskList)  {
				// Tasks without a file are skipped. Paths are compared as exact strings from
				// java.io.File, so the same file written with a different spelling or case does
				// not match.
				if (groupElem.getFile() != null) {
					//the current task is associated with a file
					if (groupElem.getFile().getPath().equals(file.toFile().getPath())) {
						//the task for the provided file path exists in the arrangement
						isAssociatedWithAnyTask = true;

						//edit the existing task
						ITaskProvider taskProvider = groupElem.getProvider();

						// Only the first task found with this path is edited, because of the break
						// below.
						taskProvider.editTask(w.getShell(), groupElem);
						break;
					}
				}
			}

			if (!isAssociatedWithAnyTask) {
				//no task in the arrangement uses this file, let the user choose the group
				//in which a new task is created
				GroupDialog groupDialog = new GroupDialog(w.getShell());

				// Blocking makes open() return the user's choice before a group is read from the
				// dialog.
				groupDialog.setBlockOnOpen(true);
				
				// A cancel leaves the arrangement unchanged.
				if (groupDialog.open() == GroupDialog.CANCEL) {
					return;   
				}
				//the group which will be associated with the newly created task
				TaskGroup parentGroup = (TaskGroup)groupDialog.getGroup();
				ITargetTask newTask = null;

				//get the provider named in the ttf file
				ITaskProvider provider = TaskProviderManager.getInstance().getProvider(providerName);

				//get the memento from the ttf file passed
				IMemento taskMemento = dataMemento.getChild(TAG_ELEMENT).getChild("TargetTask"); //$NON-NLS-1$

				//create the task from the memento
				newTask = provider.createTask(taskMemento);

				//reset the task config, so the task will use the provided ttf file instead
				//of the file used during its creation
				newTask.setFile(file.toFile());
				//restore the project in which the target task is located, needed to display real task
				//icon in group wizard
				IContainer co = ResourcesPlugin.getWorkspace().getRoot().
					getContainerForLocation(file);
				// The container is null when the file lies outside the workspace; the project name
				// then stays as createTask set it.
				if (co != null) {
					newTask.setProjectName(co.getProject().getName());
				}
				//make the task name unique within the selected group
				newTask.setName(parentGroup.getUniqueNameForTaskChild(newTask.getName()));
				//get the task provider
				ITaskProvider taskProvider = newTask.getProvider();

				if (newTask != null) {
					//add the new task into the selected group in the arrangement and launch its configuration page

					ITaskConfigurationWorkingCopy targetConfig = ((IAdaptable)newTask).getAdapter(ITaskConfigurationWorkingCopy.class);

					// The task is added only when it adapts to a working copy. Its group is set
					// before save() so the saved task carries it, and refresh() runs after save()
					// so the view shows the stored state.
					if(targetConfig != null) {
						parentGroup.addElement(newTask);
						newTask.setGroup(parentGroup);
						newTask.save();
						ArrangementProxy.getInstance().refresh();
						//launch task configuration dialog
						taskProvider.editTask(w.getShell(), newTask);
					}
				}
			}
		}  catch (FileNotFoundException fNotFEx) {
			// The error is both logged and shown to the user.
			String message = MessageFormat.format(TTFMessages.Err_FileNotFound, 
					new Object[] { file.toOSString() });
			TargettaskframeworkPlugin.getDefault().reportError(message);
			TargettaskframeworkPlugin.openError(message, fNotFEx);
		} catch (WorkbenchException wEx) {
			String message = MessageFormat.format(TTFMessages.Err_CouldNotOpenTask, 
					new Object[] { wEx.getMessage() });
			TargettaskframeworkPlugin.getDefault().reportError(message);
			TargettaskframeworkPlugin.openError(message, wEx);
		} finally {
			// A close failure is ignored because parsing has already finished by this point.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					//the file content was already read
				}
			}
		}
	}
}
