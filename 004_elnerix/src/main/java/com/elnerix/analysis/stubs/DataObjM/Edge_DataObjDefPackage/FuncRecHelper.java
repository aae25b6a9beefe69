/*
 * Moves FuncRec values between CORBA streams and Any values, and builds the type code that
 * describes the struct to the ORB. write emits the twenty fields in a fixed sequence, and read
 * consumes them in that same sequence into a new FuncRec. insert and extract reuse these two
 * through the Any's own streams. The type code is built once, cached in a static field and shared
 * by all callers, including FuncRecHolder.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// Note that the classes let us read/write according to IDL
    // definitions. 
public abstract class FuncRecHelper
{
    /**
     * Repository id naming the IDL struct; it reaches the type code through id(), so both ends
     * must use the same string.
     */
    private static String  _id = "IDL:DataObjM/Edge_DataObjDef/FuncRec:1.0";
    
    /**
     * Encodes the record into a stream obtained from the Any and sets the Any's type code. It then
     * reloads the Any's value from an input stream over those bytes, so the Any ends up holding
     * the encoded struct.
     */
    public static void insert (Any a, com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec that)
	{
		OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value  (out.create_input_stream (), type ());
	}

    /**
     * Decodes directly from the Any's input stream in write's order, so the Any must already hold
     * a FuncRec encoding.
     */
    public static com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec extract (Any a)
	{
		return read (a.create_input_stream ());
	}

    /**
     * Cached type code, null until the first build completes; __active is true only while a build
     * is under way.
     */
    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    public synchronized static TypeCode type ()
	{
		if (__typeCode == null)
            {
				synchronized (TypeCode.class)
					{
                        // The null test is repeated inside the TypeCode class lock so that only
                        // the first thread to arrive builds and stores the code.
                        if (__typeCode == null)
                            {
                                // A re-entrant call made during the build gets a recursive type
                                // code that refers back by repository id, instead of starting a
                                // second build.
                                if (__active)
                                    {
                                        return ORB.init().create_recursive_tc ( _id );
                                    }
                                __active = true;					    
                                StructMember _members0[] = null;
                                TypeCode _tcOf_members0 = null;
                                int i = 0; // just an index used for consistency of code
                                // The length 20 must equal the number of members added below; i
                                // counts from 0 to 20. A mismatch leaves a null slot or throws
                                // ArrayIndexOutOfBoundsException.
                                _members0 = new StructMember [20];

                                // An IDL long maps to a Java int (32 bits) and a longlong to a
                                // Java long (64 bits); create_string_tc(0) gives an unbounded
                                // string.
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("funcId", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("funcShortName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("funcLongName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("funcFile", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("funcLineNo", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("numCalls", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("hierTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("partialHierTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("selfTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("partialSelfTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("minHierTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("maxHierTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_double);
                                _members0[i++] = new StructMember ("avgHierTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("minSelfTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_longlong);
                                _members0[i++] = new StructMember ("maxSelfTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_double);
                                _members0[i++] = new StructMember ("avgSelfTicks", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_double);
                                _members0[i++] = new StructMember ("pctInclusiveTime", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_double);
                                _members0[i++] = new StructMember ("pctExclusiveTime", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_double);
                                _members0[i++] = new StructMember ("pctTotalCalls", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("codeSizeInfo", _tcOf_members0, null);                                
                                
                                // Pairs the repository id with the member list; member names and
                                // order here must agree with read and write.
                                __typeCode = ORB.init ().
                                    create_struct_tc
									(FuncRecHelper.id (),
									 "FuncRec",
									 _members0);
                                
                                // Resets the flag once the build has finished, after which each
                                // later call returns the cached code.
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

    public static com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec read (InputStream istream)
	{
		com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec value = new com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec ();
		// Fields are consumed in exactly the order write produces them, because CDR carries no
		// field names. Swapping two reads of the same kind silently exchanges values, and a kind
		// mismatch shifts every later field.
		value.funcId = istream.read_long();
        value.funcShortName = istream.read_string();
        value.funcLongName = istream.read_string();
        value.funcFile = istream.read_string();
        value.funcLineNo = istream.read_long();
        value.numCalls = istream.read_long();
        value.hierTicks = istream.read_longlong();
        value.partialHierTicks = istream.read_longlong();
        value.selfTicks = istream.read_longlong();
        value.partialSelfTicks = istream.read_longlong();
        value.minHierTicks = istream.read_longlong();
        value.maxHierTicks = istream.read_longlong();
        value.avgHierTicks = istream.read_double();
        value.minSelfTicks = istream.read_longlong();
        value.maxSelfTicks = istream.read_longlong();
        value.avgSelfTicks = istream.read_double();
        value.pctInclusiveTime = istream.read_double();
        value.pctExclusiveTime = istream.read_double();
        value.pctTotalCalls = istream.read_double();
        value.codeSizeInfo = istream.read_long();
        return value;
	}

    public static void write (OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec value)
	{
		// The 17 numeric members take 4 ints at 4 bytes, 8 longs at 8 bytes and 5 doubles at 8
		// bytes: 120 bytes before string data and alignment. A null value throws
		// NullPointerException here.
		ostream.write_long(value.funcId);
		ostream.write_string(value.funcShortName);
        ostream.write_string(value.funcLongName);
        ostream.write_string(value.funcFile);
        ostream.write_long(value.funcLineNo);
        ostream.write_long(value.numCalls);
        ostream.write_longlong(value.hierTicks);
        ostream.write_longlong(value.partialHierTicks);
        ostream.write_longlong(value.selfTicks);
        ostream.write_longlong(value.partialSelfTicks);
        ostream.write_longlong(value.minHierTicks);
        ostream.write_longlong(value.maxHierTicks);
        ostream.write_double(value.avgHierTicks);
        ostream.write_longlong(value.minSelfTicks);
        ostream.write_longlong(value.maxSelfTicks);
        ostream.write_double(value.avgSelfTicks);
        ostream.write_double(value.pctInclusiveTime);
        ostream.write_double(value.pctExclusiveTime);
        ostream.write_double(value.pctTotalCalls);
        ostream.write_long(value.codeSizeInfo);
	}
} // class FuncRecHelper
