/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;


/* A CPU cache of a process (ICpuCache of the IDE: line status bits, command codes).
		   States: 0 enabled, 1 locked, 2 replacement, 3 parity. */
abstract public class TargetCPUCacheHelper
{
  private static String  _id = "IDL:cwdbg/cache/TargetCPUCache:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.cache.TargetCPUCache that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.cache.TargetCPUCache extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (cwdbg.cache.TargetCPUCacheHelper.id (), "TargetCPUCache");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.cache.TargetCPUCache read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_TargetCPUCacheStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.cache.TargetCPUCache value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static cwdbg.cache.TargetCPUCache narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.cache.TargetCPUCache)
      return (cwdbg.cache.TargetCPUCache)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg.cache._TargetCPUCacheStub stub = new cwdbg.cache._TargetCPUCacheStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static cwdbg.cache.TargetCPUCache unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.cache.TargetCPUCache)
      return (cwdbg.cache.TargetCPUCache)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg.cache._TargetCPUCacheStub stub = new cwdbg.cache._TargetCPUCacheStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
