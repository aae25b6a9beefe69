package com.elnerix.morpho.core;

import org.mozilla.interfaces.IcwProgressListener;
import org.mozilla.interfaces.nsISupports;

/**
 * A simple implementation of IcwProgressListener that just represents the
 * state as member variables that can be queried.
 */
public class ProgressListener implements IcwProgressListener {
	/**
	 * reset() sets the initial state, so getCurrentTask returns an empty string, not null, before
	 * any task is reported.
	 */
	public ProgressListener() {
		reset();
	}

	/**
	 * Returns true if the action was cancelled.
	 */
	public boolean isCancelled() {
		return mbCancelled;
	}
	
	/**
	 * Returns true if the action has completed.
	 */
	public boolean isDone() {
		return mbDone;
	}
	
	/**
	 * Returns the percentage complete of a long task.
	 */
	public float getPercentage() {
		return mPercentage;
	}
	
	/**
	 * Returns a textual description of the current task.
	 */
	public String getCurrentTask() {
		return mTask;
	}
	
	/**
	 * Resets the state back to not cancelled, not done, and nothin going on.
	 */
	public void reset() {
		mbCancelled = false;
		mbDone = false;
		mPercentage = 0;
		mTask = "";
	}
	
	public void onCancelled() {
		mbCancelled = true;
	}

	public void onDone() {
		mbDone = true;
	}

	/**
	 * The value is stored as given, with no range check.
	 */
	public void onPercentChange(float percentage) {
		mPercentage = percentage;
	}

	public void onTaskChange(String taskDesc) {
		mTask = taskDesc;
	}

	public nsISupports queryInterface(String iid) {
		
		// Answers only to the first id and the base nsISupports id; any other id returns null.
		if ( iid.equals("{17c832cc-8a91-4d17-b477-e28a7b2eaf23}")
		|| iid.equals("{00000000-0000-0000-c000-000000000046}") ) {
			
			return (nsISupports)this;
			
		}
		
		return null;
		
	}

	private boolean mbCancelled;
	private boolean mbDone;
	private float mPercentage;
	private String mTask;
}
