/*
 * Stand-in for the native progress monitor (@elnerix.com/fsl.components.sa.progressmonitor;1): the
 * components that do work under it report their task and progress, which goes to every attached listener.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mozilla.interfaces.IsaProgressListener;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.xpcom.standin.Component;

public class ProgressMonitor extends Component implements IsaProgressMonitor {

	private final List<IsaProgressListener> mListeners = new CopyOnWriteArrayList<IsaProgressListener>();

	public void attach(IsaProgressListener listener) {
		mListeners.add(listener);
	}

	public void detach(IsaProgressListener listener) {
		mListeners.remove(listener);
	}

	void task(String task) {
		for (IsaProgressListener l : mListeners)
			l.onTaskChange(task);
	}

	void percent(float percent) {
		for (IsaProgressListener l : mListeners)
			l.onPercentChange(percent);
	}

	void done() {
		for (IsaProgressListener l : mListeners)
			l.onDone();
	}

	void canceled() {
		for (IsaProgressListener l : mListeners)
			l.onCanceled();
	}
}
