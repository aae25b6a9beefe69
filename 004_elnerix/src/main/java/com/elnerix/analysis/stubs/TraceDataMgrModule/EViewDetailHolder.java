/*
 * Wraps one EViewDetail for CORBA out and inout parameters, with EViewDetailHelper doing all of
 * the stream work and supplying the TypeCode.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class EViewDetailHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until it is set by a constructor, by the caller or by _read.
     */
    public com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail value = null;

    public EViewDetailHolder() {
    }

    public EViewDetailHolder(com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        // Returns the helper's TypeCode, so every holder of this kind reports the same type.
        return com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailHelper.type();
    }

}
