package com.elnerix.sa.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Allows to return I18n messages from a properties file (message bundle)
 */
public class MessageResourceBundle {
	// I18n messages bundle
	private ResourceBundle resources;
	
	/**
	 * Default constructor
	 * @param rb the messages bundle
	 */
	public MessageResourceBundle(ResourceBundle rb){
		this.resources = rb;
	}
	
	

	/**
	 * Get a property from i18n messages bundle as a formatted string.
	 * <br/>If it is not present then value is empty
	 * @param key the property key
	 * @param args the inserted arguments
	 * @return the property
	 */
	public String getFormatString(String key, Object args[]){
		String value = null;
		String returnValue = "";
		value = getString( key );
		if (value!=null){
			// Arguments fill the {0}, {1} placeholders; a missing key gives "" instead of null.
			returnValue = MessageFormat.format(value, args);
		}
		return returnValue;
	}
	
	/**
	 * Get a property from i18n messages bundle as a simple string.
	 * <br/>If it is not present then value is null
	 * @param key the property key
	 * @return the property
	 */
	public String getString(String key){

		if (key == null)
			return null;

		String str = null;
		try {
			str = resources.getString(key);
			if (str!=null)
				str = str.trim();
		} catch (MissingResourceException e) {
			str = null;
		}
		// Values are trimmed; a missing key is logged to standard error and returned as null.
		if (str==null) System.err.println("key: '"+key+"' missing");
		return str;
	}
	
}
