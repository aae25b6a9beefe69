/*
 * Holder that lets CORBA out and inout parameters return a TBitEnum; reading, writing and the
 * TypeCode are all delegated to TBitEnumHelper, and _read replaces value.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class TBitEnumHolder implements org.omg.CORBA.portable.Streamable{
    public TBitEnum value = null;

    public TBitEnumHolder () {
    }

    public TBitEnumHolder (TBitEnum initialValue) {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = TBitEnumHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        TBitEnumHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return TBitEnumHelper.type ();
    }

}
