package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;

/**
 * A function, with the source file it is in (or null).
 */
public class FunctionLocation implements ICDIFunctionLocation
{
	private final String m_file;
	private final String m_function;

	/**
	 * @param file the source file of the function, or null for any ("" then, as the engine takes
	 *            no null text)
	 */
	public FunctionLocation(String file, String function)
	{
		m_file = file != null ? file : ""; //$NON-NLS-1$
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
