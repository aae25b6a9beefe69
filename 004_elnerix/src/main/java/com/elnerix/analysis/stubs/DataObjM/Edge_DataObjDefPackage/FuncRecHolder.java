/*
 * Wraps one FuncRec as a Streamable, the form the standard CORBA Java mapping uses to pass a
 * struct as an out or inout argument. Reading replaces value with a newly decoded record, and
 * writing and type lookup go to FuncRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FuncRecHolder
	implements Streamable
{
    public FuncRec value = null;
    
    public FuncRecHolder() {
    } // ctor
    
    public FuncRecHolder(FuncRec value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = FuncRecHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        FuncRecHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return FuncRecHelper.type();
    } // _type
    
} // class FuncRecHolder
