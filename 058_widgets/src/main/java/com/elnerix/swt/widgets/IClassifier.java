package com.elnerix.swt.widgets;

/**
 * Puts an item of an InstantSearchList into a category (a tree node of its drop list).
 */
public interface IClassifier {

	/**
	 * @return the category of the item; null or empty for the default category
	 */
	public String getCategory(String item);
}
