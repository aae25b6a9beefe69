/*
 * Supplies the S12Z defaults for memory rendering, a column size of 1 and a row size of 16, from a
 * fixed map built once when the class loads.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.IPluginCustomization;

import java.util.HashMap;
import java.util.Map;

public class S12ZPluginCustomization implements IPluginCustomization {
	private static final int S12Z_PREF_COL_SIZE_BY_MODEL = 1;
	private static final int S12Z_PREF_ROW_SIZE_BY_MODEL = 16;
	
	private static final Map<EPluginProperty, Object> m_S12ZDefaultValues = new HashMap<EPluginProperty, Object>();
	
	static {
		m_S12ZDefaultValues.put(IPluginCustomization.EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE,
								new Integer(S12Z_PREF_COL_SIZE_BY_MODEL));
		m_S12ZDefaultValues.put(IPluginCustomization.EPluginProperty.MEMORY_RENDERING_ROW_SIZE,
								new Integer(S12Z_PREF_ROW_SIZE_BY_MODEL));
	}
	
	/**
	 * Returns null for any property not in the map; supportsProperty makes the same membership
	 * test, so a caller can check it first.
	 */
	public Object getProperty(EPluginProperty property) {
		if (m_S12ZDefaultValues.containsKey(property)) {
			return m_S12ZDefaultValues.get(property);
		}
		return null;
	}

	public boolean supportsProperty(EPluginProperty property) {
			if (m_S12ZDefaultValues.containsKey(property)) {
				return true;
			}
		return false;
	}

}
