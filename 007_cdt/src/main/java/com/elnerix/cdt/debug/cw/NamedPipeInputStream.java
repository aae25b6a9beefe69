package com.elnerix.cdt.debug.cw;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Reads a named pipe, the way the debugger engine hands over its IOR: on Linux a FIFO named
 * <code>name</code> in the temporary directory (java.io.tmpdir), which the engine creates and writes.
 */
public class NamedPipeInputStream extends InputStream {

	private final File m_pipe;
	private volatile InputStream m_in;

	/**
	 * @param name the pipe's name, e.g. CWDebuggerEngine-1234
	 * @param timeoutSec the time the other side has to create the pipe (open is given it again)
	 * @param create true to create the pipe here (the writing side); false to open the one the
	 *        other side creates
	 */
	public NamedPipeInputStream(String name, int timeoutSec, boolean create) throws IOException {
		m_pipe = new File(System.getProperty("java.io.tmpdir"), name); //$NON-NLS-1$
		if (create && !m_pipe.exists()) {
			try {
				if (new ProcessBuilder("mkfifo", m_pipe.getPath()).inheritIO().start().waitFor() != 0) //$NON-NLS-1$
					throw new IOException("Cannot create the named pipe " + m_pipe); //$NON-NLS-1$
			}
			catch (InterruptedException e) {
				throw new InterruptedIOException(e.getMessage());
			}
		}
	}

	/**
	 * Waits up to timeoutSec seconds for the pipe to appear and opens it; opening blocks until the
	 * writing side has opened it too.
	 */
	public void open(int timeoutSec) throws IOException {
		long end = System.currentTimeMillis() + 1000L * Math.max(timeoutSec, 0);
		while (!m_pipe.exists()) {
			if (System.currentTimeMillis() >= end)
				throw new IOException("Named pipe " + m_pipe + " not found"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
				throw new InterruptedIOException(e.getMessage());
			}
		}
		m_in = new FileInputStream(m_pipe);
	}

	public boolean isOpen() {
		return m_in != null;
	}

	@Override
	public int read() throws IOException {
		return stream().read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return stream().read(b, off, len);
	}

	@Override
	public void close() throws IOException {
		InputStream in = m_in;
		m_in = null;
		if (in != null)
			in.close();
	}

	private InputStream stream() throws IOException {
		InputStream in = m_in;
		if (in == null)
			throw new IOException("Named pipe " + m_pipe + " is not open"); //$NON-NLS-1$ //$NON-NLS-2$
		return in;
	}
}
