/*
 * Lets a whole array of FuncRec records travel as one out or inout argument. _read replaces the
 * array reference with whatever FuncRecListHelper decodes, and _write and _type hand the current
 * array to that helper unchanged.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FuncRecListHolder
	implements Streamable
{
    public FuncRec[] value = null;
    
    public FuncRecListHolder() {
    } // ctor
    
    public FuncRecListHolder(FuncRec[] value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = FuncRecListHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        FuncRecListHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return FuncRecListHelper.type();
    } // _type
    
} // class FuncRecListHolder
