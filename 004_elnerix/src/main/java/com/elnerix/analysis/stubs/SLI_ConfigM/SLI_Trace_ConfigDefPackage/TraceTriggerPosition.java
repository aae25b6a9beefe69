/*
 * Models a closed set of three trigger positions as shared instances keyed by int codes 0 to 2,
 * converted both ways by from_int and value().
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;

public class TraceTriggerPosition implements org.omg.CORBA.portable.IDLEntity {

    private int __value;
    private static int __size = 3;
    /**
     * Index i holds the instance whose code is i; the constructor writes here, so this must be
     * initialized before the constants.
     */
    private static TraceTriggerPosition[] __array
        = new TraceTriggerPosition [__size];

    public static final int _TRACE_TRIG_BEGINNING = 0;
    public static final TraceTriggerPosition TRACE_TRIG_BEGINNING = new TraceTriggerPosition (_TRACE_TRIG_BEGINNING);
    
    public static final int _TRACE_TRIG_MIDDLE = 1;
    public static final TraceTriggerPosition TRACE_TRIG_MIDDLE = new TraceTriggerPosition (_TRACE_TRIG_MIDDLE);
    
    public static final int _TRACE_TRIG_END = 2;
    public static final TraceTriggerPosition TRACE_TRIG_END = new TraceTriggerPosition (_TRACE_TRIG_END);
        

    public int value ()
    {
        return __value;
    }

    public static TraceTriggerPosition from_int (int value)
    {
        // For example, from_int(0) yields TRACE_TRIG_BEGINNING and from_int(5) throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TraceTriggerPosition (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
