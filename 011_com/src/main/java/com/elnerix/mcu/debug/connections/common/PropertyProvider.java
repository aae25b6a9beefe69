/*
 * Reads a properties file shipped inside an OSGi bundle and serves lookups from it. The
 * constructor only records the bundle id and path. load resolves the path against the bundle root,
 * fills one shared Properties object and sets the loaded flag. Both lookups call load first while
 * that flag is false, so a failed read is retried on every later lookup.
 */
package com.elnerix.mcu.debug.connections.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class PropertyProvider {

	private Properties m_properties = new Properties();
	private String m_propFile = "";
	private String m_pluginID = "";
	boolean  m_loaded = false;
	
	/***
	 * Constructor of PropertyProvider
	 * 
	 * @param pluginID id of the bundle whose root the file is resolved against
	 * @param propFilePath File name to load from, relative to the bundle root. It can also be an absolute URL.
	 */
	public PropertyProvider(String pluginID, String propFilePath) {
		this.m_propFile = propFilePath;
		this.m_pluginID = pluginID;
	}
	
	public boolean isLoaded() {
		return m_loaded;
	}
	
	public boolean load() {
		
		InputStream fileInStream = null;
		URL url = null;
		try {
			
			Bundle bundle = Platform.getBundle(m_pluginID);
			// A relative path resolves under the bundle root, while an absolute URL replaces it.
			// An unknown bundle id makes getBundle return null, and the resulting exception is
			// swallowed below.
			url = new URL(bundle.getEntry("/"), m_propFile);
			fileInStream = url.openStream();
			
	        if( fileInStream != null ) {
	        	m_properties.load(fileInStream);
	        	m_loaded = true;
	        }
		} catch (Exception e) {
		} finally {
			if (fileInStream != null) {
				try {
					fileInStream.close();
				} catch (IOException e) {
				}
			}
		}
		
		return m_loaded;
	}
	
	public String getString(String key) {
		
		String value = "";
		
		if( !m_loaded )
			load();
		
		// This is null when the key is absent or nothing could be loaded.
		value = m_properties.getProperty(key);
		
		return value;
	}
	
	
	public List<String> getPrefixKeyNames(String prefix) {
		if( !m_loaded )
			load();

		List<String> list = new ArrayList<String>();
		Enumeration<?> iter = m_properties.keys();
		String key = "";
		while (iter.hasMoreElements()) {
			key = (String) iter.nextElement();
			if (key.startsWith(prefix))
				list.add(key);
	    }
		
		return list;
	}
}
