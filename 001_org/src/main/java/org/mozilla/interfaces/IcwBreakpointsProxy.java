package org.mozilla.interfaces;

/**
 * A breakpoints service, which manages breakpoints and extensions for
 * contexts implementing ICW breakpoint handling.  By default there is only
 * support for breakpoints on ICW execution contexts.
 */
public interface IcwBreakpointsProxy extends IcwService {

	/**
	 * As an IcwService this can come back from IcwChannel.getServiceByName. removeListener takes
	 * only the listener, without the nsIEventTarget given to addListener, so pass the very same
	 * instance back. getByID pairs with IcwBreakpoint.getID. The memory_range property is a Long[]
	 * pair of low then high address.
	 */
	public static final String ICWBREAKPOINTSPROXY_IID =
		"{b16395ec-9de2-47fb-95fb-560562ded776}";

	/**
	 * Create a new breakpoint.  In addition to any properties for other
	 * breakpoint targets, new breakpoints in ICW must contain at least
	 * the following properties:
	 * cw.breakpoints.bptype - The breakpoint specifier (e.g., execution
	 * 		breakpoint, hardware breakpoint).
	 * cw.breakpoints.caze - The breakpoint action (e.g., break, watch).
	 * cw.breakpoints.bpsize - The breakpoint size for sized breakpoints (e.g., 
	 *      hardware breakpoints)
	 * cw.breakpoints.bpaddr - The breakpoint location for execution breakpoints
	 *      (e.g., hardware breakpoints).
	 * cw.breakpoints.memory_space - A string describing the memory space address type.
	 * cw.breakpoints.memory_range - Long[] The low, high addresses of the breakpoint range
	 */
	public IcwBreakpoint create(nsIPropertyBag2 properties);
	/**
	 * Returns a breakpoint from its ID.
	 */
	public IcwBreakpoint getByID(String id);
	/**
	 * Returns a list of all breakpoints for this service.
	 */
	public nsIArray getAllBreakpoints();
	/**
	 * Returns the extended breakpoint property set for a specific
	 * breakpoint type.
	 */
	public nsIPropertyBag2 getCapabilities(String breakpointType);
	/**
	 * Listeners are notified when breakpoints are changed in the target application.
	 * Notifications are not made for changes the current client makes to breakpoints.
	 * 
	 * This implementation is a client and server implementation.  PropertyBag values
	 * sent as part of the message are duplicated by the server before being transmitted.
	 * If the values are atomic (e.g. strings), this means an independent copy is generated
	 * and subsequent changes by the client have no impact on the object instance 
	 * active at the server.  No additional filtering of the property bag is performed.
	 * 
	 * For interfaces (which have to be projected by a proxy), a proxy is generated on the
	 * client side which materializes the real object on the server side.  Changes to properties
	 * of this object on the client or the server are communicated from one side to the other.
	 */
	public void addListener(IcwBreakpointsListener listener, nsIEventTarget managingThread);
	/**
	 * Remove a breakpoint listener.
	 */
	public void removeListener(IcwBreakpointsListener listener);

}
