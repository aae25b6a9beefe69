package com.elnerix.jython.internal;

import com.elnerix.jython.JythonTextInput;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs submitted text on a thread of its own, one submission after the other. */
public class ThreadTextSubmitter extends JythonTextSubmitter {
	private final ExecutorService mThread;
	private final AtomicInteger mPending = new AtomicInteger();

	public ThreadTextSubmitter(final String threadName) {
		mThread = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, threadName);
			t.setDaemon(true);
			return t;
		});
	}

	@Override
	public void submit(final JythonTextInput input) {
		mPending.incrementAndGet();
		mThread.execute(() -> {
			try {
				input.run();
			} finally {
				mPending.decrementAndGet();
			}
		});
	}

	@Override
	public boolean isAsynchronous() {
		return true;
	}

	@Override
	public boolean isExecutingCommands() {
		return mPending.get() > 0;
	}

	/** Runs what was submitted, then the thread ends. */
	@Override
	public void close() {
		mThread.shutdown();
	}
}
