/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;


/* A CPU cache of a process (ICpuCache of the IDE: line status bits, command codes).
		   States: 0 enabled, 1 locked, 2 replacement, 3 parity. */
public final class TargetCPUCacheHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.cache.TargetCPUCache value = null;

  public TargetCPUCacheHolder ()
  {
  }

  public TargetCPUCacheHolder (cwdbg.cache.TargetCPUCache initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.cache.TargetCPUCacheHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.cache.TargetCPUCacheHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.cache.TargetCPUCacheHelper.type ();
  }

}
