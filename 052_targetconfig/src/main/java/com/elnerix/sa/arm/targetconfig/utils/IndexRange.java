package com.elnerix.sa.arm.targetconfig.utils;

/**
 * The hardware indexes min..max of a resource type, which a combo lists from its index 0.
 */
public class IndexRange
{
	private final int m_Min;
	private final int m_Max;

	public IndexRange(int min, int max)
	{
		m_Min = min;
		m_Max = max;
	}

	public int minUiVal()
	{
		return m_Min;
	}

	public int maxUiVal()
	{
		return m_Max;
	}

	public int length()
	{
		return m_Max - m_Min + 1;
	}

	/** Combo index -> engine hardware index */
	public int engineHwIndex(int uiComboIndex)
	{
		return uiComboIndex + m_Min;
	}

	/** Engine hardware index -> combo index */
	public int uiComboIndex(int engineHwIndex)
	{
		return engineHwIndex - m_Min;
	}
}
