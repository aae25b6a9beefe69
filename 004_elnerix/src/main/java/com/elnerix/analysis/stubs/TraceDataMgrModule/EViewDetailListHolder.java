/*
 * Lets an EViewDetail array travel as a CORBA out or inout parameter; EViewDetailListHelper reads
 * it, writes it and describes its type.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class EViewDetailListHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail[] value = null;

    public EViewDetailListHolder() {
    }

    public EViewDetailListHolder(com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail[] initialValue) {
        // Stores the caller's array reference as given, so later changes to that array show
        // through this holder.
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailListHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailListHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailListHelper.type();
    }

}
