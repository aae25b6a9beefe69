/*
 * Boxes a single GuiObj reference so CORBA streams can fill and drain it, with all work delegated
 * to GuiObjHelper.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GuiObjHolder
        implements Streamable {

    /**
     * Null until it is set or filled by _read, and _write passes it on as it is.
     */
    public GuiObj value = null;

    public GuiObjHolder() {
    }

    public GuiObjHolder(GuiObj initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = GuiObjHelper.read(input);
    }

    public void _write(OutputStream output) {
        GuiObjHelper.write(output, value);
    }

    public TypeCode _type() {
        return GuiObjHelper.type();
    }

}
