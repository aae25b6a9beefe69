/*
 * Carries one Bookmark for streaming, with BookmarkHelper doing the reading, writing and type code
 * lookup. value is null until a constructor argument or _read sets it.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class BookmarkHolder implements org.omg.CORBA.portable.Streamable
{
  public Bookmark value = null;

  public BookmarkHolder ()
  {
  }

  public BookmarkHolder (Bookmark initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BookmarkHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BookmarkHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BookmarkHelper.type ();
  }

}
