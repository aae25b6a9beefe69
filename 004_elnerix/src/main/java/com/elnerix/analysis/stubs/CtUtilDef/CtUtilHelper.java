/*
 * Static marshalling helpers for CtUtil references. They move references between Any values and
 * CORBA streams, build the interface TypeCode once, and turn a plain CORBA object into a CtUtil
 * stub. The read method calls narrow, and insert and extract go through write and read.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class CtUtilHelper {

    private static String repositoryId = "IDL:CtUtilDef/CtUtil:1.0";

    public static void insert(Any any, CtUtil value) {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, value);
        // The value is written to a scratch stream, then read back into the Any under the type
        // code set above.
        any.read_value(out.create_input_stream(), type());
    }

    public static CtUtil extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode typeCode = null;

    /**
     * Built on the first call with the default ORB singleton. The method is synchronized so that
     * concurrent first calls build it only once.
     */
    synchronized public static TypeCode type() {
        if (typeCode == null)
            typeCode = ORB.init().create_interface_tc(id(), "CtUtil");
        return typeCode;
    }

    public static String id() {
        return repositoryId;
    }

    public static CtUtil read(InputStream istream) {
        return (CtUtil) narrow(istream.read_Object(_CtUtilStub.class));
    }

    public static void write(OutputStream ostream, CtUtil value) {
        ostream.write_Object(value);
    }

    public static CtUtil narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof CtUtil)
            return (CtUtil) obj;
        // Asks the object, possibly over the network, whether it supports this id, and throws
        // BAD_PARAM if it does not.
        if (!obj._is_a(id()))
            throw new BAD_PARAM();
        Delegate _dupDel = ((ObjectImpl) obj)._get_delegate();
        // The new stub shares the existing delegate, so it reaches the same target.
        _CtUtilStub stub = new _CtUtilStub();
        stub._set_delegate(_dupDel);
        return stub;
    }

    /**
     * Same as narrow but without the _is_a check, so a wrong type shows up only when an operation
     * is called.
     */
    public static CtUtil unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof CtUtil)
            return (CtUtil) obj;
        Delegate _dupDel = ((ObjectImpl) obj)._get_delegate();
        _CtUtilStub stub = new _CtUtilStub();
        stub._set_delegate(_dupDel);
        return stub;
    }

}
