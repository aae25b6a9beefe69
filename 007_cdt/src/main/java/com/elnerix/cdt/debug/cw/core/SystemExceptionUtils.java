package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.debug.core.DebugException;
import org.omg.CORBA.SystemException;

/**
 * Handles CORBA system exceptions of calls to the debugger engine. A failed call may mean that
 * the engine died, so the connection is checked first: a dead connection is then reported to the
 * listeners of the CORBA context.
 */
public class SystemExceptionUtils {

	/**
	 * Checks the connection and throws a CDIException for the failed call.
	 */
	public static void packageToCDIException(SystemException e, ICorbaContext context) throws CDIException {
		checkConnection(context);
		CDIException cdiExc = new CDIException(getMessage(e, context));
		cdiExc.initCause(e);
		throw cdiExc;
	}

	/**
	 * As packageToCDIException(SystemException, ICorbaContext), with the context of the target of
	 * the given debug model object.
	 */
	public static void packageToCDIException(SystemException e, ICDIObject object) throws CDIException {
		packageToCDIException(e, getContext(object));
	}

	/**
	 * Checks the connection and throws a DebugException for the failed call.
	 */
	public static void packageToDebugException(SystemException e, ICorbaContext context) throws DebugException {
		checkConnection(context);
		DebugExceptionHelper.throwDebugException(e, getMessage(e, context));
	}

	/**
	 * Logs the failed call and checks the connection; for calls whose failure the caller can
	 * ignore.
	 */
	public static void dropException(SystemException e, ICorbaContext context) {
		// Over a lost connection every call fails, so there is nothing to log.
		if (context == null || !context.isConnectionLost()) {
			CWExceptionLogger.log(e);
		}
		checkConnection(context);
	}

	public static void dropException(SystemException e, ICDIObject object) {
		dropException(e, getContext(object));
	}

	private static void checkConnection(ICorbaContext context) {
		if (context != null) {
			context.checkConnectionStatus();
		}
	}

	private static String getMessage(SystemException e, ICorbaContext context) {
		if (context != null && context.isConnectionLost()) {
			return CWMessages.ErrUnableToGetCWCorbaInterface;
		}
		String message = e.getLocalizedMessage();
		return message != null ? message : e.toString();
	}

	private static ICorbaContext getContext(ICDIObject object) {
		if (object == null) {
			return null;
		}
		ICDITarget target = object instanceof ICDITarget ? (ICDITarget) object : object.getTarget();
		return target instanceof Target ? ((Target) target).getCorbaContext() : null;
	}
}
