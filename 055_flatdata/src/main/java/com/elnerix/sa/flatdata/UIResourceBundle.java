/*
 * Wraps a ResourceBundle so that lookups return trimmed values instead of throwing: a missing key
 * gives null and a stderr note. getFormatString builds on getString, and getPath trims the value
 * before building an Eclipse Path.
 */
package com.elnerix.sa.flatdata;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

public class UIResourceBundle {
	private ResourceBundle resources;

	public UIResourceBundle(ResourceBundle b) {
		resources = b;
	}

	public String getFormatString(String key, Object[] params) {
		String ms = getString(key);
		// A missing key gives an empty string, not null, so callers can use the result directly.
		String rval = "";
		if (ms != null) rval = MessageFormat.format(ms, params);
		return rval;
	}

	public Path getPath(String key) {
		Path rval = null;
		String s = null;
		try {
			s = resources.getString(key);
			if (s != null) {
				s = s.trim();
				rval = new Path(s);				
			}
		} catch (MissingResourceException ex) {
			s = null;
		}
		if (s == null)
			System.err.println("key: '" + key + "' missing");
		return rval;
	}

	public String getString(String key) {
		// A null key returns null at once, without querying the bundle or logging.
		if (key == null) return null;
		String rval = null;
		try {
			rval = resources.getString(key);
			if (rval != null)
				rval = rval.trim();
		} catch (MissingResourceException ex) {
			rval = null;
		}
		if (rval == null)
			System.err.println("key: '" + key + "' missing");
		return rval;
	}
	
}
