/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class AnySequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.CORBA.Any value[] = null;

  public AnySequenceHolder ()
  {
  }

  public AnySequenceHolder (org.omg.CORBA.Any[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.AnySequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.AnySequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.AnySequenceHelper.type ();
  }

}
