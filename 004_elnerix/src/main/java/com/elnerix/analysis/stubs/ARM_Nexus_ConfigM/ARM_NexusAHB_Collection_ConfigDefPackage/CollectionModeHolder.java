package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! This type is defining the AHB collection mode<br>
//! Two different modes are defined:<br>
//! - Bus trace mode where bus cycles are displayed and used in the TraceOutput<br>
//! - Raw data mode where each bus cycle record contains one 32Bit dataword<br>
public final class CollectionModeHolder implements Streamable
{
  /**
   * Null until set or read; _write passes it to CollectionModeHelper as it stands.
   */
  public CollectionMode value = null;

  public CollectionModeHolder ()
  {
  }

  public CollectionModeHolder (CollectionMode initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with whatever the helper reads from the stream.
   */
  public void _read (InputStream i)
  {
    value = CollectionModeHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    CollectionModeHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return CollectionModeHelper.type ();
  }

}
