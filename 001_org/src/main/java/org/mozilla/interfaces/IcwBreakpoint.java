package org.mozilla.interfaces;

public interface IcwBreakpoint extends nsISupports {

	/**
	 * Must equal the registered IID, since nsISupports lookups match on this exact string.
	 */
	public static final String ICWBREAKPOINT_IID =
		"{92e749a3-8217-4cbb-8815-a329d4929712}";

	/**
	 * The ID is the string IcwBreakpointsProxy.getByID accepts. enable and disable change status
	 * per context, which getStatus reports, not properties.
	 */
	public String getID();
	/**
	 * A property map describing the breakpoint, notably its location
	 * and type.  Breakpoints may contain any properties their creator
	 * deems necessary.
	 */
	public nsIPropertyBag2 getProperties();
	/**
	 * Returns conditions for each context on this breakpoint.  Each item
	 * in the returned array map contains a property named "context", which 
	 * will contain the context instance associated with these statuses.  Each
	 * element is a name-value pair where the name is a breakpoint location
	 * ID, and the value is a property bag describing the status for that
	 * location on that context.
	 */
	public nsIPropertyBag2 getStatus();
	/**
	 * Update one or more breakpoint properties.
	 */
	public void change(nsIPropertyBag2 changes);
	/**
	 * Change current the status for this breakpoint.
	 */
	public void enable();
	/**
	 * Change current the status for this breakpoint.
	 */
	public void disable();
	/**
	 * Remove this breakpoint.
	 */
	public void remove();

}
