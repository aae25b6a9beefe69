package com.elnerix.analysis;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message Resource helper class - read the message strings from the
 * configuration file
 * 
 */
public class MessageResourceBundle {

	private ResourceBundle resources;

	/**
	 * Default initializer
	 * 
	 * @param rb
	 *            message resource bundle to initialize to
	 */
	public MessageResourceBundle(ResourceBundle rb) {
		resources = rb;
	}

	/**
	 * getString - given a key, return the string configured in the
	 * config file
	 * 
	 * @param key
	 * @return the string associated with the key
	 */
	public String getString(String key) {
		// A null key returns null. A missing key is reported on stderr and also returns null.
		if (key == null) return null;
		String str;
		try {
			str = resources.getString(key);
			if (str != null) str = str.trim();
		} catch (MissingResourceException ex) {
			str = null;
		}
		if (str == null) {
			System.err.println("key: '" + key + "' missing");
		}
		return str;
	}

	/**
	 * getFormatString - given a key, return a formatted string using the
	 * substitution strings provided
	 * 
	 * @param key
	 * @param values
	 * @return the resulting formatted string
	 */
	public String getFormatString(String key, Object[] values) {
		// A missing pattern yields "" rather than null. Otherwise MessageFormat fills the
		// placeholders; for example, "{0} of {1}" with [3, 5] gives "3 of 5".
		String pattern = getString(key);
		String str = "";
		if (pattern != null) {		
			str = MessageFormat.format(pattern, values);
		}
		return str;
	}
}
