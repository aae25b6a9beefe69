/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class ObjectLocationHelper
{
  private static String  _id = "IDL:cwdbg/ObjectLocation:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ObjectLocation that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ObjectLocation extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _disTypeCode0;
      _disTypeCode0 = cwdbg.ELocationKindHelper.type ();
      org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0;
      org.omg.CORBA.Any _anyOf_members0;

      // Branch for addressLocation (case label LOC_ADDRESS)
      _anyOf_members0 = org.omg.CORBA.ORB.init ().create_any ();
      cwdbg.ELocationKindHelper.insert (_anyOf_members0, cwdbg.ELocationKind.LOC_ADDRESS);
      _tcOf_members0 = cwdbg.AddressHelper.type ();
      _members0[0] = new org.omg.CORBA.UnionMember (
        "addressLocation",
        _anyOf_members0,
        _tcOf_members0,
        null);

      // Branch for registerLocation (case label LOC_REGISTER)
      _anyOf_members0 = org.omg.CORBA.ORB.init ().create_any ();
      cwdbg.ELocationKindHelper.insert (_anyOf_members0, cwdbg.ELocationKind.LOC_REGISTER);
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members0[1] = new org.omg.CORBA.UnionMember (
        "registerLocation",
        _anyOf_members0,
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_union_tc (cwdbg.ObjectLocationHelper.id (), "ObjectLocation", _disTypeCode0, _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ObjectLocation read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.ObjectLocation value = new cwdbg.ObjectLocation ();
    cwdbg.ELocationKind _dis0 = null;
    _dis0 = cwdbg.ELocationKindHelper.read (istream);
    switch (_dis0.value ())
    {
      case cwdbg.ELocationKind._LOC_ADDRESS:
        cwdbg.Address _addressLocation = null;
        _addressLocation = cwdbg.AddressHelper.read (istream);
        value.addressLocation (_addressLocation);
        break;
      case cwdbg.ELocationKind._LOC_REGISTER:
        String _registerLocation = null;
        _registerLocation = istream.read_string ();
        value.registerLocation (_registerLocation);
        break;
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ObjectLocation value)
  {
    cwdbg.ELocationKindHelper.write (ostream, value.discriminator ());
    switch (value.discriminator ().value ())
    {
      case cwdbg.ELocationKind._LOC_ADDRESS:
        cwdbg.AddressHelper.write (ostream, value.addressLocation ());
        break;
      case cwdbg.ELocationKind._LOC_REGISTER:
        ostream.write_string (value.registerLocation ());
        break;
    }
  }

}
