/*
 * Holder that lets CORBA out and inout parameters return a WorkModeEnum; _read replaces value with
 * what WorkModeEnumHelper decodes, and _write and _type also delegate to that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class WorkModeEnumHolder implements org.omg.CORBA.portable.Streamable{
    public WorkModeEnum value = null;

    public WorkModeEnumHolder () {
    }

    public WorkModeEnumHolder (WorkModeEnum initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = WorkModeEnumHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        WorkModeEnumHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return WorkModeEnumHelper.type ();
    }

}
