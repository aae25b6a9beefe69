/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class MachineSequenceHelper
{
  private static String  _id = "IDL:cwdbg/MachineSequence:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.Machine[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.Machine[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = cwdbg.MachineHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (cwdbg.MachineSequenceHelper.id (), "MachineSequence", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.Machine[] read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.Machine value[] = null;
    int _len0 = istream.read_long ();
    value = new cwdbg.Machine[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = cwdbg.MachineHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.Machine[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      cwdbg.MachineHelper.write (ostream, value[_i0]);
  }

}
