/*
 * Holds four shared instances, CSIZE0 to CSIZE3, each with the code 0 to 3 that value returns.
 * Creating each constant stores it in a static table at its code, and from_int reads that table,
 * so a code and its instance convert in either direction without a search. There is one instance
 * per code, so instances can be compared with ==.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public class CTXIdSize implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * Has to be initialised before the constants below, because each constructor call writes into it
   * and Java runs static initialisers in the order they appear.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize [__size];

  public static final int _CSIZE0 = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize CSIZE0 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize(_CSIZE0);
  public static final int _CSIZE1 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize CSIZE1 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize(_CSIZE1);
  public static final int _CSIZE2 = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize CSIZE2 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize(_CSIZE2);
  public static final int _CSIZE3 = 3;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize CSIZE3 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize(_CSIZE3);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize from_int (int value)
  {
    // With __size at 4, codes 0 to 3 return CSIZE0 to CSIZE3, and 4 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected CTXIdSize (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
