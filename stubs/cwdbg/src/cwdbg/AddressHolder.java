/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Address value = null;

  public AddressHolder ()
  {
  }

  public AddressHolder (cwdbg.Address initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.AddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.AddressHelper.type ();
  }

}
