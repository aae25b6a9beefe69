package com.elnerix.analysis.editors.etc.gutter;

/**
 * Region describes a part of a text document. A region is defined by its offset into and its length as indicated by an interval.
 */
public interface IRegion {

	/**
	 * Returns the region's length.
	 * @return the region's length
	 */
	int getLength();

	/**
	 * Returns the region's offset.
	 * @return the region's offset
	 */
	int getOffset();
}
