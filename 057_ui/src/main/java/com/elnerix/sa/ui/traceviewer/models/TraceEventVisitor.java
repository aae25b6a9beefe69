package com.elnerix.sa.ui.traceviewer.models;

import org.mozilla.interfaces.IsaBranchEvent;
import org.mozilla.interfaces.IsaCustomEvent;
import org.mozilla.interfaces.IsaDataReadEvent;
import org.mozilla.interfaces.IsaDataWriteEvent;
import org.mozilla.interfaces.IsaErrorEvent;
import org.mozilla.interfaces.IsaFunctionCallEvent;
import org.mozilla.interfaces.IsaFunctionReturnEvent;
import org.mozilla.interfaces.IsaHardwareContextEvent;
import org.mozilla.interfaces.IsaInfoEvent;
import org.mozilla.interfaces.IsaInterruptEvent;
import org.mozilla.interfaces.IsaLinearEvent;
import org.mozilla.interfaces.IsaProfileCounterEvent;
import org.mozilla.interfaces.IsaProfileData;
import org.mozilla.interfaces.IsaSignalEvent;
import org.mozilla.interfaces.IsaSoftwareContextEvent;
import org.mozilla.interfaces.IsaTraceData;
import org.mozilla.interfaces.IsaTraceEventVisitor;
import org.mozilla.interfaces.nsISupports;

/**
 * Default trace event visitor. Does nothing (useful for subclassing, where the subclass overrides
 * only part of visit functions).
 * 
 * 
 */
public class TraceEventVisitor implements IsaTraceEventVisitor
{

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.nsISupports#queryInterface(java.lang.String)
     */
    @Override
    public nsISupports queryInterface(String iid)
    {
        // IsaTraceEventVisitor IID or nsISupports IID
        if (iid.equals("{865a9f95-8d2c-4c54-bc94-b29dfbc73581}") || iid.equals("{00000000-0000-0000-c000-000000000046}"))
        {
            // Both identifiers name interfaces this class implements, so the visitor itself
            // answers either request. The match is exact and case-sensitive: an identifier in
            // another letter case or without braces falls through to null. A null iid throws
            // NullPointerException before either test.
            return this;
        }
        // Any other identifier gives null, not an exception, so callers must check the result
        // before casting. A subclass that implements further interfaces has to override this
        // method to answer for them.
        return null;
    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitTraceData(org.mozilla.interfaces.IsaTraceData)
     */
    public void visitTraceData(IsaTraceData traceData)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitProfileData(org.mozilla.interfaces.IsaProfileData)
     */
    public void visitProfileData(IsaProfileData profileData)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitFunctionCall(org.mozilla.interfaces.IsaFunctionCallEvent)
     */
    public void visitFunctionCall(IsaFunctionCallEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitFunctionReturn(org.mozilla.interfaces.IsaFunctionReturnEvent)
     */
    public void visitFunctionReturn(IsaFunctionReturnEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitBranch(org.mozilla.interfaces.IsaBranchEvent)
     */
    public void visitBranch(IsaBranchEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitInterrupt(org.mozilla.interfaces.IsaInterruptEvent)
     */
    public void visitInterrupt(IsaInterruptEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitLinear(org.mozilla.interfaces.IsaLinearEvent)
     */
    public void visitLinear(IsaLinearEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitDataRead(org.mozilla.interfaces.IsaDataReadEvent)
     */
    public void visitDataRead(IsaDataReadEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitDataWrite(org.mozilla.interfaces.IsaDataWriteEvent)
     */
    public void visitDataWrite(IsaDataWriteEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitHardwareContext(org.mozilla.interfaces.IsaHardwareContextEvent)
     */
    public void visitHardwareContext(IsaHardwareContextEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitSoftwareContext(org.mozilla.interfaces.IsaSoftwareContextEvent)
     */
    public void visitSoftwareContext(IsaSoftwareContextEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitSignal(org.mozilla.interfaces.IsaSignalEvent)
     */
    public void visitSignal(IsaSignalEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitProfileCounter(org.mozilla.interfaces.IsaProfileCounterEvent)
     */
    public void visitProfileCounter(IsaProfileCounterEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitCustom(org.mozilla.interfaces.IsaCustomEvent)
     */
    public void visitCustom(IsaCustomEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitError(org.mozilla.interfaces.IsaErrorEvent)
     */
    public void visitError(IsaErrorEvent event)
    {
        // do nothing

    }

    /* (non-Javadoc)
     * @see org.mozilla.interfaces.IsaTraceEventVisitor#visitInfo(org.mozilla.interfaces.IsaInfoEvent)
     */
    public void visitInfo(IsaInfoEvent event)
    {
        // do nothing

    }

}
