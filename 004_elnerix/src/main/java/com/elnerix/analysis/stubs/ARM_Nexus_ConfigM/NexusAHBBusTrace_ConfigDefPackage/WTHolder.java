package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! This type defines the state for tracing processor write cycles.<br>
//! Task specific state can be recorded for each task between two scheduler<br>
//! OS entries. The write cycle trace can record up to 32 bits width.<br>
public final class WTHolder implements Streamable
{
  /**
   * Null by default, and _write sends whatever it holds through WTHelper.
   */
  public WT value = null;

  public WTHolder ()
  {
  }

  public WTHolder (WT initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with what WTHelper reads.
   */
  public void _read (InputStream i)
  {
    value = WTHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    WTHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return WTHelper.type ();
  }

}
