/*
 * Function name within a file; both must be non-null, and two instances match only when the
 * function names are equal and the files pass FileLocation's path comparison.
 */
package com.elnerix.analysis.analysispoints.internal;

public class FunctionLocation extends FileLocation implements IAIFunctionLocation {
	private String m_function;

	public FunctionLocation(String file, String function) {
		super(file);
		if (file == null || function == null)
			throw new IllegalArgumentException();
		m_function = function;
	}
	
	public String getFunction() {
		return m_function;
	}

	public boolean equals(IAILocation location) {
		if (location == this)
			return true;
		if (location instanceof FunctionLocation) { 
			FunctionLocation input = (FunctionLocation) location;
			return m_function.equals(input.m_function) && super.equals(location);
		}
		return false;
	}
}
