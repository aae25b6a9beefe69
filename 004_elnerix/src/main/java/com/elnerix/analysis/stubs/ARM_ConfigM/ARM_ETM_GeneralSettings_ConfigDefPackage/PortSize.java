/*
 * Defines five shared instances, PSIZE4, PSIZE8, PSIZE16, PSIZE24 and PSIZE32, with codes 0 to 4
 * in declaration order. Each constructor call registers its instance in the static table at its
 * code, and from_int reads that table to map a code back to the instance; value returns the code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public class PortSize implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 5;
  /**
   * Created before the constants so their constructors have a table to write into; if it were
   * declared after them, class initialisation would fail with a NullPointerException.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize [__size];

  /**
   * The code is the position in this list, not the number in the name: PSIZE16 has code 2 and
   * PSIZE32 has code 4.
   */
  public static final int _PSIZE4 = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize PSIZE4 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize(_PSIZE4);
  public static final int _PSIZE8 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize PSIZE8 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize(_PSIZE8);
  public static final int _PSIZE16 = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize PSIZE16 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize(_PSIZE16);
  public static final int _PSIZE24 = 3;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize PSIZE24 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize(_PSIZE24);
  public static final int _PSIZE32 = 4;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize PSIZE32 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize(_PSIZE32);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize from_int (int value)
  {
    // Example: from_int(3) returns PSIZE24; from_int(5) fails the check against __size and throws
    // BAD_PARAM rather than reading past the end of the table.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected PortSize (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
