package com.elnerix.cdt.debug.cw.core.ui.details;

/**
 * Hears that a section of a details pane changed its size.
 */
public interface IDetailsSectionSizeChangedListener {
	void sectionSizeChanged();
}
