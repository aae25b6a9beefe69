/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class DebugGroupSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.DebugGroup value[] = null;

  public DebugGroupSequenceHolder ()
  {
  }

  public DebugGroupSequenceHolder (cwdbg.Systems.DebugGroup[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.DebugGroupSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.DebugGroupSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.DebugGroupSequenceHelper.type ();
  }

}
