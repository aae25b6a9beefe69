package com.elnerix.analysis;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Help Resource helper class - read the help configuration file and map
 * keys to help context ID's
 * 
 */
public class HelpResourceBundle {

	private ResourceBundle resources;
	private String helpPluginPrefix;

	/**
	 * Default initializer
	 * 
	 * @param rb
	 *            help resource bundle to initialize to
	 */
	public HelpResourceBundle(ResourceBundle rb) {
		resources = rb;
		
		// read in the plugin prefix
		try {
			// The prefix is trimmed and gets a trailing dot; for example, "a.b" becomes "a.b.". If
			// the key is missing, the prefix stays null and context ids are returned unprefixed.
			helpPluginPrefix = resources.getString("com.elnerix.analysis.help.plugin");
			if (helpPluginPrefix != null)
				helpPluginPrefix = helpPluginPrefix.trim();
			if (!helpPluginPrefix.endsWith(".")) {
				helpPluginPrefix = helpPluginPrefix + ".";
			}
		}
		catch (MissingResourceException ex) {
			helpPluginPrefix = null;
		}
	}

	/**
	 * getContextID - given a key, return the help context id configured in the
	 * help config file
	 * 
	 * @param key
	 * @return the help context id
	 */
	public String getContextID(String key) {
		// A null key returns null without a lookup.
		if (key == null)
			return null;
		String str;
		try {
			str = resources.getString(key);
			if (str != null)
				str = str.trim();
		} catch (MissingResourceException ex) {
			str = null;
		}
		if (str == null) {
			System.err.println("key: '" + key + "' missing");
		}
		if (helpPluginPrefix != null) {
			// The configured id is appended to the dotted prefix, giving "prefix.id".
			str = helpPluginPrefix + str;
		}
		return str;
	}

	/**
	 * getURL - return the URL for an image based on the key ID configured in the
	 * string file
	 * 
	 * @param key
	 * @return the corresponding URL for the image
	 */
	public URL getURL(String key) {
		URL imgURL = null;
		
		String str;
		try {
			str = resources.getString(key);
			if (str != null) {
				str = str.trim();
				// The path resolves relative to this class's package unless it starts with "/".
				// The result is null when no such resource exists.
				imgURL = HelpResourceBundle.class.getResource(str);
			}
		} catch (MissingResourceException ex) {
			str = null;
		}
		if (str == null) {
			System.err.println("key: '" + key + "' missing");
		}
		return imgURL;
	}
}
