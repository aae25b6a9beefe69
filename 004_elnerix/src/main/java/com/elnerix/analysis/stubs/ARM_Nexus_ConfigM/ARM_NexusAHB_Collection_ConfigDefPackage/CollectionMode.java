package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//! This type is defining the AHB collection mode<br>
//! Two different modes are defined:<br>
//! - Bus trace mode where bus cycles are displayed and used in the TraceOutput<br>
//! - Raw data mode where each bus cycle record contains one 32Bit dataword<br>
public class CollectionMode implements IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Declared before the constants, so the array exists when each constructor registers itself;
   * otherwise class initialization would fail.
   */
  private static CollectionMode[] __array = new CollectionMode [__size];

  public static final int _BUS_TRACE_MODE = 0;
  public static final CollectionMode BUS_TRACE_MODE = new CollectionMode (_BUS_TRACE_MODE);
  public static final int _RAW_TRACE_MODE = 1;
  public static final CollectionMode RAW_TRACE_MODE = new CollectionMode (_RAW_TRACE_MODE);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns the shared constant for 0 or 1; any other value, negatives included, throws BAD_PARAM.
   */
  public static CollectionMode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected CollectionMode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
