/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class eActionTypeHelper
{
  private static String  _id = "IDL:hwdiag/eActionType:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.eActionType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.eActionType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (hwdiag.eActionTypeHelper.id (), "eActionType", new String[] { "memoryReadWrite", "scopeLoop", "memoryTest"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static hwdiag.eActionType read (org.omg.CORBA.portable.InputStream istream)
  {
    return hwdiag.eActionType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.eActionType value)
  {
    ostream.write_long (value.value ());
  }

}
