/*
 * Three-value enumeration of trace point actions, modelled as a class. Each constant registers
 * itself by ordinal in a static table, which from_int uses to map a decoded integer back to the
 * shared instance.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public class TraceAction implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Must precede the constants, since static initialisers run in order and the constructor stores
   * into this table.
   */
  private static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction[] __array = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction[__size];

  public static final int _TP_START = 0;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction TP_START = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction(_TP_START);
  public static final int _TP_STOP = 1;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction TP_STOP = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction(_TP_STOP);
  public static final int _TP_MEM = 2;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction TP_MEM = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction(_TP_MEM);

  public int value (){
    return __value;
  }
  /**
   * Accepts 0 to 2 only. from_int(2) returns TP_MEM, while 3 or any negative value throws
   * BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction from_int (int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }
  protected TraceAction (int value) {
    __value = value;
    __array[__value] = this;
  }
}
