/*
 * Static conversions for trigger configuration references: writing them to and reading them from
 * CORBA streams, packing them into and out of Any values, and narrowing plain CORBA objects to the
 * typed interface. read builds references through _Trigger_ConfigDefStub and then passes them to
 * narrow, and insert goes through write. Every path therefore shares the object-reference wire
 * form, identified by the repository ID in _id.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public abstract class Trigger_ConfigDefHelper
{
	  private static String  _id = "IDL:ARM11_ETM_ConfigM/Trigger_ConfigDef:1.0";

	  public static void insert (org.omg.CORBA.Any a, Trigger_ConfigDef that)
	  {
		    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		    // The value is marshalled into a scratch stream created from the Any, and the Any is
		    // then loaded from that stream's input side, so it ends up holding the encoded
		    // reference together with the interface TypeCode.
		    a.type (type ());
		    write (out, that);
		    a.read_value (out.create_input_stream (), type ());
	  }

	  public static Trigger_ConfigDef extract (org.omg.CORBA.Any a)
	  {
		    return read (a.create_input_stream ());
	  }

	  private static org.omg.CORBA.TypeCode __typeCode = null;
	  /**
	   * Built on first use and cached; synchronized so that concurrent first calls do not each
	   * create a TypeCode. ORB.init() with no arguments gives the singleton ORB, used here only as
	   * a TypeCode factory.
	   */
	  synchronized public static org.omg.CORBA.TypeCode type ()
	  {
		    if (__typeCode == null)
		    {
		      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (Trigger_ConfigDefHelper.id (), "Trigger_ConfigDef");
		    }
		    return __typeCode;
	  }

	  public static String id ()
	  {
		    return _id;
	  }

	  public static Trigger_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	  {
		    // Passing the stub class lets the ORB create the reference as a _Trigger_ConfigDefStub
		    // before narrow checks it.
		    return narrow (istream.read_Object (_Trigger_ConfigDefStub.class));
	  }

	  public static void write (org.omg.CORBA.portable.OutputStream ostream, Trigger_ConfigDef value)
	  {
		    ostream.write_Object (value);
	  }

	  public static Trigger_ConfigDef narrow (org.omg.CORBA.Object obj)
	  {
		    // Checks run in order: null gives null, and an object already implementing the
		    // interface is returned as is. Otherwise _is_a, which may involve a remote call,
		    // decides; a negative answer raises BAD_PARAM, and a positive one wraps the object's
		    // delegate in a new stub.
		    if (obj == null)
		      return null;
		    else if (obj instanceof Trigger_ConfigDef)
		      return (Trigger_ConfigDef)obj;
		    else if (!obj._is_a (id ()))
		      throw new org.omg.CORBA.BAD_PARAM ();
		    else
		    {
		      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
		      _Trigger_ConfigDefStub stub = new _Trigger_ConfigDefStub ();
		      stub._set_delegate(delegate);
		      return stub;
		    }
	  }

	  public static Trigger_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	  {
		    // Same as narrow without the _is_a check, so no type query is made and a reference of
		    // another type is wrapped anyway.
		    if (obj == null)
		      return null;
		    else if (obj instanceof Trigger_ConfigDef)
		      return (Trigger_ConfigDef)obj;
		    else
		    {
		      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
		      _Trigger_ConfigDefStub stub = new _Trigger_ConfigDefStub ();
		      stub._set_delegate(delegate);
		      return stub;
		    }
	  }
}
