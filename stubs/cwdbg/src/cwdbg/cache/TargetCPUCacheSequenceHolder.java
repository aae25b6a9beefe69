/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

public final class TargetCPUCacheSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.cache.TargetCPUCache value[] = null;

  public TargetCPUCacheSequenceHolder ()
  {
  }

  public TargetCPUCacheSequenceHolder (cwdbg.cache.TargetCPUCache[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.cache.TargetCPUCacheSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.cache.TargetCPUCacheSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.cache.TargetCPUCacheSequenceHelper.type ();
  }

}
