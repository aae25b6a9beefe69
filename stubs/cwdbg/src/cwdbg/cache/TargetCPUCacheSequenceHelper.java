/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

abstract public class TargetCPUCacheSequenceHelper
{
  private static String  _id = "IDL:cwdbg/cache/TargetCPUCacheSequence:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.cache.TargetCPUCache[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.cache.TargetCPUCache[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = cwdbg.cache.TargetCPUCacheHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (cwdbg.cache.TargetCPUCacheSequenceHelper.id (), "TargetCPUCacheSequence", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.cache.TargetCPUCache[] read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.cache.TargetCPUCache value[] = null;
    int _len0 = istream.read_long ();
    value = new cwdbg.cache.TargetCPUCache[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = cwdbg.cache.TargetCPUCacheHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.cache.TargetCPUCache[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      cwdbg.cache.TargetCPUCacheHelper.write (ostream, value[_i0]);
  }

}
