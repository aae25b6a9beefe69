package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.applyToProject.ApplicationEngine;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.ui.progress.UIJob;

/** 
 * Helper class to schedule the updates of projects and opening them with host
 * creation capability.
 * <br>
 * UI updates are asynchronous: events are stored in Java structures and processed later
 * in a UI job, with delay of {@link #DELAY} milliseconds after the first pending event. 
 * <br>
 * One scheduler is maintained for both project and host events.
 */
public class UpdateScheduler {
	/**
	 * Milliseconds from the first pending event until the job runs. Events that arrive in the
	 * meantime are batched into the same run.
	 */
	private static int DELAY = 1000;
	
	/** lock and data for scheduling engine without UI **/
	static Object commonlock = new Object();
	static ArrayList<IProject> sProjectsToUpdate = new ArrayList<IProject>();
	static ArrayList<IProject> sProjectsToVerify = new ArrayList<IProject>();
	static ArrayList<IHost> sHostsToUpdate = new ArrayList<IHost>();

	/** schedules given projects for update */
	public static void schedule(IProject[] projects) {
		schedule(sProjectsToUpdate, projects);
	}

	/** schedules ALL loaded projects for update. */
	public static void scheduleAll() {
		schedule(sProjectsToUpdate, ResourcesPlugin.getWorkspace()
				.getRoot().getProjects());
	}
	
	/** schedules given host for update */
	public static void schedule(IHost host) {
		schedule(sHostsToUpdate, new IHost[]{host});
	}

	/** schedules given projects for verification */
	public static void scheduleVerify(IProject[] projects) {
		schedule(sProjectsToVerify, projects);
	}

	
	private static <T> void schedule(ArrayList<T> vector, T[] array) {
		boolean startProgressJob; 
		// synchronize adding to shared lists and obtain progress start flag in one action
		synchronized (commonlock) {
			// A job is started only when all three lists were empty before this add. Checking and
			// adding under one lock stops two callers from both starting a job.
			startProgressJob = sProjectsToUpdate.isEmpty() && sProjectsToVerify.isEmpty() && sHostsToUpdate.isEmpty();
			for (T e : array)
				vector.add(e);
		}
		
		if (startProgressJob) {
			UIJob progressJob = new UIJob(Messages.UpdateScheduler_ProgressName) {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					performPendingTasks();
					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
				// The job does not run inside nested event loops, such as while a modal
				// MergeHostsDialog is open.
				protected boolean shouldBeRunInTopLevelLoopsOnly() {
					return true;
				}
			};
			progressJob.schedule(DELAY);
		}
	}

	public static void performPendingTasks() {
		// get and clear current tasks
		IProject[] verifyArray, updateArray;
		IHost[] hostArray;
		// The lists are copied and cleared under the lock, so events arriving during processing
		// find them empty and schedule a new job.
		synchronized (commonlock) {
			verifyArray = sProjectsToVerify.toArray(new IProject[0]);
			updateArray = sProjectsToUpdate.toArray(new IProject[0]);
			hostArray = sHostsToUpdate.toArray(new IHost[0]);
			sProjectsToVerify.clear();
			sProjectsToUpdate.clear();
			sHostsToUpdate.clear();
		}
		
		// prevent multiple operations from entering engine's zone
		synchronized (UpdateScheduler.class) {
			ApplicationEngine hostCreator = new ApplicationEngine(true);
			Engine engine = Engine.getInstance();

			// Keyed by name, so a project reached through several lists is updated only once.
			HashMap<String, IProject> projects = new HashMap<String, IProject>();
			// collect projects
			// - for each verify
			for (IProject p : verifyArray) {
				// Verified projects join the update set only when the check returns true.
				if (engine.verifyHostExistForProject(p, hostCreator))
					projects.put(p.getName(), p);
			}
			// -- for each update
			for (IProject p : updateArray)
				projects.put(p.getName(), p);
			// -- for each host
			for (IHost host : hostArray) {
				IProject[] hostProjects = hostCreator.getApplicableProjects(host);
				for (IProject p : hostProjects)
					projects.put(p.getName(), p);
			}
			
			for (IProject p : projects.values())
				if (p.isAccessible())
					engine.updateProjectSettings(p, hostCreator);
		}
	}
	
}
