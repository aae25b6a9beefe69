/*
 * Gives every ITraceStreamListener step an empty body. A listener can extend this class and
 * override only the steps it follows, and any step it does not override is ignored.
 */
package com.elnerix.sa.trace.configandcollect.model;

import com.elnerix.configuration.model.IProfile;

/**
 * An ITraceStreamListener that does nothing on each step; listeners override the steps they
 * follow.
 */
public class TraceStreamListenerAdapter implements ITraceStreamListener {

	public void profileSet(ITraceStream stream, IProfile profile) {
	}

	public void configurationStarted(ITraceStream stream) {
	}

	public void configurationCancelled(ITraceStream stream) {
	}

	public void configurationFinished(ITraceStream stream) {
	}

	public void collectionStarted(ITraceStream stream) {
	}

	public void collectionCancelled(ITraceStream stream) {
	}

	public void collectionFinished(ITraceStream stream) {
	}

	public void savingStarted(ITraceStream stream) {
	}

	public void savingCancelled(ITraceStream stream) {
	}

	public void savingFinished(ITraceStream stream) {
	}

	/**
	 * These bodies do nothing, so an overriding listener does not need to call super for a reset
	 * or for any other step.
	 */
	public void streamReset(ITraceStream stream) {
	}

	public void streamTerminated(ITraceStream stream) {
	}
}
