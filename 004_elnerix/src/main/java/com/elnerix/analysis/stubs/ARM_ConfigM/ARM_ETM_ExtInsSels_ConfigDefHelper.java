/*
 * Moves ARM_ETM_ExtInsSels_ConfigDef object references to and from CORBA streams and Any values.
 * write marshals a reference, read unmarshals one and passes it through narrow, and insert and
 * extract wrap these two around an Any. type lazily builds one interface TypeCode from the
 * repository ID in _id. Both narrow variants wrap a foreign reference's delegate in a new stub.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/**
 *	Generated from IDL interface "ARM_ETM_ExtInsSels_ConfigDef"
 */

public abstract class ARM_ETM_ExtInsSels_ConfigDefHelper
{
  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_ExtInsSels_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef that)
  {
    // The reference is written to a scratch stream and then read back into the Any with the
    // TypeCode, so the Any holds the marshalled value.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef extract (org.omg.CORBA.Any a)
  {
    // The Any's type code is not compared with type(); its contents are read back directly as an
    // object reference.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * Synchronized so that concurrent first calls build the TypeCode only once; every later call
   * returns the cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_interface_tc (id (), "ARM_ETM_ExtInsSels_ConfigDef" );
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ARM_ETM_ExtInsSels_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null and a local implementation is simply cast; otherwise _is_a, which may
    // contact the remote object, must accept this ID or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef)obj;
    else if (!obj._is_a (id()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
       com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtInsSels_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtInsSels_ConfigDefStub ();
       stub._set_delegate(delegate);
       return stub;
    }
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Skips the _is_a check, so the returned stub is never verified against this ID.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef)obj;
    else
    {
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
       com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtInsSels_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_ExtInsSels_ConfigDefStub ();
       stub._set_delegate(delegate);
       return stub;
    }
  }

}
