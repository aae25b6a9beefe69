/*
 * Moves an array of CoreInfoRec records as one out or inout argument. _read replaces the array
 * reference with the decoded result from CoreInfoListHelper, and _write and _type pass straight
 * through to that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CoreInfoListHolder
	implements Streamable
{
    public CoreInfoRec[] value = null;
    
    public CoreInfoListHolder() {
    } // ctor
    
    public CoreInfoListHolder(CoreInfoRec[] value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = CoreInfoListHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        CoreInfoListHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return CoreInfoListHelper.type();
    } // _type
    
} // class CoreInfoListHolder
