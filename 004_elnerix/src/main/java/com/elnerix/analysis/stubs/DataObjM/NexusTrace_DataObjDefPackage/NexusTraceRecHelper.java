/*
 * Marshals NexusTraceRec values to and from CORBA streams and Any containers, and builds the
 * matching fourteen-member struct type code. The record mixes 32- and 64-bit integers, strings and
 * three Address byte sequences. Field order in read, write and type() is identical and must stay
 * so. Address fields are encoded through AddressHelper, and the type code cached here is shared by
 * every caller.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NexusTraceRecHelper {
  private static String _id = "IDL:DataObjM/NexusTrace_DataObjDef/NexusTraceRec:1.0";

  /**
   * Sets the Any's type, encodes the record into a stream the Any supplies, and loads the encoded
   * bytes back as the Any's value.
   */
  public static void insert (Any any, NexusTraceRec that) {
    OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static NexusTraceRec extract (Any any) {
    return read (any.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  // guards against endless recursion while the type code is being built
  private static boolean __active = false;
  /**
   * Lazily builds and caches the struct type code under two locks. A reentrant call from the same
   * thread during the build gets a recursive placeholder keyed by the repository ID.
   */
  synchronized public static TypeCode type () {
    if (__typeCode == null) {
      synchronized (TypeCode.class) {
        if (__typeCode == null) {
          if (__active) {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          StructMember[] _members0 = new StructMember [14];
          TypeCode _tcOf_members0 = null;
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[0] = new StructMember(
          	"evtIdx",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[1] = new StructMember(
          	"src",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[2] = new StructMember(
          	"tcodeNum",
          	_tcOf_members0,
          	null);
          	// Bound 0 means an unbounded string, so tcodeStr may have any length.
          	_tcOf_members0 = ORB.init ().create_string_tc (0);
          	_members0[3] = new StructMember(
          	"tcodeStr",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init ().create_string_tc (0);
          	_members0[4] = new StructMember(
          	"dataDesc",
          	_tcOf_members0,
          	null);
          	// tk_longlong is the 64-bit IDL integer, read into a Java long.
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_longlong);
          	_members0[5] = new StructMember(
          	"ticks",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_longlong);
          	_members0[6] = new StructMember(
          	"deltaTicks",
          	_tcOf_members0,
          	null);
          	// Address is described as an alias named Address over an unbounded octet sequence. It
          	// is built three times because three members use it, and the alias keeps the Address
          	// repository ID visible in the type code.
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_octet);
          	_tcOf_members0 = ORB.init().create_sequence_tc (0, _tcOf_members0);
          	_tcOf_members0 = ORB.init().create_alias_tc (AddressHelper.id (), "Address", _tcOf_members0);
          	_members0[7] = new StructMember(
          	"dataAddr",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_octet);
          	_tcOf_members0 = ORB.init().create_sequence_tc (0, _tcOf_members0);
          	_tcOf_members0 = ORB.init().create_alias_tc (AddressHelper.id (), "Address", _tcOf_members0);
          	_members0[8] = new StructMember(
          	"brAddr",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_octet);
          	_tcOf_members0 = ORB.init().create_sequence_tc (0, _tcOf_members0);
          	_tcOf_members0 = ORB.init().create_alias_tc (AddressHelper.id (), "Address", _tcOf_members0);
          	_members0[9] = new StructMember(
          	"targAddr",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init ().create_string_tc (0);
          	_members0[10] = new StructMember(
          	"brFileName",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[11] = new StructMember(
          	"brLine",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init ().create_string_tc (0);
          	_members0[12] = new StructMember(
          	"targFileName",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[13] = new StructMember(
          	"targLine",
          	_tcOf_members0,
          	null);
          	// Published only after all fourteen members are filled.
          	__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "NexusTraceRec", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  /**
   * Decoding order is three longs, two strings, two long longs, three Addresses, then string,
   * long, string, long. Under CDR a long long is aligned to eight bytes, so padding may precede
   * ticks depending on the string lengths. For example, tcodeStr "AB" takes a four-byte length of
   * 3 plus three bytes, including the terminating null.
   */
  public static NexusTraceRec read (InputStream istream) {
    NexusTraceRec value = new NexusTraceRec ();
    value.evtIdx = istream.read_long ();
    value.src = istream.read_long ();
    value.tcodeNum = istream.read_long ();
    value.tcodeStr = istream.read_string ();
    value.dataDesc = istream.read_string ();
    value.ticks = istream.read_longlong ();
    value.deltaTicks = istream.read_longlong ();
    // The three Address values are read one after another through AddressHelper, each as its own
    // length-prefixed octet sequence per the type code above.
    value.dataAddr = AddressHelper.read (istream);
    value.brAddr = AddressHelper.read (istream);
    value.targAddr = AddressHelper.read (istream);
    value.brFileName = istream.read_string ();
    value.brLine = istream.read_long ();
    value.targFileName = istream.read_string ();
    value.targLine = istream.read_long ();
    return value;
  }

  /**
   * Mirrors read field for field; reordering either method alone would make the peer decode the
   * wrong values. A null record throws NullPointerException at the first field.
   */
  public static void write (OutputStream ostream, NexusTraceRec value) {
    ostream.write_long (value.evtIdx);
    ostream.write_long (value.src);
    ostream.write_long (value.tcodeNum);
    ostream.write_string (value.tcodeStr);
    ostream.write_string (value.dataDesc);
    ostream.write_longlong (value.ticks);
    ostream.write_longlong (value.deltaTicks);
    AddressHelper.write (ostream, value.dataAddr);
    AddressHelper.write (ostream, value.brAddr);
    AddressHelper.write (ostream, value.targAddr);
    ostream.write_string (value.brFileName);
    ostream.write_long (value.brLine);
    ostream.write_string (value.targFileName);
    ostream.write_long (value.targLine);
  }

}
