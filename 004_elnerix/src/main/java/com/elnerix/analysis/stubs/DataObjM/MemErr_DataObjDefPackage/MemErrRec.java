/*
 * Plain data holder for one memory-error record exchanged over CORBA, with fields in the order
 * MemErrRecHelper marshals them.
 */
package com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage;


/**
 * IDL struct MemErrRec.
 */
public final class MemErrRec implements org.omg.CORBA.portable.IDLEntity
{
  public String memErrorType = null;
  public String memCallType = null;
  /**
   * The two ints go out as 32-bit IDL long; the six other fields are strings, null until they are
   * set.
   */
  public int memBlockSize = 0;
  public int taskId = 0;
  public String taskName = null;
  public String funcCall0ShortName = null;
  public String funcCall1ShortName = null;
  public String funcCall2ShortName = null;

  public MemErrRec ()
  {
  } // ctor

  public MemErrRec (String _memErrorType, String _memCallType, int _memBlockSize, int _taskId, String _taskName, String _funcCall0ShortName, String _funcCall1ShortName, String _funcCall2ShortName)
  {
    // Fields are assigned straight from the arguments, without checks or copies.
    memErrorType = _memErrorType;
    memCallType = _memCallType;
    memBlockSize = _memBlockSize;
    taskId = _taskId;
    taskName = _taskName;
    funcCall0ShortName = _funcCall0ShortName;
    funcCall1ShortName = _funcCall1ShortName;
    funcCall2ShortName = _funcCall2ShortName;
  } // ctor

} // class MemErrRec
