/*
 * Closed set of twenty-eight resource constants, numbered 0 to 27 in declaration order, each a
 * single shared instance that value() maps to its number and from_int maps back. Equality can be
 * tested with == because from_int hands out the registered instances and never creates new ones.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


public class RES implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants; with fewer slots the last constructors would throw
   * ArrayIndexOutOfBoundsException, and with more, from_int would return null for the unused
   * numbers.
   */
  private static int __size = 28;
  /**
   * Declared ahead of the constants so the array exists when each constructor registers itself;
   * moving it below them would fail during class initialization.
   */
  private static RES[] __array = new RES [__size];

  public static final int _ADDR_COMP_1 = 0;
  public static final RES ADDR_COMP_1 = new RES(_ADDR_COMP_1);
  public static final int _ADDR_COMP_2 = 1;
  public static final RES ADDR_COMP_2 = new RES(_ADDR_COMP_2);
  public static final int _ADDR_COMP_3 = 2;
  public static final RES ADDR_COMP_3 = new RES(_ADDR_COMP_3);
  public static final int _ADDR_COMP_4 = 3;
  public static final RES ADDR_COMP_4 = new RES(_ADDR_COMP_4);
  public static final int _ADDR_COMP_5 = 4;
  public static final RES ADDR_COMP_5 = new RES(_ADDR_COMP_5);
  public static final int _ADDR_COMP_6 = 5;
  public static final RES ADDR_COMP_6 = new RES(_ADDR_COMP_6);
  public static final int _ADDR_COMP_7 = 6;
  public static final RES ADDR_COMP_7 = new RES(_ADDR_COMP_7);
  public static final int _ADDR_COMP_8 = 7;
  public static final RES ADDR_COMP_8 = new RES(_ADDR_COMP_8);
  public static final int _RANGE_COMP_1 = 8;
  public static final RES RANGE_COMP_1 = new RES(_RANGE_COMP_1);
  public static final int _RANGE_COMP_2 = 9;
  public static final RES RANGE_COMP_2 = new RES(_RANGE_COMP_2);
  public static final int _RANGE_COMP_3 = 10;
  public static final RES RANGE_COMP_3 = new RES(_RANGE_COMP_3);
  public static final int _RANGE_COMP_4 = 11;
  public static final RES RANGE_COMP_4 = new RES(_RANGE_COMP_4);
  public static final int _CTR_1 = 12;
  public static final RES CTR_1 = new RES(_CTR_1);
  public static final int _CTR_2 = 13;
  public static final RES CTR_2 = new RES(_CTR_2);
  public static final int _SEQ_1 = 14;
  public static final RES SEQ_1 = new RES(_SEQ_1);
  public static final int _SEQ_2 = 15;
  public static final RES SEQ_2 = new RES(_SEQ_2);
  public static final int _SEQ_3 = 16;
  public static final RES SEQ_3 = new RES(_SEQ_3);
  public static final int _CTX_ID_COMP = 17;
  public static final RES CTX_ID_COMP = new RES(_CTX_ID_COMP);
  public static final int _TRS_STT_STP = 18;
  public static final RES TRS_STT_STP = new RES(_TRS_STT_STP);
  public static final int _EXT_IN_1 = 19;
  public static final RES EXT_IN_1 = new RES(_EXT_IN_1);
  public static final int _EXT_IN_2 = 20;
  public static final RES EXT_IN_2 = new RES(_EXT_IN_2);
  public static final int _EXT_IN_3 = 21;
  public static final RES EXT_IN_3 = new RES(_EXT_IN_3);
  public static final int _EXT_IN_4 = 22;
  public static final RES EXT_IN_4 = new RES(_EXT_IN_4);
  public static final int _X_X_IN_SEL_1 = 23;
  public static final RES X_X_IN_SEL_1 = new RES(_X_X_IN_SEL_1);
  public static final int _X_X_IN_SEL_2 = 24;
  public static final RES X_X_IN_SEL_2 = new RES(_X_X_IN_SEL_2);
  public static final int _NON_SEC_CORE = 25;
  public static final RES NON_SEC_CORE = new RES(_NON_SEC_CORE);
  public static final int _NO_TRACE = 26;
  public static final RES NO_TRACE = new RES(_NO_TRACE);
  public static final int _ALWAYS_TRUE = 27;
  public static final RES ALWAYS_TRUE = new RES(_ALWAYS_TRUE);

  public int value ()
  {
    return __value;
  }

  /**
   * Example: from_int(12) returns CTR_1 and from_int(27) returns ALWAYS_TRUE; 28 or any negative
   * number throws BAD_PARAM.
   */
  public static RES from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Protected so only this class and subclasses create values; each call overwrites the slot for
   * its number, so a second instance with the same number would replace the one from_int returns.
   */
  protected RES (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
