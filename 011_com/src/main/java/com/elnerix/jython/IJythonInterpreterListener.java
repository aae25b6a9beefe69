package com.elnerix.jython;

/** Told what goes in and out of a JythonInterpreter: each input line, the output and error text. */
public interface IJythonInterpreterListener {
	void onInputText(String text);

	void onTextSubmitted(String text);

	void onOutputText(String text);

	void onErrorText(String text);

	/** The interpreter is cleaned up. */
	void close();
}
