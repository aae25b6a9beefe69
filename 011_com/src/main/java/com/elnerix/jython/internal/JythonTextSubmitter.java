/*
 * Runs each input directly on the submitting thread and counts the runs in progress, so
 * isExecutingCommands is true while any run, nested or concurrent, is active.
 */
package com.elnerix.jython.internal;

import com.elnerix.jython.JythonTextInput;

/** Runs submitted text on the thread that submits it. */
public class JythonTextSubmitter {
	private int mExecuting;

	public void submit(JythonTextInput input) {
		synchronized (this) {
			mExecuting++;
		}
		try {
			input.run();
		} finally {
			synchronized (this) {
				mExecuting--;
			}
		}
	}

	public boolean isAsynchronous() {
		return false;
	}

	public synchronized boolean isExecutingCommands() {
		return mExecuting > 0;
	}

	public void close() {
	}
}
