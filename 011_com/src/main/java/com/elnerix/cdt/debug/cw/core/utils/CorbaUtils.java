/*
 * Forwards AddRef and Release calls to a reference-counted remote object and hands any CORBA
 * SystemException to SystemExceptionUtils.packageToCDIException together with the CDI context. The
 * safe variants call the throwing ones and log a resulting CDIException instead of passing it on.
 */
package com.elnerix.cdt.debug.cw.core.utils;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.CWRefCountedOperations;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.omg.CORBA.SystemException;

public class CorbaUtils
{

	public static void addRef(CWRefCountedOperations obj, ICDIObject context) throws CDIException {
		try {
			obj.AddRef();
		} catch( SystemException ex ) {
			SystemExceptionUtils.packageToCDIException(ex, context);
		}
	}

	/**
	 * Never throws CDIException, so it suits callers that must not be aborted by a failed
	 * reference-count change.
	 */
	public static void safeAddRef(CWRefCountedOperations obj, ICDIObject context) {
		try {
			addRef(obj, context);
		} catch(CDIException e) {
			CWExceptionLogger.log(e);
		}
	}

	public static void release(CWRefCountedOperations obj, ICDIObject context) throws CDIException {
		try {
			obj.Release();
		} catch( SystemException ex ) {
			SystemExceptionUtils.packageToCDIException(ex, context);
		}
	}

	public static void safeRelease(CWRefCountedOperations obj, ICDIObject context) {
		try {
			release(obj, context);
		} catch( CDIException e ) {
			CWExceptionLogger.log(e);
		}
	}

}
