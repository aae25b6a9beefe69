/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class eActionTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.eActionType value = null;

  public eActionTypeHolder ()
  {
  }

  public eActionTypeHolder (hwdiag.eActionType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.eActionTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.eActionTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.eActionTypeHelper.type ();
  }

}
