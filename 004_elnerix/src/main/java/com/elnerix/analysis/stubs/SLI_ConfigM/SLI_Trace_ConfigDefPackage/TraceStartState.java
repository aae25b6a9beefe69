/*
 * Models a closed set of three trace start states as shared instances keyed by int codes 0 to 2,
 * mapped both ways by from_int and value().
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public class TraceStartState implements org.omg.CORBA.portable.IDLEntity {

    private int __value;
    private static int __size = 3;
    /**
     * Must be initialized before the constants below, whose constructors store themselves at the
     * index of their code.
     */
    private static TraceStartState[] __array
        = new TraceStartState [__size];

    public static final int _TRACE_ENABLED = 0;
    public static final TraceStartState TRACE_ENABLED = new TraceStartState (_TRACE_ENABLED);
    
    public static final int _TRACE_DISABLED = 1;
    public static final TraceStartState TRACE_DISABLED = new TraceStartState (_TRACE_DISABLED);
    
    public static final int _TRACE_STOPPED = 2;
    public static final TraceStartState TRACE_STOPPED = new TraceStartState (_TRACE_STOPPED);
        

    public int value ()
    {
        return __value;
    }

    public static TraceStartState from_int (int value)
    {
        // Codes outside 0..2 raise BAD_PARAM; for example, from_int(3) throws.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TraceStartState (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
