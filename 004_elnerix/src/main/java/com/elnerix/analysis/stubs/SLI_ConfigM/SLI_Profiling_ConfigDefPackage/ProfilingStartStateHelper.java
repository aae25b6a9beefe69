/*
 * Moves the ProfilingStartState enum between Java and the CORBA wire format, and describes it with
 * a TypeCode for use inside Any values. write and read carry the value as one 32-bit long through
 * value() and from_int, and insert and extract route an Any through those two methods. type()
 * builds the TypeCode once and caches it.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum ProfilingStartState.
 */
abstract public class ProfilingStartStateHelper
{
  private static String  _id = "IDL:SLI_ConfigM/SLI_Profiling_ConfigDef/ProfilingStartState:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState that)
  {
    // The value is marshalled into a scratch stream created by the Any, and read_value then loads
    // those bytes into the Any together with this enum's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // CORBA encodes an enum as its zero-based position, so a peer using this TypeCode maps 0 to
      // PROFILING_ENABLED and 2 to PROFILING_STOPPED; reordering the names changes that mapping.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartStateHelper.id (), "ProfilingStartState", new String[] { "PROFILING_ENABLED", "PROFILING_DISABLED", "PROFILING_STOPPED" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState value)
  {
    ostream.write_long (value.value ());
  }

}
