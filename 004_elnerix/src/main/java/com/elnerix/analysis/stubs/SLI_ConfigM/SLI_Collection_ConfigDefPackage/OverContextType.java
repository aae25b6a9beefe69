package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;

/**
* OVER_CONTEXT_ANY    - profile over all contexts
* OVER_CONTEXT_TASK   - profile only for specified
*                           implicit contexts
* context can be the
* source      - the source of the event
* selector    - the reason for the event
*/
public class OverContextType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Declared before the constants, since their constructors store into it. __size must cover every
   * value.
   */
  private static OverContextType[] __array = new OverContextType [__size];

  public static final int _OVER_CONTEXT_ANY = 0;
  public static final OverContextType OVER_CONTEXT_ANY = new OverContextType(_OVER_CONTEXT_ANY);
  public static final int _OVER_CONTEXT_TASK = 1;
  public static final OverContextType OVER_CONTEXT_TASK = new OverContextType(_OVER_CONTEXT_TASK);

  public int value ()
  {
    return __value;
  }

  /**
   * Only 0 and 1 are accepted. For example, 2 throws BAD_PARAM.
   */
  public static OverContextType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected OverContextType (int value)
  {
    __value = value;
    // Registers the constant at its value index. A repeated index would replace the earlier entry.
    __array[__value] = this;
  }
} // class OverContextType
