package com.elnerix.debug.scripting;

import java.math.BigInteger;

import org.eclipse.debug.core.model.IBreakpoint;

/**
 * This interface is responsible for providing services related to breakpoints manipulation.<br>
 * <p> In the system, each breakpoint is identified by an id.<br>
 * <p> To enable, disable or delete a breakpoint, you should call the API with its id, <br>
 *     e.g. <br><pre>enableBreakpoint(id)</pre>
 */
public interface IBreakpoints
{
	/**
	 * Breakpoint type.
	 * @see #setLineBreakpoint(IContext, String, int, String, int, int)
	 * @see #setAddressBreakpoint(IContext, BigInteger, String, int, int)
	 * @see #setFunctionBreakpoint(IContext, String, String, String, int, int)
	 */
	public static final int REGULAR = 0;
	/**
	 * Breakpoint type.
	 * It represents a HARDWARE breakpoint.
	 * @see #setLineBreakpoint(IContext, String, int, String, int, int)
	 * @see #setAddressBreakpoint(IContext, BigInteger, String, int, int)
	 * @see #setFunctionBreakpoint(IContext, String, String, String, int, int)
	 */
	public static final int HARDWARE = 2;
	/**
	 * Breakpoint type.
	 * @see #setLineBreakpoint(IContext, String, int, String, int, int)
	 * @see #setAddressBreakpoint(IContext, BigInteger, String, int, int)
	 * @see #setFunctionBreakpoint(IContext, String, String, String, int, int)
	 */
	public static final int SOFTWARE = 4;
	
	/**
	 * Watchpoint access flag.<br>
	 * {@link #READ}|{@link #WRITE} means both read and write access are tracked.
	 * @see #setWatchpoint(IContext, String, int, int, String, int)
	 */
	public static final int READ  = 1;
	/**
	 * Watchpoint access flag.<br>
	 * {@link #READ}|{@link #WRITE} means both read and write access are tracked.
	 * @see #setWatchpoint(IContext, String, int, int, String, int)
	 */
	public static final int WRITE = 2;
	

	/**
	 * Sets a line breakpoint in an {@link IContext}.<br>
	 * @param context		the context in the hierarchy to be used as a parent to this breakpoint
	 * @param fileName		the name of the resource file name  where the breakpoint will be placed
	 * @param lineNum		the line number
	 * @param condition	a condition to associate to this breakpoint, or <code> null </code> if no such
	 * 					condition is needed
	 * @param ignoreCount		the ignore count of this breakpoint
	 * @param flags see values in {@link IBreakpoints}: REGULAR, HARDWARE or SOFTWARE.
	 * @return the id of this breakpoint
	 * @exception ScriptingException
	 */
	public int setLineBreakpoint(IContext context, String fileName, int lineNum, String condition, int ignoreCount, int flags)
			throws ScriptingException;

	/**
	 * Sets an address breakpoint.<br>
	 * @param c		the context in the hierarchy to be used as a parent to this breakpoint
	 * @param address		the address where the breakpoint will be placed
	 * @param condition	a condition to associate to this breakpoint, or
	 * 		<code>null</code> if no such condition is needed
	 * @param ignoreCount		the ignore count of this breakpoint
	 * @param flags see values in {@link IBreakpoints}: REGULAR, HARDWARE or SOFTWARE.
	 * @return the id of this breakpoint
	 * @exception ScriptingException
	 */
	public int setAddressBreakpoint(IContext c, BigInteger address, String condition, int ignoreCount, int flags)
			throws ScriptingException;

	/**
	 * Sets a "function entry" breakpoint.<br>
	 * @param context the context in the hierarchy to be used as a parent to this breakpoint
	 * @param fileName the file in which to search the function
	 * @param functionName the name of the function
	 * @param condition a condition to associate to this breakpoint, or <code>null</code>
	 * if no such condition is needed
	 * @param ignoreCount the ignore count of this breakpoint
	 * @param flags see values in {@link IBreakpoints}: REGULAR, HARDWARE or SOFTWARE.
	 * @return the id of this breakpoint
	 * @exception ScriptingException
	 */
	public int setFunctionBreakpoint(IContext context, String fileName, String functionName, String condition, int ignoreCount, int flags)
			throws ScriptingException;

	/**
	 * Retrieves the identifier bound to an {@link IBreakpoint}<br>
	 */
	public int getIdentifier(IBreakpoint breakpoint);


	/**
	 * Retrieves breakpoint info as a String.
	 * @return an array of String that represents the information about all the breakpoints.
	 * Each string contains the information for one breakpoint.
	 */
	public String[] getInfo() throws ScriptingException;
	
	/**
	 * Retrieves breakpoint info as a String.
	 * @return a string that represents information about the breakpoint with the given id.
	 * @exception ScriptingException
	 */
	public String getInfoForId(int id) throws ScriptingException;

	/**
	 * Enables a breakpoint.
	 */
	public void enableBreakpoint(int id) throws ScriptingException;

	/**
	 * Disables a breakpoint.
	 */
	public void disableBreakpoint(int id) throws ScriptingException;

	/**
	 * Removes a breakpoint.
	 */
	public void deleteBreakpoint(int id) throws ScriptingException;

	/**
	 * Checks if the breakpoint is installed.<br>
	 * @throws ScriptingException
	 */
	public boolean isInstalled(int id) throws ScriptingException;

	/**
	 * Sets a watchpoint on an expression within a given context.
	 * @param context		the context in which the watchpoint will be set
	 * @param expression	the expression
	 * @param access		the access required: {@link #READ} or {@link #WRITE} or
	 * 						both (i.e. {@link #READ}|{@link #WRITE})
	 * @param ignoreCount	the ignore count of this watchpoint
	 * @param condition	a condition to associate to this watchpoint, or <code>null</code>
	 * @param flags  see values in {@link IBreakpoints}: REGULAR, HARDWARE or SOFTWARE.
	 * @return the id of this watchpoint
	 * @exception ScriptingException
	 */
	public int setWatchpoint(IContext context, String expression, int access, int ignoreCount, String condition, int flags)
			throws ScriptingException;

	/**
	 * Adds a listener on receiving breakpoint events
	 * @param listener
	 */
	public void addListener(IBreakpointEventListener listener);
	
	/**
	 * Removes a listener on receiving breakpoint events
	 * @param listener
	 * @return a boolean indicating whether the listener was actually found and removed
	 */
	public boolean removeListener(IBreakpointEventListener listener);
}
