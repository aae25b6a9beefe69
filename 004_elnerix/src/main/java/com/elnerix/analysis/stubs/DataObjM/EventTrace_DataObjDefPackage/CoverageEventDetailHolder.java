/*
 * Keeps one CoverageEventDetail for out or inout parameters. _read replaces value with a freshly
 * decoded record, and _write and _type delegate to CoverageEventDetailHelper. Because that
 * helper's write dereferences value, value must be set before _write is called.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CoverageEventDetailHolder
	implements Streamable
{
    public CoverageEventDetail value = null;
    
    public CoverageEventDetailHolder() {
    } // ctor
    
    public CoverageEventDetailHolder(CoverageEventDetail value) {
        this.value = value;
    } // ctor
    
    public void _read(InputStream input) {
        value = CoverageEventDetailHelper.read(input);
    } // _read
    
    public void _write(OutputStream output) {
        CoverageEventDetailHelper.write(output,value);
    } // _write
    
    public TypeCode _type() {
        return CoverageEventDetailHelper.type();
    } // _type
    
} // class CoverageEventDetailHolder
