package com.elnerix.debug.scripting;

import java.util.HashMap;

/**
 * Represents an application context ready to be inspected by the client<br>
 * 
 * {@link IContext}s can be obtained from {@link Session#getContexts(String, IContext)}
 * @see Session
 * @see ScriptingException
 */
public interface IContext {

	/**
	 * Retrieves the human-readable name of this context
	 * @return the human-readable name of this context
	 */
	public String getName();

	/**
	 * Retrieves the path of the context in the whole context tree
	 * @exception ScriptingException
	 */
	public String[] getPath() throws ScriptingException;


	/**
	 * Retrieves the parent context of this context
	 * @return null if such a parent does not exist
	 * @throws ScriptingException in case of error
	 */
	public IContext getParent() throws ScriptingException;

	/**
	 * Retrieves the contexts that are directly subordinated to this context.
	 * <p>
	 * To obtain all the descendants of a given context, you must call recursively:<pre>
	 * getChildren()</pre>
	 * @throws ScriptingException in case of error.
	 */
	public IContext[] getChildren() throws ScriptingException;

	/**
	 * Retrieves the type of the concerned context
	 * @return <code>IContextTypes.LAUNCH</code> if the context is a "launch" context<br>
	 * <code>IContextTypes.PROCESS</code> if the context is a "process" context<br>
	 * <code>IContextTypes.THREAD</code> if the context is a "thread" context<br>
	 * <code>IContextTypes.DEBUG_TARGET</code> if the context is a "debug target" context<br>
	 * <code>IContextTypes.STACKFRAME</code> if the context is a "stackframe" context<br>
	 * <code>IContextTypes.UNKNOWN</code> if the context does not belong to any of the above categories
	 * @see IContextTypes
	 */
	public int getType() throws ScriptingException;


	/**
	 * Retrieves the properties of this context.<br>
	 */
	public HashMap<String, Object> getProperties();
	
}
