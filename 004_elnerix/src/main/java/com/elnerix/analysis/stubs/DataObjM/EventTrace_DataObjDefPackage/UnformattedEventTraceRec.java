/*
 * Carries two int fields, a control tag and an event index, as an IDL struct that CORBA can
 * marshal. Both fields are zero when the no-argument constructor is used.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "UnformattedEventTraceRec"
 */

public final class UnformattedEventTraceRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public int controlTag = (int)0;
	public int eventIndex = (int)0;

	public UnformattedEventTraceRec ()
	{
	}

	public UnformattedEventTraceRec (
		final int _controlTag,
		final int _eventIndex
	)
	{
		controlTag = _controlTag;
		eventIndex = _eventIndex;
	}

}
