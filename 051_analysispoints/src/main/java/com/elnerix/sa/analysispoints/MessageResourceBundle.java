package com.elnerix.sa.analysispoints;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageResourceBundle {
	
	private ResourceBundle resources;
	
	public MessageResourceBundle(ResourceBundle rb){
		resources = rb;
	}

	/**
	 * Gets a string from the resource bundle. We don't want to crash because of
	 * a missing String. Returns null if not found.
	 */
	public String getString(String key) {
		// A null key returns null without a lookup or a log line.
		if (key == null)
			return null;
		String str;
		try {
			str = resources.getString(key);
			if (str != null)
				str = str.trim();
		}catch (MissingResourceException e) {
			str = null;
		}
		// A missing key is reported on standard error and returns null; a found value is returned
		// trimmed.
		if (str == null)
			System.err.println("key: '" + key + "' missing");
		return str;
	}
	
	public String getFormatString(String key, Object[] args) {
		String pattern = getString(key);
		// A missing pattern yields an empty string, not null.
		String str = "";
		if (pattern != null)
			str = MessageFormat.format(pattern, args);
		return str;
	}
	

}
