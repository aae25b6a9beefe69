package com.elnerix.analysis;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.LogDef.DestType;
import com.elnerix.analysis.stubs.LogDef.Log;
import com.elnerix.analysis.stubs.LogDef.UMesgLevelRec;
import com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * 
 * This class keeps track of logs for one engine
 * 
 */
class EngineLog {

	/**
	 * Fixed at construction; also used to name this engine's console.
	 */
	private String engineKey;
	private Log logObj;
	private AnalysisConsole console;
	private boolean logDebug = false;
	
	/**
	 * Decoded messages reach the console in pieces of at most this many chars, each with the
	 * message level. For example, a 450-char message is written as 200, 200 and 50.
	 */
	public static final int BUFF_SIZE = 200;

	/**
	 * Initializer
	 * 
	 * @param engineKey
	 * @param log
	 */
	EngineLog(String engineKey, Log log) {
		this.engineKey = engineKey;
		logObj = log;
		
		// Each engine gets its own console, created before the backlog replay below because
		// outputToLogArea writes to it.
		console = new AnalysisConsole("Analysis - " + engineKey);
		
		// Registering the console with the Eclipse console manager makes it appear in the Console
		// view.
		ConsolePlugin.getDefault().getConsoleManager().
			addConsoles(new IConsole[] { console });

		// Get the list of messages posted before and output
		// them to its own log and console areas
		outputInitialMsgsToLogArea();
		
		// setup a callback object to monitor new log messages
		try {
			// The observer servant must be activated on the engine's root POA before
			// servant_to_reference can produce a reference the server can call back on.
			POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
			LogObserver logObserver = new LogObserver();
			rootPOA.activate_object(logObserver);
			CallbackObjDef logObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(logObserver));
			
			// Tell the server what types of events we want to be notified of
			short eventTypes[] = new short[1];
			// Only one event type is subscribed to. update() further ignores payloads that are not
			// UMesgLevelRec.
			eventTypes[0] = 4;
			// Any failure from here on is swallowed, so the console then shows only the replayed
			// backlog.
			logObj.subscribe(logObserverRef, eventTypes);
			
		} catch (BadObserveTypeException e) {
		} catch (WrongPolicy e) {
		} catch (ServantAlreadyActive e) {
		} catch (ServantNotActive e) {
		}
	}
	
	public String getEngineKey() {
		return engineKey;
	}
	
	public void showConsole(boolean b) {
		console.showConsole(b);
	}

	/**
	 * Turn on/off debug logging
	 * 
	 * @param b true to turn on, false to turn off
	 * @return previous setting
	 */
	public boolean enableDebugLogging(boolean b) {
		// Returns the old value so a caller can restore it later.
		boolean lastValue = this.logDebug;
		this.logDebug = b;
		return lastValue;
	}
	
	/**
	 * Get the messages that were posted from the server prior to us 
	 * subscribing for informational log events and only in memory and 
	 * send them to our own log area
	 */
	private void outputInitialMsgsToLogArea() {
		try {
			// Failures while fetching or replaying the backlog are ignored, so construction still
			// completes.
			UMesgLevelRec[] msgList = logObj.getMessageList(0, 100);
			for (int i = 0; i < msgList.length; i++) {
				outputToLogArea(msgList[i].mesg, msgList[i].level);
			}
		}
		catch (Exception ex) {}	
	}

	/**
	 * Output the given String with a certain level of information
	 * 
	 * @param msg
	 *            the String to output to the corresponding logging area and
	 *            console
	 * @param level
	 *            the level of information for this message
	 */
	private void outputToLogArea(byte[] msg, short level) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(msg);
			// Decoding happens through a reader, so the chunks are counted in chars, not bytes.
			InputStreamReader isr = new InputStreamReader(bais, "UTF8");
			BufferedReader in = new BufferedReader(isr);
			int nch = 0;
			char[] buffer = new char[BUFF_SIZE];
			while ((nch = in.read(buffer, 0, buffer.length)) != -1) {
				String strMsg = new String(buffer, 0, nch);
				// levels: 3 error, 2 warning, 0 debug, anything else info
				if (level == 3) 
					console.outputError(strMsg);
				else if (level == 2) 
					console.outputWarning(strMsg);
				else if (level == 0) {
					// The flag is read for each chunk, so toggling it takes effect immediately.
					// Debug chunks are dropped, not buffered.
					if (logDebug)
						console.outputDebug(strMsg);
				} else {
					console.outputInfo(strMsg);
				}
			}
			in.close();
			isr.close();
			bais.close();
		}
		catch (Exception ex) {			
		}
	}
	
	/**
	 * deleteContents - clear the log
	 */
	public void deleteContents() {
		try {
			logObj.deleteContents();
		}
		catch (Exception ex) {}
	}

	/**
	 * save a log file to the given file
	 * 
	 * @param file the file to write to
	 * @param msgsFromTheEnd number of msgs from the end to write to the file
	 */
	public void saveLogToFile(File file, int msgsFromTheEnd) throws IOErrorException {
		// With N messages requested, latest is N - 1, clamped at 0. For example, 10 gives (9, 10)
		// and 0 gives (0, 0).
		int latest = msgsFromTheEnd - 1;
		if (latest < 0) latest = 0;
		logObj.saveMessageList(file.getAbsolutePath(), latest, msgsFromTheEnd);
	}

	/**
	 * setLevelFilterList - levels that are not enabled are filtered out
	 * 
	 * @param infoTrue
	 * @param errorTrue
	 * @param warnTrue
	 * @param debugTrue
	 * @return 0 if success, -1 otherwise
	 */
	public int setLevelFilterList(boolean infoTrue, boolean errorTrue,
			boolean warnTrue, boolean debugTrue) {
		// The list sent to the server holds the disabled levels. The codes match outputToLogArea:
		// 1 info, 3 error, 2 warning, 0 debug. For example, info and debug off gives [1, 0], and
		// all on gives an empty list.
		int ret = 0;
		int nelems = 0;
		if (infoTrue == false) nelems++;
		if (errorTrue == false) nelems++;
		if (warnTrue == false) nelems++;
		if (debugTrue == false) nelems++;
		short[] list = new short[nelems];
		int n = 0;
        if (infoTrue == false) list[n++] = 1;
        if (errorTrue == false) list[n++] = 3;
        if (warnTrue == false) list[n++] = 2;
        if (debugTrue == false) list[n++] = 0;
        try {
        	logObj.setLevelFilterList(list);
        }
        catch (Exception ex) {
            ret = -1;
        }
        return ret;
	}

	/**
	 * Get the current list of messages levels that are being filtered out
	 * 
	 * @return the levels to filter
	 */
	public short[] getLevelFilterList() {
		// Null if the server call fails.
		short[] vals = null;
        try {
        	vals = logObj.getLevelFilterList();
        }
        catch (Exception ex) {}
        return vals;
	}
	
	/**
	 * set the number of messages to limit for building a log or 0 for no limit
	 * 
	 * @param num
	 * @return 0 if success, -1 otherwise
	 */
	public int setNumMessageLimit(int num) {
		int ret = 0;
        try {
            logObj.setNumMessageLimit(num);
        }
        catch (Exception ex) {
            ret = -1;
        }
        return ret;
	}

	/**
	 * Get number of messages limit for the log or 0 for no limit
	 * 
	 * @return number of messages limit or -1
	 */
	public int getNumMessageLimit() {
		// -1 marks a failed call, distinct from 0, which means no limit.
		int val = -1;
        try {
            val = logObj.getNumMessageLimit();
        }
        catch (Exception ex) {
        }
        return val;
	}

	/**
	 * Send the log messages to a disk file or keep them in memory
	 * 
	 * @param toFile true to redirect to a file, false to keep in memory
	 */
	public void setRedirectLogsToFile(boolean toFile) {
        // Exactly one destination is sent, replacing the whole list.
        DestType[] args;
		try {
	        if (toFile) {
	        	args = new DestType[1];
	        	args[0] = DestType.DISKFILE;
	        }
	        else {
	        	args = new DestType[1];
	        	args[0] = DestType.MEMORY;
	        }
        	logObj.setDestinationList(args);
		}
		catch (Exception ex) {
		}
	}
	
	/**
	 * return true if this log is configured for redirecting its messages
	 * 
	 * @return true if redirecting, false otherwise
	 */
	public boolean isRedirectLogsToFile() {
		boolean toFile = false;
        try {
        	DestType[] args = logObj.getDestinationList();
        	if (args != null) {
        		for (int i = 0; i < args.length; i++) {
        			if (args[i] == DestType.DISKFILE) {
        				toFile = true;
        				break;
        			}
        		}
	        }
        	logObj.setDestinationList(args);
		}
		catch (Exception ex) {
		}
		return toFile;
	}
	
	/**
	 * setDestinationFilename - filename to redirect log messages to
	 * @param fname
	 * @throws IOErrorException
	 */
	public void setDestinationFilename(String fname) throws IOErrorException {
	 	 logObj.setDestinationFilename(fname);
	 }

	/**
	 * Callback servant invoked by the engine for each subscribed log event.
	 */
	class LogObserver extends CallbackObjDefPOA {

		@Override
		public void update(Any any, short[] type) {

			String anyID = null;
			try {
				// Payloads whose type id does not contain "UMesgLevelRec" are ignored. A missing
				// id is ignored as well.
				anyID = any.type().id();
			} catch (BadKind ex) {
			}
			if (anyID == null)
				return;
			if (anyID.indexOf("UMesgLevelRec") < 0)
				return;

			// Concurrent callbacks are serialized on logObj so that chunks of different messages
			// do not interleave.
			synchronized (logObj) {
				try {
				    UMesgLevelRec msg = UMesgLevelRecHelper.extract(any);
					// Log Area
				    outputToLogArea(msg.mesg, msg.level);
				} catch (Exception ex) {
				}
			}
		}

	}
}
