/*
 * Wraps a replaceable BRWMode reference as a CORBA Streamable; _read, _write and _type all
 * delegate to BRWModeHelper, and _read overwrites whatever value was held.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
* Data type to select Read/Write/Read-Write
*/
public final class BRWModeHolder
implements Streamable
{
  /**
   * Stays null until set by the one-argument constructor, direct assignment or _read.
   */
  public BRWMode value = null;

  public BRWModeHolder ()
  {
  }

  public BRWModeHolder (final BRWMode initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = BRWModeHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    BRWModeHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return BRWModeHelper.type ();
  }

}
