/*
 * Boxes a GuiObj array so CORBA streams can fill and drain it as one list, with all work delegated
 * to GuiListHelper.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holds values of the GUI object list type.
 */
public final class GuiListHolder implements Streamable {
    /**
     * Null until it is set or filled by _read, and _read replaces the whole array rather than its
     * elements.
     */
    public GuiObj[] value = null;

    public GuiListHolder() {
    }

    public GuiListHolder(GuiObj[] initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = GuiListHelper.read(input);
    }

    public void _write(OutputStream output) {
        GuiListHelper.write(output, value);
    }

    public TypeCode _type() {
        return GuiListHelper.type();
    }
}
