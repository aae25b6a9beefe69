/*
 * Holder for a CoverageLevel array, streamed through CoverageLevelListHelper, which supplies read,
 * write and the TypeCode for the array.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of alias "CoverageLevelList"
 */

public final class CoverageLevelListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel[] value = null;

	public CoverageLevelListHolder ()
	{
	}

	public CoverageLevelListHolder (final com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Assigns the array the helper decodes, discarding the earlier reference.
		value = CoverageLevelListHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CoverageLevelListHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CoverageLevelListHelper.type ();
	}

}
