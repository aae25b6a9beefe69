package com.elnerix.jython.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Collects the text an interpreter writes and hands it on a line at a time, and on flush. */
public abstract class JythonOutputStream extends OutputStream {
	private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();

	/** The text written since the last flush. */
	public abstract void onFlushed(String text);

	@Override
	public synchronized void write(int b) throws IOException {
		mBuffer.write(b);
		if (b == '\n')
			flush();
	}

	@Override
	public synchronized void flush() throws IOException {
		if (mBuffer.size() > 0) {
			String text = mBuffer.toString();
			mBuffer.reset();
			onFlushed(text);
		}
	}

	@Override
	public void close() throws IOException {
		flush();
	}
}
