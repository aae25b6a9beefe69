/*
 * Translates CoverageEventDetail values to and from CORBA streams and Any values, and supplies the
 * struct's type code. write emits the six fields in declaration order, and read rebuilds a new
 * record in that order. insert and extract use the Any's own streams to call them. The type code
 * is built once under a lock and cached for all callers.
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
public abstract class CoverageEventDetailHelper
{
    private static String  _id = "IDL:DataObjM/EventTrace_DataObjDef/CoverageEventDetail:1.0";
    
    /**
     * Writes the detail into the Any's output stream, sets the type code, then loads the Any's
     * value back from those bytes.
     */
    public static void insert (Any a, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail that)
	{
		OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value  (out.create_input_stream (), type ());
	}

    /**
     * Decodes with read, so the Any must already contain a CoverageEventDetail encoding.
     */
    public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail extract (Any a)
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
                                // Re-entry during the build yields a recursive type code keyed by
                                // repository id instead of a nested build.
                                if (__active)
                                    {
                                        return ORB.init().create_recursive_tc ( _id );
                                    }
                                __active = true;					    
                                StructMember _members0[] = null;
                                TypeCode _tcOf_members0 = null;
                                int i = 0; // just an index used for consistency of code
                                // Six slots for six members, and i reaches 6 after eventIndex, so
                                // adding a member means enlarging this array.
                                _members0 = new StructMember [6];

                                // Each int field maps to an IDL long and each string to an
                                // unbounded string, in the same order as read and write.
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("covID", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("shortFuncName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("longFuncName", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().create_string_tc(0);
                                _members0[i++] = new StructMember ("filename", _tcOf_members0, null);
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("lineNo", _tcOf_members0, null);    
                                _tcOf_members0 = ORB.init().get_primitive_tc (TCKind.tk_long);
                                _members0[i++] = new StructMember ("eventIndex", _tcOf_members0, null);                      
                                
                                __typeCode = ORB.init ().
                                    create_struct_tc
									(CoverageEventDetailHelper.id (),
									 "CoverageEventDetail",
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

    public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail read (InputStream istream)
	{
		com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail value = new com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail ();
		// The read order is long, three strings, long, long; eventIndex must be read last because
		// write emits it last.
		value.covID = istream.read_long();
        value.shortFuncName = istream.read_string();
        value.longFuncName = istream.read_string();
        value.filename = istream.read_string();
        value.lineNo = istream.read_long();
        value.eventIndex = istream.read_long();
        return value;
	}

    public static void write (OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail value)
	{
		// A null value throws NullPointerException at value.covID. The fixed part is three 4-byte
		// ints, 12 bytes, plus the three strings.
		ostream.write_long(value.covID);
		ostream.write_string(value.shortFuncName);
        ostream.write_string(value.longFuncName);
        ostream.write_string(value.filename);
        ostream.write_long(value.lineNo);  
        ostream.write_long(value.eventIndex);
	}
} // class CoverageEventDetailHelper
