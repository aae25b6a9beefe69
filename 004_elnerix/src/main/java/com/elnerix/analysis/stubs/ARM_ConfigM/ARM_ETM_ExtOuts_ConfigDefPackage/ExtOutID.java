/*
 * Holds two shared instances, EXTOUT1 and EXTOUT2, with codes 0 and 1, and turns a code back into
 * its instance through from_int. Each constructor call stores the new instance in the static table
 * at its code, and from_int then reads that table.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage;

public class ExtOutID implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID [__size];

  public static final int _EXTOUT1 = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID EXTOUT1 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID(_EXTOUT1);
  public static final int _EXTOUT2 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID EXTOUT2 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID(_EXTOUT2);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID from_int (int value)
  {
    // The range check keeps the lookup inside the table: 1 yields EXTOUT2, while 2 or a negative
    // code throws BAD_PARAM instead of an array index error.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ExtOutID (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
