/*
 * Static conversions for ARM_ETM_ViewData_ConfigDef references: reading and writing them on CORBA
 * streams, moving them into and out of an Any, supplying their TypeCode, and narrowing generic
 * object references to the typed interface by wrapping their delegate in a stub. read depends on
 * narrow, and insert and the Holder depend on type().
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

abstract public class ARM_ETM_ViewData_ConfigDefHelper {

  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_ViewData_ConfigDef:1.0";

  public static void insert(org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef that)  {
    // Marshals the reference into a fresh stream, then has the Any read it back tagged with this
    // interface's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef extract(org.omg.CORBA.Any a) {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built on the first call and cached; the method is synchronized so that concurrent first
   * callers share one instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type()  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefHelper.id(), "ARM_ETM_ViewData_ConfigDef");
    return __typeCode;
  }

  public static String id() {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ViewData_ConfigDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef value) {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static ARM_ETM_ViewData_ConfigDef narrow(org.omg.CORBA.Object obj)  {
    // null maps to null and an object already of this type is simply cast. An object failing the
    // _is_a check raises BAD_PARAM, and any other object gets a new stub sharing its delegate.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef)obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ViewData_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ViewData_ConfigDefStub();
      stub._set_delegate(delegate);
      return(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef)stub;
    }
  }

  /**
   * Skips the _is_a check, so an object of the wrong type is wrapped without error; obj must still
   * be an ObjectImpl for the cast to succeed.
   */
  public static ARM_ETM_ViewData_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)  {
    if (obj == null)
      return null;
    else if (obj instanceof ARM_ETM_ViewData_ConfigDef)
      return (ARM_ETM_ViewData_ConfigDef)obj;
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _ARM_ETM_ViewData_ConfigDefStub stub = new _ARM_ETM_ViewData_ConfigDefStub();
      stub._set_delegate(delegate);
      return(ARM_ETM_ViewData_ConfigDef)stub;
    }
  }

}
