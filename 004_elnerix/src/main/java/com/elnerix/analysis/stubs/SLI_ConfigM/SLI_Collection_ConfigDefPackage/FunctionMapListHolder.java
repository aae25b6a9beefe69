/*
 * Holds a FunctionMap array for CORBA out and inout parameters; FunctionMapListHelper reads and
 * writes the array on the stream and supplies its TypeCode.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;

public final class FunctionMapListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by a constructor or by _read. The constructor keeps the caller's
   * array reference rather than making a copy.
   */
  public FunctionMap value[] = null;

  public FunctionMapListHolder ()
  {
  }

  public FunctionMapListHolder (FunctionMap[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapListHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapListHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapListHelper.type ();
  }

}
