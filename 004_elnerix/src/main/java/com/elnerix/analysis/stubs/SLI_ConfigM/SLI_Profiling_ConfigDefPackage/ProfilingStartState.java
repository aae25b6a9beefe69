/*
 * Models a closed set of three profiling start states as shared instances keyed by int codes 0 to
 * 2; from_int turns a code into its instance and value() turns it back.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage;

public class ProfilingStartState implements org.omg.CORBA.portable.IDLEntity {

    private int __value;
    private static int __size = 3;
    /**
     * Declared before the constants so the table already exists when each constant's constructor
     * registers itself here.
     */
    private static ProfilingStartState[] __array
        = new ProfilingStartState [__size];

    public static final int _PROFILING_ENABLED = 0;
    public static final ProfilingStartState PROFILING_ENABLED = new ProfilingStartState (_PROFILING_ENABLED);
    
    public static final int _PROFILING_DISABLED = 1;
    public static final ProfilingStartState PROFILING_DISABLED = new ProfilingStartState (_PROFILING_DISABLED);
    
    public static final int _PROFILING_STOPPED = 2;
    public static final ProfilingStartState PROFILING_STOPPED = new ProfilingStartState (_PROFILING_STOPPED);
        

    public int value ()
    {
        return __value;
    }

    public static ProfilingStartState from_int (int value)
    {
        // Example: from_int(2) returns PROFILING_STOPPED, while -1 or 3 throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected ProfilingStartState (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
