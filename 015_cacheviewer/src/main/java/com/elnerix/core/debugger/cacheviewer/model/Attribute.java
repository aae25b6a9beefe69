/*
 * A fixed name and value for a cache-line cell, plus mutable display flags that the table reads to
 * pick colours. Attributes can never be edited: isReadOnly always returns true and setValue
 * ignores its argument. Two attributes count as the same element when both name and value match;
 * position and flags are not compared.
 */
package com.elnerix.core.debugger.cacheviewer.model;

/**
 * A read-only attribute of a cache line: its set, way, address or a status flag.
 */
public class Attribute implements IElement {
	private final String m_Name;
	private final String m_Value;
	private final int m_Position;
	/**
	 * Valid starts true, so a new attribute shows as normal until it is marked invalid.
	 */
	private boolean m_Valid = true;
	private boolean m_Dirty;
	private boolean m_Changed;
	private boolean m_Highlighted;

	public Attribute(String name, String value, int position) {
		m_Name = name;
		m_Value = value;
		m_Position = position;
	}

	public String getName() {
		return m_Name;
	}

	public String getValue() {
		return m_Value;
	}

	/** Attributes are read-only. */
	public void setValue(String value) {
	}

	public int getPosition() {
		return m_Position;
	}

	public boolean isReadOnly() {
		return true;
	}

	public boolean isValid() {
		return m_Valid;
	}

	public void setValid(boolean valid) {
		m_Valid = valid;
	}

	public boolean isDirty() {
		return m_Dirty;
	}

	public void setDirty(boolean dirty) {
		m_Dirty = dirty;
	}

	public boolean isChanged() {
		return m_Changed;
	}

	public void setChanged(boolean changed) {
		m_Changed = changed;
	}

	public boolean isHighlighted() {
		return m_Highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		m_Highlighted = highlighted;
	}

	public boolean equalsElement(IElement other) {
		// Because flags are not compared, an attribute that is only highlighted or changed still
		// equals a freshly read one with the same text.
		return other instanceof Attribute && m_Name.equals(other.getName()) && m_Value.equals(other.getValue());
	}

	/**
	 * Returns the value, so the attribute prints as its cell text.
	 */
	public String toString() {
		return m_Value;
	}
}
