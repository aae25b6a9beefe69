package com.elnerix.sa.ui;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Allows to return help ids (strings) and help URL
 */
public class HelpResourceBundle {
	// I18n messages bundle
	private ResourceBundle resources;
	// String of the help plugin prefix
	private String helpPluginPrefix;
	/**
	 * Default constructor
	 * @param rb the messages bundle
	 */
	public HelpResourceBundle(ResourceBundle rb){
		this.resources = rb;
		try {
			// Optional key; when present it is trimmed and given a trailing dot, so "help" becomes
			// "help." and ids read "help.<value>".
			helpPluginPrefix = resources.getString("com.elnerix.analysis.help.plugin");
			if (helpPluginPrefix!=null)
				helpPluginPrefix = helpPluginPrefix.trim();
			if (!helpPluginPrefix.endsWith("."))
				helpPluginPrefix = helpPluginPrefix+".";
		} catch (MissingResourceException e) {
			// Without this key, context ids are returned without a prefix.
			helpPluginPrefix = null; // no prefix
		}
	}
	/**
	 * Get a help context id from i18n messages bundle, prefixed with the help plugin prefix.
	 * <br/>If it is not present then value is null
	 * @param key the key
	 * @return the property
	 */
	public String getContextID(String key){

		if (key == null)
			return null;

		String str = null;
		try {
			// Values are trimmed; keys missing from the bundle are logged to standard error.
			str = resources.getString(key);
			if (str!=null)
				str = str.trim();
		} catch (MissingResourceException e) {
			str = null;
		}
		if (str==null) System.err.println("key: '"+key+"' missing");
		if (helpPluginPrefix!=null)
			str = helpPluginPrefix+str;
		return str;
	}
	/**
	 * Get a resource URL from i18n messages bundle
	 * @param key the property key
	 * @return the URL
	 */
	public URL getURL(String key){
		URL imgURL = null;
		String str = null;
		try{
			str = resources.getString(key);
			if (str!=null){
				str = str.trim();
				// Resolved relative to this class's package unless the value starts with "/"; null
				// when no such resource exists.
				imgURL = HelpResourceBundle.class.getResource(str);
			}
		}catch (MissingResourceException e) {
			str = null;
		}
		if (str==null) System.err.println("key: '"+key+"' missing");
		return imgURL;
	}

}
