package com.elnerix.cdt.debug.cw.core;

import java.io.File;

import org.w3c.dom.Element;

/**
 * The size and modification time of a file, to tell whether it changed since it was recorded.
 * Can be kept in an XML element.
 */
public class CWFileSizeDate {
	private static final String ATTR_SIZE = "size"; //$NON-NLS-1$
	private static final String ATTR_DATE = "date"; //$NON-NLS-1$

	private final long m_size;
	private final long m_date;

	public CWFileSizeDate(File file) {
		m_size = file.length();
		m_date = file.lastModified();
	}

	public CWFileSizeDate(String path) {
		this(new File(path));
	}

	/**
	 * Reads the values written by exportToChild.
	 */
	public CWFileSizeDate(Element element) {
		m_size = parse(element.getAttribute(ATTR_SIZE));
		m_date = parse(element.getAttribute(ATTR_DATE));
	}

	private static long parse(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public boolean sameFileSizeDate(CWFileSizeDate other) {
		return other != null && m_size == other.m_size && m_date == other.m_date;
	}

	public void exportToChild(Element element) {
		element.setAttribute(ATTR_SIZE, Long.toString(m_size));
		element.setAttribute(ATTR_DATE, Long.toString(m_date));
	}
}
