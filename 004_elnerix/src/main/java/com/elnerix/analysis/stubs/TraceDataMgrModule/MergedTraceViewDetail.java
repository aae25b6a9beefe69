/*
 * Mutable CORBA struct of nine public fields: an int index, three strings, two shorts, two doubles
 * and a boolean. MergedTraceViewDetailHelper encodes and decodes the fields in their declaration
 * order. Adding, removing or reordering a field therefore needs the same change in that helper's
 * read, write and type methods.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.portable.IDLEntity;

public final class MergedTraceViewDetail implements IDLEntity
{
  public int eventIndex = (int)0;
  public String sourceTrace = null;
  public short sourceHandle = (short)0;
  public short eventCategory = (short)0;
  public String eventDesc = null;
  public String eventDetails = null;
  public double deltaTime = (double)0.0;
  public double elapsedTime = (double)0.0;
  public boolean triggerOut = false;

  public MergedTraceViewDetail ()
  {
  } // ctor

  /**
   * Assigns each argument to the field of the same name and checks none of them, so null strings
   * are stored as passed.
   */
  public MergedTraceViewDetail (int _eventIndex, String _sourceTrace, short _sourceHandle, short _eventCategory, String _eventDesc, String _eventDetails, double _deltaTime, double _elapsedTime, boolean _triggerOut)
  {
    eventIndex = _eventIndex;
    sourceTrace = _sourceTrace;
    sourceHandle = _sourceHandle;
    eventCategory = _eventCategory;
    eventDesc = _eventDesc;
    eventDetails = _eventDetails;
    deltaTime = _deltaTime;
    elapsedTime = _elapsedTime;
    triggerOut = _triggerOut;
  } // ctor

} // class MergedTraceViewDetail
