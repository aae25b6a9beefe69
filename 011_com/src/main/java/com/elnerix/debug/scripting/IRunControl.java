package com.elnerix.debug.scripting;

/**
 * Interface managing run control features applied to contexts.<br>
 * It allows to continue execution or to stop it (temporarily or definitely).<br>
 * <p>
 * By using the method setModeBlocking, you can specify whether you want your resume and step methods to block or not.
 * The maximum time to wait in blocking mode can be changed with <code>IRunControl#setTimeOut(timeout)</code>.
 * </p>
 * @see IEvaluator
 */
public interface IRunControl {
	/** 
	 * Default timeout for blocking operations
	 * @see #setTimeOut(int)
	 */
	public final static int DEFAULT_TIMEOUT = 10000;

	/**
	 * Specifies whether the returning behavior is blocking or not.<br>
	 * @param bBlocking true : blocks until expected notification. false : does not wait the notification from executed method
	 */
	public void setModeBlocking( boolean bBlocking);
	
	/**
	 * Changes the maximum time, in ms, tolerated for blocking operations
	 * @param timeout
	 */
	public void setTimeOut( int timeout );

	/**
	 * This method resumes execution of the given context.
	 * @param context the context to resume
	 * @exception ScriptingException
	 */
	public void resume(IContext context) throws ScriptingException;

	/**
	 * This method suspends the execution of the given context.
	 * @exception ScriptingException
	 */
	public void suspend(IContext context) throws ScriptingException;

	/**
	 * Terminates the given context.
	 * @exception ScriptingException
	 */
	public void terminate(IContext context)throws ScriptingException;
	
	/**
	 * Steps in a number of times.
	 * @param count the number of times to perform
	 * an instruction step.
	 * @exception ScriptingException
	 */
	public void stepIn(IContext context, int count)throws ScriptingException;
	
	/**
	 * Steps over a number of times.
	 * @param count the number of times
	 * to perform an instruction step.
	 * @exception ScriptingException
	 */
	public void stepOver(IContext context, int count)throws ScriptingException;

	/**
	 * Does a "step into" of the given line for the context.
	 * @param count
	 * @exception ScriptingException
	 */
	public void stepInLine(IContext context, int count)throws ScriptingException;
	
	/**
	 * Does a "step over" of the given line for the context.
	 * @param count
	 * @exception ScriptingException
	 */
	public void stepOverLine(IContext context, int count)throws ScriptingException;
	
	/**
	 * Steps out of the context, to the caller function.
	 * @exception ScriptingException
	 */
	public void stepOut(IContext context)throws ScriptingException;

	/**
	 * Adds a listener to observe suspends of a given context.<br>
	 * @param context a valid context 
	 * @param listener the listener to add
	 * @param bScheduledStates
	 */
	public void addListener(IContext context, IRunControlEventListener listener, boolean bScheduledStates);

	/**
	 * Removes a listener
	 * @param listener
	 */
	public boolean removeListener(IContext context, IRunControlEventListener listener);

}
