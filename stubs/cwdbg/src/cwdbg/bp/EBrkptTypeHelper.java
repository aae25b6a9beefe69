/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::bp), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.bp;

abstract public class EBrkptTypeHelper
{
  private static String  _id = "IDL:cwdbg/bp/EBrkptType:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.bp.EBrkptType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.bp.EBrkptType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (cwdbg.bp.EBrkptTypeHelper.id (), "EBrkptType", new String[] { "ANY_TYPE", "SOFTWARE", "HARDWARE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.bp.EBrkptType read (org.omg.CORBA.portable.InputStream istream)
  {
    return cwdbg.bp.EBrkptType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.bp.EBrkptType value)
  {
    ostream.write_long (value.value ());
  }

}
