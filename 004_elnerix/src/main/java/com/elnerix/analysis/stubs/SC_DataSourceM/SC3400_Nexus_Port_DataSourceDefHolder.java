/*
 * Wraps one SC3400_Nexus_Port_DataSourceDef reference in a public mutable field so it can be
 * passed where the CORBA streaming machinery expects a Streamable. Reading, writing and the
 * TypeCode all defer to the helper, so _read replaces value with the narrowed reference.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SC3400_Nexus_Port_DataSourceDefHolder implements Streamable
{
  public SC3400_Nexus_Port_DataSourceDef  value = null;

  public SC3400_Nexus_Port_DataSourceDefHolder()
  {
  }

  public SC3400_Nexus_Port_DataSourceDefHolder(SC3400_Nexus_Port_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read(InputStream i)
  {
    value = SC3400_Nexus_Port_DataSourceDefHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    SC3400_Nexus_Port_DataSourceDefHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return SC3400_Nexus_Port_DataSourceDefHelper.type();
  }
}
