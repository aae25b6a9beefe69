/*
 * Base of the trace consumers, with a wait on their consuming.
 */
package org.mozilla.interfaces;

public interface IsaTraceConsumer extends nsISupports {

	public void waitOnConsuming();
}
