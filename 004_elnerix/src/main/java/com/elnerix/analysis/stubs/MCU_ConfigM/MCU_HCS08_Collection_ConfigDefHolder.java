/*
 * Carrier for passing an MCU_HCS08_Collection_ConfigDef reference as an out or inout parameter:
 * callers read or set the public value field, while _read and _write fill or send it through the
 * helper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class MCU_HCS08_Collection_ConfigDefHolder implements Streamable
{
  /**
   * Stays null until a constructor sets it or _read replaces it with the reference read from a
   * stream.
   */
  public MCU_HCS08_Collection_ConfigDef value = null;

  public MCU_HCS08_Collection_ConfigDefHolder ()
  {
  }

  public MCU_HCS08_Collection_ConfigDefHolder (MCU_HCS08_Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = MCU_HCS08_Collection_ConfigDefHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    MCU_HCS08_Collection_ConfigDefHelper.write(out,value);
  }

  public TypeCode _type()
  {
    // Reports the helper's TypeCode, which the helper builds once and reuses.
    return MCU_HCS08_Collection_ConfigDefHelper.type();
  }
}
