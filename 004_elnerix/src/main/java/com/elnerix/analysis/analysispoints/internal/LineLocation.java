/*
 * Line within a file; only another LineLocation with the same line and a file that passes
 * FileLocation's path comparison matches.
 */
package com.elnerix.analysis.analysispoints.internal;

public class LineLocation extends FileLocation implements IAILineLocation {
	int m_line;


	public LineLocation(String file, int line) {
		super(file);
		m_line = line;
	}

	public int getLineNumber() {
		return m_line;
	}
	
	public boolean equals(IAILocation location) {
		if (location == this)
			return true;
		if (location instanceof LineLocation) { 
			return ((LineLocation) location).m_line == m_line && super.equals(location);
		}
		return false;
	}
	
	/**
	 * Equality changes along with the line.
	 */
	public void setLineNumber(int line) {
		m_line = line;
	}
}
