package com.elnerix.core.ide.ui;

import org.eclipse.swt.graphics.Image;

/**
 * Implemented by the label provider of a viewer that edits cells with a
 * CTextPopupButtonCellEditor: the text and image the pop-up shows for an element.
 */
public interface ICTextPopupDetailProvider {

	/**
	 * @return the text shown in the pop-up for the element, or null if the element has none
	 */
	String getPopupLabelName(Object element);

	/**
	 * @return the image of the element the value comes from
	 */
	Image getOriginImage(Object element);
}
