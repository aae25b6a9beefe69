/*
 * Static marshalling support for ARM_ETM_Counters_ConfigDef references. It keeps the repository
 * id, builds the interface TypeCode once, and moves references in and out of Any values and CORBA
 * streams. It also narrows generic object references to the typed interface by wrapping their
 * delegate in a _ARM_ETM_Counters_ConfigDefStub. read goes through narrow, so references read from
 * a stream get the same type check.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/** helper class for ARM_ETM_Counters_ConfigDef
 */

public abstract class ARM_ETM_Counters_ConfigDefHelper
{
  private static String  repositoryId = "IDL:ARM_ConfigM/ARM_ETM_Counters_ConfigDef:1.0";

  public static void insert (Any a, ARM_ETM_Counters_ConfigDef that)
  {
    // The reference is written into a scratch stream, and the Any is then loaded from that
    // stream's input side, so it holds the written value under this interface's TypeCode.
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ARM_ETM_Counters_ConfigDef extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode typeCode = null;
  /**
   * Created lazily; the method is synchronized so concurrent first calls build only one TypeCode.
   * ORB.init() with no arguments returns the singleton ORB, which can create TypeCodes.
   */
  synchronized public static TypeCode type ()
  {
    if (typeCode == null)
    {
      typeCode = ORB.init ().create_interface_tc (id (), "ARM_ETM_Counters_ConfigDef");
    }
    return typeCode;
  }

  public static String id ()
  {
    return repositoryId;
  }

  public static ARM_ETM_Counters_ConfigDef read (InputStream istream) 
  {
	  return narrow (istream.read_Object (_ARM_ETM_Counters_ConfigDefStub.class)); 
  }

  public static void write (OutputStream ostream, ARM_ETM_Counters_ConfigDef value)
  {
    ostream.write_Object(value);
  }

  public static ARM_ETM_Counters_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    if (obj instanceof ARM_ETM_Counters_ConfigDef)
    {
      return (ARM_ETM_Counters_ConfigDef)obj;
    }

    // _is_a may ask the remote object, so this check can mean a network call. An object that does
    // not claim the repository id is rejected with BAD_PARAM.
    if (!obj._is_a (id()))
    {
      throw new BAD_PARAM ();
    }

    Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
    _ARM_ETM_Counters_ConfigDefStub stub = new _ARM_ETM_Counters_ConfigDefStub ();
    stub._set_delegate(delegate);
    return stub;
  }

  public static ARM_ETM_Counters_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    if (obj instanceof ARM_ETM_Counters_ConfigDef)
    {
      return (ARM_ETM_Counters_ConfigDef)obj;
    }

    // Same as narrow but without the _is_a query, so no remote call is made and the object's type
    // is not checked.
    Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
    _ARM_ETM_Counters_ConfigDefStub stub = new _ARM_ETM_Counters_ConfigDefStub ();
    stub._set_delegate (delegate);
    return stub;
  }
}
