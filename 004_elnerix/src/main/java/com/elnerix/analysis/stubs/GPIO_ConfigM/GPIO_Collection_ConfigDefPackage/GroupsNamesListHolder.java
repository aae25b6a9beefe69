/*
 * Holds a String array for use as a Streamable, delegating decoding, encoding and the TypeCode to
 * GroupsNamesListHelper; value is null until set or read.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class GroupsNamesListHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value = null;

  public GroupsNamesListHolder ()
  {
  }

  public GroupsNamesListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = GroupsNamesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    GroupsNamesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return GroupsNamesListHelper.type ();
  }

}
