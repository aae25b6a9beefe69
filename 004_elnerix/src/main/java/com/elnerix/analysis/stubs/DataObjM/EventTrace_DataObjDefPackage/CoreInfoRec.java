/*
 * Pairs a numeric core id with a description string; both fields are public and default to 0 and
 * null.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class CoreInfoRec
	implements IDLEntity
{        
	public int coreID = 0;
	public String coreDesc = null;
			
    public CoreInfoRec ()
	{
	} // ctor

	public CoreInfoRec (int _coreID, String _coreDesc)
	{
        coreID = _coreID;
        coreDesc = _coreDesc;
	} // ctor with values	
} // class CoreInfoRec
