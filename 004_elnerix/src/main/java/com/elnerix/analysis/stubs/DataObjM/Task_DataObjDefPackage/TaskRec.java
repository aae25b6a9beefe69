/*
 * Plain value holder for one record of eight public fields; TaskRecHelper reads and writes the
 * fields in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage;


/**
 * IDL struct TaskRec.
 */
public final class TaskRec implements org.omg.CORBA.portable.IDLEntity
{
  public String taskName = null;
  public int taskType = 0;
  public int activations = 0;
  public long minTicks = 0;
  public long maxTicks = 0;
  public double avgTicks = 0;
  public long totalTicks = 0;
  public double pctTotalTime = 0;

  /**
   * Leaves every field at its default (null name, zeros). TaskRecHelper.read builds a record this
   * way and then overwrites every field.
   */
  public TaskRec ()
  {
  } // ctor

  public TaskRec (String _taskName, int _taskType, int _activations, long _minTicks, long _maxTicks, double _avgTicks, long _totalTicks, double _pctTotalTime)
  {
    taskName = _taskName;
    taskType = _taskType;
    activations = _activations;
    minTicks = _minTicks;
    maxTicks = _maxTicks;
    avgTicks = _avgTicks;
    totalTicks = _totalTicks;
    pctTotalTime = _pctTotalTime;
  } // ctor

} // class TaskRec
