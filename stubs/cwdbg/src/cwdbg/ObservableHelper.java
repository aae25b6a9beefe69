/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class ObservableHelper
{
  private static String  _id = "IDL:cwdbg/Observable:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.Observable that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.Observable extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (cwdbg.ObservableHelper.id (), "Observable");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.Observable read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ObservableStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.Observable value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static cwdbg.Observable narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.Observable)
      return (cwdbg.Observable)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._ObservableStub stub = new cwdbg._ObservableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static cwdbg.Observable unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.Observable)
      return (cwdbg.Observable)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._ObservableStub stub = new cwdbg._ObservableStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
