/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class FrameHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Frame value = null;

  public FrameHolder ()
  {
  }

  public FrameHolder (cwdbg.Frame initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.FrameHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.FrameHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.FrameHelper.type ();
  }

}
