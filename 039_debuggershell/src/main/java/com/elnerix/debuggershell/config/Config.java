package com.elnerix.debuggershell.config;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;

/**
 * The Debugger Shell's settings: its colors and font (from the workbench theme, set on the
 * Colors and Fonts preference page), paging and the size of a page.
 */
public interface Config {

	/**
	 * The colors of the Debugger Shell. Each is a color definition of the theme (its id is
	 * {@link #toString()}); the text colors carry the tag that marks such text in the output
	 * ("&lt;e&gt;error&lt;/e&gt;").
	 */
	public enum DebuggerShellColor {
		COLOR_COMMAND_TEXT("commandText", "c"), //$NON-NLS-1$ //$NON-NLS-2$
		COLOR_COMMAND_BACKGROUND("commandBackground", null), //$NON-NLS-1$
		COLOR_NORMAL_TEXT("normalText", null), //$NON-NLS-1$
		COLOR_NORMAL_BACKGROUND("normalBackground", null), //$NON-NLS-1$
		COLOR_ERROR_TEXT("errorText", "e"), //$NON-NLS-1$ //$NON-NLS-2$
		COLOR_ERROR_BACKGROUND("errorBackground", null), //$NON-NLS-1$
		COLOR_REGISTER_TEXT("registerText", "r"), //$NON-NLS-1$ //$NON-NLS-2$
		COLOR_REGISTER_BACKGROUND("registerBackground", null), //$NON-NLS-1$
		COLOR_MEMORY_TEXT("memoryText", "m"), //$NON-NLS-1$ //$NON-NLS-2$
		COLOR_MEMORY_BACKGROUND("memoryBackground", null), //$NON-NLS-1$
		COLOR_SCRIPT_TEXT("scriptText", "s"), //$NON-NLS-1$ //$NON-NLS-2$
		COLOR_SCRIPT_BACKGROUND("scriptBackground", null); //$NON-NLS-1$

		private final String id;
		private final String tag;

		private DebuggerShellColor(String key, String tag) {
			this.id = "com.elnerix.debuggershell." + key; //$NON-NLS-1$
			this.tag = tag;
		}

		/** @return the output tag of this color, or null */
		public String getTag() {
			return tag;
		}

		/** @return the id of the theme's color definition */
		public String toString() {
			return id;
		}
	}

	ColorRegistry getColorRegistry();

	FontRegistry getFontRegistry();

	boolean isPaginationEnabled();

	void setPaginationEnabled(boolean enabled);

	/** @return the delay in milliseconds before completion proposals show */
	int getAutocompleteActivationDelay();

	int getPageColumns();

	int getPageRows();

	void dispose();
}
