/*
 * A context-based memory service that registers memory listeners with an event target and removes
 * them.
 */
package org.mozilla.interfaces;

public interface IcwMemoryProxy extends IcwContextBasedService {

	public static final String ICWMEMORYPROXY_IID =
		"{1d9a2e63-cf81-4cbf-bc2a-40aa45064352}";

	public void addListener(IcwMemoryListener listener, nsIEventTarget managingThread);
	public void removeListener(IcwMemoryListener listener);
	
	
}
