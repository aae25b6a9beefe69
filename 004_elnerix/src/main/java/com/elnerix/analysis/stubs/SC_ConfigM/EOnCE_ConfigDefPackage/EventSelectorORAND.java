/*
 * Defines a two-valued enumeration, OR as 0 and AND as 1, as shared singleton objects. Each one
 * registers itself in a lookup array so from_int can map an integer from the wire back to the same
 * instance.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;

public class EventSelectorORAND
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	/**
	 * With two constants, the only inputs from_int accepts are 0 and 1; any other value raises
	 * BAD_PARAM.
	 */
	private static int __size = 2;
	/**
	 * Declared before OR and AND so the array exists when their constructors fill it.
	 */
	private static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND[] __array = new EventSelectorORAND [__size];

	public static final int _OR = 0;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND OR = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND(_OR);
	public static final int _AND = 1;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND AND = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND(_AND);

	public int value ()
	{
		return __value;
	}

	public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected EventSelectorORAND (int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
