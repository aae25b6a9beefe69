/*
 * Represents the IDL trigger position enumeration as three shared instances with ordinals 0 to 2;
 * from_int turns an ordinal back into its instance through a static array that each constructor
 * fills.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//! This type specifies the position<br>
//! where the recorded buffer is merged into a whole at one position<br>
public class TriggerPosition implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Declared before the constants below because statics initialize in text order and each
   * constructor writes into this array.
   */
  private static TriggerPosition[] __array = new TriggerPosition [__size];

  public static final int _BEGINNING = 0;
  public static final TriggerPosition BEGINNING = new TriggerPosition (_BEGINNING);
  public static final int _MIDDLE = 1;
  public static final TriggerPosition MIDDLE = new TriggerPosition (_MIDDLE);
  public static final int _END = 2;
  public static final TriggerPosition END = new TriggerPosition (_END);

  public int value ()
  {
    return __value;
  }

  public static TriggerPosition from_int (int value)
  {
    // Example: from_int(1) returns MIDDLE, while 3 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected TriggerPosition (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
