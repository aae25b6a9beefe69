/*
 * Holds callbacks in a list and runs each through SafeRunner, either from a system Job or
 * synchronously on the caller's thread. asyncNotify appends and schedules the job, which drains
 * the list one item at a time; execAllHandlers snapshots and clears the list under its lock, then
 * runs the snapshot directly. A callback that throws is logged, and the rest still run.
 */
package com.elnerix.debug.scripting.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class EventQueue {

	private EventDispatchJob fEventDispatchJob = new EventDispatchJob();
	private List<Runnable>   fEventQueue = new ArrayList<Runnable>();
	
	
	/**
	 * Add a runnable to the end of the event queue.
	 * 
	 * @param r the Runnable object to add to the queue.
	 */	
	public void queue (Runnable r) {

		synchronized(fEventQueue) {
			fEventQueue.add(r);
		}				
	}

	/**
	 * queue alone never starts the job; only this method or execAllHandlers makes queued callbacks
	 * run.
	 */
	public void asyncNotify (Runnable r) {

		queue(r);
		fEventDispatchJob.schedule();
	}

	public void execAllHandlers() {
		fEventDispatchJob.runAll(new NullProgressMonitor());
	}
	
	class EventDispatchJob extends Job {
		public EventDispatchJob() {
			super("DebugScriptingEventQueue");
			setPriority(Job.INTERACTIVE);			
			setSystem(true);
		}

		/**
		 * One item is taken per lock so callers can keep queuing meanwhile; items added during the
		 * run are drained too, and the emptiness recheck under the lock covers another drainer
		 * taking the last item first.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			
			while(!fEventQueue.isEmpty()) {

				Object r = null;
				synchronized (fEventQueue) {
					if (fEventQueue.isEmpty() == false) {
						r = fEventQueue.remove(0);
					}
				}

				assert(r instanceof Runnable);
				if (r instanceof Runnable) {
					new AsynchRunner().async((Runnable)r);
				}	
			}
			return Status.OK_STATUS;
		}
		
		/**
		 * Items queued after the snapshot wait for the next drain.
		 */
		protected IStatus runAll(IProgressMonitor monitor) {
			
			ArrayList<Runnable> allRunnables = null;
			synchronized (fEventQueue) {
				allRunnables = new ArrayList<Runnable>(fEventQueue);
				fEventQueue.clear();
			}
			
			while (!allRunnables.isEmpty()) {

				Object r = null;
				if (allRunnables.isEmpty() == false) {
					r = allRunnables.remove(0);
				}

				assert(r instanceof Runnable);
				if (r instanceof Runnable) {
					new AsynchRunner().async((Runnable)r);
				}	
			}
			return Status.OK_STATUS;
		}
		
		public boolean shouldRun() {
			return shouldSchedule();
		}

		/**
		 * Returning true lets every schedule call go ahead.
		 */
		public boolean shouldSchedule() {
			return true;
		}	
	}

	
	class AsynchRunner implements ISafeRunnable {

		private Runnable fRunnable = null;

		/**
		 * A new runner is made per callback, and fRunnable is set only while SafeRunner calls run,
		 * which reads it.
		 */
		void async(Runnable runnable) {
			fRunnable = runnable;
			SafeRunner.run(this);
			fRunnable = null;
		}

		public void handleException(Throwable exception) {
			Activator.getDefault().logError("Scripting: Callback exception ", exception);
		}
		public void run() throws Exception {
			fRunnable.run();
		}
	}	
}
