package org.mozilla.interfaces;

/**
 * This interface provides the accessor functions for stack
 * frames and stack frame groups.
 */
public interface IcwGroupingProxy extends IcwContextBasedService {

	public static final String ICWGROUPINGPROXY_IID =
		"{a502e130-cb18-436a-bb93-7d4492dea8af}";

	/**
	 * Create a new grouping with the specified name. If no frames are specified, an empty
	 * group will be made with no members.
	 * @throws Exception if an invalid frame is supplied.
	 */
	public IcwGroupingContext createGroup(String name, nsIArray frames);
	/**
	 * Takes the IcwGroupingContext that createGroup returned.
	 */
	public void removeGroup(IcwGroupingContext group);
	/**
	 * removeListener takes no event target, so pass back the same listener instance.
	 */
	public void addListener(IcwGroupingListener listener, nsIEventTarget managingThread);
	public void removeListener(IcwGroupingListener listener);

}
