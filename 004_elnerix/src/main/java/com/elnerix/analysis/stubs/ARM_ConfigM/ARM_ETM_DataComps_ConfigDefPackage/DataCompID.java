/*
 * Defines two shared instances, DATA1 and DATA2, with codes 0 and 1, and maps each code back to
 * its instance. Each constructor call stores its instance in a static table at its code, and
 * from_int reads that table, so the static fields must be initialised in the order they are
 * declared.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage;

public class DataCompID implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Sized from __size, so it has to be declared after __size and before the constants, whose
   * constructors write into it.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID [__size];

  public static final int _DATA1 = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID DATA1 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID(_DATA1);
  public static final int _DATA2 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID DATA2 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID(_DATA2);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID from_int (int value)
  {
    // Returns the registered instance, so callers can compare results with ==; for example, 1
    // yields DATA2, while 2 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected DataCompID (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
