/*
 * Keeps an SLI_Profiling_ConfigDef reference in a public, changeable field so it can be passed as
 * an out or inout argument, and leaves reading, writing and type lookup to
 * SLI_Profiling_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SLI_Profiling_ConfigDefHolder implements Streamable {
    /**
     * The no-argument constructor leaves this null, and _read replaces it with the reference read
     * from the stream.
     */
    public  SLI_Profiling_ConfigDef value = null;

    public SLI_Profiling_ConfigDefHolder () {
    }

    public SLI_Profiling_ConfigDefHolder (SLI_Profiling_ConfigDef initialValue) {
	value = initialValue;
    }

    public void _read (InputStream input) {
	value = SLI_Profiling_ConfigDefHelper.read (input);
    }

    public void _write (OutputStream output) {
	SLI_Profiling_ConfigDefHelper.write (output, value);
    }

    public TypeCode _type () {
	return SLI_Profiling_ConfigDefHelper.type ();
    }

}
