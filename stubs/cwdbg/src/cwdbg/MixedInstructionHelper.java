/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class MixedInstructionHelper
{
  private static String  _id = "IDL:cwdbg/MixedInstruction:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.MixedInstruction that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.MixedInstruction extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "file",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "lineNum",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "sourceLine",
            _tcOf_members0,
            null);
          _tcOf_members0 = cwdbg.InstructionHelper.type ();
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (cwdbg.InstructionSequenceHelper.id (), "InstructionSequence", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "instructions",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (cwdbg.MixedInstructionHelper.id (), "MixedInstruction", _members0);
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

  public static cwdbg.MixedInstruction read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.MixedInstruction value = new cwdbg.MixedInstruction ();
    value.file = istream.read_string ();
    value.lineNum = istream.read_long ();
    value.sourceLine = istream.read_string ();
    value.instructions = cwdbg.InstructionSequenceHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.MixedInstruction value)
  {
    ostream.write_string (value.file);
    ostream.write_long (value.lineNum);
    ostream.write_string (value.sourceLine);
    cwdbg.InstructionSequenceHelper.write (ostream, value.instructions);
  }

}
