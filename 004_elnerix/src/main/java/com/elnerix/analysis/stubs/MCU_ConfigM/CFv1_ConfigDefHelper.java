/*
 * Converts CFv1_ConfigDef references to and from CORBA streams, Any values and plain
 * org.omg.CORBA.Object references. read takes a reference off the stream as a _CFv1_ConfigDefStub
 * and passes it through narrow; insert and extract reuse write and read over the Any's own
 * streams. narrow and unchecked_narrow both wrap the existing delegate in a fresh stub and differ
 * only in whether _is_a is checked first.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

abstract public class CFv1_ConfigDefHelper
{
  private static String  _id = "IDL:MCU_ConfigM/CFv1_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any a, CFv1_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the Any from an input stream over the bytes just written, so it holds the encoded
    // reference under the TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static CFv1_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Lazy initialisation inside a synchronized method, so concurrent first callers build the
    // TypeCode only once.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (CFv1_ConfigDefHelper.id (), "CFv1_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static CFv1_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object(_CFv1_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, CFv1_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static CFv1_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else 
      if (obj instanceof CFv1_ConfigDef)
        return (CFv1_ConfigDef)obj;
      else 
      if (!obj._is_a (id ()))
        throw new org.omg.CORBA.BAD_PARAM ();

      // Reached only when _is_a succeeded; obj must be an ObjectImpl or the cast throws
      // ClassCastException, and the new stub shares obj's delegate object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      org.omg.CORBA.portable.ObjectImpl self = (org.omg.CORBA.portable.ObjectImpl) new _CFv1_ConfigDefStub();
      self._set_delegate(delegate);
      return (CFv1_ConfigDef)self;
  }

  public static CFv1_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else 
      if (obj instanceof CFv1_ConfigDef)
        return (CFv1_ConfigDef)obj;
      else 
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        org.omg.CORBA.portable.ObjectImpl self = (org.omg.CORBA.portable.ObjectImpl) new _CFv1_ConfigDefStub();
        self._set_delegate(delegate);
        return (CFv1_ConfigDef)self;
      }
    }
  }
