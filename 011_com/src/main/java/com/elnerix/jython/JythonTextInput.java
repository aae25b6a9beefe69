package com.elnerix.jython;

/** Text submitted to an interpreter, with its submission id; run() feeds it to the interpreter. */
public abstract class JythonTextInput implements Runnable {
	private final JythonInterpreter mInterpreter;
	private final int mId;
	private final String mText;

	public JythonTextInput(JythonInterpreter interpreter, int id, String text) {
		mInterpreter = interpreter;
		mId = id;
		mText = text;
	}

	public JythonInterpreter getInterpreter() {
		return mInterpreter;
	}

	public int getId() {
		return mId;
	}

	public String getText() {
		return mText;
	}
}
