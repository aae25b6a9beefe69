/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

abstract public class LinuxKernelAwareHelper
{
  private static String  _id = "IDL:linuxka/LinuxKernelAware:1.0";

  public static void insert (org.omg.CORBA.Any a, linuxka.LinuxKernelAware that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static linuxka.LinuxKernelAware extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (linuxka.LinuxKernelAwareHelper.id (), "LinuxKernelAware");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static linuxka.LinuxKernelAware read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_LinuxKernelAwareStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, linuxka.LinuxKernelAware value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static linuxka.LinuxKernelAware narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof linuxka.LinuxKernelAware)
      return (linuxka.LinuxKernelAware)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      linuxka._LinuxKernelAwareStub stub = new linuxka._LinuxKernelAwareStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static linuxka.LinuxKernelAware unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof linuxka.LinuxKernelAware)
      return (linuxka.LinuxKernelAware)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      linuxka._LinuxKernelAwareStub stub = new linuxka._LinuxKernelAwareStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
