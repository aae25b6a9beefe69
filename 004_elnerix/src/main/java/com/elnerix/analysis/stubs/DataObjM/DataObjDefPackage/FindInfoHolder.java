/*
 * Carries one FindInfo as a Streamable, with FindInfoHelper encoding, decoding and describing it.
 * value remains null until it is set by a constructor or _read.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FindInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public FindInfo value = null;

  public FindInfoHolder ()
  {
  }

  public FindInfoHolder (FindInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FindInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FindInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FindInfoHelper.type ();
  }

}
