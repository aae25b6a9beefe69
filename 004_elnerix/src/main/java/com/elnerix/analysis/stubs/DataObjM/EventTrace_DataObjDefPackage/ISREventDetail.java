/*
 * Plain value holder for the ISREventDetail struct. ISREventDetailHelper reads and writes its two
 * public fields in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * IDL struct ISREventDetail.
 */
public final class ISREventDetail implements org.omg.CORBA.portable.IDLEntity
{
  public int isrID = 0;
  public String isrDesc = null;

  public ISREventDetail ()
  {
  } // ctor

  public ISREventDetail (int _isrID, String _isrDesc)
  {
    isrID = _isrID;
    isrDesc = _isrDesc;
  } // ctor

} // class ISREventDetail
