/*
 * A plain two-field value, with a 32-bit taskID and a taskDesc string, that TaskEventDetailHelper
 * moves to and from CORBA streams.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * IDL struct TaskEventDetail.
 */
public final class TaskEventDetail implements org.omg.CORBA.portable.IDLEntity
{
  public int taskID = 0;
  public String taskDesc = null;

  public TaskEventDetail ()
  {
  } // ctor

  public TaskEventDetail (int _taskID, String _taskDesc)
  {
    taskID = _taskID;
    taskDesc = _taskDesc;
  } // ctor

} // class TaskEventDetail
