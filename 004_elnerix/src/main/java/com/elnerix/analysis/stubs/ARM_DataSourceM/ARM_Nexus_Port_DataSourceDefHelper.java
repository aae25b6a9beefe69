/*
 * Converts ARM_Nexus_Port_DataSourceDef object references to and from CORBA streams and Any
 * values. It builds the interface TypeCode once and narrows generic references to this interface.
 * insert and extract go through write and read, read goes through narrow, and every TypeCode use
 * goes through type().
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

public  abstract class ARM_Nexus_Port_DataSourceDefHelper 
{
    /**
     * Repository id shared by id(), the TypeCode and the _is_a check in narrow.
     */
    private static String  _id = "IDL:ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef:1.0";

    public static void insert(org.omg.CORBA.Any a, ARM_Nexus_Port_DataSourceDef that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The written reference is read back into the Any under the TypeCode set above, so the Any
        // ends up holding the value.
        a.read_value(out.create_input_stream(), type());
    }

    public static ARM_Nexus_Port_DataSourceDef extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _tc = null;
    /**
     * Synchronized so concurrent first calls create the TypeCode once; later calls return the
     * cached _tc.
     */
    synchronized public static org.omg.CORBA.TypeCode type()
    {
      if (_tc == null) {
        _tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "ARM_Nexus_Port_DataSourceDef");
      }
      return _tc;
     }

    public static String id()
    {
        return _id;
    }

    public static ARM_Nexus_Port_DataSourceDef read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(_ARM_Nexus_Port_DataSourceDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ARM_Nexus_Port_DataSourceDef value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }
    public static ARM_Nexus_Port_DataSourceDef narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null) {
            return null;
        } else if (obj instanceof ARM_Nexus_Port_DataSourceDef) {
            return (ARM_Nexus_Port_DataSourceDef)obj;
        } else if (!obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        } else { 
            // The existing delegate moves into a fresh stub, so calls on the result still reach
            // the same object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_Nexus_Port_DataSourceDefStub stub = new _ARM_Nexus_Port_DataSourceDefStub();
            stub._set_delegate(delegate);
            return(ARM_Nexus_Port_DataSourceDef)stub;
       }
    }

    public static ARM_Nexus_Port_DataSourceDef unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null) {
            return null;
        } else if (obj instanceof ARM_Nexus_Port_DataSourceDef) {
            return (ARM_Nexus_Port_DataSourceDef)obj;
        } else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_Nexus_Port_DataSourceDefStub stub = new _ARM_Nexus_Port_DataSourceDefStub();
            stub._set_delegate(delegate);
            return(ARM_Nexus_Port_DataSourceDef)stub;
       }
    }

}
