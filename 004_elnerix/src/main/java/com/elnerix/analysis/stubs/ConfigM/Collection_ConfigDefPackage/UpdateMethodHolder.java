/*
 * Boxes a single UpdateMethod value so CORBA streams can read it in and write it out, with
 * reading, writing and the type code all delegated to UpdateMethodHelper.
 */
package com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holds values of type {@link com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod}
 */
public final class UpdateMethodHolder implements Streamable {
    /**
     * Starts as null, and _write hands whatever is stored here to UpdateMethodHelper.write without
     * checking it.
     */
    public UpdateMethod value = null;

    public UpdateMethodHolder() {
    }

    public UpdateMethodHolder(UpdateMethod initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = UpdateMethodHelper.read(input);
    }

    public void _write(OutputStream output) {
        UpdateMethodHelper.write(output, value);
    }

    public TypeCode _type() {
        return UpdateMethodHelper.type();
    }
}
