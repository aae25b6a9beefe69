package com.elnerix.morpho.core;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IcwScriptEngine;

/**
 * Wraps a script engine looked up by contract id and submits script text to
 * it, either on the calling thread or on a new thread.
 */
public class ScriptEngineProxy {
	/**
	 * Runs one submission; executeText either starts it on its own thread or calls run() directly
	 * on the caller's thread.
	 */
	private class SubmissionThread extends Thread {
		private String mText;
		private int mId;

		/**
		 * Creates a thread to call "executeScriptText" on the mozilla object.
		 * 
		 * @param id
		 * @param text is the text to submit.
		 */
		public SubmissionThread( int id, String text ) {
			mText = text;
			mId = id;
		}

		/**
		 * Submit the text to the proxy object and once it is executed, delete
		 * the thread from our map.
		 */
		@Override
		public void run() {
			// Stays null on success; any Throwable is logged and handed to onScriptExecuted rather
			// than propagated.
			Throwable thrown = null;
			try {
				LOGGER.trace("Sending text to script engine.");
				mScriptEngine.executeScriptText(mId, mText);
			}
			catch ( Throwable thr ) {
				LOGGER.error("Error executing script text in engine.", thr);
				thrown = thr;
			}
			finally {
				// Done in finally so the id is released even when the engine throws. Removal comes
				// first, so the id is already gone when the callback runs.
				removeId(mId);
				onScriptExecuted(mId, thrown);
			}
		}
	}
	private static Logger LOGGER = Logger.getLogger( ScriptEngineProxy.class );


	/**
	 * Creates a script engine proxy for accessing the given script engine.
	 * 
	 * @param contractID
	 *            is the contract id of the script engine to access.
	 */
	public ScriptEngineProxy(String contractID) {
		mContractID = contractID;
	}


	/**
	 * Creates the provided script handler without any output files.
	 */
	public void init() throws Exception {
		init(null, null);
	}


	/**
	 * Defines whether the script engine submission channel is blocking or not.
	 * 
	 * @param bSync
	 *            -- true if the submission channel should not be blocking.
	 */
	public void setAsynchronous(boolean bSync) {
		// Despite the name, true here selects the asynchronous, non-blocking mode.
		mbAsynchronous = bSync;
	}


	/**
	 * Queries whether the script engine submission channel is blocking or not.
	 * 
	 * @return true if the submission channel is not blocking.
	 */
	public boolean isAsynchronous() {
		return mbAsynchronous;
	}


	/**
	 * Creates the provided script handler and sets the files the scripting
	 * engine output is written to.
	 * 
	 * @param stdoutPath
	 *            is the path where the standard output should be piped to.
	 * @param stderrPath
	 *            is the path where the error output should be piped to.
	 * @throws Exception
	 *             if the creation fails.
	 */
	public void init(final String stdoutPath, final String stderrPath)
			throws Exception {
		try {
			Morpho morpho = Morpho.getInstance();
			if (morpho == null) {
				LOGGER.error("Failed to get morpho instance");
				throw new Exception("Failed to get morpho instance.");
			}

			// Looked up by contract id plus the interface id string; a null result becomes the
			// exception below.
			mScriptEngine = (IcwScriptEngine)morpho.getRegistrar()
					.getServiceByContractID(mContractID,
							"{a6f421ca-a055-4051-995f-d82fccccc1b6}");

			if (mScriptEngine == null) {
				LOGGER.error(new StringBuilder(
						"Failed to create script engine: ")
						.append(mContractID).toString());
				throw new Exception(new StringBuilder(
						"Failed to create script engine: ").append(mContractID)
						.toString());
			}
			
			// Set it to write all script output to the given files
			mScriptEngine.setOutputFiles(stdoutPath, stderrPath);

			mScriptEngine.loadExtensionScripts();
			
			LOGGER.debug("Script engine proxy initialized");
		}
		catch ( Exception ex ) {
			LOGGER.error("Failed to initialize script engine proxy.", ex);
			
			// Releases whatever was obtained before the failure, leaving the proxy with no engine;
			// the original exception is then rethrown.
			close();
			
			throw ex;
		}
	}


	/**
	 * Closes the script engine.
	 */
	public void close() {
		LOGGER.debug("Closing script engine proxy");
		if (mScriptEngine != null) {
			mScriptEngine.close();
			mScriptEngine = null;
		}
	}


	/**
	 * Meant to cancel all of the current scripts; currently does nothing.
	 */
	public void cancel() {
		// FIXME: implement.
	}


	/**
	 * Get the engine which can be used to submit text.
	 * 
	 * @return the proxied engine.
	 */
	public IcwScriptEngine getEngine() {
		return mScriptEngine;
	}


	/**
	 * When the execution of a string is complete this method will remove the id
	 * from the map of active submissions.
	 * 
	 * @param id
	 *            is the id of the script execution that has completed.
	 */
	private synchronized void removeId(int id) {
		mCurrentExecutions.remove(Integer.valueOf(id));
	}


	/**
	 * Queries whether the given text is parsable or not.
	 * 
	 * @param text
	 *            -- the text to verify.
	 * @return the parsability of the text.
	 */
	public boolean isParsable(String text) {
		// Needs a successful init; the engine is null before init and after close.
		return mScriptEngine.isParsable(text);
	}


	/**
	 * Called once a script execution has finished; does nothing by default.
	 * 
	 * @param id
	 *            is the id of the finished script execution.
	 * @param thr
	 *            is what the execution threw, or null.
	 */
	public void onScriptExecuted(int id, Throwable thr) {
	}


	/**
	 * Executes the given string. This method will return the unique id of the
	 * script execution. If this engine is blocking, then the execution will
	 * happen on the calling thread. Otherwise it will happen on a new thread.
	 * 
	 * @param text
	 *            is the text to execute.
	 * @return a unique id for the script execution.
	 */
	public synchronized int executeText(String text) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder("execting text: ").append(text).toString());
		}
		// Ids wrap to 0 instead of overflowing, so they run 0 to MAX_VALUE-1 and repeat after a
		// full cycle: once MAX_VALUE-1 is issued, the next call issues 0.
		if (mNextId == Integer.MAX_VALUE) {
			mNextId = 0;
		}

		int id = mNextId++;
		// removeId synchronizes on this same object, so a started thread cannot remove its id
		// until this method returns, after the second put.
		mCurrentExecutions.put(id, null);

		SubmissionThread t = new SubmissionThread(id, text);

		if (mbAsynchronous) {
			LOGGER.trace("  execting text on async thread.");
			t.start();
			mCurrentExecutions.put(id, t);
		}
		else {
			// Runs the script on the calling thread while holding this object's lock; other
			// executeText calls wait until it and onScriptExecuted finish.
			t.run();
		}

		return id;
	}


	// The submission thread and id are sort of a two-way refernece. We need
	// both because in the case of very small submissions the submission thread
	// may have complete before it is inserted into the mCurrentExecutions map.
	private HashMap<Integer,SubmissionThread> mCurrentExecutions= new HashMap<Integer, SubmissionThread>();
	private IcwScriptEngine mScriptEngine;

	private String mContractID;

	private int mNextId = 0;

	private boolean mbAsynchronous = true;
}
