/*
 * Marshals TracepointMemoryAttributesRec for CORBA. write and read move the nine fields through a
 * stream in one fixed order. type lazily builds the matching struct TypeCode once and caches it.
 * insert and extract move a record into and out of an Any using those same methods. The member
 * order in type, read and write must agree with each other and with the peer's encoding.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

abstract public class TracepointMemoryAttributesRecHelper
{
  /**
   * Repository ID returned by id and used as the ID of the struct TypeCode.
   */
  private static String  _id = "IDL:TracePoint_ConfigM/TracePointDef/TracepointMemoryAttributesRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec that)
  {
    // Encodes the record into a stream obtained from the Any, then loads those bytes back into the
    // Any with the struct TypeCode. As a result the Any ends up holding both the type and the
    // value.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (),type ());
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec extract (org.omg.CORBA.Any a)
  {
    // Decodes straight from the Any's stream without comparing the Any's TypeCode to type().
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the TypeCode is being built. A nested call to type() on the same thread during that
   * time gets a recursive TypeCode for _id instead of recursing without end; the synchronized
   * locks are re-entrant, so such a call can get this far.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Double-checked: the outer test skips the lock once the cache is filled. The test is repeated
    // under the TypeCode.class lock in case another caller built the TypeCode in the meantime.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Nine members, one per record field, in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessTypeHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "memoryAccess",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSizeHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "accessSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember (
            "enableRange",
            _tcOf_members0,
            null);
          // IDL long is a 32-bit integer, which matches the Java int fields range, dataCompare and
          // dataMask.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "range",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[4] = new org.omg.CORBA.StructMember (
            "insideRange",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[5] = new org.omg.CORBA.StructMember (
            "enableDataCompare",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "dataCompare",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "dataMask",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareModeHelper.type ();
          _members0[8] = new org.omg.CORBA.StructMember (
            "dataCompareMode",
            _tcOf_members0,
            null);
          // Caches the finished struct TypeCode so that later calls return it at once.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRecHelper.id (),
            "TracepointMemoryAttributesRec",
            _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in declaration order. Any other order would misassign the bytes, for example
    // by taking the four bytes of range as booleans.
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec value = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec ();
    value.memoryAccess = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessTypeHelper.read (istream);
    value.accessSize = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSizeHelper.read (istream);
    value.enableRange = istream.read_boolean ();
    value.range = istream.read_long ();
    value.insideRange = istream.read_boolean ();
    value.enableDataCompare = istream.read_boolean ();
    value.dataCompare = istream.read_long ();
    value.dataMask = istream.read_long ();
    value.dataCompareMode = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareModeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec value)
  {
    // Must mirror read exactly: two enumeration values, a boolean, a 32-bit range, two booleans,
    // the compare value and the mask, then the compare mode.
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessTypeHelper.write (ostream, value.memoryAccess);
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSizeHelper.write (ostream, value.accessSize);
    ostream.write_boolean (value.enableRange);
    ostream.write_long (value.range);
    ostream.write_boolean (value.insideRange);
    ostream.write_boolean (value.enableDataCompare);
    ostream.write_long (value.dataCompare);
    ostream.write_long (value.dataMask);
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareModeHelper.write (ostream, value.dataCompareMode);
  }

}
