/*
 * Carries a CallStackDetail array for CORBA out and inout parameters; CallStackDetailListHelper
 * performs the encoding, the decoding and the TypeCode lookup.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class CallStackDetailListHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] value = null;

    public CallStackDetailListHolder() {
    }

    public CallStackDetailListHolder(com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // The held array is replaced, not appended to, so results from an earlier read are lost
        // unless the caller kept its own reference.
        value = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.type();
    }

}
