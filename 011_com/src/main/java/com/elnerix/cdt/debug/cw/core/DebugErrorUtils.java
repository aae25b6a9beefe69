package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWMessages;

import cwdbg.DebugError;
import cwdbg.DebugErrorPackage.CWErrorType;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class DebugErrorUtils {

	public static final int USER_ERRCODE_Cancel = 100102;

	public static final int USER_ERRCODE_UserCancelled = 101774;

	public static final int USER_ERRCODE_CancelledProgramLoad = 101767;

	public static final int USER_ERRCODE_DataTransferCancelled = 101768;

	public static final int USER_ERRCODE_DoNotReport = 132766;

	static final String g_MessageSeparator = ", ";

	// append the second string to the first, handling null and the empty
	// string.
	private static String concatString(String first, String second) {
		if (first == null)
			first = "";
		if (second == null)
			second = "";
		if (first.length() == 0)
			return second;
		if (second.length() == 0)
			return first;
		return first + g_MessageSeparator + second;
	}

	/**
	 * A DebugError holding only warnings gives false.
	 */
	public static boolean containsError(DebugError err) {
		if (err != null && err.GetErrorCount() > 0)
			return true;
		return false;
	}

	/**
	 * err is released on both paths. The exception text is the error strings followed by the
	 * warning strings.
	 */
	public static void handleDebugError(DebugError err) throws CDIException {
		if (containsError(err)) {
			String errText = concatString(extractErrorStrings(err), extractWarningStrings(err));
			release(err);
			throw new CDIException(errText);
		} else {
			release(err);
		}
	}

	public static void release(DebugError err) {
		if (err != null)
			err.Release();
	}

	public static String extractWarningStrings(DebugError err) {
		if (err == null)
			return "";
		int numWarnings = err.GetWarningCount();

		String res = "";
		String add;
		// A warning that cannot be fetched, or one with empty text, gets a placeholder message so
		// its position still shows in the joined text.
		for (int i = 0; i < numWarnings; i++) {
			IntHolder errorCode = new IntHolder();
			StringHolder errorText = new StringHolder();
			if (!err.GetWarning(i, errorCode, errorText))
				add = CWMessages.ErrUnknownWarning;
			else if (errorText.value == null || errorText.value.length() == 0)
				add = CWMessages.ErrEmptyWarningText;
			else
				add = errorText.value;
			res = concatString(res, add);
		}
		return res;
	}

	/**
	 * @param err
	 *            the DebugError string
	 * @return string containing the errors text. Will be empty if there are no
	 *         errors and not null
	 */
	public static String extractErrorStrings(DebugError err) {
		String result = "";
		if (containsError(err)) {
			result = getDEErrorMessage(err);
			if (result == null || result.length() == 0) {
				assert (result != null);
				return CWMessages.ErrEmptyErrorText;
			}
		}
		return result;
	}

	/*******************************
	 * Get debugger engine error message from debug error structure.
	 * 
	 * @param cwErr
	 *            the error structure.
	 * @return String message or null if no errors
	 ******************************/
	public static String getDEErrorMessage(DebugError cwErr) {
		if (containsError(cwErr)) {
			String result = "";
			int errCount = cwErr.GetErrorCount();
			IntHolder errCode;
			// An entry that cannot be fetched is replaced by ErrUnknownError. Null or empty texts
			// add nothing to the joined result.
			for (int i = 0; i < errCount; i++) {
				StringHolder msgHolder = new StringHolder();
				errCode = new IntHolder();
				boolean res = cwErr.GetError(i, errCode, msgHolder);
				if (!res) {
					result = concatString(result, CWMessages.ErrUnknownError);
					assert (false);
				} else {
					result = concatString(result, msgHolder.value);
				}
			}
			return result;
		}
		return null;
	}

	public static String getDEErrorMessage(DebugError cwErr, String defaultErrMsg) {
		if (containsError(cwErr)) {
			String msg = getDEErrorMessage(cwErr);
			// This is non-null here, because the one-argument overload returns a string whenever
			// containsError is true.
			if (msg.length() == 0)
				msg = defaultErrMsg;
			return msg;
		}
		return null;
	}

	/**
	 * Only the first error's code is returned. The result is 0 when err is null or has no errors.
	 */
	public static int getDEFirstErrorCode(DebugError cwErr) {
		if (cwErr != null && cwErr.GetErrorCount() > 0) {
			IntHolder errcode = new IntHolder();
			cwErr.GetError(0, errcode, new StringHolder());
			return errcode.value;
		}
		return 0;
	}

	/**
	 * @param cwErr
	 * @return true if this error is a 'user cancel'
	 */
	public static boolean isCanceledError(DebugError cwErr) {
		
		// cwErr must be non-null. True comes from kUserCancelError or one of the listed codes;
		// every other code gives false.
		if (cwErr.ContainsError(CWErrorType.kUserCancelError))
			return true;
		
		// the special cancel error codes are also reported as cancellations
		int errCode = DebugErrorUtils.getDEFirstErrorCode(cwErr);
		switch (errCode) {
		case DebugErrorUtils.USER_ERRCODE_Cancel:
		case DebugErrorUtils.USER_ERRCODE_UserCancelled:
		case DebugErrorUtils.USER_ERRCODE_CancelledProgramLoad:
		case DebugErrorUtils.USER_ERRCODE_DataTransferCancelled:
		case DebugErrorUtils.USER_ERRCODE_DoNotReport:
			return true;
		default:
			return false;			
		}
	}

	/**
	 * If the error contains errors (and so isn't just warnings) then throw a
	 * DebugException containing the extracted error report. This is a utility
	 * function to be called immediately after a CW Debug Engine 'call', before
	 * any 'out' values are used.
	 */
	public static void handleDebugCoreError(DebugError cwErr, String contextMsg) throws DebugException {
		// cwErr is released on every path, including when it holds no errors, so it must not be
		// used after this call.
		try {
			if (containsError(cwErr)) {
				String errText = concatString(contextMsg, concatString(extractErrorStrings(cwErr),
						extractWarningStrings(cwErr)));
				int errCode = getDEFirstErrorCode(cwErr);
				// report canceled errors with cancel severity
				int severity = isCanceledError(cwErr) ? IStatus.CANCEL : IStatus.ERROR;
				throw new DebugException(new Status(severity,
						CWPlugin.getPluginId(), errCode, errText, null));
			}
		} finally {
			DebugErrorUtils.release(cwErr);
		}
	}
}
