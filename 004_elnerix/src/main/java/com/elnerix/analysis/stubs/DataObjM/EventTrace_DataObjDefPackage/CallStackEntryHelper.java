/*
 * Encodes and decodes CallStackEntry values on CORBA streams and in Any values, and supplies the
 * struct's type code. write emits the five fields in declaration order, and read consumes them in
 * that order into a new record. insert and extract route through these two via the Any's streams.
 * The type code is built lazily once and cached statically.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// Note that the classes let us read/write according to IDL
    // definitions. 
public abstract class CallStackEntryHelper
{
    private static String  _id = "IDL:DataObjM/EventTrace_DataObjDef/CallStackEntry:1.0";
    
    /**
     * Encodes the entry, tags the Any with type(), then loads the Any from an input stream over
     * the encoded bytes.
     */
    public static void insert (Any a, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry that)
	{
		OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value  (out.create_input_stream (), type ());
	}

    /**
     * Assumes the Any holds a CallStackEntry encoding and decodes it directly with read.
     */
    public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry extract (Any a)
	{
		return read (a.create_input_stream ());
	}

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    public synchronized static TypeCode type ()
	{
		if (__typeCode == null)
            {
				synchronized (TypeCode.class)
					{
                        if (__typeCode == null)
                            {
                                // A call arriving while the build is in progress gets a recursive
                                // type code by repository id rather than a second build.
                                if (__active)
                                    {
                                        return ORB.init().create_recursive_tc ( _id );
                                    }
                                __active = true;					    
                                StructMember _members0[] = null;
                                TypeCode _tcOf_members0 = null;
                                int i = 0; // just an index used for consistency of code
                                // Five slots, one per member added below; i ends at 5.
                                _members0 = new StructMember [5];

                                // The member order funcID, shortFuncName, longFuncName, filename,
                                // lineNo matches read and write, and these names are the struct's
                                // member names in the type code.
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("funcID", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("shortFuncName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("longFuncName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("filename", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("lineNo", _tcOf_members0, null);                             
                                
                                __typeCode = ORB.init ().
                                    create_struct_tc
									(CallStackEntryHelper.id (),
									 "CallStackEntry",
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

    public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry read (InputStream istream)
	{
		com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry value = new com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry ();
		// Must match write's order of one long, three strings and one long; any reordering shifts
		// every following field.
		value.funcID = istream.read_long();
        value.shortFuncName = istream.read_string();
        value.longFuncName = istream.read_string();
        value.filename = istream.read_string();
        value.lineNo = istream.read_long();
        return value;
	}

    public static void write (OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry value)
	{
		// A null value throws NullPointerException at value.funcID. The encoding is a 4-byte int,
		// three strings and another 4-byte int.
		ostream.write_long(value.funcID);
		ostream.write_string(value.shortFuncName);
        ostream.write_string(value.longFuncName);
        ostream.write_string(value.filename);
        ostream.write_long(value.lineNo);  
	}
} // class CallStackEntryHelper
