package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.Thread;

import cwdbg.BreakpointClass;
import cwdbg.EResumeOperation;
import cwdbg.ThreadNotificationPOA;
import cwdbg.ThreadNotificationPackage.EStopReason;

/**
 * This class implements the ThreadNotification CORBA interface: the engine calls it when a thread
 * of a debugged process is created, stops, resumes or dies, and the CDI target of the process
 * turns that into CDI events.
 */
public class CWThreadNotification extends ThreadNotificationPOA {
	private ICorbaContext m_Context;

	public CWThreadNotification() {
	}

	public void init(ICorbaContext context) {
		m_Context = context;
	}

	public void ThreadCreated(cwdbg.Thread thread) {
		CWTimer timer = new CWTimer("CWThreadNotification.ThreadCreated"); //$NON-NLS-1$
		timer.timerPoint("ENTER"); //$NON-NLS-1$
		try {
			Thread.getThread(m_Context, thread);
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT"); //$NON-NLS-1$
	}

	public void ThreadStopped(cwdbg.Thread thread, EStopReason reason, BreakpointClass breakpoint) {
		CWTimer timer = new CWTimer("CWThreadNotification.ThreadStopped"); //$NON-NLS-1$
		timer.timerPoint("ENTER"); //$NON-NLS-1$
		try {
			Thread cdiThread = Thread.getThread(m_Context, thread);
			if (cdiThread != null) {
				((Target) cdiThread.getTarget()).threadSuspended(cdiThread, reason, breakpoint);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT"); //$NON-NLS-1$
	}

	public void ThreadResumed(cwdbg.Thread thread, EResumeOperation operation) {
		CWTimer timer = new CWTimer("CWThreadNotification.ThreadResumed"); //$NON-NLS-1$
		timer.timerPoint("ENTER"); //$NON-NLS-1$
		try {
			Thread cdiThread = Thread.getThreadForCwThread(m_Context, thread);
			if (cdiThread != null) {
				((Target) cdiThread.getTarget()).threadResumed(cdiThread, operation.value());
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT"); //$NON-NLS-1$
	}

	public void ThreadDied(cwdbg.Thread thread) {
		CWTimer timer = new CWTimer("CWThreadNotification.ThreadDied"); //$NON-NLS-1$
		timer.timerPoint("ENTER"); //$NON-NLS-1$
		try {
			Thread cdiThread = Thread.getThreadForCwThread(m_Context, thread);
			if (cdiThread != null) {
				((Target) cdiThread.getTarget()).threadDied(cdiThread);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT"); //$NON-NLS-1$
	}
}
