/*
 * Holds a single CallStackDetail so that CORBA out and inout parameters can return one, delegating
 * stream reads, writes and the TypeCode to CallStackDetailHelper.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class CallStackDetailHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail value = null;

    public CallStackDetailHolder() {
    }

    public CallStackDetailHolder(com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // value must be non-null here, because the helper's write reads each of its fields.
        com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailHelper.type();
    }

}
