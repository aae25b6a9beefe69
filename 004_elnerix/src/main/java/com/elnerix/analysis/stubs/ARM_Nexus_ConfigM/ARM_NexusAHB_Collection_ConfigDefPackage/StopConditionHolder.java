package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! This type specifies whether the recording stops after the selected<br>
//! additional entries, after the trace buffer is full, or the stop action<br>
//! is under user control.<br>
//! The selected Data Point in these case is just used as indication<br>
//! in the Trace View when a trigger occured.<br>
public final class StopConditionHolder implements Streamable
{
  /**
   * Null by default; _type needs no value, since it asks the helper for the type code.
   */
  public StopCondition value = null;

  public StopConditionHolder ()
  {
  }

  public StopConditionHolder (StopCondition initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with what StopConditionHelper reads from the stream.
   */
  public void _read (InputStream i)
  {
    value = StopConditionHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    StopConditionHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return StopConditionHelper.type ();
  }

}
