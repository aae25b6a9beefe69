package com.elnerix.debug.scripting;

import java.util.HashMap;

/**
 * Internal interface to IContext to allow to get more feature on a Context
 */
public interface IContextInternal {
	
	/**
	 * Retrieves the real subject of a context.<br>
	 * This is used to get the ILaunch from an ILaunch context.
	 */
	public Object getSubject() throws ScriptingException;

	/**
	 * Sets the properties of the context
	 * @param properties
	 * @throws ScriptingException
	 */
	void setProperties(HashMap<String, Object> properties) throws ScriptingException;

}
