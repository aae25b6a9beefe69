/*
 * A context that can gain or lose member contexts, which are passed in as arrays.
 */
package org.mozilla.interfaces;

public interface IcwGroupingContext extends IcwContext {

	public static final String ICWGROUPINGCONTEXT_IID =
		"{ef34456e-ead4-4e7a-976c-9a506d4103dd}";

	public void addContext(nsIArray managingContext);
	public void removeContext(nsIArray managingContext);

}
