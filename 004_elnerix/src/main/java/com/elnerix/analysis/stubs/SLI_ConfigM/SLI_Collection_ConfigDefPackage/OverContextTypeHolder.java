package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;

/**
* OVER_CONTEXT_ANY    - profile over all contexts
* OVER_CONTEXT_TASK   - profile only for specified
*                           implicit contexts
* context can be the
* source      - the source of the event
* selector    - the reason for the event
*/
public final class OverContextTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read. _write passes it unchanged to OverContextTypeHelper.write.
   */
  public OverContextType value = null;

  public OverContextTypeHolder ()
  {
  }

  public OverContextTypeHolder (OverContextType initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the constant read from the stream.
   */
  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextTypeHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextTypeHelper.write (o, value);
  }

  /**
   * Shares OverContextTypeHelper's type code, so holder and helper describe the same enum.
   */
  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextTypeHelper.type ();
  }

}
