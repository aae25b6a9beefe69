/*
 * Maps 0 to EVTI_SYNC and 1 to EVTI_DISABLED, the two shared EVTICtrl instances, and converts back
 * through value() and from_int().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data type to determine the behavior of Incoming Event Control
 */
public
class EVTICtrl
implements IDLEntity	
{
	private        int __value;
	private static int __size = 2;
	/**
	 * Two slots, one per constant; each constructor fills the slot at its own value.
	 */
	private static EVTICtrl[] __array = new EVTICtrl [__size];

	public static final int _EVTI_SYNC = 0;
	public static final EVTICtrl EVTI_SYNC = new EVTICtrl(_EVTI_SYNC);
	public static final int _EVTI_DISABLED = 1;
	public static final EVTICtrl EVTI_DISABLED = new EVTICtrl(_EVTI_DISABLED);

	public int value ()
	{
		return __value;
	}

	public static EVTICtrl from_int (int value)
	{
		// from_int(1) yields EVTI_DISABLED; 2 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected EVTICtrl (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class EVTICtrl
