/*
 * Boxes an array of DataGroupEnum as a Streamable for out and inout CORBA arguments. Reading,
 * writing and the type code all come from DataGroupEnumListHelper, so this class holds no encoding
 * logic of its own.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for an array of {@link DataGroupEnum} values.
 */
public final class DataGroupEnumListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum value[] = null;

  public DataGroupEnumListHolder ()
  {
  }

  public DataGroupEnumListHolder (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum[] initialValue)
  {
    // Keeps the caller's array reference itself, so later changes to that array show through the
    // holder.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumListHelper.type ();
  }

}
