/*
 * Closed set of eight expression constants, each pairing a fixed int with one shared instance that
 * from_int recovers.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


public class EVTEXPR implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 8;
  /**
   * Must be initialized before the constants below, since each constructor stores itself here;
   * declaring it after them would throw a NullPointerException during class setup.
   */
  private static EVTEXPR[] __array = new EVTEXPR [__size];

  public static final int _A = 0;
  public static final EVTEXPR A = new EVTEXPR(_A);
  public static final int _NOT_A = 1;
  public static final EVTEXPR NOT_A = new EVTEXPR(_NOT_A);
  public static final int _A_N_B = 2;
  public static final EVTEXPR A_N_B = new EVTEXPR(_A_N_B);
  public static final int _NOT_A_N_B = 3;
  public static final EVTEXPR NOT_A_N_B = new EVTEXPR(_NOT_A_N_B);
  public static final int _NOT_A_N_NOT_B = 4;
  public static final EVTEXPR NOT_A_N_NOT_B = new EVTEXPR(_NOT_A_N_NOT_B);
  public static final int _A_OR_B = 5;
  public static final EVTEXPR A_OR_B = new EVTEXPR(_A_OR_B);
  public static final int _NOT_A_OR_B = 6;
  public static final EVTEXPR NOT_A_OR_B = new EVTEXPR(_NOT_A_OR_B);
  public static final int _NOT_A_OR_NOT_B = 7;
  public static final EVTEXPR NOT_A_OR_NOT_B = new EVTEXPR(_NOT_A_OR_NOT_B);

  public int value ()
  {
    return __value;
  }

  /**
   * Index lookup: from_int(5) gives A_OR_B, while -1 or 8 throws BAD_PARAM.
   */
  public static EVTEXPR from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EVTEXPR (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
