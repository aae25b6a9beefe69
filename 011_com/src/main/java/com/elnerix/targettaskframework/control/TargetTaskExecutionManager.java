package com.elnerix.targettaskframework.control;

import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import cwdbg.DebuggerCallbackPackage.EAlertType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Manager the tasks execution. Every time a task is asked for execution it comes here and
 * the tasks executes in that case. Some of the responsibilities of this class:
 * 
 * <li> The tasks may lead to execution of the system, so it is possible that more than one
 * task is added to the queue before the previous one finished. So it is required that the tasks
 * are executed in the same added order.
 * 
 * <li> Execution of a task is actually performed in a separate thread managed by the job manager.
 * The task adds its job to the job manager and returns. The job does the actual job execution
 * 
 * <li> This is more of like a singleton class. So only one MUST exist.
 */

public class TargetTaskExecutionManager {
	
	// The only instance of the class
	private static volatile TargetTaskExecutionManager instance;
	
	// the list of old jobs before this is scheduled
	private List<Job> previousJobs = new ArrayList<Job>();
	
	/**
	 * Creates and activates a new job at the end of the job chain. The job after waiting
	 * for the previous jobs (if any) waits till the task ends. At the end based on the
	 * type of the end status, different actions are performed. In any case the job
	 * sets itself to the done state so that other jobs can start their execution.
	 */
	
	abstract class TaskJob extends Job {
		private List<Job> prevJobs;
		protected boolean done;
		public TaskJob(String name) {
			super(name);
		}
		
		/**
		 * Each job is its own family, so jobMgr.find(job) returns that job only while it is still
		 * queued or running.
		 */
		public boolean belongsTo(Object family) {
			if (this == family)
				return true;
			else
				return false;
		}
		/**
		 * Takes a snapshot, so jobs queued later never affect what this job waits for. Example:
		 * for [A, B, C] it stores [C, B, A].
		 */
		public void setPreviousJobs(List<Job> previousJobs) {
			// the previous jobs are stored in reverse order, the most recent first
			int listSize = previousJobs.size();
			prevJobs = new ArrayList<Job>(listSize);
			for (int index = 0; index < previousJobs.size(); index++) {
				prevJobs.add(previousJobs.get(listSize-1-index));
			}
		}
		
		public List<Job> getPreviousJobs() {
			return prevJobs;
		}
		
		public boolean isDone() {
			return done;
		}
	}
	
	/**
	 * Prevents the creation of this instance
	 */
	private TargetTaskExecutionManager() {
		super();
	}
	
	/**
	 * Returns the only instance of the class
	 */
	
	public static TargetTaskExecutionManager getDefault() {
		if (instance == null) { 
			instance = new TargetTaskExecutionManager(); 
		}
		
		return instance;
	}
	
	/**
	 * Executes all the tasks in the Queue. Simply iterates over the list of tasks and adds
	 * them to the job list. observe that it executes a new job everytime, so before adding a new
	 * job it must be ensured that the previous job has finished executing or not.
	 * 
	 * @param queue the target task queue to be executed
	 */
	
	public synchronized void executeQueue(TargetTaskQueue queue) {

		// first get rid of unnecessary jobs
		removePreviousExecutedJobs();
				
		final IJobManager jobMgr = Job.getJobManager();
		// iterate over the tasks and add each of the task to the UI thread
		List<ITargetTask> tasks = queue.getTasks();
		for (final ITargetTask task : tasks) {
			final TaskJob job = new TaskJob(MessageFormat.format(TTFViewMessages.TargetTaskJob_ExecutingTask, 
																 task.getName())) {

				@Override
				protected IStatus run(IProgressMonitor monitor) {
					// wait for the previous jobs so that the tasks run in the order they were added
					List<Job> jobsToWait = getPreviousJobs();
					// The most recent predecessor is joined first. It has already waited for its
					// own predecessors, so the later joins return almost at once.
					if (jobsToWait != null) {
						for (Job previousJob : jobsToWait) {
							// On cancel or interruption the job ends early and the task below
							// does not run.
							if (monitor.isCanceled()) {
								done = true;
								return Status.CANCEL_STATUS;
							}
							try {
								jobMgr.join(previousJob, monitor);
							} catch (InterruptedException e) {
								done = true;
								return Status.CANCEL_STATUS;
							} catch (OperationCanceledException e) {
								done = true;
								return Status.CANCEL_STATUS;
							}
						}
					}
						
					// otherwise start the actual execution
					IStatus status = executeTask(task, monitor);
					// removePreviousExecutedJobs prunes the list using this flag.
					done = true;
					return status;
				}		
			};
			
			// The job is linked before it is added, so it never waits for itself.
			job.setPreviousJobs(previousJobs);
			previousJobs.add(job);
			
			// Scheduled only after linking, so run() always sees its predecessor list.
			job.schedule();
		}
		
		// if the last job is still in the job manager then show it in a progress dialog
		Job lastJob = getLastJob();
		
		// No dialog is shown when nothing was queued or the last job has already finished.
		if (lastJob == null || jobMgr.find(lastJob).length <= 0)
			return;
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		IProgressService progressService = workbench.getProgressService();
		IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
		// Without an active window, no dialog is shown.
		if (activeWindow != null)
			progressService.showInDialog(activeWindow.getShell(), lastJob);
	}
	
	
	/**
	 * Actually executes the task of the job once it is activated. When a task is executed, a
	 * lot of actions may have to be performed before the actual job is executed, like validating
	 * the context or other user defined parameters, layering of contexts to appropriately validate
	 * and execute other special tasks which must always be done only once before any other tasks
	 * in the task family.  
	 */
	
