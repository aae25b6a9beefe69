/*
 * Two tracepoint kinds, hardware and software, each held as a single instance indexed by its
 * integer code so that from_int can rebuild it from a number.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;


public class TracepointType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Declared before the constants so the array exists when each constructor registers itself;
   * from_int(1) returns TP_SW, while from_int(2) throws BAD_PARAM.
   */
  private static TracepointType[] __array = new TracepointType [__size];

  public static final int _TP_HW = 0;
  public static final TracepointType TP_HW = new TracepointType(_TP_HW);
  public static final int _TP_SW = 1;
  public static final TracepointType TP_SW = new TracepointType(_TP_SW);

  public int value ()
  {
    return __value;
  }

  public static TracepointType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected TracepointType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class TracepointType
