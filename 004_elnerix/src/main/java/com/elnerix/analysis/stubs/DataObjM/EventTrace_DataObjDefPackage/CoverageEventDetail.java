/*
 * Records one coverage event as a coverage id, short and long function names, a file name, a line
 * number and an event index. CoverageEventDetailHelper encodes the six public fields in
 * declaration order, with eventIndex last.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class CoverageEventDetail
	implements IDLEntity
{        
	public int covID = 0;
	public String shortFuncName = null;
	public String longFuncName = null;
	public String filename = null;
	public int lineNo = 0;
    public int eventIndex = 0;
	
    public CoverageEventDetail ()
	{
	} // ctor

	public CoverageEventDetail (int _covID, String _shortFuncName,
                           String _longFuncName, String _filename,
                           int _lineNo, int _eventIndex)
	{
        covID = _covID;
        shortFuncName = _shortFuncName;
        longFuncName = _longFuncName;
        filename = _filename;
        lineNo = _lineNo;
        eventIndex = _eventIndex;
	} // ctor with values
	
} // class CoverageEventDetail
