/*
 * Holds one Edge_DataObjDef reference for out and inout arguments and streams it through
 * Edge_DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class Edge_DataObjDefHolder implements Streamable {
    public Edge_DataObjDef value = null;

    public Edge_DataObjDefHolder() {
    }

    public Edge_DataObjDefHolder(Edge_DataObjDef initialValue) {
        value = initialValue;
    }

    /**
     * Replaces value with the narrowed reference read from i.
     */
    public void _read(InputStream i) {
        value = Edge_DataObjDefHelper.read(i);
    }

    public void _write(OutputStream o) {
        Edge_DataObjDefHelper.write(o, value);
    }

    public TypeCode _type() {
        return Edge_DataObjDefHelper.type();
    }
}
