/*
 * Stateless singleton for a cell not read yet: empty name and value, position -1, read-only. Every
 * flag setter ignores its argument, so the one shared instance can never be marked.
 */
package com.elnerix.core.debugger.cacheviewer.model;

/**
 * The element of a cell not read yet from the cache.
 */
public final class Empty implements IElement {
	public static final Empty EMPTY = new Empty();

	/**
	 * The private constructor keeps EMPTY the only instance, so callers can test for it with ==.
	 */
	private Empty() {
	}

	public String getName() {
		return ""; //$NON-NLS-1$
	}

	public String getValue() {
		return ""; //$NON-NLS-1$
	}

	public void setValue(String value) {
	}

	public int getPosition() {
		return -1;
	}

	public boolean isReadOnly() {
		return true;
	}

	public boolean isValid() {
		return true;
	}

	public void setValid(boolean valid) {
	}

	public boolean isDirty() {
		return false;
	}

	public void setDirty(boolean dirty) {
	}

	public boolean isChanged() {
		return false;
	}

	public void setChanged(boolean changed) {
	}

	public boolean isHighlighted() {
		return false;
	}

	public void setHighlighted(boolean highlighted) {
	}

	/**
	 * Equal only to itself.
	 */
	public boolean equalsElement(IElement other) {
		return other == this;
	}
}
