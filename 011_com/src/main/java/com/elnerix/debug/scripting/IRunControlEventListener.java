package com.elnerix.debug.scripting;

/**
 * Listener for suspend events of the contexts it is attached to.
 * @see IRunControl#addListener(IContext, IRunControlEventListener, boolean)
 */
public interface IRunControlEventListener {
	/**
	 * 
	 * Lets the observer know that a context is suspended
	 * @param c
	 */
	public void onContextSuspended(IContext c);
}
