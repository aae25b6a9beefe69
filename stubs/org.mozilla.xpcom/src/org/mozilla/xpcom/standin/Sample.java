/*
 * Stand-in for the native core sample component (@coresdk.elnerix.com/fsl.components.core.sample;1,
 * IcwSample), which exercises the runtime's error reporting: it makes chains of error objects, kept
 * as its last error (IcwErrorInfo), and fails calls with them. The callback and threading samples
 * are not served.
 */
package org.mozilla.xpcom.standin;

import org.mozilla.interfaces.IcwError;
import org.mozilla.interfaces.IcwErrorInfo;
import org.mozilla.interfaces.IcwSample;
import org.mozilla.interfaces.IcwSampleCallback;
import org.mozilla.interfaces.nsIRunnable;
import org.mozilla.interfaces.nsIThread;
import org.mozilla.xpcom.XPCOMException;

public class Sample extends Component implements IcwSample, IcwErrorInfo {

	/** The base of the runtime's own error codes (FSLError.NS_ERROR_BASE). */
	static final long NS_ERROR_BASE = 0xc1f30000L;

	static class Error extends Component implements IcwError {
		private final long mTime = System.currentTimeMillis();
		private String mMessage = "";
		private String mLocation = "";
		private String mType = "";
		private long mErrorCode = NS_ERROR_BASE;
		private IcwError mCausedBy;

		public String getMessage() {
			return mMessage;
		}

		public void setMessage(String pszMessage) {
			mMessage = pszMessage;
		}

		public long getTime() {
			return mTime;
		}

		public String getLocation() {
			return mLocation;
		}

		public void setLocation(String pszLocation) {
			mLocation = pszLocation;
		}

		public void setCausedBy(IcwError pError) {
			mCausedBy = pError;
		}

		public IcwError getCausedBy() {
			return mCausedBy;
		}

		public String getType() {
			return mType;
		}

		public void setType(String pszType) {
			mType = pszType;
		}

		public long getErrorCode() {
			return mErrorCode;
		}

		public void setErrorCode(long rc) {
			mErrorCode = rc;
		}
	}

	private static int sCreated;
	private IcwError mError;

	public Sample() {
		synchronized (Sample.class) {
			sCreated++;
		}
	}

	private static Error error(String message, String location, long code, IcwError causedBy) {
		Error e = new Error();
		e.setMessage(message);
		e.setLocation(location);
		e.setType("Sample");
		e.setErrorCode(code);
		e.setCausedBy(causedBy);
		return e;
	}

	/** The last error of this component. */
	public synchronized IcwError getError() {
		return mError;
	}

	/** Level 1 is the first cause; the error of level nLevel, caused by level nLevel - 1, is kept. */
	public synchronized void createSampleErrorChain(int nLevel) {
		IcwError e = null;
		for (int level = 1; level <= nLevel; level++)
			e = error("Sample error of level " + level, "Sample.createSampleErrorChain", NS_ERROR_BASE + level, e);
		mError = e;
	}

	/**
	 * Raises an error of code rc, kept as the last error. Mode 0: the component catches it itself
	 * and reports it on stderr; any other mode is the result the call fails with.
	 */
	public void throwAnException(int rc, long cMode) {
		IcwError e = error("Sample exception of code " + rc, "Sample.throwAnException", NS_ERROR_BASE + rc, null);
		synchronized (this) {
			mError = e;
		}
		if (cMode == 0)
			System.err.println("Sample: caught " + e.getMessage());
		else
			throw XPCOMErrors.exception(cMode, e.getMessage(), this);
	}

	public int getCreatedSamples() {
		synchronized (Sample.class) {
			return sCreated;
		}
	}

	public void callMeBack(nsIRunnable pRunnable, nsIThread pThread, boolean bRunnable) {
		throw notServed();
	}

	public void hangFor(int numberOfSeconds, nsIRunnable pRunnable) {
		throw notServed();
	}

	public void callMeOnNewThread(IcwSampleCallback arg) {
		throw notServed();
	}

	public void testJVMThreadDetach() {
		throw notServed();
	}

	private XPCOMException notServed() {
		return XPCOMErrors.exception(XPCOMException.NS_ERROR_NOT_IMPLEMENTED, "Not served by the stand-in runtime", this);
	}
}
