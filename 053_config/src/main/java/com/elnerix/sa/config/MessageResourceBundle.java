/*
 * Looks up messages by key in a wrapped ResourceBundle, trims the text and reports absent keys on
 * standard error; getFormatString builds on getString to fill placeholders.
 */
package com.elnerix.sa.config;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageResourceBundle
{
	private ResourceBundle resources;
	public MessageResourceBundle(ResourceBundle rb)
	{
		this.resources = rb;
	}

	public String getString(String key)
	{
		if (key == null) {
			return null;
		}
		String value=null;
		try 
		{
			value=resources.getString(key);
			if (value != null) 
			{
				value=value.trim();
			}
		}
		catch(MissingResourceException mre)
		{
			value = null;
		}
		if (value == null)
		{
			System.err.println("key: '"+key+"' missing");
		}
		return value;
	}

	public String getFormatString(String key, Object[] params)
	{
		String template=getString(key);
		String target="";
		if (template != null)
		{
			// A missing key yields an empty string here, unlike getString, which returns null.
			target=MessageFormat.format(template, params);
		}
		return target;
	}

}
