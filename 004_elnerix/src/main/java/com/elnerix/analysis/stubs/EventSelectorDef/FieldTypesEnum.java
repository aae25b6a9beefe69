/*
 * Emulates an enumeration with three shared instances, FT_SHORT_E, FT_INT_E and FT_STRING_E,
 * holding the codes 0, 1 and 2. Each constructor call stores its instance in a static table, so
 * from_int can map a code back to that same object.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Identifies the type of a field.
 */
public class FieldTypesEnum implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Must be declared before the constants, because static fields initialize in text order and the
   * constructor writes into this array.
   */
  private static com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum[] __array = new com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum [__size];

  public static final int _FT_SHORT_E = 0;
  public static final com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum FT_SHORT_E = new com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum (_FT_SHORT_E);
  public static final int _FT_INT_E = 1;
  public static final com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum FT_INT_E = new com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum (_FT_INT_E);
  public static final int _FT_STRING_E = 2;
  public static final com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum FT_STRING_E = new com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum (_FT_STRING_E);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum from_int (int value)
  {
    // For example, from_int(1) returns FT_INT_E, while -1 or 3 fails the range check and throws
    // BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected FieldTypesEnum (int value)
  {
    __value = value;
    // The code doubles as the table index, so it must lie in 0 to 2. A repeated code overwrites
    // the earlier entry.
    __array[__value] = this;
  }
}
