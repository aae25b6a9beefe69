/*
 * Plain value holder for the MemCallEventDetail struct. Its public fields are moved, in
 * declaration order, by MemCallEventDetailHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * IDL struct MemCallEventDetail.
 */
public final class MemCallEventDetail implements org.omg.CORBA.portable.IDLEntity
{
  public String filename = null;
  public int lineNo = 0;
  public int size = 0;
  /**
   * Java long holds the pointer and heapID values, which the helper carries as IDL long long.
   */
  public long pointer = 0;
  public long heapID = 0;

  public MemCallEventDetail ()
  {
  } // ctor

  public MemCallEventDetail (String _filename, int _lineNo, int _size, long _pointer, long _heapID)
  {
    filename = _filename;
    lineNo = _lineNo;
    size = _size;
    pointer = _pointer;
    heapID = _heapID;
  } // ctor

} // class MemCallEventDetail
