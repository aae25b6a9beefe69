/*
 * Streamable box for one ETMTrace_DataObjDef reference, so it can pass as an out or inout
 * argument; reading, writing and the TypeCode all go through ETMTrace_DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ETMTrace_DataObjDefHolder implements Streamable {
    /**
     * Null until it is set by the constructor or by _read.
     */
    public ETMTrace_DataObjDef value = null;

    public ETMTrace_DataObjDefHolder() {
    }

    public ETMTrace_DataObjDefHolder(ETMTrace_DataObjDef initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = ETMTrace_DataObjDefHelper.read(i);
    }

    public void _write(OutputStream o) {
        ETMTrace_DataObjDefHelper.write(o, value);
    }

    public TypeCode _type() {
        return ETMTrace_DataObjDefHelper.type();
    }
}
