package com.elnerix.analysis.wizards.exportprobeconfig;

/**
 * The listener of an item that has none: it does nothing.
 */
public class NullDeltaListener implements IDeltaListener {

	private static NullDeltaListener soleInstance = new NullDeltaListener();

	public static NullDeltaListener getSoleInstance() {
		return soleInstance;
	}

	public void add(DeltaEvent event) {
	}

	public void remove(DeltaEvent event) {
	}
}
