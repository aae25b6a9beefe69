/*
 * Builds RSE SystemMessage objects for property validation errors from message templates held by
 * RseConnectionForm. There are four error kinds: undefined, invalid, too low and too high. Each
 * kind has a plain form and a core-specific form, and each form has its own message id. Every
 * factory fetches the template by id, fills in its substitutions and returns it.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.rse.services.clientserver.messages.SystemMessage;

/**
 * Holder of various error message templates and tool methods for creating
 * instances from them.
 * 
 *
 */
public class Messages
{
	/**
	 * Ids with NODE in the name are the core-specific variants. Their templates take the core name
	 * as an extra, leading substitution.
	 */
	public static final String MSG_PROPERTY_UNDEFINED = "CWRSEG1001";
	public static final String MSG_NODE_PROPERTY_UNDEFINED = "CWRSEG1002";
	public static final String MSG_PROPERTY_INVALID = "CWRSEG1003";
	public static final String MSG_NODE_PROPERTY_INVALID = "CWRSEG1004";
	public static final String MSG_PROPERTY_TOO_LOW = "CWRSEG1005";
	public static final String MSG_NODE_PROPERTY_TOO_LOW = "CWRSEG1006";
	public static final String MSG_PROPERTY_TOO_HIGH = "CWRSEG1007";
	public static final String MSG_NODE_PROPERTY_TOO_HIGH = "CWRSEG1008";
	
	/**
	 * Only the property name is substituted.
	 */
	public static SystemMessage createUndefined(String propertyName)
	{
		SystemMessage msg = RseConnectionForm.getMessage(MSG_PROPERTY_UNDEFINED);
		msg.makeSubstitution(propertyName);
		return msg;
	}
	
	public static SystemMessage createUndefined(
		String propertyName, String coreName)
	{
		SystemMessage msg =
			RseConnectionForm.getMessage(MSG_NODE_PROPERTY_UNDEFINED);
		// The core name goes first and the property name second, matching the order the NODE
		// templates expect.
		msg.makeSubstitution(coreName, propertyName);
		return msg;
	}

	public static SystemMessage createInvalid(String propertyName)
	{
		SystemMessage msg = RseConnectionForm.getMessage(MSG_PROPERTY_INVALID);
		msg.makeSubstitution(propertyName);
		return msg;
	}
	
	public static SystemMessage createInvalid(String propertyName, String coreName)
	{
		SystemMessage msg =
			RseConnectionForm.getMessage(MSG_NODE_PROPERTY_INVALID);
		msg.makeSubstitution(coreName, propertyName);
		return msg;
	}

	/**
	 * The limit is passed as a string and substituted after the property name.
	 */
	public static SystemMessage createTooLow(String propertyName, String minValue)
	{
		SystemMessage msg = RseConnectionForm.getMessage(MSG_PROPERTY_TOO_LOW);
		msg.makeSubstitution(propertyName, minValue);
		return msg;
	}
	
	public static SystemMessage createTooLow(
		String propertyName, String minValue, String coreName)
	{
		SystemMessage msg =
			RseConnectionForm.getMessage(MSG_NODE_PROPERTY_TOO_LOW);
		// In the core-specific form, the order is core name, property name, then the minimum
		// value.
		msg.makeSubstitution(coreName, propertyName, minValue);
		return msg;
	}

	public static SystemMessage createTooHigh(String propertyName, String maxValue)
	{
		SystemMessage msg = RseConnectionForm.getMessage(MSG_PROPERTY_TOO_HIGH);
		msg.makeSubstitution(propertyName, maxValue);
		return msg;
	}
	
	public static SystemMessage createTooHigh(
		String propertyName, String maxValue, String coreName)
	{
		SystemMessage msg =
			RseConnectionForm.getMessage(MSG_NODE_PROPERTY_TOO_HIGH);
		// In the core-specific form, the order is core name, property name, then the maximum
		// value.
		msg.makeSubstitution(coreName, propertyName, maxValue);
		return msg;
	}

}
