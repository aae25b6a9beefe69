package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.BreakpointClass;
import cwdbg.BreakpointNotificationPOA;

/**
 * This class implements the BreakpointNotification CORBA interface: the engine calls it when it
 * adds a breakpoint of its own (for example while it loads an executable) and when it installs
 * or uninstalls a breakpoint in a process. The session of the process's machine is told.
 */
public class CWBreakpointNotification extends BreakpointNotificationPOA {
	private final ICorbaContext m_Context;

	public CWBreakpointNotification(ICorbaContext context) {
		m_Context = context;
	}

	private Session getSession(cwdbg.Process process) {
		return process == null ? null : Session.getSessionForMachine(m_Context, process.GetMachine());
	}

	public void BreakpointAdded(cwdbg.Process process, BreakpointClass breakpoint) {
		try {
			Session session = getSession(process);
			if (session != null) {
				Target target = Target.getTargetForcwProcess(m_Context, process);
				session.notifyBreakpointAdded(breakpoint, target);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
	}

	public void BreakpointInstalled(cwdbg.Process process, BreakpointClass breakpoint) {
		try {
			Session session = getSession(process);
			if (session != null) {
				session.notifyBreakpointInstalled(breakpoint);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
	}

	public void BreakpointUninstalled(cwdbg.Process process, BreakpointClass breakpoint) {
		try {
			Session session = getSession(process);
			if (session != null) {
				session.notifyBreakpointUninstalled(breakpoint);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
