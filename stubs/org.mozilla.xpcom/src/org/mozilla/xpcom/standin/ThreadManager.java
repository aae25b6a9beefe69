/*
 * Stand-in for the native XPCOM thread manager (@mozilla.org/thread-manager;1): the stand-in runtime
 * posts no events between threads, so each thread's event queue is empty.
 */
package org.mozilla.xpcom.standin;

import org.mozilla.interfaces.nsIThread;
import org.mozilla.interfaces.nsIThreadManager;

public class ThreadManager extends Component implements nsIThreadManager {

	private static class EventQueue extends Component implements nsIThread {

		public boolean hasPendingEvents() {
			return false;
		}

		public boolean processNextEvent(boolean mayWait) {
			return false;
		}
	}

	private final EventQueue mQueue = new EventQueue();

	public nsIThread getCurrentThread() {
		return mQueue;
	}
}
