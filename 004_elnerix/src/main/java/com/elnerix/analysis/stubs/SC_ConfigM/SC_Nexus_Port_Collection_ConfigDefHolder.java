/*
 * Holds an SC_Nexus_Port_Collection_ConfigDef reference in the public value field so it can travel
 * as a Streamable. _read, _write and _type all defer to SC_Nexus_Port_Collection_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class SC_Nexus_Port_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null when the no-argument constructor is used.
   */
  public SC_Nexus_Port_Collection_ConfigDef value = null;

  public SC_Nexus_Port_Collection_ConfigDefHolder ()
  {
  }

  public SC_Nexus_Port_Collection_ConfigDefHolder (SC_Nexus_Port_Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SC_Nexus_Port_Collection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SC_Nexus_Port_Collection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SC_Nexus_Port_Collection_ConfigDefHelper.type ();
  }

}
