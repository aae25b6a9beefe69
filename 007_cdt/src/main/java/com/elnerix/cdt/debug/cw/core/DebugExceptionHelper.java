package com.elnerix.cdt.debug.cw.core;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;

/**
 * Raises the platform's DebugException for failures of the debugger core.
 */
public class DebugExceptionHelper {

	/** The code of a DebugException that has no code of its own. */
	public static final int DEFAULT_CODE = 150;

	public static void throwDebugException(Throwable cause, String message) throws DebugException {
		throwDebugException(cause, DEFAULT_CODE, message);
	}

	public static void throwDebugException(Throwable cause, int code, String message) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, CWPlugin.getPluginId(), code, message, cause));
	}

	/**
	 * Ends the operation with a DebugException of CANCEL severity when the user canceled it.
	 */
	public static void throwIfCanceled(IProgressMonitor monitor) throws DebugException {
		if (monitor != null && monitor.isCanceled()) {
			throw new DebugException(Status.CANCEL_STATUS);
		}
	}
}
