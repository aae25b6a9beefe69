/*
 * Carries one FunctionMap, an id and description pair, for CORBA out and inout parameters;
 * FunctionMapHelper does the encoding, the decoding and the TypeCode.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;

/**
* id     - identifier of the of the entry
* desc   - entry description
*/
public final class FunctionMapHolder implements org.omg.CORBA.portable.Streamable
{
  public FunctionMap value = null;

  public FunctionMapHolder ()
  {
  }

  public FunctionMapHolder (FunctionMap initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reassigns value to the result read from the stream. _write sends the current value, which
    // stays null if nothing has been set.
    value = com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.FunctionMapHelper.type ();
  }

}
