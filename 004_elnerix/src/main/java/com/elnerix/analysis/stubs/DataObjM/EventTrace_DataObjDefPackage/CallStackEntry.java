/*
 * Describes one call-stack frame with a numeric function id, short and long function names, a file
 * name and a line number. CallStackEntryHelper encodes its five public fields in declaration
 * order.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class CallStackEntry
	implements IDLEntity
{        
	public int funcID = 0;
	public String shortFuncName = null;
	public String longFuncName = null;
	public String filename = null;
	public int lineNo = 0;
	
    public CallStackEntry ()
	{
	} // ctor

	public CallStackEntry (int _funcID, String _shortFuncName,
                           String _longFuncName, String _filename,
                           int _lineNo)
	{
        funcID = _funcID;
        shortFuncName = _shortFuncName;
        longFuncName = _longFuncName;
        filename = _filename;
        lineNo = _lineNo;
	} // ctor with values
	
} // class CallStackEntry
