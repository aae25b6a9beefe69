/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class SignalSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Signal value[] = null;

  public SignalSequenceHolder ()
  {
  }

  public SignalSequenceHolder (cwdbg.Signal[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.SignalSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.SignalSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.SignalSequenceHelper.type ();
  }

}
