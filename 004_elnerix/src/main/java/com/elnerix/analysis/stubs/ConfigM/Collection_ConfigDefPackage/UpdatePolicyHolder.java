/*
 * Boxes a single UpdatePolicy value so CORBA streams can read it in and write it out, with
 * reading, writing and the type code all delegated to UpdatePolicyHelper.
 */
package com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holds values of type {@link com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy}
 */
public final class UpdatePolicyHolder implements Streamable {
    /**
     * Starts as null, and _write hands whatever is stored here to UpdatePolicyHelper.write without
     * checking it.
     */
    public UpdatePolicy value = null;

    public UpdatePolicyHolder() {
    }

    public UpdatePolicyHolder(UpdatePolicy initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = UpdatePolicyHelper.read(input);
    }

    public void _write(OutputStream output) {
        UpdatePolicyHelper.write(output, value);
    }

    public TypeCode _type() {
        return UpdatePolicyHelper.type();
    }
}
