/*
 * Holds one signal mask split across a 64-bit long and a 32-bit int as an IDL struct. Both fields
 * are zero unless set through the constructor.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "SignalMaskRec"
 */

public final class SignalMaskRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public long high60SigMask = (long)0;
	public int low16SigMask = (int)0;

	public SignalMaskRec ()
	{
	}

	public SignalMaskRec (
		final long _high60SigMask,
		final int _low16SigMask
	)
	{
		high60SigMask = _high60SigMask;
		low16SigMask = _low16SigMask;
	}

}
