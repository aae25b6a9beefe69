package com.elnerix.core.debugger.cacheviewer.model;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;

/**
 * A cell of a cache line: an attribute of the line (set, way, address, status) or a word of its
 * data.
 */
public interface IElement {

	/** @return the label of the element's column */
	String getName();

	String getValue();

	void setValue(String value) throws CacheException;

	/** @return the element's column in the line */
	int getPosition();

	boolean isReadOnly();

	boolean isValid();

	void setValid(boolean valid);

	boolean isDirty();

	void setDirty(boolean dirty);

	/** @return whether the value changed since the line was read before */
	boolean isChanged();

	void setChanged(boolean changed);

	/** @return whether a search found the element */
	boolean isHighlighted();

	void setHighlighted(boolean highlighted);

	/** @return whether the other element shows the same */
	boolean equalsElement(IElement other);
}
