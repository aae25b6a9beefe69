/*
 * Out and inout box for one EventTrace_DataObjDef reference; the Streamable methods hand every
 * read, write and TypeCode request to EventTrace_DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventTrace_DataObjDefHolder implements Streamable {
    public EventTrace_DataObjDef value = null;

    public EventTrace_DataObjDefHolder() {
    }

    public EventTrace_DataObjDefHolder(EventTrace_DataObjDef initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        value = EventTrace_DataObjDefHelper.read(i);
    }

    /**
     * Writes value through the helper's write_Object call.
     */
    public void _write(OutputStream o) {
        EventTrace_DataObjDefHelper.write(o, value);
    }

    public TypeCode _type() {
        return EventTrace_DataObjDefHelper.type();
    }
}
