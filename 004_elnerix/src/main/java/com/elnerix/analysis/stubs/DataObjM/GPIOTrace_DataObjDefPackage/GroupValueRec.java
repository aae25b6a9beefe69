package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GroupValueRec"
 */

public final class GroupValueRec
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * A 64-bit value; it defaults to 0 with the no-argument constructor.
	 */
	public long grValue = (long)0;

	public GroupValueRec ()
	{
	}

	public GroupValueRec (
		final long _grValue
	)
	{
		grValue = _grValue;
	}

}
