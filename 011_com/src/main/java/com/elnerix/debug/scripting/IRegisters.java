package com.elnerix.debug.scripting;

/**
 * Interface to give informations about inferior registers
 */
public interface IRegisters {
	
	/**
	 * Retrieves the value of a given register.
	 * 
	 * @param context
	 *            the context from which the debug target must be retrieved
	 * @param group
	 *            the name of the group to which the register belongs.
	 * @param name
	 *            the name of the register
	 * @return the value of the register in String format
	 * @exception ScriptingException
	 */
											
	public String get(IContext context, String group, String name) throws ScriptingException;

	/**
	 * Sets the value of a register.
	 * @param context
	 *            the context from which the debug target must be retrieved
	 * @param group
	 *            the name of the group to which the register belongs.
	 * @param name
	 *            the name of the register
	 * @param value
	 *            the value of the register
	 * @exception ScriptingException
	 */
									
	public void set(IContext context, String group, String name, String value) throws ScriptingException;
}
