package com.elnerix.system.browser.internal.ui;

import com.elnerix.system.browser.ui.ISection;

/**
 * A tab of the system browser: its label and the sections it shows.
 */
public interface TabDescriptor {

	String getLabel();

	ISection[] createSections();
}
