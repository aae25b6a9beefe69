package com.elnerix.cdt.debug.cw.core.cdi.model;

import cwdbg.BreakpointClass;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIWatchpoint;

/**
 * A breakpoint on data: it stops when the expression's memory (of the memory space, over range
 * bytes) is read or written, as watchType (ICDIWatchpoint.READ / WRITE) says.
 */
public class Watchpoint extends Breakpoint implements ICDIWatchpoint
{
	private final String m_expression;
	private final String m_memorySpace;
	private final BigInteger m_range;
	private final int m_watchType;

	public Watchpoint(ICDITarget target, BreakpointClass cwBkpt, String expression, String memorySpace, BigInteger range,
			int watchType, ICDICondition condition, String threadId) throws CDIException
	{
		super(target, cwBkpt, 0, condition, threadId);
		m_expression = expression;
		m_memorySpace = memorySpace;
		m_range = range;
		m_watchType = watchType;
	}

	public String getWatchExpression()
	{
		return m_expression;
	}

	public String getMemorySpace()
	{
		return m_memorySpace;
	}

	public BigInteger getRange()
	{
		return m_range;
	}

	public boolean isReading()
	{
		return (m_watchType & READ) != 0;
	}

	public boolean isWriting()
	{
		return (m_watchType & WRITE) != 0;
	}
}
