/*
 * Maps the four trace-mode codes 0 to 3 to one shared object each, in the enum style of the CORBA
 * IDL Java mapping. Each constant's constructor stores itself in a static table at its own code,
 * and from_int reads that table, so decoding a code yields the very instance held by the named
 * constant.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage;

public class TraceMode implements org.omg.CORBA.portable.IDLEntity{private        int __value;
private static int __size = 4;
/**
 * Declared above the constants because static fields initialize in text order, so the table must
 * exist before the first constructor writes into it.
 */
private static TraceMode[] __array = new TraceMode [__size];

  public static final int _TRACE_PROGRAM = 0;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode TRACE_PROGRAM = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode(_TRACE_PROGRAM);
  public static final int _TRACE_SAMPLING = 1;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode TRACE_SAMPLING = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode(_TRACE_SAMPLING);
  public static final int _TRACE_DATA = 2;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode TRACE_DATA = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode(_TRACE_DATA);
  public static final int _TRACE_EXPERT = 3;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode TRACE_EXPERT = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode(_TRACE_EXPERT);


public int value (){
    return __value;
  }

  /**
   * For example, 2 returns TRACE_DATA, while 4 or -1 throws BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode from_int (int value){
    if ((value >= 0) && (value < __size))
              return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected TraceMode (int value){
    __value = value;
    __array[__value] = this;
  }
}
