package com.elnerix.sa;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

/**
 * Bundle of most used resources for this plug-in.
 */
public class UIResourceBundle {

	private ResourceBundle resources;
	/**
	 * This is a convenience class to access the string and path resources.
	 */
	public UIResourceBundle(ResourceBundle rb) {
		resources = rb;
	}
	/**
	 * Returns the trimmed string from the plugin's resource bundle,
	 * or null if not found.
	 */
	public String getString(String key) {

		// A null key returns null without the stderr report.
		if(key == null) {
			return null;
		}
		String str;
		try {
			// A missing key gives null plus a stderr line, never an exception.
			str = resources.getString(key);
			if(str != null) {
				str = str.trim();
			}
		} catch (MissingResourceException e) {
			str = null;
		}

		if (str == null) {
			System.err.println("key: '" + key + "' missing");
		}

		return str;
	}
	/**
	 * Returns the formatted string from the plugin's resource bundle,
	 * or an empty string if not found.
	 */
	public String getFormatString(String key, Object[] args) {
		String pattern = getString(key);
		String str = "";
		if (pattern != null) {
			// MessageFormat treats single quotes as escapes and {n} as argument slots. A missing
			// key gives "", not null.
			str = MessageFormat.format(pattern, args);
		}
		return str;
	}
	/**
	 * Returns the string Path object from the plugin's resource bundle.
	 * Maybe null.
	 */
	public Path getPath(String key) {

		String str;
		Path result = null;
		try {
			// Unlike getString, there is no null-key check here. The value is trimmed before it
			// becomes a Path.
			str = resources.getString(key);
			if(str != null) {
				str = str.trim();
				result = new Path(str);
			}
		} catch (MissingResourceException e) {
			str = null;
		}

		if (str == null) {
			System.err.println("key: '" + key + "' missing");
		}

		return result;
	}

}
