/*
 * Static marshalling functions for references to the HCS08 collection configuration interface.
 * write and read move a reference over a CORBA stream, while insert and extract move it into and
 * out of an Any. narrow turns a generic object reference into the typed interface, wrapping
 * references that are not local objects of that type in a _MCU_HCS08_Collection_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public abstract class MCU_HCS08_Collection_ConfigDefHelper
{
  private static String repositoryId = "IDL:MCU_ConfigM/MCU_HCS08_Collection_ConfigDef:1.0";

  public static void insert(org.omg.CORBA.Any a, MCU_HCS08_Collection_ConfigDef that)
  {
    // The reference is written to a scratch stream, then read back into the Any under the same
    // TypeCode, so the Any ends up holding both type and value.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static MCU_HCS08_Collection_ConfigDef extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _tc = null;
  /**
   * Synchronized so concurrent first calls build the TypeCode only once. The no-argument
   * ORB.init() supplies the ORB used as the TypeCode factory.
   */
  synchronized public static org.omg.CORBA.TypeCode type()
  {
    if (_tc == null)
    {
      _tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "MCU_HCS08_Collection_ConfigDef");
    }
    return _tc;
  }

  public static String id()
  {
    return repositoryId;
  }

  public static MCU_HCS08_Collection_ConfigDef read(org.omg.CORBA.portable.InputStream _in)
  {
    // Passing the stub class lets the stream build that stub for a remote reference before narrow
    // checks its type.
    return narrow(_in.read_Object(_MCU_HCS08_Collection_ConfigDefStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, MCU_HCS08_Collection_ConfigDef _ob)
  {
    _out.write_Object(_ob);
  }

  public static MCU_HCS08_Collection_ConfigDef narrow(org.omg.CORBA.Object _ob)
  {
    if (_ob == null)
    {
      return null;
    }
    else
    if (_ob instanceof MCU_HCS08_Collection_ConfigDef)
    {
      return (MCU_HCS08_Collection_ConfigDef)_ob;
    }
    else
    if (!_ob._is_a(id()))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      // A new stub shares the original reference's delegate, so calls on it go to the same remote
      // object.
      org.omg.CORBA.portable.Delegate _delegate = ((org.omg.CORBA.portable.ObjectImpl)_ob)._get_delegate();
      _MCU_HCS08_Collection_ConfigDefStub stub = new _MCU_HCS08_Collection_ConfigDefStub();
      stub._set_delegate(_delegate);
      return stub;
    }
  }

  public static MCU_HCS08_Collection_ConfigDef unchecked_narrow(org.omg.CORBA.Object _ob)
  {
    if (_ob == null)
    {
      return null;
    }
    else
    if (_ob instanceof MCU_HCS08_Collection_ConfigDef)
    {
      return (MCU_HCS08_Collection_ConfigDef)_ob;
    }
    else
    {
      // No _is_a check is made here, so any object reference is wrapped in the stub whatever its
      // real type.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)_ob)._get_delegate();
      _MCU_HCS08_Collection_ConfigDefStub stub = new _MCU_HCS08_Collection_ConfigDefStub();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
