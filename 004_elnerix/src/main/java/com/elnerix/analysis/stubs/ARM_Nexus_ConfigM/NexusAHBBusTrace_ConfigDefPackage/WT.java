package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//! This type defines the state for tracing processor write cycles.<br>
//! Task specific state can be recorded for each task between two scheduler<br>
//! OS entries. The write cycle trace can record up to 32 bits width.<br>
public class WT implements IDLEntity
{
  private        int __value;
  private static int __size = 7;
  /**
   * Seven slots, one per constant 0 to 6. The constants below fill the array as they are
   * initialized, so its declaration must come first.
   */
  private static WT[] __array = new WT [__size];

  public static final int _NONE = 0;
  public static final WT NONE = new WT (_NONE);
  public static final int _EXT1 = 1;
  public static final WT EXT1 = new WT (_EXT1);
  public static final int _EXT2 = 2;
  public static final WT EXT2 = new WT (_EXT2);
  public static final int _EXT3 = 3;
  public static final WT EXT3 = new WT (_EXT3);
  public static final int _EXT4 = 4;
  public static final WT EXT4 = new WT (_EXT4);
  public static final int _INT1 = 5;
  public static final WT INT1 = new WT (_INT1);
  public static final int _INT2 = 6;
  public static final WT INT2 = new WT (_INT2);

  public int value ()
  {
    return __value;
  }

  public static WT from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  /**
   * A subclass built with value 7 or more throws ArrayIndexOutOfBoundsException. One that reuses a
   * value replaces the constant that from_int returns.
   */
  protected WT (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
