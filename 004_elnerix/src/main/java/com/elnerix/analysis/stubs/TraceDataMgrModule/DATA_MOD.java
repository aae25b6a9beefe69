/*
 * IDL constant exposed as an interface whose value field is the short 2.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

public interface DATA_MOD {
    public final static short value = (short) 2;
}
