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

/**
 * Utilities for handling DebugCore exceptions.
 * 
 */
public class DebugErrorUtils {

	//
	// Error codes reported by the debug engine.
	//
	public static final int USER_ERRCODE_UserCancelled  		= 101774;
	public static final int USER_ERRCODE_CancelledProgramLoad  	= 101767;
	public static final int USER_ERRCODE_Cancel  				= 100102;
	public static final int USER_ERRCODE_DataTransferCancelled  = 101768;	
	public static final int USER_ERRCODE_DoNotReport  			= 132766;

	/**
	 * Placed between every pair of joined parts, whether errors, warnings or the caller's context
	 * message.
	 */
	final static String g_MessageSeparator = ", ";

	/**
	 * Concatenates the two strings after checking for nulls and empty strings.
	 * 
	 * This function does not check for a final period.
	 * 
	 * @param string1
	 * @param string2
	 * @return String
	 */
	private static String concatString(String string1, String string2)
	{
		// Null is treated as empty, so the result is never null. Example: ("a", null) gives "a"
		// and ("a", "b") gives "a, b".
		String s1 = string1 != null? string1 : "";
		String s2 = string2 != null? string2 : "";
		
		if (s1.length() == 0)
			return s2;
		if (s2.length() == 0)
			return s1;
		return s1 + g_MessageSeparator + s2;
	}
	
	
	/**
	 * Returns true if debug error contains one or more error strings.
	 */
	public static boolean containsError(DebugError err) {
		// Null-safe. Only errors count, so an object holding only warnings returns false.
		if (err != null && err.GetErrorCount() > 0)
			return true;
		return false;
	}
	
	
	/**
	 * Handles errors from a CW call.
	 * throws CDIException.
	 * Releases any attached errors.
	 * Any cleanup for locks, etc. must be handled by caller.
	 * 
	 * @param DebugError en error object to release error strings.
	 * 
	 * @throws CDIException 
	 */
	public static void handleDebugError(DebugError err) throws CDIException
	{
		if (containsError(err))
		{
			// The strings must be read before release(). An object with only warnings throws
			// nothing, and its warnings are dropped.
			String rc = concatString(extractErrorStrings(err), extractWarningStrings(err));
			release(err);
			throw new CDIException(rc);
		}
		// The no-error path releases too, so the object is released exactly once on both paths.
		release(err);
	}
	
	
	/**
	 * Releases a debug error containing a list of error strings.
	 * 
	 * @param DebugError err - error object to release error strings.
	 */
	public static void release(DebugError err)
	{
		if (err != null)
		{
			err.Release();
		}
	}
	
	
	/**
	 * Returns the warning strings as a single String. 
	 * 
	 * This function does not check for a final period.
	 * 
	 * @param err
	 * @return String - empty if the object is null or has no warnings.
	 */
	public static String extractWarningStrings(DebugError err)
	{
		if (err == null)
		{
			return "";
		}
		
		int numWarnings = err.GetWarningCount();
		String res = "";
		for (int i=0; i < numWarnings; i++)
		{
			IntHolder errorCode = new IntHolder();
			StringHolder errorText = new StringHolder();
			
			String add;
			// A failed lookup or empty text is replaced by a placeholder. Each warning still adds
			// one entry, and the loop never stops early.
			boolean ok = err.GetWarning(i, errorCode, errorText);
			if (! ok)
			{
				add = CWMessages.ErrUnknownWarning;
			}
			else
			{
				if ((errorText.value==null) || (errorText.value.length()==0))
					add = CWMessages.ErrEmptyWarningText;
				else
					add = errorText.value;
			}
			res = concatString(res, add);
		}
		
		return res;
	}

	
	/**
	 * Extracts all strings from a DebugError object as a String.
	 *  
	 * This function does not check for a final period.
	 * 
	 * Does not release the DebugError object. 
	 * 
	 * @return String - will be an empty string if the object does not contain any errors.
	 */
	public static String extractErrorStrings(DebugError err)
	{
		if (! containsError(err))
		{
			return "";
		}
		
		// Get all error messages as one separator-joined message.
		String result = getDEErrorMessage(err);
		assert(result != null);
		
		// Falls back to a placeholder when every error string was empty, so an object with errors
		// never yields "".
		if ((result == null) || (result.length()==0))
		{
			result = CWMessages.ErrEmptyErrorText;
		}
			
		return result;
	}
	
