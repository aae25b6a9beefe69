/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class VariableHelper
{
  private static String  _id = "IDL:cwdbg/Variable:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.Variable that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.Variable extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (cwdbg.VariableHelper.id (), "Variable");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.Variable read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VariableStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.Variable value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static cwdbg.Variable narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.Variable)
      return (cwdbg.Variable)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._VariableStub stub = new cwdbg._VariableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static cwdbg.Variable unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.Variable)
      return (cwdbg.Variable)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._VariableStub stub = new cwdbg._VariableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
