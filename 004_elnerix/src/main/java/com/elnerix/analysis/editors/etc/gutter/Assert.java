package com.elnerix.analysis.editors.etc.gutter;

/**
 * Checks the conditions that the gutter classes rely on.
 */
public final class Assert
{
	private Assert()
	{
	}

	/**
	 * Fails with an IllegalArgumentException when the expression is false.
	 *
	 * @param expression the condition that must hold
	 * @return <code>true</code>
	 */
	public static boolean isTrue (boolean expression)
	{
		if (!expression)
			throw new IllegalArgumentException ("assertion failed"); //$NON-NLS-1$
		return true;
	}
}
