/*
 * Holds one CoreInfoRec so it can be passed as an out or inout argument. _read replaces value with
 * the result of CoreInfoRecHelper.read, and _write and _type pass the current value and the type
 * lookup to that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CoreInfoRecHolder
	implements Streamable
{
    public CoreInfoRec value = null;
    
    public CoreInfoRecHolder() {
    } // ctor
    
    public CoreInfoRecHolder(CoreInfoRec value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = CoreInfoRecHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        CoreInfoRecHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return CoreInfoRecHelper.type();
    } // _type
    
} // class CoreInfoRecHolder
