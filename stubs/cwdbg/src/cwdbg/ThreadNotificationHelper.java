/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

abstract public class ThreadNotificationHelper
{
  private static String  _id = "IDL:cwdbg/ThreadNotification:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ThreadNotification that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ThreadNotification extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (cwdbg.ThreadNotificationHelper.id (), "ThreadNotification");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static cwdbg.ThreadNotification read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ThreadNotificationStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ThreadNotification value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static cwdbg.ThreadNotification narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.ThreadNotification)
      return (cwdbg.ThreadNotification)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._ThreadNotificationStub stub = new cwdbg._ThreadNotificationStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static cwdbg.ThreadNotification unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof cwdbg.ThreadNotification)
      return (cwdbg.ThreadNotification)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      cwdbg._ThreadNotificationStub stub = new cwdbg._ThreadNotificationStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
