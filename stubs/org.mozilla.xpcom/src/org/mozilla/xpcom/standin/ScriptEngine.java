/*
 * Stand-in for the native Python script engine (@coresdk.elnerix.com/fsl.components.core.pythonscriptengine;1):
 * runs the script text in a Jython interpreter, writing its output to the files it is given (or to the
 * process's standard streams). There are no extension scripts to load.
 */
package org.mozilla.xpcom.standin;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.mozilla.interfaces.IcwScriptEngine;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;

public class ScriptEngine extends Component implements IcwScriptEngine {

	private PythonInterpreter mInterpreter = new PythonInterpreter();
	private PrintStream mErr = System.err;
	private Thread mRunning;

	public synchronized boolean setOutputFiles(String outFile, String errFile) {
		try {
			OutputStream out = outFile != null ? new FileOutputStream(outFile) : System.out;
			mErr = errFile != null ? new PrintStream(new FileOutputStream(errFile), true) : System.err;
			mInterpreter.setOut(out);
			mInterpreter.setErr(mErr);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public boolean executeScriptText(int options, String text) {
		PythonInterpreter interpreter;
		synchronized (this) {
			interpreter = mInterpreter;
			mRunning = Thread.currentThread();
		}
		try {
			interpreter.exec(text);
			return true;
		} catch (PyException e) {
			e.printStackTrace(mErr);
			return false;
		} finally {
			synchronized (this) {
				mRunning = null;
			}
		}
	}

	public synchronized void cancelExecution(int executionType) {
		if (mRunning != null)
			mRunning.interrupt();
	}

	public boolean isParsable(String text) {
		try {
			mInterpreter.compile(text);
			return true;
		} catch (PyException e) {
			return false;
		}
	}

	public void loadExtensionScripts() {
	}

	public synchronized void close() {
		mInterpreter.cleanup();
		mInterpreter = new PythonInterpreter();
	}
}
