/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

abstract public class CacheParametersHelper
{
  private static String  _id = "IDL:cwdbg/cache/CacheParameters:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.cache.CacheParameters that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.cache.CacheParameters extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[0] = new org.omg.CORBA.StructMember (
            "numLines",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[1] = new org.omg.CORBA.StructMember (
            "numWordsPerLine",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[2] = new org.omg.CORBA.StructMember (
            "bytesPerWord",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "associativity",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (cwdbg.cache.CacheParametersHelper.id (), "CacheParameters", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.cache.CacheParameters read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.cache.CacheParameters value = new cwdbg.cache.CacheParameters ();
    value.numLines = istream.read_longlong ();
    value.numWordsPerLine = istream.read_longlong ();
    value.bytesPerWord = istream.read_longlong ();
    value.associativity = istream.read_longlong ();
    value.type = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.cache.CacheParameters value)
  {
    ostream.write_longlong (value.numLines);
    ostream.write_longlong (value.numWordsPerLine);
    ostream.write_longlong (value.bytesPerWord);
    ostream.write_longlong (value.associativity);
    ostream.write_longlong (value.type);
  }

}
