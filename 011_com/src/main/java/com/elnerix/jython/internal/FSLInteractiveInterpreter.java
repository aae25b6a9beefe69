package com.elnerix.jython.internal;

import org.python.core.CompileMode;
import org.python.core.CompilerFlags;
import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;
import org.python.core.PySystemState;
import org.python.core.ThreadState;
import org.python.util.InteractiveInterpreter;

/**
 * A Jython interpreter with a sys of its own, fed a line at a time like the interactive prompt,
 * whose running code can be terminated from another thread.
 */
public class FSLInteractiveInterpreter extends InteractiveInterpreter {
	private ThreadState mRunning;
	private Thread mRunningThread;

	public FSLInteractiveInterpreter(String name) {
		super(null, new PySystemState());
		filename = name;
	}

	/**
	 * Adds a line to the code being entered: the code to run once it is a complete statement,
	 * else Py.None. A syntax error is shown and the code dropped.
	 */
	public PyObject addCode(String line) {
		if (buffer.length() > 0)
			buffer.append("\n"); //$NON-NLS-1$
		buffer.append(line);
		try {
			PyObject code = Py.compile_command_flags(buffer.toString(), filename, CompileMode.single, cflags, true);
			if (code != Py.None)
				resetbuffer();
			return code;
		} catch (PyException e) {
			resetbuffer();
			showexception(e);
			return Py.None;
		}
	}

	public boolean isIncompleteCodeBlock() {
		return buffer.length() > 0;
	}

	public String getPrompt() {
		return isIncompleteCodeBlock() ? "... " : ">>> "; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public ClassLoader getClassLoader() {
		return systemState.getClassLoader();
	}

	public void setClassLoader(ClassLoader loader) {
		systemState.setClassLoader(loader);
	}

	@Override
	public void runcode(PyObject code) {
		running();
		try {
			super.runcode(code);
		} finally {
			stopped();
		}
	}

	/** Runs the file, with compiler flags of its own (those of the lines entered don't apply). */
	@Override
	public void execfile(String file) {
		CompilerFlags flags = cflags;
		cflags = new CompilerFlags();
		running();
		try {
			super.execfile(file);
		} finally {
			stopped();
			cflags = flags;
		}
	}

	/** Calls the method of the object of that name, on the current thread, with this interpreter's sys. */
	public PyObject invoke(String objectName, String methodName) throws Exception {
		PyObject object = get(objectName);
		if (object == null)
			throw new Exception("No object " + objectName); //$NON-NLS-1$
		PySystemState old = Py.setSystemState(systemState);
		running();
		try {
			return object.invoke(methodName);
		} finally {
			stopped();
			Py.setSystemState(old);
		}
	}

	private synchronized void running() {
		mRunning = Py.getThreadState();
		mRunningThread = Thread.currentThread();
	}

	private synchronized void stopped() {
		mRunning = null;
		mRunningThread = null;
	}

	/** Interrupts the code running now: a KeyboardInterrupt at its next line, and its thread's wait. */
	public synchronized void terminate(String reason) {
		if (mRunning != null) {
			interrupt(mRunning);
			mRunningThread.interrupt();
		}
	}
}
