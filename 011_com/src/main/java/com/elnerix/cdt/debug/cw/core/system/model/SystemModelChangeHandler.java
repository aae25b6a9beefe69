/*
 * Queues RSE model change events, one entry per CWHost, and runs them as a system job. Both
 * processEvent methods build an EventDetails, put it into hostsToUpdate under the map's lock,
 * merge it with any entry it replaced, and then schedule the job. When the job runs, it first
 * waits until the MulticoreManager has finished initializing. It then takes a snapshot of the
 * queue, clears it, and passes each event to its host's handleSystemModelResourceChanged. After
 * each host is handled, the listeners attached to that entry are notified.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;

/**
 * Job that collects the changes from RSE, keeping one queued event per host. 
 * If there are multiple events for a host, they are merged. 
 * 
 * The handler consumes the following details:
 * 1. The host;
 * 2. The original event: contains details on what actually happen. 
 * For details on it's usage check the {@link CWHost#handleSystemModelResourceChanged} method. 
 * 3. The launch configurations known when the event was queued. 
 * 
 * @see CWHost#handleSystemModelResourceChanged(ISystemModelChangeEvent, ILaunchConfiguration[], IProgressMonitor)
 */
class SystemModelChangeHandler extends Job {
	
	/**
	 * Event details
	 */
	static class EventDetails {
		
		/**
		 * Not final, because merge may swap in the other entry's event when that event is an
		 * addition.
		 */
		private ISystemModelChangeEvent m_event;
		
		/**
		 * Whether the event adds the host. 
		 */
		boolean m_added;
		
		/**
		 * A set, so that launch configurations gathered by merged events are unioned without
		 * duplicates.
		 */
		private final Set<ILaunchConfiguration> m_lc;
		
		private final List<MulticoreManager.ISystemProcessedListener> m_notifications 
		= new LinkedList<MulticoreManager.ISystemProcessedListener>();
		
		/**
		 * The caller must pass a non-null array of launch configurations, since Arrays.asList is
		 * applied to it directly.
		 */
		public EventDetails(final ISystemModelChangeEvent _event, final ILaunchConfiguration[] _lc) {
			this.m_event = _event;
			// event type 1 is an addition
			this.m_added = _event.getEventType() == 1;
			this.m_lc = new HashSet<ILaunchConfiguration>(Arrays.asList(_lc));
		}
		
		public EventDetails(final CWHost _host, final boolean _added, final ILaunchConfiguration[] _lc) {
			// A synthetic event whose resource is the given host. Its event type is read from the
			// outer m_added field each time, so it returns 1 while m_added is true and 2
			// otherwise.
			m_event = new ISystemModelChangeEvent() {
				
				@Override
				public int getEventType() {
					return m_added ? 1 : 2;
				}
				
				public int getResourceType() {
					return 0;
				}
				
				@Override
				public Object getResource() {
					return _host;
				}
				
				public String getOldName() {
					return null;
				}
			};
			m_added = _added;
			this.m_lc = new HashSet<ILaunchConfiguration>(Arrays.asList(_lc));
		}
		
		public void addListener(final MulticoreManager.ISystemProcessedListener listener) {
			m_notifications.add(listener);
		}
		
		public List<MulticoreManager.ISystemProcessedListener> getListeners() {
			return m_notifications;
		}
		
		public final ILaunchConfiguration[] getLaunchConfigurations() {
			return this.m_lc.toArray(new ILaunchConfiguration[m_lc.size()]);
		}
		public final ISystemModelChangeEvent getEvent() {
			return this.m_event;
		}
		
		public final CWHost getHost() {
			return (CWHost) m_event.getResource();
		}
		
		/**
		 * Merging keeps an addition in preference to anything else. For example, a queued addition
		 * followed by a removal ends as one entry with m_added true and the addition's event. In
		 * every other case this entry's event is kept. Launch configurations and listeners from
		 * both entries are combined.
		 */
		public void merge(final EventDetails _details) {
			
			if(!this.m_added  && _details.m_added) {
				this.m_added = true;
				this.m_event = _details.m_event;
			}
			
			this.m_lc.addAll(_details.m_lc);
			this.m_notifications.addAll(_details.m_notifications);
		}
		
		@Override
		public String toString() {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("RSE Event [type = "); //$NON-NLS-1$
			stringBuilder.append(this.m_event.getEventType());
			stringBuilder.append("][host="); //$NON-NLS-1$
			// getHost casts the event resource to CWHost. Entries built from RSE events get there
			// only after processEvent has checked that the resource is a CWHost.
			stringBuilder.append(this.getHost().getAliasName());
			stringBuilder.append(']');
			return stringBuilder.toString();
		}
	}
	
	
	/**
	 * The RSE hosts
	 */
	Map<CWHost, EventDetails> hostsToUpdate =  new HashMap<CWHost, EventDetails>();
	
	/**
	 * Default constructor
	 */
	public SystemModelChangeHandler() {
		super(CWMessages.SystemModelChangeHandler_JobTitleProcessRSEChange);
		setSystem(true);
	}
	