	final IStatus executeTask(ITargetTask task, IProgressMonitor monitor) {
		IRunConfiguration context = task.getRunConfiguration();
		if (context == null) {
			String message = MessageFormat.format(TTFViewMessages.TargetTaskJob_Err_InvalidRunConfig, task.getName());
			TargettaskframeworkPlugin.getDefault().reportError(message);
			return new Status(IStatus.ERROR, TargettaskframeworkPlugin.getPluginId(), message);
		}
		
		// the run configuration is also not null, then first  check the validity of the parameters
		IStatus validateStatus = task.getValidStatus();
		// Any status whose severity is not OK blocks execution and shows its message.
		if (!validateStatus.isOK()) {
			String message = validateStatus.getMessage();
			CWUICallback.OKDialog(EAlertType.AT_ERROR, message, "", false); //$NON-NLS-1$			
			return validateStatus;
		}
		
		// only if the task is valid, then it is executed.
		IStatus status = task.execute(monitor);
		
		// A null status is only logged and then treated as success.
		if (status == null) {
			TargettaskframeworkPlugin.getDefault()
				.logMessage(MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_UnknownTaskStatus, 
												 getFullyQualifiedTaskName(task)));
		}  else {
			if (status.getSeverity() == IStatus.ERROR) {
				String error = MessageFormat.format(TTFViewMessages.TargetTaskJob_ErrorExecutingTask, task.getName());
				// The status message is appended directly after the formatted prefix, with no
				// separator.
				error += status.getMessage();
				// once an error is thrown, an error dialog appears
				TargettaskframeworkPlugin.getDefault().reportError(error);						
				TargettaskframeworkPlugin.getDefault().logMessage(error);
			} else if (status.isOK()) {
				TargettaskframeworkPlugin.getDefault().logMessage(
						MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_TaskExecuted, 
											 getFullyQualifiedTaskName(task)));
			} else if (status.getSeverity() == IStatus.CANCEL) {
				TargettaskframeworkPlugin.getDefault().logMessage(
						MessageFormat.format(TTFViewMessages.TargetTaskJob_Log_TaskCanceled, 
											 getFullyQualifiedTaskName(task)));
			}
		}
		
		// The job always reports OK, whatever the task returned. Errors reach the user through
		// reportError instead. WARNING and INFO statuses are neither reported nor logged.
		return Status.OK_STATUS;
	}
	
	/**
	 * Removes the previous jobs (job which shave executed already) from the list.
	 */
	
	private synchronized void removePreviousExecutedJobs() {
		// Every entry is expected to be a TaskJob, because the cast here requires it.
		List<Job> toBeDeleted = new ArrayList<Job>(previousJobs.size());
		for (Job prevJob : previousJobs) {
			if (((TaskJob)prevJob).isDone()) {
				toBeDeleted.add(prevJob);
			}
		}
		previousJobs.removeAll(toBeDeleted);
	}
	
	/**
	 * Used to return the last job. This method is employed so that
	 * the ProgressDialog to be kept on top of this job
	 */
	
	private synchronized Job getLastJob() {
		// The last entry is the most recently scheduled job.
		int previousJobsSize = previousJobs.size();
		if (previousJobsSize > 0) {
			return previousJobs.get(previousJobsSize-1);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns a fully qualified task name with the task path. This name is always unique 
	 * across the whole hierarchy. The view under this should show a similar hierarchy structure
	 * so that tasks with the same name can be identified.
	 * 
	 * @return the group path of the task followed by the task name
	 */
	
	private static String getFullyQualifiedTaskName(ITargetTask task) {
		// The result is the group path, a backslash, then the task name.
		return task.getGroup().getFullPath() + '\\' + task.getName();
	}
}
