/*
 * Carries one CallStackEntry as an out or inout parameter. _read swaps in a freshly decoded entry,
 * while _write and _type delegate to CallStackEntryHelper. value must therefore be non-null before
 * _write, or the helper's first field access throws NullPointerException.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallStackEntryHolder
	implements Streamable
{
    public CallStackEntry value = null;
    
    public CallStackEntryHolder() {
    } // ctor
    
    public CallStackEntryHolder(CallStackEntry value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = CallStackEntryHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        CallStackEntryHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return CallStackEntryHelper.type();
    } // _type
    
} // class CallStackEntryHolder
