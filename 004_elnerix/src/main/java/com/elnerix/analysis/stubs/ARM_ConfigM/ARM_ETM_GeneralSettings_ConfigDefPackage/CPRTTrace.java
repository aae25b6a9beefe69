/*
 * Defines three shared instances, NOT_TRACED, ALL_TRACED and TRACED_ON_VD, with codes 0, 1 and 2,
 * and converts between an instance and its code. value returns the code, and from_int returns the
 * instance that the constructor registered in the static table at that code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public class CPRTTrace implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Equals the number of constants; if a constant is added without raising this, its constructor
   * writes past the end of the table during class initialisation.
   */
  private static int __size = 3;
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace [__size];

  public static final int _NOT_TRACED = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace NOT_TRACED = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace(_NOT_TRACED);
  public static final int _ALL_TRACED = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace ALL_TRACED = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace(_ALL_TRACED);
  public static final int _TRACED_ON_VD = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace TRACED_ON_VD = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace(_TRACED_ON_VD);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace from_int (int value)
  {
    // Example: 2 passes the check and returns TRACED_ON_VD; 3 fails it and raises BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected CPRTTrace (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
