/*
 * Streamable box around a MapFile_ConfigDef reference; reading, writing and the TypeCode all go
 * through MapFile_ConfigDefHelper, and value starts as null.
 */
package com.elnerix.analysis.stubs.ConfigM;

public final class MapFile_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public MapFile_ConfigDef value = null;

  public MapFile_ConfigDefHolder ()
  {
  }

  public MapFile_ConfigDefHolder (MapFile_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MapFile_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MapFile_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MapFile_ConfigDefHelper.type ();
  }

}
