/*
 * Holds an int array as a CORBA out or inout parameter, with EventListHelper handling the stream
 * encoding and the TypeCode.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

final public class EventListHolder implements org.omg.CORBA.portable.Streamable {
    public int[] value = null;

    public EventListHolder() {
    }

    public EventListHolder(int[] initialValue) {
        // Keeps the passed array itself, not a copy.
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.type();
    }

}
