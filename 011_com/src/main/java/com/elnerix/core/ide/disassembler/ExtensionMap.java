/*
 * Indexes the tool descriptions from ExtensionManager by project type and by target tool, so
 * callers can look one up by either key through the shared instance.
 */
package com.elnerix.core.ide.disassembler;

import java.util.HashMap;

class ExtensionMap {
	HashMap<String, Extension> m_map;
	HashMap<String, Extension> m_targetToolMap;

	static ExtensionMap s_instance = null;

	public static ExtensionMap getInstance() {
		if (s_instance == null)
			s_instance = new ExtensionMap();

		return s_instance;
	}

	public Extension getExensionByTargetTool(String targetTool) {
		return m_targetToolMap.get(targetTool);
	}

	public ExtensionMap() {
		m_map = new HashMap();
		m_targetToolMap = new HashMap();
		Extension extensions[] = ExtensionManager.getInstance().getExtensions();
		if (extensions != null) {
			for (int i = 0; i < extensions.length; i++) {
				// When two tools name the same project type, the later one in the array replaces
				// the earlier one.
				m_map.put(extensions[i].getProjectType(), extensions[i]);
				// Tools without a target tool are left out of the second map.
				if (extensions[i].getTargetTool() != null)
					m_targetToolMap.put(extensions[i].getTargetTool(),
							extensions[i]);
			}
		}
	}

	Extension getExension(String projectType) {
		return m_map.get(projectType);
	}
}
