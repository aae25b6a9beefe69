/*
 * Maps 0 to ON_WATCHPOINT and 1 to ON_DBG_ENTER, the two shared EVTOCtrl instances, and converts
 * back through value() and from_int().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data type to determine the behavior of Outgoing Event Control
 */
public
class EVTOCtrl
implements IDLEntity	
{
	private        int __value;
	private static int __size = 2;
	/**
	 * Two slots, one per constant; each constructor fills the slot at its own value.
	 */
	private static EVTOCtrl[] __array = new EVTOCtrl [__size];

	public static final int _ON_WATCHPOINT = 0;
	public static final EVTOCtrl ON_WATCHPOINT = new EVTOCtrl(_ON_WATCHPOINT);
	public static final int _ON_DBG_ENTER = 1;
	public static final EVTOCtrl ON_DBG_ENTER = new EVTOCtrl(_ON_DBG_ENTER);

	public int value ()
	{
		return __value;
	}

	public static EVTOCtrl from_int (int value)
	{
		// from_int(0) yields ON_WATCHPOINT; -1 or 2 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected EVTOCtrl (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class EVTOCtrl
