package com.elnerix.remotelaunch;

import com.elnerix.remotelaunch.internal.RemoteLaunchExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.jobs.Job;

/**
 * The remote launches of this IDE: each submission gets the next id and a folder of that name; its
 * job waits in the queue until the one before it has finished. The jobs of earlier sessions are
 * known by their folders.
 */
public class ExecutionManager {
	private final File mJobsDir;
	private final Map<Integer, LaunchScriptJob> mJobs = new TreeMap<Integer, LaunchScriptJob>();
	private int mNextId = 1;

	public ExecutionManager(File jobsDir) {
		mJobsDir = jobsDir;
		mJobsDir.mkdirs();
		String[] names = mJobsDir.list();
		for (String name : names != null ? names : new String[0]) {
			try {
				mNextId = Math.max(mNextId, Integer.parseInt(name) + 1);
			} catch (NumberFormatException e) {
			}
		}
	}

	/** A new job's folder, with its state Receiving; the files go there before the job is queued. */
	public synchronized int createJob() {
		int id = mNextId++;
		File dir = getJobDirForId(id);
		dir.mkdirs();
		new ExecutionProperties(dir).setState(LaunchScriptState.Receiving);
		return id;
	}

	/** Queues the job of the files received; firstFile is the first file, the script by default. */
	public LaunchScriptJob queue(int id, String firstFile) throws IOException {
		LaunchScriptJob job = new LaunchScriptJob(id, getJobDirForId(id), firstFile);
		synchronized (this) {
			mJobs.put(id, job);
		}
		job.getExecutionProperties().setState(LaunchScriptState.InQueue);
		RemoteLaunchExecutor.fireRemoteLaunchQueued(job);
		job.schedule();
		return job;
	}

	public File getJobDirForId(int id) {
		return new File(mJobsDir, String.valueOf(id));
	}

	/** The job of that id if it is running now, else null. */
	public synchronized LaunchScriptJob getExecutingJob(int id) {
		LaunchScriptJob job = mJobs.get(id);
		return job != null && job.getState() == Job.RUNNING ? job : null;
	}

	/** The state of the job of that id, also of an earlier session; null for an unknown id. */
	public ExecutionProperties getExecutionProperties(int id) {
		synchronized (this) {
			if (mJobs.containsKey(id))
				return mJobs.get(id).getExecutionProperties();
		}
		File dir = getJobDirForId(id);
		return new File(dir, ExecutionProperties.FILE_NAME).exists() ? new ExecutionProperties(dir) : null;
	}

	public synchronized List<Integer> getExecutingJobIds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (LaunchScriptJob job : mJobs.values()) {
			if (job.getState() == Job.RUNNING)
				ids.add(job.getId());
		}
		return ids;
	}

	public synchronized List<Integer> getQueuedJobIds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (LaunchScriptJob job : mJobs.values()) {
			if (job.getExecutionProperties().getState().isInQueue())
				ids.add(job.getId());
		}
		return ids;
	}

	/**
	 * Ends the remote launch of that id, queued or running; false when there is none to end. The
	 * state becomes Terminated when the launch has stopped.
	 */
	public boolean terminateRemoteLaunch(int id, String reason) {
		LaunchScriptJob job;
		synchronized (this) {
			job = mJobs.get(id);
		}
		if (job == null || job.isFinished())
			return false;
		job.terminate(reason);
		return true;
	}

	/** Ends the running and queued jobs, when the IDE stops. */
	public void shutdown() {
		List<LaunchScriptJob> jobs;
		synchronized (this) {
			jobs = new ArrayList<LaunchScriptJob>(mJobs.values());
		}
		for (LaunchScriptJob job : jobs) {
			if (!job.isFinished())
				job.terminate("The IDE stops"); //$NON-NLS-1$
		}
	}
}