	/**
	 * Events whose resource is not a CWHost are dropped. If the launch configurations cannot be
	 * read, the event is logged and discarded without being queued.
	 */
	public void processEvent(final ISystemModelChangeEvent _event) {
		
		if(_event.getResource() instanceof CWHost == false)
			return; 

		ILaunchConfiguration[] launches;

		try {
			launches =
				DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
			return; // we can not continue!
		}
		
		final CWHost cwHost = (CWHost) _event.getResource();
		
		synchronized (hostsToUpdate) {
			// a queued event for the same host is merged into the new one
			final EventDetails details = new EventDetails(_event, launches);
			// put replaces the older entry for this host, so the newest details stay in the map,
			// with the older entry's data merged into them.
			final EventDetails previousDetails = hostsToUpdate.put(cwHost, details);
			
			if(previousDetails != null) {
				if(MulticoreManager.trace.getLoggingEnabled()) {
					MulticoreManager.trace.logSimple(details, 
							"Event already in queue: " + details.toString()); //$NON-NLS-1$
				}
				
				details.merge(previousDetails);
			}
		}		
		
		schedule();
	}
	

	/**
	 * A null launches argument means the current launch configurations are fetched here. The
	 * listener is added after the merge, so it is notified together with any listeners that were
	 * already queued for the host.
	 */
	public void processEvent(final CWHost _host, final boolean _added, ILaunchConfiguration[] launches, MulticoreManager.ISystemProcessedListener listener) {

		if(launches == null) {
			try {
				launches =
					DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations();
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
				return; // we can not continue!
			}
		}

		synchronized (hostsToUpdate) {

			final EventDetails details =
				new EventDetails(_host, _added, launches);

			final EventDetails previousDetails = hostsToUpdate.put(_host, details);

			if(previousDetails != null) {
				if(MulticoreManager.trace.getLoggingEnabled()) {
					MulticoreManager.trace.logSimple(details,
							"Event already in queue: " + details.toString()); //$NON-NLS-1$
				}
				details.merge(previousDetails);
			}

			if(listener != null) {
				details.addListener(listener);
			}
		}

		schedule();

	}
	
	/**
	 * Exceptions from host handlers and listeners are logged. This keeps one failure from stopping
	 * the remaining events or notifications in the batch.
	 */
	private static abstract class AbstractSafeRunnable implements ISafeRunnable {
		@Override
		public void handleException(Throwable exception) {
			CWExceptionLogger.log(exception);
		}
	};
	
	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		
		// Three work units: two are reserved for waiting on manager initialization. The remaining
		// work is reset to one unit per event once the queue is drained.
		SubMonitor progress = SubMonitor.convert(monitor, 3);
		
		// wait for the manager to init & to become ready
		final MulticoreManager instance = MulticoreManager.getUnsafeInstance();
		final boolean managerInitDone = instance.isManagerInitDone();
		
		if(!managerInitDone) {
			waitManagerInit(progress.newChild(2, SubMonitor.SUPPRESS_NONE));
		}
		
		// hosts to update contains all those changes 
		// that occurred during the initialization of the manager
		if(!hostsToUpdate.isEmpty()) {
			
			final EventDetails [] availableEvents;
			// The queue is copied and cleared under the lock. Events that arrive during processing
			// therefore go into a new batch and cause the job to be scheduled again.
			synchronized (hostsToUpdate) {
				availableEvents
					= hostsToUpdate.values().toArray(
							new EventDetails[hostsToUpdate.size()]);
				
				hostsToUpdate.clear();
			}
			
			progress.setWorkRemaining(availableEvents.length);
			for(final EventDetails event : availableEvents) {
				
				final ILaunchConfiguration[] 
				                      launchConfigurations = event.getLaunchConfigurations();
				
				// let the host handle the change
				ISafeRunnable runnable = new AbstractSafeRunnable() {
					@Override
					public void run() throws Exception {
						event.getHost().handleSystemModelResourceChanged(
								event.getEvent(),
								launchConfigurations, progress.newChild(1, SubMonitor.SUPPRESS_NONE));
					}
				};
				// Listeners are notified after this call even if the host handler threw, because
				// SafeRunner only logs the exception.
				SafeRunner.run(runnable);
				
				// notify the interested listeners
				for(final MulticoreManager.ISystemProcessedListener listener : event.getListeners()) {
					ISafeRunnable notifyR = new AbstractSafeRunnable() {
						@Override
						public void run() throws Exception {
							listener.systemHandled(event.getHost());
						}
					};
					SafeRunner.run(notifyR);
				}
			}
			
		}
		
		return Status.OK_STATUS;
	}


	/**
	 * Blocks until the MulticoreManager reports that initialization is done. The progress bar is
	 * refreshed every cycle.
	 */
	private void waitManagerInit(final IProgressMonitor monitor) {	
		final String message = CWMessages.SystemModelChangeHandler_progressWaitingMulticoreInit;
		SubMonitor progress = SubMonitor.convert(monitor, message, 1000);
		
		// wait for the manager to init & to become ready
		MulticoreManager instance = MulticoreManager.getUnsafeInstance();
		boolean managerInitDone = instance.isManagerInitDone();
		if(!managerInitDone) {
			Lock mmInitLock = instance.getInitLock();
			
			boolean acquired = false;
			
			// wait for the work to finish
			while(!managerInitDone) {
				// The remaining work is reset to 1000 on every pass, so the bar keeps moving for
				// as long as the wait lasts.
				progress.setWorkRemaining(1000);	
				
				try{
					// The lock is only probed, for up to 100 ms, and released right away if it is
					// acquired. Completion is decided solely by isManagerInitDone. An interrupt is
					// swallowed and the loop simply checks again.
					acquired = mmInitLock.tryLock(100, TimeUnit.MILLISECONDS);
					if(acquired) {
						mmInitLock.unlock();
					}
				} catch(InterruptedException ie) {
					// ignore
				}
				
				progress.newChild(1);
				
				managerInitDone = instance.isManagerInitDone();
			}
		}		
	}
}
