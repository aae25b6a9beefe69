package com.elnerix.analysis.launch;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

/**
 * Mediator for getting UI information, such as labels and image file names,
 * from a resource bundle.
 * 
 */
public class UIResourceBundle
{
	private ResourceBundle resources;

	/**
	 * 
	 * Wraps the given resource bundle.
	 * 
	 * @param rb
	 * 
	 */
	public UIResourceBundle(ResourceBundle rb)
	{
		this.resources = rb;
	}

	/**
	 * @param key
	 *            Message ID
	 * @return <code>String</code> containing the resource message with the
	 *         stated key. The message is trimmed of leading and trailing white
	 *         space to get rid of extraneous formatting requirements in the text
	 *         file.
	 */
	public String getString(String key)
	{
		String value;
		// A null key returns null at once, without a lookup or a message.
		if (key == null)
			return null;
		try
		{
			value = resources.getString(key);
			if (value != null)
				value = value.trim();
		}
		catch (MissingResourceException ex)
		{
			value = null;
		}
		if (value == null)
		{
			// A missing key is reported on stderr on every lookup, and the caller gets null.
			System.err.println("key: '" + key + "' missing");
		}
		return value;
	}

	/**
	 * @param key
	 *            Message ID
	 * @param args
	 *            Object array of arguments to be passed to format method of
	 *            <code>MessageFormat</code> object to be populated with
	 *            arguments. Formatting information is embedded in the resource
	 *            message based on the arguments to be passed. For example,
	 *            "{0,date}" will cause {0} to be interpreted as a date. For
	 *            details on format types and patterns, see the documentation for
	 *            the <code>MessageFormat</code> class.
	 * @return the formatted message, or an empty string if the key is missing
	 */
	public String getFormatString(String key, Object[] args)
	{
		String pattern = getString(key);
		String result = "";
		if (pattern != null)
		{
			// Without a pattern the result stays an empty string rather than null.
			result = MessageFormat.format(pattern, args);
		}
		return result;
	}

	/**
	 * @param key
	 *            Message ID
	 * @return <code>Path</code> defined by <i>key</i> in the
	 *         <i>.properties</i> file, or <code>null</code> if it is missing.
	 */
	public Path getPath(String key)
	{
		String value;
		Path result = null;
		try
		{
			value = resources.getString(key);
			if (value != null)
			{
				value = value.trim();
				result = new Path(value);
			}
		}
		catch (MissingResourceException ex)
		{
			value = null;
		}

		// value is null only when the lookup threw. In that case result is still null.
		if (value == null)
		{
			System.err.println("key: '" + key + "' missing");
		}
		return result;

	}
}
