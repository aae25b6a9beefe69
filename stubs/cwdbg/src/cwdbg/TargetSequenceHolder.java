/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class TargetSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Target value[] = null;

  public TargetSequenceHolder ()
  {
  }

  public TargetSequenceHolder (cwdbg.Target[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.TargetSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.TargetSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.TargetSequenceHelper.type ();
  }

}
