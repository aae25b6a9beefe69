/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class RegDescSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.RegisterDescriptor value[] = null;

  public RegDescSequenceHolder ()
  {
  }

  public RegDescSequenceHolder (cwdbg.RegisterDescriptor[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.RegDescSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.RegDescSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.RegDescSequenceHelper.type ();
  }

}
