/*
 * Holds an array of Bookmark values as a Streamable. BookmarkListHelper encodes, decodes and
 * describes the array, and _read swaps in whatever array the helper returns.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class BookmarkListHolder implements org.omg.CORBA.portable.Streamable
{
  public Bookmark value[] = null;

  public BookmarkListHolder ()
  {
  }

  public BookmarkListHolder (Bookmark[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BookmarkListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BookmarkListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BookmarkListHelper.type ();
  }

}
