/*
 * Describes one named group as an IDL struct of an index, a name and a mask split across a 64-bit
 * field and a 32-bit field.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GroupRec"
 */

public final class GroupRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public int grIdx = (int)0;
	/**
	 * Unlike the numeric fields, which start at zero, the name starts as null until it is set.
	 */
	public String grName = null;
	public long high60GrSigMask = (long)0;
	public int low16GrSigMask = (int)0;

	public GroupRec ()
	{
	}

	public GroupRec (
		final int _grIdx,
		final String _grName,
		final long _high60GrSigMask,
		final int _low16GrSigMask
	)
	{
		grIdx = _grIdx;
		grName = _grName;
		high60GrSigMask = _high60GrSigMask;
		low16GrSigMask = _low16GrSigMask;
	}

}
