/*
 * Carries an int array, the Java form of the IDL unsigned long list, as a CORBA out or inout
 * parameter through LongListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! Unsigned long list.
public final class LongListHolder implements Streamable
{
  /**
   * Java int is signed, so unsigned values above 2147483647 appear negative here.
   */
  public int value[] = null;

  public LongListHolder ()
  {
  }

  public LongListHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = LongListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    LongListHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return LongListHelper.type ();
  }

}
