/*
 * Represents the IDL export format enumeration as three shared instances, CSV, HTML and XML, with
 * ordinals 0 to 2, and maps ordinals back to them through a static array.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class ExportType implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Must precede the constants, since each constructor registers its instance here during static
   * initialization.
   */
  private static ExportType[] __array = new ExportType [__size];

  public static final int _CSV_FORMAT = 0;
  public static final ExportType CSV_FORMAT = new ExportType (_CSV_FORMAT);
  public static final int _HTML_FORMAT = 1;
  public static final ExportType HTML_FORMAT = new ExportType (_HTML_FORMAT);
  public static final int _XML_FORMAT = 2;
  public static final ExportType XML_FORMAT = new ExportType (_XML_FORMAT);

  public int value ()
  {
    return __value;
  }

  public static ExportType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected ExportType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
