/*
 * Tracks one trace stream per debug launch and drops streams as launches go away. init creates the
 * singleton, whose constructor registers a launch listener; until init runs, getDefault returns
 * null. The launch-to-stream map is guarded by synchronizing on the map itself, in the listener
 * callbacks and in each method that touches it. createTraceStream checks the launch and makes a
 * PaTraceStream only for a launch the launch manager currently knows, returning the existing
 * stream on repeat calls.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.sa.LaunchConfigUtils;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.scs.ScsCorbaManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.ILaunchesListener2;

public final class TraceStreamManager {

	private static TraceStreamManager singleton;
	static void init() {
		singleton = new TraceStreamManager();
	}
	
	private Map<ILaunch, ITraceStream> m_traceStreams = new HashMap<ILaunch, ITraceStream>();
	
	private TraceStreamManager() {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		launchManager.addLaunchListener(new ILaunchesListener2() {

			/**
			 * Terminates and drops the trace streams of the removed launches
			 */
			public void launchesRemoved(ILaunch[] launches) {
				synchronized (m_traceStreams) {
					for (ILaunch launch : launches) {
						ITraceStream stream = m_traceStreams.get(launch);
						if (stream != null) { 
							stream.terminate();
							m_traceStreams.remove(launch);
						}
					}
				}
			}

			public void launchesAdded(ILaunch[] launches) {}

			public void launchesChanged(ILaunch[] launches) {}

			/**
			 * Terminates and drops the trace streams of the terminated launches and unregisters their SCS callbacks
			 */
			public void launchesTerminated(ILaunch[] launches) {
				synchronized (m_traceStreams) {
					for (ILaunch launch : launches) {
						ITraceStream stream = m_traceStreams.get(launch);
						if (stream != null) { 
							stream.terminate();
							m_traceStreams.remove(launch);
						}
						// Runs for every terminated launch, including ones that never had a trace
						// stream.
						ScsCorbaManager.getDefault().unregisterCallback(launch);
					}
				}
			}});
	}
	
	public static TraceStreamManager getDefault() {
		return singleton;
	}
	
	public ITraceStream createTraceStream(ILaunch launch) throws CoreException {
		// Rejects a terminated launch, a launch without a configuration, and a configuration type
		// outside the CodeWarrior set, each with its own error status.
		if (launch.isTerminated())
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceLaunch_FailedDueToTerminatedDebugSession));
		ILaunchConfiguration lc = launch.getLaunchConfiguration();
		if (lc == null)
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceLaunch_LaunchConfigurationMissing));
		List<ILaunchConfigurationType> cwTypes = Arrays.asList(LaunchConfigUtils.getCodewarriorTypes());
		if (!cwTypes.contains(lc.getType()))
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceLaunch_UnsupportedLaunchConfigurationType));
		// Lookup and creation happen under one lock, so concurrent calls for the same launch get
		// the same stream.
		synchronized (m_traceStreams) {
			ITraceStream stream = m_traceStreams.get(launch);
			if (stream != null)
				return stream;
			
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			// Only a launch still registered with the launch manager gets a stream; any other
			// falls through to the unknown-launch error.
			for (ILaunch cur : launchManager.getLaunches()) {
				if (cur.equals(launch)) {
					stream = new PaTraceStream(launch);
					m_traceStreams.put(launch, (TraceStream)stream);
					return stream;
				}
			}
		}

		throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceLaunch_UnknownLaunch));
	}
	
	/**
	 * Look up for the trace stream based on a debug session
	 */
	public ITraceStream getTraceStream(ILaunch launch) { 
		// terminated launches have no trace stream
		if (launch.isTerminated())
			return null;
		// A terminated launch yields null even while its stream is still in the map.
		synchronized (m_traceStreams) {
			return m_traceStreams.get(launch);
		}
	}
	
	/**
	 * Registers a trace stream for a launch
	 */
	public void addTraceStream(ILaunch launch, ITraceStream stream) {
		synchronized (m_traceStreams) {
			// Replaces any stream already registered for the launch without terminating it.
			m_traceStreams.put(launch, stream);
		}
	}

	/**
	 * Removes the trace stream registered for a launch
	 */ 
	public void removeTraceStream(ILaunch launch) {
		synchronized (m_traceStreams) {
			// Only drops the mapping; the stream is not terminated here.
			m_traceStreams.remove(launch);
		}
	}
}
