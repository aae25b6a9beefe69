/*
 * Holds where a function event occurred, as six public fields marked IDLEntity for CORBA. The
 * fields are a subset of FunctionContextRec's with the same names and types, so values copy across
 * directly.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FunctionContextEventDetail implements IDLEntity
{

	public int funcID  = 0;
	public String shortFuncName  = null;
	public String longFuncName  = null;
	public String filename  = null;
	public int lineNo  = 0;
	public int eventIndex  = 0;
	
	  public FunctionContextEventDetail ()
	  {
	  } // ctor

	  /**
	   * Arguments follow field order; three neighbouring String parameters mean a swapped name or
	   * filename still compiles.
	   */
	  public FunctionContextEventDetail (int _funcID,
					     String _shortFuncName,
					     String _longFuncName,
					     String _filename,
					     int _lineNo,
					     int _eventIndex)
	  {
	    funcID = _funcID;
	    shortFuncName = _shortFuncName;
	    longFuncName = _longFuncName;
	    filename = _filename;
	    lineNo = _lineNo;
	    eventIndex = _eventIndex;
	  } // ctor
	
	
	
}
