/*
 * Pairs an SWT StyleRange of the output with the background and foreground color settings it was
 * built from, so the settings can still be read after the range exists; the three values are only
 * read after construction.
 */
package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.config.Config;

import org.eclipse.swt.custom.StyleRange;

/**
 * A style range of the output together with the color settings it was made from.
 */
class DebuggerShellStyle {
	private final Config.DebuggerShellColor background;
	private final Config.DebuggerShellColor foreground;
	private final StyleRange styleRange;

	/**
	 * No argument is checked, so a null setting or range is stored and later returned as given.
	 */
	DebuggerShellStyle(Config.DebuggerShellColor background, Config.DebuggerShellColor foreground, StyleRange styleRange) {
		this.background = background;
		this.foreground = foreground;
		this.styleRange = styleRange;
	}

	StyleRange getStyleRange() {
		return styleRange;
	}

	Config.DebuggerShellColor getBackgroundColorSetting() {
		return background;
	}

	Config.DebuggerShellColor getForegroundColorSetting() {
		return foreground;
	}
}
