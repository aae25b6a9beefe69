/*
 * Converts NexusTraceCntConfigs values to and from CORBA streams and Any containers, and describes
 * their layout as a struct type code of twenty-three 32-bit integers. read and write walk the
 * fields in one fixed order, which must match the member order built in type(). insert relies on
 * write and type, and extract relies on read. The type code is built once, on first demand, and
 * cached in static state shared by all callers.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NexusTraceCntConfigsHelper {
  /**
   * Repository ID naming this struct; it keys both the struct type code and the recursive
   * placeholder returned while the type code is being built.
   */
  private static String _id = "IDL:DataObjM/NexusTrace_DataObjDef/NexusTraceCntConfigs:1.0";

  /**
   * Sets the Any's type first, encodes the struct into a scratch stream the Any supplies, then
   * loads those bytes back into the Any under the same type code. type() is called twice, but the
   * second call returns the cached instance.
   */
  public static void insert (Any any, NexusTraceCntConfigs that) {
    OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes from the Any's own input stream in the same field order as read, returning a fresh
   * NexusTraceCntConfigs on each call.
   */
  public static NexusTraceCntConfigs extract (Any any) {
    return read (any.create_input_stream ());
  }

  /**
   * Cached type code: null until the first complete build in type(), and never set back to null
   * after that.
   */
  private static TypeCode __typeCode = null;
  // guards against endless recursion while the type code is being built
  private static boolean __active = false;
  /**
   * Double-checked lazy build: the method lock on the class and the inner lock on TypeCode.class
   * both guard the null check, so only one thread builds and every later call returns the cached
   * object without rebuilding.
   */
  synchronized public static TypeCode type () {
    if (__typeCode == null) {
      synchronized (TypeCode.class) {
        if (__typeCode == null) {
          // Java monitors are reentrant, so this branch is reached only when the same thread calls
          // type() again mid-build; it returns a placeholder that refers back to this struct's ID
          // instead of recursing forever.
          if (__active) {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Twenty-three members, indices 0 to 22. Each entry's name and position must agree with
          // the matching read and write calls, or Any contents would be decoded into the wrong
          // fields.
          StructMember[] _members0 = new StructMember [23];
          TypeCode _tcOf_members0 = null;
          	// tk_long is the 32-bit IDL integer, which maps to Java int; every member of this
          	// struct uses it.
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	// The null third argument leaves the member's IDLType unset, so only the TypeCode
          	// describes the member.
          	_members0[0] = new StructMember(
          	"TriadASetConfig",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[1] = new StructMember(
          	"TriadBSetConfig",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[2] = new StructMember(
          	"TriadAConfig",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[3] = new StructMember(
          	"TriadBConfig",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[4] = new StructMember(
          	"CounterA0Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[5] = new StructMember(
          	"CounterA1Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[6] = new StructMember(
          	"CounterA2Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[7] = new StructMember(
          	"CounterB0Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[8] = new StructMember(
          	"CounterB1Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[9] = new StructMember(
          	"CounterB2Config",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[10] = new StructMember(
          	"NexusOutput",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[11] = new StructMember(
          	"CntEDStatus",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[12] = new StructMember(
          	"OcePRM",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[13] = new StructMember(
          	"OceTSUB",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[14] = new StructMember(
          	"OceTRTE",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[15] = new StructMember(
          	"OceTCNTEXT",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[16] = new StructMember(
          	"OceTCOUNT",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[17] = new StructMember(
          	"OceTLOOP",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[18] = new StructMember(
          	"OceTEN",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[19] = new StructMember(
          	"OceTMARK",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[20] = new StructMember(
          	"OceTEXEC",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[21] = new StructMember(
          	"OceTINT",
          	_tcOf_members0,
          	null);
          	_tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
          	_members0[22] = new StructMember(
          	"OceTCHOF",
          	_tcOf_members0,
          	null);
          	// The cache is published only here, after all twenty-three members exist, under the
          	// struct's repository ID and name.
          	__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "NexusTraceCntConfigs", _members0);
          // Clears the build-in-progress flag once the cached value is in place.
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
   * Reads the 23 fields in declaration order. Each is a CDR long of four bytes aligned to four, so
   * one struct occupies 23 × 4 = 92 bytes once the stream is aligned.
   */
  public static NexusTraceCntConfigs read (InputStream istream) {
    NexusTraceCntConfigs value = new NexusTraceCntConfigs ();
    value.TriadASetConfig = istream.read_long ();
    value.TriadBSetConfig = istream.read_long ();
    value.TriadAConfig = istream.read_long ();
    value.TriadBConfig = istream.read_long ();
    value.CounterA0Config = istream.read_long ();
    value.CounterA1Config = istream.read_long ();
    value.CounterA2Config = istream.read_long ();
    value.CounterB0Config = istream.read_long ();
    value.CounterB1Config = istream.read_long ();
    value.CounterB2Config = istream.read_long ();
    value.NexusOutput = istream.read_long ();
    value.CntEDStatus = istream.read_long ();
    value.OcePRM = istream.read_long ();
    value.OceTSUB = istream.read_long ();
    value.OceTRTE = istream.read_long ();
    value.OceTCNTEXT = istream.read_long ();
    value.OceTCOUNT = istream.read_long ();
    value.OceTLOOP = istream.read_long ();
    value.OceTEN = istream.read_long ();
    value.OceTMARK = istream.read_long ();
    value.OceTEXEC = istream.read_long ();
    value.OceTINT = istream.read_long ();
    value.OceTCHOF = istream.read_long ();
    return value;
  }

  /**
   * Writes the same 23 fields in the same order as read. A null value throws NullPointerException
   * on the first field access, before anything is written.
   */
  public static void write (OutputStream ostream, NexusTraceCntConfigs value) {
    ostream.write_long (value.TriadASetConfig);
    ostream.write_long (value.TriadBSetConfig);
    ostream.write_long (value.TriadAConfig);
    ostream.write_long (value.TriadBConfig);
    ostream.write_long (value.CounterA0Config);
    ostream.write_long (value.CounterA1Config);
    ostream.write_long (value.CounterA2Config);
    ostream.write_long (value.CounterB0Config);
    ostream.write_long (value.CounterB1Config);
    ostream.write_long (value.CounterB2Config);
    ostream.write_long (value.NexusOutput);
    ostream.write_long (value.CntEDStatus);
    ostream.write_long (value.OcePRM);
    ostream.write_long (value.OceTSUB);
    ostream.write_long (value.OceTRTE);
    ostream.write_long (value.OceTCNTEXT);
    ostream.write_long (value.OceTCOUNT);
    ostream.write_long (value.OceTLOOP);
    ostream.write_long (value.OceTEN);
    ostream.write_long (value.OceTMARK);
    ostream.write_long (value.OceTEXEC);
    ostream.write_long (value.OceTINT);
    ostream.write_long (value.OceTCHOF);
  }

}
