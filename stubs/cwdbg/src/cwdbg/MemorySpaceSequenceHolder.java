/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MemorySpaceSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.MemorySpace value[] = null;

  public MemorySpaceSequenceHolder ()
  {
  }

  public MemorySpaceSequenceHolder (cwdbg.MemorySpace[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MemorySpaceSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MemorySpaceSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MemorySpaceSequenceHelper.type ();
  }

}
