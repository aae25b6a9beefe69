/*
 * Holds a breakpoint condition with its null inputs replaced by empty values, so that equals can
 * compare fields without null checks.
 */
package com.elnerix.cdt.debug.cw.core.cdi;

import java.util.Arrays;

import org.eclipse.cdt.debug.core.cdi.ICDICondition;

/**
 * The condition of a breakpoint: an expression, the number of hits to ignore and the threads it
 * stops.
 */
public class Condition implements ICDICondition
{
	private final String m_expression;
	private final int m_ignoreCount;
	private final String[] m_threadIds;

	public Condition(String expression, int ignoreCount, String[] threadIds)
	{
		// A null expression becomes "" and null thread ids become an empty array.
		m_expression = expression != null ? expression : ""; //$NON-NLS-1$
		m_ignoreCount = ignoreCount;
		m_threadIds = threadIds != null ? threadIds : new String[0];
	}

	@Override
	public int getIgnoreCount()
	{
		return m_ignoreCount;
	}

	@Override
	public String getExpression()
	{
		return m_expression;
	}

	@Override
	public String[] getThreadIds()
	{
		return m_threadIds;
	}

	@Override
	public boolean equals(ICDICondition cond)
	{
		// Arrays.equals compares thread ids in order, so {"1","2"} does not equal {"2","1"}.
		return cond != null && m_ignoreCount == cond.getIgnoreCount() && m_expression.equals(cond.getExpression())
				&& Arrays.equals(m_threadIds, cond.getThreadIds());
	}
}
