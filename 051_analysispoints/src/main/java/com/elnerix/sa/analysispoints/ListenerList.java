package com.elnerix.sa.analysispoints;

/**
 * The listeners of the analysis points plug-in, compared by equality or identity (mode 1).
 */
public class ListenerList extends org.eclipse.core.runtime.ListenerList<Object> {

	public ListenerList(int mode) {
		super(mode);
	}

	public void removeAll() {
		clear();
	}
}
