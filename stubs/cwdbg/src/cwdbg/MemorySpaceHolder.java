/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MemorySpaceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.MemorySpace value = null;

  public MemorySpaceHolder ()
  {
  }

  public MemorySpaceHolder (cwdbg.MemorySpace initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MemorySpaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MemorySpaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MemorySpaceHelper.type ();
  }

}
