/*
 * Turns references to NexusAHBBusTrace_1_ConfigDef into Any values and stream data and back again,
 * builds the interface type code once, and narrows plain object references to the typed interface.
 * read and extract both go through narrow, so a reference whose target fails the _is_a check
 * raises BAD_PARAM. unchecked_narrow skips that check and builds the stub directly.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

abstract public class NexusAHBBusTrace_1_ConfigDefHelper
{
  private static String  _id = "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_1_ConfigDef:1.0";

  /**
   * Sets the Any's type, writes the reference into a scratch stream made by that Any, then reads
   * it back into the Any under the same type code, so the Any ends up holding the marshalled
   * reference.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built lazily on the first type() call; the synchronized method keeps concurrent first calls
   * from racing on it.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The ORB returned by the no-argument ORB.init serves here only to create the interface type
      // code from the repository ID and name.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefHelper.id (), "NexusAHBBusTrace_1_ConfigDef");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads the reference with the stub class as a hint, then narrows it, so a null reference on
    // the stream comes back as null.
    return narrow (istream.read_Object (_NexusAHBBusTrace_1_ConfigDefStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for null and returns an object that already implements the interface as it is.
   * Otherwise the object must confirm the repository ID through _is_a, which may contact the
   * remote object, or BAD_PARAM is thrown; a confirmed reference gets a new stub that shares its
   * delegate.
   */
  public static com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Sharing the delegate makes the new stub talk to the same remote object as obj without
      // opening a new binding.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_Nexus_ConfigM._NexusAHBBusTrace_1_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_Nexus_ConfigM._NexusAHBBusTrace_1_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so a reference to the wrong type is only detected
   * when an operation is later invoked on the stub.
   */
  public static com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef)
      return (com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnerix.analysis.stubs.ARM_Nexus_ConfigM._NexusAHBBusTrace_1_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_Nexus_ConfigM._NexusAHBBusTrace_1_ConfigDefStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
