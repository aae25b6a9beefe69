/*
 * Marshals ARM_ETM_ExtOuts_ConfigDef references for CORBA. read and write move a reference through
 * portable streams, insert and extract do the same through an Any, and type caches the interface
 * TypeCode built from _id. narrow checks a foreign reference with _is_a before wrapping its
 * delegate in a new _ARM_ETM_ExtOuts_ConfigDefStub, while unchecked_narrow wraps it without that
 * check.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/**
 *	Generated from IDL interface "ARM_ETM_ExtOuts_ConfigDef"
 */

public abstract class ARM_ETM_ExtOuts_ConfigDefHelper
{
  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_ExtOuts_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // a.type is set first, and read_value then stores the marshalled reference under that same
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // ORB.init() with no arguments returns the process-wide singleton ORB, used here only as a
      // TypeCode factory.
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (id (), "ARM_ETM_ExtOuts_ConfigDef" );
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // The ORB builds the reference using the given stub class, and narrow then returns null for a
    // null reference.
    return narrow (istream.read_Object (_ARM_ETM_ExtOuts_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef)obj;
    else if (!obj._is_a (id()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
       // Casting to ObjectImpl throws ClassCastException for a reference that is not one; the new
       // stub then shares the original delegate, so both refer to the same remote object.
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
       com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtOuts_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtOuts_ConfigDefStub ();
       stub._set_delegate(delegate);
       return stub;
    }
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef)obj;
    else
    {
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
       com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtOuts_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtOuts_ConfigDefStub ();
       stub._set_delegate(delegate);
       return stub;
    }
  }

}
