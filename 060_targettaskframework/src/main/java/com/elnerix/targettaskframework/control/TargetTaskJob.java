package com.elnerix.targettaskframework.control;

import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.Sequence;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import cwdbg.DebuggerCallbackPackage.EAlertType;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * TargetTaskJob manages the queuing and execution 
 * of provider jobs. 
 */
public class TargetTaskJob extends Job {

	/**
	 * Queue holding all targetTask jobs for execution.
	 */
	ArrayList<ITargetTask> mJobs;

	/**
	 * @param name - name of job
	 */
	public TargetTaskJob(String name) {
		super(name);
		mJobs = new ArrayList<ITargetTask>();
		// A user job, so the job manager shows its progress to the user.
		setUser(true);
	}

	/**
	 * Queue the job or group of jobs for execution as a single
	 * Job in the job manager.
	 * @param taskOrGroup - object to be queued: an ITargetTask, an ITaskGroup,
	 * an IRunConfiguration or an ITaskProvider.
	 */
	public void addJob(Object taskOrGroup) {
		queueTasks(taskOrGroup);
	}

	/**
	 *  Runs asynchronously relative to the UI thread.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// One unit of work per queued task, and each task gets one unit through its
		// SubProgressMonitor.
		monitor.beginTask(TTFViewMessages.TargetTaskJob_ExecutingTargetTasks, mJobs.size());
		for (int i=0;i<mJobs.size();i++) {
			ITargetTask task = mJobs.get(i);
			monitor.subTask(MessageFormat.format(TTFViewMessages.TargetTaskJob_ExecutingTask, task.getName()));
			// A task cannot execute without a run configuration.
			IRunConfiguration context = task.getRunConfiguration();
			// The first task without a run configuration stops the whole run. Later tasks do not
			// run, and the queue is not cleared.
			if (context == null) {
				String message = MessageFormat.format(TTFViewMessages.TargetTaskJob_Err_InvalidRunConfig, task.getName());
				TargettaskframeworkPlugin.getDefault().reportError(message);
				return new Status(IStatus.ERROR, TargettaskframeworkPlugin.getPluginId(), message);
			}
			IStatus validateStatus = task.getValidStatus();

			 // Any status whose severity is not OK stops the run after the dialog.
			 if(!validateStatus.isOK()){
				 String message = validateStatus.getMessage();
				 CWUICallback.OKDialog(EAlertType.AT_ERROR, message, "", false); //$NON-NLS-1$
				 return validateStatus;
			 }
			
			// Execute it and monitor its status.
			SubProgressMonitor submonitor  = new SubProgressMonitor(monitor, 1);
			IStatus status = task.execute(submonitor);
			// A null status is only logged, and the run continues with the next task.
			if (status == null) {
				TargettaskframeworkPlugin.getDefault().logMessage(
						MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_UnknownTaskStatus, getFullyQualifiedTaskName(task)));
			} else if (status.getSeverity() == IStatus.ERROR) {
				String error = MessageFormat.format(TTFViewMessages.TargetTaskJob_ErrorExecutingTask, task.getName());
				error += status.getMessage();
				TargettaskframeworkPlugin.getDefault().reportError(error);
				TargettaskframeworkPlugin.getDefault().logMessage(error);
			} else if (status.isOK()) {
				TargettaskframeworkPlugin.getDefault().logMessage(MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_TaskExecuted, getFullyQualifiedTaskName(task)));			
			} else if (status.getSeverity() == IStatus.CANCEL) {
				TargettaskframeworkPlugin.getDefault().logMessage(MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_TaskCanceled, getFullyQualifiedTaskName(task)));
			}

			// Clean up afterwards.
			if (monitor.isCanceled()) {
				monitor.done();
				return Status.CANCEL_STATUS;
			}
		}

		monitor.done();
		// The queue is cleared only after every task has run.
		mJobs.clear();
		
		return Status.OK_STATUS;
	}
	
	/**
	 * Takes the object 'job' and assembles the tasks associated
	 * with it and adds it to the queue to be executed.
	 * @param jobObject
	 */
	private void queueTasks(Object jobObject) {
		if (jobObject instanceof ITargetTask) {
			
			IEditorPart editor = ((ITargetTask) jobObject).getProvider().getEditorPart((ITargetTask) jobObject); 
			if(editor != null && editor.isDirty()) {
				String[] buttons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL };
				int choice = 0;

				MessageDialog dialog = new MessageDialog(new Shell(), TTFViewMessages.TargetTaskJob_SaveResourceDlg, null,
					MessageFormat.format(TTFViewMessages.TargetTaskJob_SaveResourceMsg, ((ITargetTask) jobObject).getName()),
					MessageDialog.QUESTION, buttons, 0) {
						 protected int getShellStyle() {
							 return SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | getDefaultOrientation();
						 }
				};
				
				dialog.open();
				choice = dialog.getReturnCode();
				
				// Yes (0) saves and falls through to queue the task. No (1) queues it unsaved.
				// Cancel, or closing the dialog, returns without queuing.
				switch (choice) {
				case 0:
					editor.doSave(null);
				case 1:
					break;
				default:
					return;
				}
				
			}
			
			IRunConfiguration context = ((ITargetTask)jobObject).getRunConfiguration();
			// The active debug context is retargeted when the task is queued, not when it runs, to
			// whatever the debug view currently selects.
			if (context.getType().equals("ActiveDebugContext")) { //$NON-NLS-1$
				// Reset the context to the latest debug item on the debug view.
				Object object = DebugUITools.getDebugContext();
				IDebugElement element = null;
				if (object instanceof IDebugElement) {
					element = (IDebugElement)object;
					((RunConfiguration)context).setContext(element);
				} else if (object instanceof ILaunch) {
					IDebugTarget target = ((ILaunch)object).getDebugTarget();
					if (target != null) {
						element = (IDebugElement)target;
					}
				} else {
					TargettaskframeworkPlugin.getDefault().reportError(
							MessageFormat.format(TTFViewMessages.TargetTaskJob_Err_CannotSetRunConfig, context.getName()));
					// Not a legal selection
					return;
				}
				
				context.setContext(element);
			}

			mJobs.add((ITargetTask) jobObject);
		} else if (jobObject instanceof ITaskGroup) {
			Object[] objects = ((ITaskGroup)jobObject).getElements();
			for (int i=0;i<objects.length;i++) {
				queueTasks(objects[i]);
			}
		} else if ((jobObject instanceof IRunConfiguration) ||
			(jobObject instanceof ITaskProvider)) {
			// Configurations and providers expand through their Sequence adapter. Objects of any
			// other type are ignored.
			Sequence<?> sequence = (Sequence<?>)((IAdaptable)jobObject).getAdapter(Sequence.class);
			for (int i=0;i<sequence.size();i++) {
				queueTasks(sequence.get(i));
			}
		}
	}

	/**
	 * Uses the specified task object to return the underlying group
	 * path to it.
	 * @param task - ITargetTask instance.
	 * @return String containing fullpath of a particular task.
	 */
	private static String getFullyQualifiedTaskName(ITargetTask task) {
			// The group path and task name are joined with a backslash, e.g. "Root" and "Flash"
			// give "Root\Flash".
			return new StringBuilder().append(task.getGroup().getFullPath()).append('\\').append(task.getName()).toString();
	}
}
