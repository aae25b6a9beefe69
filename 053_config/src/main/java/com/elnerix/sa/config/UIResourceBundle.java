/*
 * Reads strings, formatted messages and Eclipse Path values by key from a wrapped ResourceBundle.
 * Each lookup trims the stored text and prints a notice to standard error when the key is absent.
 * getFormatString reuses getString, while getPath repeats the lookup itself.
 */
package com.elnerix.sa.config;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

/**
 * Defines accessor methods to key-defined resources
 *
 *
 */
public class UIResourceBundle 
{
    private ResourceBundle resources;
    
	public UIResourceBundle(final ResourceBundle rb)
	{
		this.resources=rb;
	}

	public String getString(final String key)
	{
		if (key == null) {
			return null;
		}
		String value=null;
		try 
		{
			value=this.resources.getString(key);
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
	
	public String getFormatString(final String key, final Object[] params)
	{
		String template=getString(key);
		String target="";
		if (template != null)
		{
			target=MessageFormat.format(template, params);
		}
		return target;
	}
	
	public Path getPath(final String key)
	{
		Path result=null;
		String value=null;
		try 
		{
			value=this.resources.getString(key);
			if (value != null) 
			{
				value=value.trim();
				// A missing key leaves result null rather than giving a Path; a stored value such
				// as " a/b " becomes the Path a/b after trimming.
				result=new Path(value);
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
		return result;
	}
	
}
