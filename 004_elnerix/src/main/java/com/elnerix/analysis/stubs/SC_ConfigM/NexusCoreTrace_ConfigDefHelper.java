/*
 * Static helpers that carry NexusCoreTrace_ConfigDef references across the ORB. Outgoing
 * references go through write as untyped CORBA objects. Incoming ones come from read, which asks
 * the stream for a _NexusCoreTrace_ConfigDefStub and then narrows it, and the Any helpers are thin
 * wrappers around those two. The holder class uses read, write and type, so all three stay tied to
 * the single repository id held in _id.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class NexusCoreTrace_ConfigDefHelper
{
  private static String  _id = "IDL:SC_ConfigM/NexusCoreTrace_ConfigDef:1.0";

  public static void insert (org.omg.CORBA.Any any, com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef that)
  {
    // The Any supplies its own output stream. Once the reference is written, read_value copies the
    // bytes back into the Any, tagged with this type.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static synchronized org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.id (), "NexusCoreTrace_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object is given the stub class so the ORB can build that stub. The result still passes
    // through narrow, so a null reference stays null.
    return narrow (istream.read_Object(com.elnerix.analysis.stubs.SC_ConfigM._NexusCoreTrace_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub reuses the source object's delegate, so both refer to the same target. The
      // cast to ObjectImpl throws ClassCastException for any other Object implementation.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NexusCoreTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NexusCoreTrace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Unlike narrow, this never calls _is_a, so it performs no type check and cannot raise
   * BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef)
      return (com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.SC_ConfigM._NexusCoreTrace_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._NexusCoreTrace_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
