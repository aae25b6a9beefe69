/*
 * Streamable holder, the CORBA vehicle for out and inout ProfilingStartState parameters: _read
 * fills value and _write sends it, both through ProfilingStartStateHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage;

public final class ProfilingStartStateHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null when the no-argument constructor is used, and _write then passes that null
     * straight to the helper.
     */
    public com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState value = null;

    public ProfilingStartStateHolder() {
    }

    public ProfilingStartStateHolder(final com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        value = ProfilingStartStateHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        ProfilingStartStateHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return ProfilingStartStateHelper.type();
    }
}
