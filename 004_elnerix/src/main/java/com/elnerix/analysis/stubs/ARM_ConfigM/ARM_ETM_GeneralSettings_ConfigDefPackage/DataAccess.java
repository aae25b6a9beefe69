/*
 * Represents four choices, NONE, DATA, ADDRESS and BOTH, as shared instances with codes 0 to 3.
 * The protected constructor records each instance in a static table at its code; value gives the
 * code and from_int gives back the registered instance, so a code survives a round trip through an
 * int. The static fields must stay in this order: size first, then the table, then the constants.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public class DataAccess implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess [__size];

  public static final int _NONE = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess NONE = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess(_NONE);
  public static final int _DATA = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess DATA = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess(_DATA);
  public static final int _ADDRESS = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess ADDRESS = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess(_ADDRESS);
  public static final int _BOTH = 3;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess BOTH = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess(_BOTH);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess from_int (int value)
  {
    // Checking both bounds turns a bad code into BAD_PARAM; for example, 3 returns BOTH, while 4
    // or -1 throws.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected DataAccess (int value)
  {
    __value = value;
    // A code outside 0 to 3 makes this line throw ArrayIndexOutOfBoundsException, so the table
    // size limits which codes can exist.
    __array[__value] = this;
  }
}
