package com.elnerix.core.ide.cwprojectImporter;

import java.util.HashMap;

/**
 * ConfigurationFileMap provides mapping between linker name and linker
 * configuration file, in other words, the class itself is a map.
 */
class ConfigurationFileMap {
	/**
	 * Singleton implementation
	 */
	static ConfigurationFileMap s_instance = null;

	/**
	 * name-value pair map
	 */
	HashMap<String, Extension> m_map = new HashMap<String, Extension>();

	/**
	 * Returns the only instance of the class.
	 * 
	 * @return Instance of the ConfigurationFileMap
	 */
	public static ConfigurationFileMap getInstance() {
		// Created lazily without synchronization; the map is built once and never rebuilt.
		if (s_instance == null) {
			s_instance = new ConfigurationFileMap();
		}
		return s_instance;
	}

	/**
	 * Class constructor. Fills the name-value pair map by searching
	 * all registered extensions.
	 */
	public ConfigurationFileMap() {
		Extension[] extensionList = ExtensionManager.getInstance()
				.getExtensions();
		if (extensionList != null) {
			for (int i = 0; i < extensionList.length; i++) {
				// Linker names are the keys, so a later extension with the same linker name
				// replaces an earlier one.
				m_map.put(extensionList[i].getLinkerName(), extensionList[i]);
			}
		}
	}

	/**
	 * Returns extension object for specified linker name.
	 * 
	 * @param linkerName
	 *            name of the linker
	 * @return extension object
	 */
	Extension getExension(String linkerName) {
		// Returns null when no main extension registered this linker name.
		return m_map.get(linkerName);
	}
}
