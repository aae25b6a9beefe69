package com.elnerix.cdt.debug.cw.core;

/**
 * Values a debugger plug-in gives to customize how the debugger is presented for its targets.
 * Returned by Debugger.getPluginCustomization().
 */
public interface IPluginCustomization {

	/**
	 * The properties a plug-in may customize.
	 */
	enum EPluginProperty {
		/** Number of columns in memory renderings (an Integer). */
		MEMORY_RENDERING_COLUMN_SIZE,
		/** Number of rows in memory renderings (an Integer). */
		MEMORY_RENDERING_ROW_SIZE,
	}

	boolean supportsProperty(EPluginProperty property);

	/**
	 * Returns the value of the property, or null when it is not supported.
	 */
	Object getProperty(EPluginProperty property);
}
