/*
 * Represents the IDL enum FileKind with one shared instance per ordinal, TEXT as 0 and BINARY as
 * 1.
 */
package com.elnerix.analysis.stubs.LogDef;


/**
 * IDL enum FileKind.
 */
public class FileKind implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Filled by the constructor. It must be initialised before the constants below, whose
   * construction writes into it.
   */
  private static FileKind[] __array = new FileKind [__size];

  public static final int _TEXT = 0;
  public static final FileKind TEXT = new FileKind(_TEXT);

  public static final int _BINARY = 1;
  public static final FileKind BINARY = new FileKind(_BINARY);

  public int value ()
  {
    return __value;
  }

  public static FileKind from_int (int value)
  {
    // from_int(0) returns TEXT, while 2 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected FileKind (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class FileKind
