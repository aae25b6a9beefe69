/*
 * Turns an Eclipse status into a DebugError servant that the engine can query over CORBA.
 * createCorbaObject flattens the status with collect into lists of error and warning leaves,
 * activates the servant through CWCorbaMgr and narrows the reference; the Get methods then read
 * those lists by index. The object starts with one reference and is deactivated when Release
 * brings the count to zero, so each AddRef needs a matching Release.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.DebugError;
import cwdbg.DebugErrorHelper;
import cwdbg.DebugErrorPOA;
import cwdbg.DebugErrorPackage.CWErrorType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * A DebugError the IDE gives back to the engine, made from an Eclipse status: its ERROR (or
 * CANCEL) leaves become the errors, its WARNING leaves the warnings.
 */
public class CWDebugError extends DebugErrorPOA {
	private final List<IStatus> m_errors = new ArrayList<IStatus>();
	private final List<IStatus> m_warnings = new ArrayList<IStatus>();
	private boolean m_canceled = false;
	private int m_refCount = 1;

	private CWDebugError(IStatus status) {
		collect(status);
	}

	/**
	 * Only leaves count: a multi-status with children is replaced by its children, recursively,
	 * and its own severity is ignored. A multi-status holding an ERROR, a WARNING and a nested
	 * multi-status with a CANCEL gives two errors, one warning and m_canceled set; INFO and OK
	 * leaves are dropped.
	 */
	private void collect(IStatus status) {
		if (status.isMultiStatus() && status.getChildren().length > 0) {
			for (IStatus child : status.getChildren()) {
				collect(child);
			}
			return;
		}
		switch (status.getSeverity()) {
		case IStatus.CANCEL:
			m_canceled = true;
			m_errors.add(status);
			break;
		case IStatus.ERROR:
			m_errors.add(status);
			break;
		case IStatus.WARNING:
			m_warnings.add(status);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns null (no error) for a status that is OK.
	 */
	public static DebugError createCorbaObject(ICorbaContext context, IStatus status) {
		// Null tells the engine there is no error, so no servant is activated in that case.
		if (status == null || status.isOK()) {
			return null;
		}
		return DebugErrorHelper.narrow(CWCorbaMgr.activateObject(context, new CWDebugError(status)));
	}

	@Override
	public int GetErrorCount() {
		return m_errors.size();
	}

	@Override
	public boolean GetError(int index, IntHolder errorCode, StringHolder errorText) {
		return get(m_errors, index, errorCode, errorText);
	}

	@Override
	public int GetWarningCount() {
		return m_warnings.size();
	}

	@Override
	public boolean GetWarning(int index, IntHolder errorCode, StringHolder errorText) {
		return get(m_warnings, index, errorCode, errorText);
	}

	private static boolean get(List<IStatus> list, int index, IntHolder errorCode, StringHolder errorText) {
		// An index out of range gives code 0, empty text and false, rather than an exception
		// thrown back across CORBA.
		if (index < 0 || index >= list.size()) {
			errorCode.value = 0;
			errorText.value = ""; //$NON-NLS-1$
			return false;
		}
		errorCode.value = list.get(index).getCode();
		errorText.value = list.get(index).getMessage();
		return true;
	}

	@Override
	public boolean ContainsError(CWErrorType type) {
		if (type == CWErrorType.kUserCancelError) {
			return m_canceled;
		}
		// kNoError is true with warnings alone. Any type other than these two only asks whether
		// there is some error, and cancels count as errors.
		if (type == CWErrorType.kNoError) {
			return m_errors.isEmpty();
		}
		return !m_errors.isEmpty();
	}

	@Override
	public synchronized int AddRef() {
		return ++m_refCount;
	}

	@Override
	public synchronized int Release() {
		int count = --m_refCount;
		if (count == 0) {
			CWCorbaMgr.deactivateObject(this);
		}
		return count;
	}
}
