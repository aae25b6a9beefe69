/*
 * Models a closed set of three trace stop conditions as shared instances keyed by int codes 0 to
 * 2; from_int maps a code to its instance and value() gives the code back.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public class TraceStopCondition implements org.omg.CORBA.portable.IDLEntity {

    private int __value;
    private static int __size = 3;
    /**
     * The constructor fills this table, so it and __size must be initialized ahead of the constant
     * fields.
     */
    private static TraceStopCondition[] __array
        = new TraceStopCondition [__size];

    public static final int _TRACE_STOP_WHEN_FULL = 0;
    public static final TraceStopCondition TRACE_STOP_WHEN_FULL = new TraceStopCondition (_TRACE_STOP_WHEN_FULL);
    
    public static final int _TRACE_STOP_ON_TRIGGER = 1;
    public static final TraceStopCondition TRACE_STOP_ON_TRIGGER = new TraceStopCondition (_TRACE_STOP_ON_TRIGGER);
    
    public static final int _TRACE_STOP_ON_USER = 2;
    public static final TraceStopCondition TRACE_STOP_ON_USER = new TraceStopCondition (_TRACE_STOP_ON_USER);
        

    public int value ()
    {
        return __value;
    }

    public static TraceStopCondition from_int (int value)
    {
        // For example, from_int(1) yields TRACE_STOP_ON_TRIGGER.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TraceStopCondition (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
