package com.elnerix.swt.widgets;

/**
 * Gives the category an item of an InstantSearchList is shown under.
 */
public interface IClassifier
{
	/**
	 * @return the item's category, or null when it has none
	 */
	String getCategory(String item);
}
