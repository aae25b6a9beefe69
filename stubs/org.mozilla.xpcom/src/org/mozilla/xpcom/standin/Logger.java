/*
 * Stand-in for the native core logger (@coresdk.elnerix.com/fsl.components.core.logger;1, IcwLogger):
 * hands each message logged to the listeners added for its logger (or a logger above it: "a" for
 * "a.b") whose minimum level it reaches. Logging configuration files are not read.
 */
package org.mozilla.xpcom.standin;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.IcwLogListener;
import org.mozilla.interfaces.IcwLogger;
import org.mozilla.xpcom.XPCOMException;

public class Logger extends Component implements IcwLogger {

	private static class Listener {
		final String mLogger;
		final short mMinLevel;
		final IcwLogListener mListener;

		Listener(String logger, short minLevel, IcwLogListener listener) {
			mLogger = logger;
			mMinLevel = minLevel;
			mListener = listener;
		}

		boolean takes(String logger, short level) {
			return level >= mMinLevel && (logger.equals(mLogger) || logger.startsWith(mLogger + "."));
		}
	}

	private final List<Listener> mListeners = new ArrayList<Listener>();

	public void loadConfiguration(String aFileName) {
		throw XPCOMErrors.exception(XPCOMException.NS_ERROR_NOT_IMPLEMENTED, "No logging configuration in the stand-in runtime", this);
	}

	public void mergeConfiguration(String aFileName) {
		loadConfiguration(aFileName);
	}

	public synchronized boolean isLogEnabled(String aLoggerName, short aLogLevel) {
		for (Listener l : mListeners) {
			if (l.takes(aLoggerName, aLogLevel))
				return true;
		}
		return false;
	}

	public void logMessage(String aLoggerName, short aLogLevel, String aMessage) {
		List<Listener> listeners;
		synchronized (this) {
			listeners = new ArrayList<Listener>(mListeners);
		}
		for (Listener l : listeners) {
			if (l.takes(aLoggerName, aLogLevel))
				l.mListener.messageLogged(aLoggerName, aLogLevel, aMessage);
		}
	}

	public synchronized void addListener(String aLoggerName, short aLogLevels, IcwLogListener aListener) {
		mListeners.add(new Listener(aLoggerName, aLogLevels, aListener));
	}

	public synchronized void removeListener(IcwLogListener aListener) {
		mListeners.removeIf(l -> l.mListener == aListener);
	}
}
