package org.mozilla.interfaces;

/**
 * This service is used to register breakpoints with the debugger.
 * 
 */
public interface IcwBreakpointService extends nsISupports {
	/**
	 * Interface ID used when this interface is queried through XPCOM. It must match the native
	 * declaration, and every breakpoint call below reports failure through its boolean result
	 * instead of throwing.
	 */
	public static final String ICWBREAKPOINTSERVICE_IID = "{ef7e633e-162c-4106-b853-f5448ecd217f}";

	/**
	 * Adds a breakpoint to the script represented by the @a pszUrl. It can be specified by
	 * function name or by line number.
	 * 
	 * @param pszUrl the URL which represents the script. Must not be NULL or empty string.
	 * @param pszFunction If not empty/null, then it specifies the function for the breakpoint.
	 * @param nLine If pszFunction is empty/NULL, then this line number is used for the breakpoint.
	 * @return true if success, false otherwise.
	 */
	public boolean addBreakpoint(String pszUrl, String pszFunction, int nLine);

	/**
	 * Removes a breakpoint from the script represented by the @a pszUrl. It can be specified by
	 * function name or by line number.
	 * 
	 * @param pszUrl the URL which represents the script. Must not be NULL or empty string.
	 * @param pszFunction If not empty/null, then it specifies the function of the breakpoint.
	 * @param nLine If pszFunction is empty/NULL, then this line number is used for the breakpoint.
	 * @return true if success, false otherwise.
	 */
	public boolean removeBreakpoint(String pszUrl, String pszFunction, int nLine);
}
