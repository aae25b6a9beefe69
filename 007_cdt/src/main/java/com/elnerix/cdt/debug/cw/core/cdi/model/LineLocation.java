/*
 * Holds a source file and line number exactly as given to the constructor; neither value is
 * checked or changed.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;

/**
 * A line of a source file.
 */
public class LineLocation implements ICDILineLocation
{
	private final String m_file;
	private final int m_line;

	public LineLocation(String file, int line)
	{
		m_file = file;
		m_line = line;
	}

	@Override
	public String getFile()
	{
		return m_file;
	}

	@Override
	public int getLineNumber()
	{
		return m_line;
	}
}
