package com.elnerix.analysis.views.etc;

/**
 * Carries the item that was added to or removed from a tree.
 */
public class DeltaEvent {

	protected Object actedUpon;

	public DeltaEvent(Object receiver) {
		actedUpon = receiver;
	}

	public Object receiver() {
		return actedUpon;
	}
}
