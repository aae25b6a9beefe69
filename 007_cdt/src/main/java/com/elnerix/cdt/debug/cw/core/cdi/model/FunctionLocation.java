package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;

/**
 * A function, with the source file it is in (or null).
 */
public class FunctionLocation implements ICDIFunctionLocation
{
	private final String m_file;
	private final String m_function;

	public FunctionLocation(String file, String function)
	{
		m_file = file;
		m_function = function;
	}

	@Override
	public String getFile()
	{
		return m_file;
	}

	@Override
	public String getFunction()
	{
		return m_function;
	}
}
