/*
 * Holds a code position as up to four optional parts (file, function, line and address), any of
 * which may be null, or zero for the line. It can be copied from any of the concrete location
 * classes. It compares against each of them by checking only the parts that class carries, using
 * plain string equality for files.
 */
package com.elnerix.analysis.analysispoints.internal;

import java.math.BigInteger;

/**
 * An Analysis Insight locator is a unique identifier within a Tracepoint for a
 * code position.
 * It may be specified with the file name,
 * line number within that file, address within the binary image of the program,
 * or function name.
 */
public class Locator implements IAILocator {
	private String m_file;
	private String m_function;
	private int m_line;
	private BigInteger m_address;

	public Locator(String file, String function, int line,
			BigInteger address) {
		m_file = file;
		m_function = function;
		m_line = line;
		m_address = address;
	}
	
	/**
	 * LineLocation and FunctionLocation are tested before FileLocation because both extend it;
	 * parts the source lacks stay null, or 0 for the line. An unrecognised type trips the
	 * assertion, or leaves every part empty when assertions are off.
	 */
	public Locator (IAILocation location) {
		if (location instanceof LineLocation) {
			m_file = ((LineLocation)location).getFile();
			m_line = ((LineLocation)location).getLineNumber();
		} else if (location instanceof FunctionLocation) {
			m_file = ((FunctionLocation)location).getFile();
			m_function = ((FunctionLocation)location).getFunction();
		} else if (location instanceof FileLocation) {
			m_file = ((FileLocation)location).getFile();
		} else if (location instanceof AddressLocation) {
			m_address = ((AddressLocation)location).getAddress();
		} else if (location instanceof Locator) {
			Locator locator = (Locator)location;
			m_file = locator.m_file;
			m_function = locator.m_function;
			m_line = locator.m_line;
			m_address = locator.m_address;
		} else
			assert(false);
	}
	
	public String getFile() {
		return m_file;
	}
	
	public boolean equals(IAILocation location) {
		// Matching a concrete location needs the corresponding parts set here; for example, a
		// Locator with only an address never equals a FileLocation, while one built from
		// LineLocation("a.c", 12) equals that LineLocation.
		if (location instanceof LineLocation) {
			LineLocation lineloc = (LineLocation)location;
			return m_file != null && lineloc.getFile().equals(m_file) && lineloc.getLineNumber() == m_line;
		} else if (location instanceof FunctionLocation) {
			FunctionLocation funcloc = (FunctionLocation)location;
			return m_file != null && funcloc.getFile().equals(m_file) && m_function != null && funcloc.getFunction().equals(m_function);
		} else if (location instanceof FileLocation) {
			FileLocation fileloc = (FileLocation)location;
			return m_file != null && fileloc.getFile().equals(m_file);
		} else if (location instanceof AddressLocation) {
			AddressLocation addrloc = (AddressLocation)location;
			return m_address != null && addrloc.getAddress().equals(m_address);
		} else if (location instanceof Locator) {
			// Two locators must agree on all four parts, with two nulls counting as equal.
			Locator locator = (Locator)location;
			return areEqual(m_file, locator.m_file) &&
			areEqual(m_function, locator.m_function) &&
			areEqual(m_address, locator.m_address) &&
			m_line == locator.m_line;
		}
		else {
			assert(false);
			return false;
		}
	}
	
	/**
	 * Null-safe equality: two nulls are equal, but a single null is not.
	 */
	private boolean areEqual(Object obj1, Object obj2) {
		if (obj1 == null) {
			if (obj2 != null) {
				return false;
			}
		} else if (obj2 == null || !obj2.equals(obj1)) {
			return false;
		}
		return true;
	}

	public int getLineNumber() {
		return m_line;
	}

	public String getFunction() {
		return m_function;
	}

	public BigInteger getAddress() {
		return m_address;
	}
	
	/**
	 * The setters let a caller fill in parts after construction, and they change later
	 * comparisons.
	 */
	public void setLineNumber(int line) {
		m_line = line;
	}
		
	public void setFunction(String function) {
		m_function = function;
	}
	
	public void setAddress(BigInteger address) {
		m_address = address;
	}
}