	/**
	 * Return all messages from a DebugError as a String.
	 * 
	 * This function does not check for a final period.
	 * 
	 * Does not release the DebugError object.
	 * 
	 * @param DebugError cwErr
	 * @return String. Null if DE is null or has no errors.
	 * 
	 */
	public static String getDEErrorMessage(DebugError cwErr) {
		if( containsError(cwErr) ){
			String result = "";
			
			int errCount = cwErr.GetErrorCount();
			for(int i = 0; i < errCount; ++i) {
				StringHolder msgHolder = new StringHolder();
				
				boolean res = cwErr.GetError(i, new IntHolder(), msgHolder);
				String msg;
				if (! res){
					msg = CWMessages.ErrUnknownError;
					assert(false); // shouldn't get here.
				}
				else {
					// May be null or empty, in which case concatString adds nothing for this
					// entry.
					msg = msgHolder.value;
				}
				result = concatString(result, msg);
			}
			
			return result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Returns the string from a debug error. If the error string is empty, returns
	 * the given default message.
	 * 
	 * This function does not check for a final period.
	 * 
	 * @param cwErr
	 * @param defaultErrMsg
	 * @return String or null. null if parameter is null or doesn't contain errors. If there are error strings,
	 * 			returns string or the default message.
	 */
	public static String getDEErrorMessage(DebugError cwErr, String defaultErrMsg) {
		String resMsg = null;
		if( containsError(cwErr) ) {
			String msg = getDEErrorMessage(cwErr);					
			// msg is non-null here because containsError already held.
			if (msg.length() == 0)
				msg = defaultErrMsg;
			resMsg = msg;
		}
		return resMsg;
	}

	
	/**
	 * Returns the error code for first error in the DebugError object.
	 * 
	 * Does not release the DebugError object.
	 * 
	 * @param cwErr - may be null.
	 * @return int  - the error code of the first error or, if no object of no errors, 0.
	 */
	public static int getDEFirstErrorCode(DebugError cwErr)
	{
		int errcode = 0;
		if ((cwErr!=null) && (cwErr.GetErrorCount() > 0))
		{
			IntHolder errcodeObj = new IntHolder();
			StringHolder errstrObj = new StringHolder();
			// The boolean result is not checked. The code is whatever the call left in errcodeObj,
			// which starts at 0.
			cwErr.GetError(0, /*out*/ errcodeObj, /*out*/ errstrObj);
			errcode = errcodeObj.value;
		}
		return errcode;
	}

	
	/**
	 * Return true if the error object contains a user cancel error.
	 * 
	 * @param cwErr - may NOT be null
	 * @return boolean
	 */
	public static boolean isCanceledError(DebugError cwErr)
	{
		// Throws NullPointerException on null, unlike the other helpers in this class.
		if (cwErr.ContainsError(CWErrorType.kUserCancelError))
			return true;
		
		int errCode = getDEFirstErrorCode(cwErr);
		switch (errCode)
		{
		case USER_ERRCODE_UserCancelled:
		case USER_ERRCODE_CancelledProgramLoad:
		case USER_ERRCODE_Cancel:
		case USER_ERRCODE_DataTransferCancelled:
		case USER_ERRCODE_DoNotReport:
			return true;
		}
		return false;
	}

	
	/**
	 * If the passed-in DebugError object contains errors, throws
	 * a DebugCore exception. If the error was a user cancel, the status severity is CANCEL;
	 * otherwise it is ERROR.
	 * Always releases the DebugError object.

	 * @param DebugError cwErr - may be null. If null, no error thrown.
	 * @param contextMsg - an error string describing the context in which this error occurred. The specific error
	 * 			  strings will be appended to this message.
	 * @throws DebugException
	 */
	public static void handleDebugCoreError(DebugError cwErr, String contextMsg) throws org.eclipse.debug.core.DebugException {
		try
		{
			if ( containsError(cwErr) )
			{
				// Example: context "Load failed", one error "Timeout" and one warning "Slow" give
				// "Load failed, Timeout, Slow".
				String errText = concatString(contextMsg,
								concatString(extractErrorStrings(cwErr), extractWarningStrings(cwErr)));
				// The code and severity are read here, before the finally block releases the
				// object.
				int errCode = getDEFirstErrorCode(cwErr);
							
				int severity = isCanceledError(cwErr)? IStatus.CANCEL : IStatus.ERROR;
				throw new DebugException(new Status(severity, CWPlugin.getPluginId(),
						errCode, errText, null));
			}
		}
		finally
		{
			// Always release the error object.
			// Any locks must be released by the caller.
			DebugErrorUtils.release(cwErr);
		}
	}

	
}
