/*
 * Wraps a ResourceBundle so lookups return trimmed strings, formatted messages or Eclipse Path
 * objects, and a missing key is reported on standard error and yields null instead of an
 * exception. getFormatString builds on getString, so it shares that missing-key behaviour.
 */
package com.elnerix.analysis;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Path;

public class UIResourceBundle {
	private ResourceBundle resources;

	public UIResourceBundle(ResourceBundle _resources) {
		resources = _resources;
	}

	public String getString(String key) {
		if(key == null)
			return null;
		
		String value;

		try {
			value = resources.getString(key);
			if (value != null) {
				value = value.trim();
			}
		} catch (MissingResourceException e) {
			value = null;
		}
		if(value == null) {
			System.err.println("key: '" + key + "' missing");
		}

		return value;
	}

	public String getFormatString(String key, Object[] args){
		String pattern = getString(key);
		// An empty string, not null, is returned when the pattern is missing.
		String value = "";
		if (pattern != null) {
			value = MessageFormat.format(pattern, args);
		}
		return value;
	}
	
	/**
	 * A missing key yields null rather than a Path.
	 */
	public Path getPath(String key) {
		Path result = null;
		
		String value;
		try {
			value = resources.getString(key);
			if (value != null) {
				value = value.trim();
				result = new Path(value);
			}
		} catch (MissingResourceException e) {
			value = null;
		}
		if(value == null) {
			System.err.println("key: '" + key + "' missing");
		}

		return result;
	}

}
