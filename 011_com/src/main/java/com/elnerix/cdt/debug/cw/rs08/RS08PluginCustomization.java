package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.IPluginCustomization;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies RS08 values only for the two memory rendering properties placed in the map; any other
 * property is unsupported.
 */
public class RS08PluginCustomization implements IPluginCustomization {
	/**
	 * Memory view defaults: column size 1, row size 16
	 */
	private static final int RS08_PREF_COL_SIZE_BY_MODEL = 1;
	private static final int RS08_PREF_ROW_SIZE_BY_MODEL = 16;

	/**
	 * RS08 default values for EPluginProperty objects.
	 */
	private static final Map<EPluginProperty, Object> m_HC08DefaultValues = new HashMap<EPluginProperty, Object>();

	/**
	 * Initialize Prefernces for RS08
	 */
	static {
		// Setup the RS08 Memory View defaults

		m_HC08DefaultValues.put(EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE,
				new Integer(RS08_PREF_COL_SIZE_BY_MODEL));
		// Values are boxed Integers, and callers receive them as Object.
		m_HC08DefaultValues.put(EPluginProperty.MEMORY_RENDERING_ROW_SIZE, new Integer(
				RS08_PREF_ROW_SIZE_BY_MODEL));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.cdt.debug.cw.core.IPluginCustomization#getProperty(EPluginProperty)
	 */
	public Object getProperty(EPluginProperty propertyName) {
		// No null values are stored, so null here means the property is unsupported.
		Object result = null;

		if (m_HC08DefaultValues.containsKey(propertyName)) {
			result = m_HC08DefaultValues.get(propertyName);
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnerix.cdt.debug.cw.core.IPluginCustomization#supportsProperty(EPluginProperty)
	 */
	public boolean supportsProperty(EPluginProperty propertyName) {
		boolean result = false;

		// This must agree with getProperty: true exactly when getProperty returns non-null.
		if (m_HC08DefaultValues.containsKey(propertyName)) {
			result = true;
		}

		return result;
	}

}
