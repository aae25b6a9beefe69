/*
 * Boxes a Connection_ConfigDef reference so it can be passed where CORBA needs a Streamable.
 * _read, _write and _type all delegate to Connection_ConfigDefHelper, and value stays null until
 * it is set or read.
 */
package com.elnerix.analysis.stubs.ConfigM;

public final class Connection_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public Connection_ConfigDef value = null;

  public Connection_ConfigDefHolder ()
  {
  }

  public Connection_ConfigDefHolder (Connection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = Connection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    Connection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return Connection_ConfigDefHelper.type ();
  }

}
