package com.elnerix.system.browser.ui;

import com.elnerix.system.browser.internal.ui.tabbed.TabbedSheetPage;

import org.eclipse.swt.widgets.Composite;

/**
 * A section of a tab of the system browser: it shows something of the debug context that is the
 * browser's input.
 */
public interface ISection {

	void createControls(Composite parent, TabbedSheetPage page);

	/** @param input the debug element selected in the Debug view */
	void setInput(Object input);

	void refresh();

	/** The target changed: what the section shows is out of date. */
	void invalidate();

	void aboutToBeShown();

	void aboutToBeHidden();

	/** @return whether the section takes the height left over in its tab */
	boolean shouldUseExtraSpace();

	int getMinimumHeight();

	void dispose();
}
