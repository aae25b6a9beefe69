package com.elnerix.debuggershell.config;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.ui.themes.ITheme;

/**
 * The settings taken from the workbench theme, whose color and font definitions the Debugger
 * Shell plug-in declares; a page is 80 columns of 24 rows.
 */
public class DefaultConfigImpl implements Config {
	private static final int PAGE_COLUMNS = 80;
	private static final int PAGE_ROWS = 24;
	private static final int AUTOCOMPLETE_DELAY = 500;

	private final ITheme theme;
	private boolean paginationEnabled;

	public DefaultConfigImpl(ITheme theme) {
		this.theme = theme;
	}

	public ColorRegistry getColorRegistry() {
		return theme.getColorRegistry();
	}

	public FontRegistry getFontRegistry() {
		return theme.getFontRegistry();
	}

	public boolean isPaginationEnabled() {
		return paginationEnabled;
	}

	public void setPaginationEnabled(boolean enabled) {
		paginationEnabled = enabled;
	}

	public int getAutocompleteActivationDelay() {
		return AUTOCOMPLETE_DELAY;
	}

	public int getPageColumns() {
		return PAGE_COLUMNS;
	}

	public int getPageRows() {
		return PAGE_ROWS;
	}

	public void dispose() {
	}
}
