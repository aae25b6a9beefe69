/*
 * Provides six shared instances, MODE_D, MODE2_1, MODE1_1, MODE1_3, MODE1_2 and MODE1_4, with
 * codes 0 to 5 in that order. The constructor places each one in a static table at its code;
 * from_int returns the entry for a code, and value returns an instance's code. Codes follow
 * declaration order, not the digits in the names, so MODE1_3 is 3 and MODE1_2 is 4.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public class PortMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Sets both the table length and the upper bound that from_int checks, so it has to match the
   * number of constants.
   */
  private static int __size = 6;
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode [__size];

  public static final int _MODE_D = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE_D = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE_D);
  public static final int _MODE2_1 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE2_1 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE2_1);
  public static final int _MODE1_1 = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE1_1 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE1_1);
  public static final int _MODE1_3 = 3;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE1_3 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE1_3);
  public static final int _MODE1_2 = 4;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE1_2 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE1_2);
  public static final int _MODE1_4 = 5;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode MODE1_4 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode(_MODE1_4);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode from_int (int value)
  {
    // Example: from_int(4) returns MODE1_2, not MODE1_4, because the lookup goes by code;
    // from_int(6) throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected PortMode (int value)
  {
    __value = value;
    // Fills the slot that from_int reads later; without this line, from_int would return null for
    // a valid code.
    __array[__value] = this;
  }
}
