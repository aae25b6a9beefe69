/*
 * Carries one ARM_ETM_Trigger_ConfigDef reference for out and inout parameters, with _read, _write
 * and _type all delegating to ARM_ETM_Trigger_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_Trigger_ConfigDefHolder
        implements org.omg.CORBA.portable.Streamable {
    // Constructors
    public ARM_ETM_Trigger_ConfigDefHolder() {
    }

    public ARM_ETM_Trigger_ConfigDefHolder(ARM_ETM_Trigger_ConfigDef initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = ARM_ETM_Trigger_ConfigDefHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        ARM_ETM_Trigger_ConfigDefHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ARM_ETM_Trigger_ConfigDefHelper.type();
    }

    /**
     * Public and mutable; _read replaces it, and _write sends whatever it holds at call time,
     * which is null after the no-argument constructor.
     */
    public ARM_ETM_Trigger_ConfigDef value;
} // class ARM_ETM_Trigger_ConfigDefHolder
