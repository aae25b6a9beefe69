/*
 * Wraps a `Runnable` so that another thread can cancel it before it starts, or block until it has
 * either finished or been cancelled. `run`, `cancel` and `waitForFinish` share the two flags under
 * this object's monitor.
 */
package com.elnerix.morpho.core;

class CancelableRunner implements Runnable
{
	////////////////////////////////////////////////////////////////////////////////////////
	// cstruct
	////////////////////////////////////////////////////////////////////////////////////////
	CancelableRunner(Runnable runner)
	{
		assert runner != null;
		fRunner = runner;
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// interface
	////////////////////////////////////////////////////////////////////////////////////////
	public void run()
	{
		try
		{
			// The flag is read under the lock, so a `cancel()` that has already returned is always
			// seen.
			synchronized (this)
			{
				if (fCanceled)
					return;
			}
			fRunner.run();
		}
		finally
		{
			// Runs even when the task was skipped or threw, so waiters are always woken.
			synchronized (this)
			{
				fEnded = true;
				notifyAll();
			}
		}
	}
	synchronized void waitForFinish()
	{
		// The loop absorbs spurious wakeups. An interrupt is swallowed, and waiting simply
		// continues.
		while (!fEnded && !fCanceled)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
			}
		};
	}
	/**
	 * Does not stop a task that is already running; it only prevents a start and releases
	 * `waitForFinish`.
	 */
	synchronized void cancel()
	{
		fCanceled = true;
		notifyAll();
	}
	////////////////////////////////////////////////////////////////////////////////////////
	// attributes
	////////////////////////////////////////////////////////////////////////////////////////
	private Runnable fRunner;
	private boolean fCanceled;
	private boolean fEnded;
}
