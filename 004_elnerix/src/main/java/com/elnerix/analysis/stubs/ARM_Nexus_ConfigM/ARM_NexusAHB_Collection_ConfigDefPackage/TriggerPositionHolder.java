package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! This type specifies the position<br>
//! where the recorded buffer is merged into a whole at one position<br>
public final class TriggerPositionHolder implements Streamable
{
  /**
   * Null by default; _write hands this value to TriggerPositionHelper without a check.
   */
  public TriggerPosition value = null;

  public TriggerPositionHolder ()
  {
  }

  public TriggerPositionHolder (TriggerPosition initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the helper's result.
   */
  public void _read (InputStream i)
  {
    value = TriggerPositionHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    TriggerPositionHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return TriggerPositionHelper.type ();
  }

}
