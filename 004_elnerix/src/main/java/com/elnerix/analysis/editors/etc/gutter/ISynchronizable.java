package com.elnerix.analysis.editors.etc.gutter;

/**
 * The interface enables synchronization on some object.
 * It is useful in mutual exclusion.
 */
public interface ISynchronizable
{
	/**
	 * Sets a synchronization lock object.
	 * @param lock the lock object or null
	 */
	void setLockObject (Object lock);
	
	/**
	 * Returns the lock object.
	 * @return the lock object
	 */
	Object getLockObject();	
}
