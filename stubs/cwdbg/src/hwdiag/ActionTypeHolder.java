/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class ActionTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.ActionType value = null;

  public ActionTypeHolder ()
  {
  }

  public ActionTypeHolder (hwdiag.ActionType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.ActionTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.ActionTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.ActionTypeHelper.type ();
  }

}
