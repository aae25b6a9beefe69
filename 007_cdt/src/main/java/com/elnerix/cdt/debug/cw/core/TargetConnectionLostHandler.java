package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.UICallback;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Display;

/**
 * Decides what happens when the debugger engine reports that the connection to a target (one
 * process, or every process of some sessions) is lost: terminate the debug sessions, or wait for
 * the connection to come back, without end or for a time. The target connection's settings
 * (IConnectionType.PROMPT_USER_ACTION ...) choose; by default the user is asked.
 */
public class TargetConnectionLostHandler {

	/**
	 * What the user is shown and what he chose in the connection lost dialog.
	 */
	public static class TargetConnectionLostSettings {
		public enum eAction { TERMINATE_CONNECTION, RETRY_CONNECTION, RETRY_WITH_TIMEOUT }

		public String m_processName;
		public String m_systemName;
		public eAction m_outAction = eAction.RETRY_CONNECTION;
		/** Seconds to wait for RETRY_WITH_TIMEOUT. */
		public int m_outTimeout;
		public boolean m_outRememberChioce;
	}

	private final List<Session> m_sessions = new ArrayList<Session>();
	private final Target m_target;
	private final Object m_lock = new Object();
	private boolean m_finished = false;

	/** For a connection lost to the machines of these sessions. */
	public TargetConnectionLostHandler(List<Session> sessions) {
		m_sessions.addAll(sessions);
		m_target = null;
	}

	/** For a connection lost to the process of this target. */
	public TargetConnectionLostHandler(Target target) {
		m_target = target;
	}

	/**
	 * Chooses and runs the action in a job of its own.
	 */
	public void startAsyncAction() {
		Job job = new Job("Target connection lost") { //$NON-NLS-1$
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					runAction();
				} catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	/**
	 * The connection is back: stop waiting.
	 */
	public void finishAsyncAction() {
		synchronized (m_lock) {
			m_finished = true;
			m_lock.notifyAll();
		}
	}

	/**
	 * The connection of this session is back, or the session is gone; the action is over when no
	 * session is left.
	 */
	public void asyncRemoveSession(Session session) {
		boolean empty;
		synchronized (m_lock) {
			m_sessions.remove(session);
			empty = m_sessions.isEmpty();
		}
		if (empty) {
			finishAsyncAction();
		}
	}

	private Target getAnyTarget() {
		if (m_target != null) {
			return m_target;
		}
		synchronized (m_lock) {
			for (Session session : m_sessions) {
				for (ICDITarget target : session.getTargets()) {
					if (target instanceof Target) {
						return (Target) target;
					}
				}
			}
		}
		return null;
	}

	private void runAction() {
		Target anyTarget = getAnyTarget();
		if (anyTarget == null) {
			return;
		}
		ILaunchConfiguration config = anyTarget.getLaunchConfiguration();
		CWHost host = config != null ? CWHost.getHost(config) : null;

		final TargetConnectionLostSettings settings = new TargetConnectionLostSettings();
		if (RsePropertyDefinition.getPropertyValue(host, IConnectionType.TERMINATE_CONNECTION).booleanValue()) {
			settings.m_outAction = TargetConnectionLostSettings.eAction.TERMINATE_CONNECTION;
		} else if (RsePropertyDefinition.getPropertyValue(host, IConnectionType.RETRY_CONNECTION).booleanValue()) {
			settings.m_outAction = RsePropertyDefinition.getPropertyValue(host, IConnectionType.RETRY_WITH_TIMEOUT).booleanValue()
					? TargetConnectionLostSettings.eAction.RETRY_WITH_TIMEOUT
					: TargetConnectionLostSettings.eAction.RETRY_CONNECTION;
			settings.m_outTimeout = RsePropertyDefinition.getPropertyValue(host, IConnectionType.RETRY_TIMEOUT).intValue();
		} else {
			final UICallback ui = CWUICallback.getUICallback();
			if (ui != null && RsePropertyDefinition.getPropertyValue(host, IConnectionType.PROMPT_USER_ACTION).booleanValue()) {
				settings.m_processName = m_target != null ? m_target.getExecutableName() : null;
				settings.m_systemName = host != null ? host.getAliasName() : null;
				settings.m_outTimeout = RsePropertyDefinition.getPropertyValue(host, IConnectionType.RETRY_TIMEOUT).intValue();
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						ui.targetConnectionLostDialog(settings);
					}
				});
				if (settings.m_outRememberChioce && host != null) {
					rememberChoice(host, settings);
				}
			}
		}

		switch (settings.m_outAction) {
		case TERMINATE_CONNECTION:
			terminate();
			break;
		case RETRY_CONNECTION:
			waitForConnection(0);
			break;
		case RETRY_WITH_TIMEOUT:
			if (!waitForConnection(settings.m_outTimeout * 1000L)) {
				terminate();
			}
			break;
		}
	}

	private static void rememberChoice(CWHost host, TargetConnectionLostSettings settings) {
		TargetConnectionLostSettings.eAction action = settings.m_outAction;
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.PROMPT_USER_ACTION, Boolean.FALSE);
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.TERMINATE_CONNECTION,
				Boolean.valueOf(action == TargetConnectionLostSettings.eAction.TERMINATE_CONNECTION));
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.RETRY_CONNECTION,
				Boolean.valueOf(action != TargetConnectionLostSettings.eAction.TERMINATE_CONNECTION));
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.RETRY_WITH_TIMEOUT,
				Boolean.valueOf(action == TargetConnectionLostSettings.eAction.RETRY_WITH_TIMEOUT));
		if (action == TargetConnectionLostSettings.eAction.RETRY_WITH_TIMEOUT) {
			RsePropertyDefinition.setPropertyValue(host, IConnectionType.RETRY_TIMEOUT, Integer.valueOf(settings.m_outTimeout));
		}
	}

	/**
	 * Waits until the connection is back; timeoutMillis 0 waits without end. Returns whether it
	 * came back.
	 */
	private boolean waitForConnection(long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (m_lock) {
			while (!m_finished) {
				long wait = timeoutMillis == 0 ? 0 : end - System.currentTimeMillis();
				if (timeoutMillis != 0 && wait <= 0) {
					break;
				}
				try {
					m_lock.wait(wait);
				} catch (InterruptedException e) {
					break;
				}
			}
			return m_finished;
		}
	}

	private void terminate() {
		List<ICDITarget> targets = new ArrayList<ICDITarget>();
		if (m_target != null) {
			targets.add(m_target);
		} else {
			synchronized (m_lock) {
				for (Session session : m_sessions) {
					for (ICDITarget target : session.getTargets()) {
						targets.add(target);
					}
				}
			}
		}
		for (ICDITarget target : targets) {
			try {
				target.terminate();
			} catch (Exception e) {
				CWExceptionLogger.log(e);
			}
		}
	}
}
