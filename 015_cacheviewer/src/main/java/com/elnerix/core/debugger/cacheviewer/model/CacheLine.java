package com.elnerix.core.debugger.cacheviewer.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.core.debugger.cacheviewer.views.CacheView;

import java.io.ByteArrayOutputStream;

import org.eclipse.cdt.core.IAddress;

/**
 * A line of a cache as the viewer shows it: its attributes, then its words. A line is loaded when
 * every element has been read from the cache; an element that differs from the one the line had
 * before (the old line) is marked changed.
 */
public class CacheLine {
	private final ICpuCache m_Cache;
	private final IDisassembleCode m_Disassemble;
	private final int m_LineNumber;
	private final CacheLine m_OldLine;
	private IElement[] m_Elements;
	private Mode m_Mode;
	private boolean m_Loaded;
	private boolean m_IsChanged;

	public CacheLine(ICpuCache cache, IDisassembleCode disassemble, int lineNumber, Mode mode) {
		this(cache, disassemble, lineNumber, new IElement[0], mode, null);
	}

	public CacheLine(ICpuCache cache, IDisassembleCode disassemble, int lineNumber, IElement[] elements, Mode mode, CacheLine oldLine) {
		m_Cache = cache;
		m_Disassemble = disassemble;
		m_LineNumber = lineNumber;
		m_Elements = elements;
		m_Mode = mode;
		m_OldLine = oldLine;
	}

	/** @return the line's number in the cache (way * sets + set) */
	public long getLineNumber() {
		return m_LineNumber;
	}

	public IElement[] getElements() {
		return m_Elements;
	}

	public void setElements(IElement[] elements) {
		for (int i = 0; i < elements.length; i++)
			markChange(i, elements[i]);
		m_Elements = elements;
	}

	public IElement getElement(int index) {
		return m_Elements[index];
	}

	/** @return the element of the column with the label, or null */
	public IElement getElement(String name) {
		for (IElement e : m_Elements)
			if (name.equals(e.getName()))
				return e;
		return null;
	}

	public void setElement(int index, IElement element) {
		markChange(index, element);
		m_Elements[index] = element;
	}

	private void markChange(int index, IElement element) {
		if (m_OldLine != null && index < m_OldLine.m_Elements.length) {
			IElement old = m_OldLine.m_Elements[index];
			if (old != Empty.EMPTY && element != Empty.EMPTY && !old.equalsElement(element))
				element.setChanged(true);
		}
	}

	public boolean isLoaded() {
		return m_Loaded;
	}

	public void setLoaded(boolean loaded) {
		m_Loaded = loaded;
	}

	public Mode getMode() {
		return m_Mode;
	}

	public void setMode(Mode mode) {
		m_Mode = mode;
	}

	public IDisassembleCode getDisassemble() {
		return m_Disassemble;
	}

	/** @return the address the line caches, or null if the cache cannot tell */
	public IAddress getAddress() {
		try {
			return m_Cache.getLineAddress(m_LineNumber);
		}
		catch (CacheException e) {
			CWExceptionLogger.log(e);
			return null;
		}
	}

	/** @return the address the line caches, 0 if the cache cannot tell */
	public long getAddressAsLong() {
		IAddress address = getAddress();
		return address != null ? address.getValue().longValue() : 0;
	}

	/** @return the line's way, or -1 if it has none */
	public int getWay() {
		for (IElement e : m_Elements)
			if (e instanceof Attribute && e.getPosition() == 1) {
				try {
					return Integer.parseInt(e.getValue());
				}
				catch (NumberFormatException ex) {
					return -1;
				}
			}
		return -1;
	}

	/** @return whether the user changed words of the line that are not written to the cache yet */
	public boolean getIsChanged() {
		return m_IsChanged;
	}

	public void setIsChanged(boolean changed) {
		m_IsChanged = changed;
	}

	/** Writes the line's words to the cache. */
	public void setLineData() throws CacheException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (IElement e : m_Elements)
			if (e instanceof Word && ((Word) e).getData() != null)
				bytes.write(((Word) e).getData(), 0, ((Word) e).getData().length);
		m_Cache.setLineData(m_LineNumber, bytes.size(), bytes.toByteArray());
	}

	/** Locks the line if it is unlocked, else unlocks it, and reads its attributes past the address (lock, LRU...) again. */
	public void toggleLockUnlock() throws CacheException {
		boolean locked = (m_Cache.getLineStatus(m_LineNumber) & 0x80000000) != 0;
		m_Cache.setLineLock(m_LineNumber, 1L, !locked);
		int first = CacheView.ALWAYS_SUPPORTED_ATTRIBUTES.length, count = 0;
		while (first + count < m_Elements.length && m_Elements[first + count] instanceof Attribute)
			count++;
		String[] names = new String[count];
		for (int i = 0; i < count; i++)
			names[i] = m_Elements[first + i].getName();
		String[] values = CacheView.getSometimesSupportedAttributeValues(m_Cache, m_LineNumber, names,
				m_Cache.getSupportedStatusFlags(m_LineNumber), m_Cache.getLineStatus(m_LineNumber), m_Cache.getSupportedExDisplayItems());
		for (int i = 0; i < values.length; i++)
			setElement(first + i, new Attribute(names[i], values[i], first + i));
	}
}
