/*
 * Pairs an integer code with its string form as an IDL struct. The number defaults to zero and the
 * string to null.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "SigNameRec"
 */

public final class SigNameRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public int scodeNum = (int)0;
	public String scodeStr = null;

	public SigNameRec ()
	{
	}

	public SigNameRec (
		final int _scodeNum,
		final String _scodeStr
	)
	{
		scodeNum = _scodeNum;
		scodeStr = _scodeStr;
	}

}
