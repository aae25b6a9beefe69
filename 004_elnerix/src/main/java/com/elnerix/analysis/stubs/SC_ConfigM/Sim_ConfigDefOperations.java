/*
 * Declares the operations a Sim_ConfigDef object offers on top of ConfigDefOperations: five
 * boolean trace settings, each a setter paired with a matching getter. Every one of them may throw
 * DataException or NotStopped, and Sim_ConfigDefPOA turns either into an exception reply for a
 * remote caller.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 * Interface definition : Sim_ConfigDef
 */
public interface Sim_ConfigDefOperations
    extends ConfigDefOperations 
{
    /* operations  */
    void setSimTraceEnabled(boolean simTraceEnabled)
        throws DataException, NotStopped;
    boolean getSimTraceEnabled()
        throws DataException, NotStopped;
    void setTraceCache(boolean traceCache)
        throws DataException, NotStopped;
    boolean getTraceCache()
        throws DataException, NotStopped;
    void setTraceAluAgu(boolean traceAluAgu)
        throws DataException, NotStopped;
    boolean getTraceAluAgu()
        throws DataException, NotStopped;
    void setTraceBtb(boolean traceBtb)
        throws DataException, NotStopped;
    boolean getTraceBtb()
        throws DataException, NotStopped;
    void setTraceStalls(boolean traceStalls)
        throws DataException, NotStopped;
    boolean getTraceStalls()
        throws DataException, NotStopped;
}
