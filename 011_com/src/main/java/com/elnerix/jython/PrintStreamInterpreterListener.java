package com.elnerix.jython;

import java.io.PrintStream;

/** Prints an interpreter's output and error text to a stream, which it closes with the interpreter. */
public class PrintStreamInterpreterListener implements IJythonInterpreterListener {
	private final JythonInterpreter mInterpreter;
	private final PrintStream mOut;

	public PrintStreamInterpreterListener(JythonInterpreter interpreter, PrintStream out) {
		mInterpreter = interpreter;
		mOut = out;
	}

	public JythonInterpreter getInterpreter() {
		return mInterpreter;
	}

	public void onInputText(String text) {
	}

	public void onTextSubmitted(String text) {
	}

	public void onOutputText(String text) {
		mOut.print(text);
		mOut.flush();
	}

	public void onErrorText(String text) {
		mOut.print(text);
		mOut.flush();
	}

	public void close() {
		mOut.close();
	}
}
