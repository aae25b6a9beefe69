/*
 * Reads, writes and narrows Cov_DataObjDef references for CORBA. read asks the stream for a
 * _Cov_DataObjDefStub and then narrows the result, while write sends any implementation as a plain
 * CORBA Object. An Any is filled by encoding into a temporary stream and reading the result back
 * with this interface's TypeCode, which type() builds once from the repository id.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class Cov_DataObjDefHelper {
    private static String  _id = "IDL:DataObjM/Cov_DataObjDef:1.0";

    public static void insert(org.omg.CORBA.Any a, Cov_DataObjDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Cov_DataObjDef extract(org.omg.CORBA.Any a) 
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Lazy creation uses the ORB returned by ORB.init(); the lock keeps two first callers from
     * each building their own TypeCode.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(Cov_DataObjDefHelper.id(), "Cov_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static Cov_DataObjDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_Cov_DataObjDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Cov_DataObjDef value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * If obj already implements Cov_DataObjDef it is returned as is, so only other references
     * incur the remote _is_a check.
     */
    public static Cov_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Cov_DataObjDef)
            return (Cov_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _Cov_DataObjDefStub stub = new _Cov_DataObjDefStub();
            stub._set_delegate(delegate);
            return (Cov_DataObjDef) stub;
        }
    }

    public static Cov_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Cov_DataObjDef)
            return (Cov_DataObjDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _Cov_DataObjDefStub stub = new _Cov_DataObjDefStub();
            stub._set_delegate(delegate);
            return (Cov_DataObjDef) stub;
        }
    }

}
