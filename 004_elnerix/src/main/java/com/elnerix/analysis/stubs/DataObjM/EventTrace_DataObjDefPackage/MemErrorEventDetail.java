/*
 * Plain value holder for the MemErrorEventDetail struct. MemErrorEventDetailHelper transfers its
 * public fields in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * IDL struct MemErrorEventDetail.
 */
public final class MemErrorEventDetail implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * errorDesc and filename are strings, and both are written first, before the numeric fields.
   */
  public String errorDesc = null;
  public String filename = null;
  public int lineNo = 0;
  public int size = 0;
  public long pointer = 0;

  public MemErrorEventDetail ()
  {
  } // ctor

  public MemErrorEventDetail (String _errorDesc, String _filename, int _lineNo, int _size, long _pointer)
  {
    errorDesc = _errorDesc;
    filename = _filename;
    lineNo = _lineNo;
    size = _size;
    pointer = _pointer;
  } // ctor

} // class MemErrorEventDetail
