/*
 * Enumeration of the six sequencer transitions as a CORBA-style class. SEQ12, SEQ13, SEQ21, SEQ23,
 * SEQ31 and SEQ32 carry codes 0 through 5 in that order. Each is stored in a static table by its
 * code when created, so from_int returns the same instance that the constant names.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
     * A transition defines the condition to change the sequencer to the next state
     */
public class Transition implements IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants, because the array is sized from it and from_int uses it as
   * the upper bound; adding a transition means raising this too.
   */
  private static int __size = 6;
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition [__size];

  public static final int _SEQ12 = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ12 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ12);
  public static final int _SEQ13 = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ13 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ13);
  public static final int _SEQ21 = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ21 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ21);
  public static final int _SEQ23 = 3;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ23 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ23);
  public static final int _SEQ31 = 4;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ31 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ31);
  public static final int _SEQ32 = 5;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition SEQ32 = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition(_SEQ32);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefPackage.Transition from_int (int value)
  {
    // The range check guards the table lookup: from_int(5) returns SEQ32, while from_int(6) throws
    // BAD_PARAM instead of an index error.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  /**
   * Called once per code by the constant initializers above; this self-registration is what makes
   * from_int work.
   */
  protected Transition (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class Transition
