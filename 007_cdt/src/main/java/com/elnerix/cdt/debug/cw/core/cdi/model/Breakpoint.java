/*
 * Wraps one debugger-engine breakpoint, reached over CORBA, as a CDT breakpoint, and keeps a map
 * of the addresses where it is actually planted. Every engine call follows one pattern:
 * getCwdbgBreakpoint takes a counted reference to the engine object, the call runs, and
 * decrementCwBreakpointUse in a finally block gives the reference back. The Breakpoint itself
 * holds one base reference from construction until handleCwBreakpointRemoved drops it. When the
 * count reaches zero the engine object is destroyed, and later calls get null and fall back to
 * defaults. Instance lists are refreshed from the engine and diffed into the local map.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWTrace;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.Condition;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.Address;
import cwdbg.BreakpointClass;
import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.HostData;
import cwdbg.TIDSequenceHolder;
import cwdbg.ep.InstanceInfo;
import cwdbg.ep.InstanceInfoHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpointInstance;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpointInstances;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.omg.CORBA.SystemException;

public class Breakpoint extends CObject implements ICDIBreakpoint2, ICDIBreakpointInstances
{
    protected final String EMPTY_STRING = ""; //$NON-NLS-1$
    /**
     * Instances keyed by their code address; the public readers and the refresh methods lock on
     * this map itself.
     */
    private Map<IAddress, ICDIBreakpointInstance> m_bkptInstances;
    /**
     * Holds the engine breakpoint and its reference count; every engine call goes through it.
     */
    private CwBreakpoint m_cwBkpt;
    /**
     * Last condition read from or written to the engine; returned as-is once the engine breakpoint
     * is gone.
     */
    private ICDICondition m_condition;
    private volatile boolean m_deleted;
    /**
     * Bit set of ICDIBreakpoint type flags, tested by isTemporary and isHardware.
     */
    private int m_type;
    /**
     * Never null: a null thread id from the constructor is stored as the empty string.
     */
    private String m_threadId;
    private volatile boolean m_installed;
    
    /**
     * Trace channel for reference-count changes and ORB destruction.
     */
    protected static CWTrace m_bkptRefCountTrace = new CWTrace("/debug/trace/breakpoints/orbReferenceCount", "BKPT_REFCOUNT"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Trace channel for breakpoint operations such as setEnabled, setCondition and instance
     * refreshes.
     */
    protected static CWTrace m_bkptOperationsTrace = new CWTrace("/debug/trace/breakpoints/operations", "BKPT_OPERATIONS"); //$NON-NLS-1$ //$NON-NLS-2$

    // Reference-counted owner of the CORBA breakpoint; destroys it when the count reaches zero
    private class CwBreakpoint
    {
        private BreakpointClass m_deBreakpoint;
        /**
         * Outstanding references: the owner's base reference plus one for each
         * getUnderlyingBreakpoint call not yet released.
         */
        private int m_count;
        
        /**
         * A non-null engine breakpoint starts at one reference, owned by the enclosing Breakpoint;
         * a null one starts at zero and stays unusable.
         */
        CwBreakpoint(BreakpointClass breakpoint)
        {
            m_deBreakpoint = breakpoint;
            if (m_deBreakpoint != null)
                m_count = 1;
            else
                m_count = 0;
        }

        synchronized boolean isNull()
        {
            if (m_deBreakpoint == null)
                return true;
            else
                return false;
        }

        /**
         * Not synchronized itself; it is only called from the synchronized
         * getUnderlyingBreakpoint.
         */
        private void addRef()
        {
            m_count++;
            
            logWithMessage(m_bkptRefCountTrace, String.format("refCount = %d", m_count)); //$NON-NLS-1$
        }

        /**
         * Example: count 2 after a getUnderlyingBreakpoint, release drops it to 1 and keeps the
         * object; the next release drops it to 0, clears the field and destroys the ORB
         * breakpoint.
         */
        void release()
        {
            BreakpointClass cwBkptToDispose = null;
            
            synchronized(this)
            {
	            // Logs, without stopping, if a release arrives with no reference outstanding.
	            CWExceptionLogger.logAssert(m_count > 0, "bug in variable use counting, decrementing a negative or zero reference counter"); //$NON-NLS-1$
	            
	            m_count--;
	            if (m_count == 0)
	            {
	                // Moves the object out under the lock, so later getUnderlyingBreakpoint calls
	                // see null and take no new reference.
	                cwBkptToDispose = m_deBreakpoint;
	                m_deBreakpoint = null;
	            }

	            logWithMessage(m_bkptRefCountTrace, String.format("refCount = %d", m_count)); //$NON-NLS-1$
            }

            // The remote destroy call runs after the monitor is released, so other threads are not
            // blocked on it.
            if (cwBkptToDispose != null)
            {
	            try
	            {
	                cwBkptToDispose.DestroyORBBreakpoint();
                    logWithMessage(m_bkptRefCountTrace, "ORB Destroyed"); //$NON-NLS-1$
	            }
	            catch (SystemException e)
	            {
	                // A CORBA failure during destruction is dropped rather than thrown, so release
	                // never fails its caller.
	                SystemExceptionUtils.dropException(e, getCorbaContext());
	            }
            }
        }
        
        /**
         * Each non-null result counts as a new reference that the caller must give back with
         * release; a null result needs no release.
         */
        synchronized BreakpointClass getUnderlyingBreakpoint()
        {
            if (m_deBreakpoint != null)
                addRef();
            return m_deBreakpoint;
        }

        /**
         * Expects a live engine breakpoint; the constructor calls isNull before using it.
         */
        synchronized HostData getHostData()
        {
            return m_deBreakpoint.GetHostData();
        }
        
        synchronized void setHostData(HostData hostData)
        {
            m_deBreakpoint.SetHostData(hostData);
        }
    }
    
    /**
     * Takes ownership of one reference to cwBkpt, attaches host data that points back to this
     * object, pushes a non-empty condition to the engine and turns hit-count mode on.
     */
    public Breakpoint( ICDITarget target, 
                       BreakpointClass cwBkpt, 
                       int type, 
                       ICDICondition condition, 
                       String threadId)
        throws CDIException
    {
        super(target);
        
        m_bkptInstances = new HashMap<IAddress, ICDIBreakpointInstance>();

        m_type = type;
        m_deleted = false;
        m_threadId = (threadId != null) ? threadId : EMPTY_STRING;
        
        m_cwBkpt = new CwBreakpoint(cwBkpt);
        if ( !m_cwBkpt.isNull()) {
            HostData data = m_cwBkpt.getHostData();
            // Host data links the engine object back to this Breakpoint, so a breakpoint that
            // already carries host data is reported through logAssert instead of being
            // overwritten.
            if ( data == null )
                m_cwBkpt.setHostData(CWHostData.createHostData(getCorbaContext(), this));
            else
                CWExceptionLogger.logAssert(false, "internal error: " + ((Breakpoint)(Object)data).toString()); //$NON-NLS-1$
        }

        // A non-empty condition goes to the engine; an empty one is only recorded locally as ("",
        // 0, no threads), with no engine call.
        if (isValidCondition(condition))
            setCondition(condition);
        else {
            m_condition = new Condition("", 0, new String[] {}); //$NON-NLS-1$
        }
        
        // Runs on every construction; does nothing when the engine breakpoint is null.
        setHitCountMode(true);
    }

    /**
     * Reports a Breakpoint that is collected while its engine object still holds references.
     */
    protected void finalize() 
    {
        if ( !m_cwBkpt.isNull() ) {
            CWExceptionLogger.logAssert(false, "CWBreakpoint was not properly released");
        }
    }
    
    protected void log( CWTrace trace) {
        trace.logCaller(this, 2);
    }
    
    protected void logWithMessage( CWTrace trace, String message) {
        trace.logCallerMsg(this, message, 2);
    }
    
    /**
     * Operations tracing is preferred when enabled; otherwise the reference-count channel is used.
     */
    protected CWTrace getDefaultTrace()
    {
        if (m_bkptOperationsTrace.getLoggingEnabled())
            return m_bkptOperationsTrace;
        else
            return m_bkptRefCountTrace;
    }

    /**
     * Drops the base reference taken at construction; once every borrowed reference is also
     * released, the engine breakpoint is destroyed.
     */
    public void handleCwBreakpointRemoved()
    {
        decrementCwBreakpointUse();
    }
    
    public boolean isNullCwBreakpoint()
    {
        return m_cwBkpt.isNull();
    }
    
    /**
     * Not synchronized itself; the callers in this class call it while holding the lock on
     * m_bkptInstances. Returns true when the address is new; for a known address it refreshes the
     * existing entry and keeps it.
     */
    protected boolean addInstance(ICDIBreakpointInstance instance) throws CDIException
    {
        IAddress cdtAddress = BreakpointInstInfo.getBreakpointInstanceAddress(instance);
        ICDIBreakpointInstance oldInstance = m_bkptInstances.get(cdtAddress);
        if (oldInstance == null) {
            m_bkptInstances.put(cdtAddress, instance);
            return true;
        }
        else {
            ((BreakpointInstInfo)oldInstance).updateInfo((BreakpointInstInfo)instance);
            return false;
        }
    }
    
    /**
     * Returns the removed instance, or null when no instance was stored at that address.
     */
    protected ICDIBreakpointInstance removeInstance(IAddress instanceAddress)
    {
        assert instanceAddress != null;
        
        return m_bkptInstances.remove(instanceAddress);
    }
    
    /**
     * Returns null when no instance is stored at the address.
     */
    public ICDIBreakpointInstance findInstance(IAddress instanceAddress)
    {
        assert instanceAddress != null;
        ICDIBreakpointInstance instance;
        synchronized( m_bkptInstances ) {
            instance = m_bkptInstances.get(instanceAddress);
        }
        
        return instance;
    }

    public void clearInstancesMap()
    {
        synchronized( m_bkptInstances ) {
            m_bkptInstances.clear();
        }
    }
    
    /**
     * Callers lock m_bkptInstances around this call; an empty map yields an empty array, never
     * null.
     */
    protected ICDIBreakpointInstance[] getInstances()
    {
        Collection<ICDIBreakpointInstance> instances = m_bkptInstances.values();
        if (instances.size() > 0) {
            return instances.toArray(new ICDIBreakpointInstance[instances.size()]);
        }
        else {
            return new ICDIBreakpointInstance[0];
        }
    }
    
    /**
     * Queries the engine outside the lock, then merges the result under it; entries missing from
     * the engine are kept, unlike in synchInstancesInfo.
     */
    public void populateInstancesMap() throws CDIException
    {
        log(m_bkptOperationsTrace);
        ICDIBreakpointInstance[] breakpointInstances = getInstancesFromDe();

        synchronized(m_bkptInstances)
        {
            for (ICDIBreakpointInstance breakInstance : breakpointInstances) {
                addInstance(breakInstance);
            }
        }
    }

    /**
     * Returns an empty array, never null, when the breakpoint is marked deleted or its engine
     * object is gone.
     */
    protected ICDIBreakpointInstance[] getInstancesFromDe() throws CDIException 	
    {
        ICDIBreakpointInstance[] res = null;
        if ( ! m_deleted) {
	        BreakpointClass cwBkpt = getCwdbgBreakpoint();
	        if ( cwBkpt != null ) {
		        try {
		            log(m_bkptOperationsTrace);
		            InstanceInfo[] insts = cwBkpt.GetAllInstancesInformation();
		            
		            res = new ICDIBreakpointInstance[insts.length];
		            for (int i=0; i<res.length; ++i) {
		                // Each instance keeps a link to this Breakpoint and the current target.
		                res[i] = new BreakpointInstInfo( this, insts[i], getTarget() );
		            }
		        }
		        catch (SystemException e) {
	                SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
		        }
		        finally {
                    decrementCwBreakpointUse();
                }
	        }
        }

        return (res == null) ? new ICDIBreakpointInstance[0] : res;
    }

    /**
     * Diffs the engine's instances against the map and sorts them into the three caller-supplied
     * lists. Example: map {A, B}, engine {B, C}: C is added and reported created, B is updated and
     * reported changed, A is removed and reported destroyed.
     */
    public void synchInstancesInfo(List<ICDIBreakpointInstance> createdList,
                                   List<ICDIBreakpointInstance> changedList, 
                                   List<ICDIBreakpointInstance> destroyedList) throws CDIException
    {
        log(m_bkptOperationsTrace);
        
        HashSet<IAddress> deInstancesAddrSet = new HashSet<IAddress>();
        ICDIBreakpointInstance[] deInstances = getInstancesFromDe(); 
        
        synchronized( m_bkptInstances ) {
            
            for( ICDIBreakpointInstance deInstance : deInstances ) {

                IAddress deInstanceAddress = BreakpointInstInfo.getBreakpointInstanceAddress(deInstance);
                deInstancesAddrSet.add(deInstanceAddress);

                ICDIBreakpointInstance instance = m_bkptInstances.get(deInstanceAddress);
                if (instance == null) {
                    addInstance(deInstance);
                    createdList.add(deInstance);
                }
                else{
                    ((BreakpointInstInfo)instance).updateInfo((BreakpointInstInfo)deInstance);
                    changedList.add(instance);
                }
            }
            
            // Fast path: when every known address is still reported by the engine, nothing is
            // destroyed.
            if( deInstancesAddrSet.containsAll( m_bkptInstances.keySet() ) ) {
                return;
            }

            // Removal goes through the iterator, so the map can shrink while it is being walked.
            Iterator< Map.Entry<IAddress, ICDIBreakpointInstance>  > oldSetIter = m_bkptInstances.entrySet().iterator();
            while( oldSetIter.hasNext() ) {
                Map.Entry< IAddress, ICDIBreakpointInstance > oldEntry = oldSetIter.next();
                if ( ! deInstancesAddrSet.contains( oldEntry.getKey() ) ) {
                    destroyedList.add(oldEntry.getValue());
                    oldSetIter.remove();
                }
            }
        }
    }        

    /**
     * 
     * Return true if this breakpoint is temporary
     *  
     * @return true if this breakpoint is temporary
     * 
     */
    public boolean isTemporary()
    {
        // Example: with m_type = TEMPORARY | HARDWARE, both isTemporary and isHardware return
        // true.
        if ( (m_type & ICDIBreakpoint.TEMPORARY) != 0 )
            return true;
        else
            return false;
    }

    /**
     * 
     * Returns true if this breakpoint is hardware based.
     * 
     * @return true if this breakpoint is hardware based.
     * 
     */
    public boolean isHardware()
    {
        if ( (m_type & ICDIBreakpoint.HARDWARE) != 0 )
            return true;
        else
            return false;
    }

    /**
     * 
     * Returns true if the breakpoint is enabled.
     * 
     * @return true if the breakpoint is enabled
     * 
     */
    public boolean isEnabled() throws CDIException
    {
        // Reads the live state from the engine each time and returns false once the engine
        // breakpoint is gone.
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null )
        {
	        try
	        {
	            return cwBkpt.IsEnabled();
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }
        
        return false;
    }

    /**
     * 
     * Enables this breakpoint.
     * 
     * @param enabled if true, enable this breakpoint
     * 
     */
    public void setEnabled(boolean enabled) throws CDIException
    {
        log(m_bkptOperationsTrace);
        
        // Skips the engine write when the state already matches; isEnabled takes and releases its
        // own reference first.
        if (isEnabled() == enabled)
            return;

        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) 
        {
	        try
	        {
	            cwBkpt.SetEnabled(enabled);
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }
    }
    
    /** 
     * 
     * Returns the condition (if any) for this breakpoint.  For example
     * "(i &gt; 5)".  
     * 
     * @return the condition (if any) for this breakpoint   
     * 
     */
    public ICDICondition getCondition() throws CDIException
    {
        // Rebuilds m_condition from the engine's expression, ignore count and thread ids on each
        // call; with no engine breakpoint it returns the cached value, which may be null.
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) 
        {
	        try
	        {
	            String expression = cwBkpt.GetCondition();
	            int ignoreCount = cwBkpt.GetIgnoreCount();
	            
	            TIDSequenceHolder tids = new TIDSequenceHolder();

	            String[] stids = (String[])null;

	            DebugError err = null;

                try
                {
		            err = cwBkpt.GetThreadIDs(tids);
		
		            // If the engine reports an error for the thread ids, the condition gets an
		            // empty thread list instead of failing.
		            if ( ! DebugErrorUtils.containsError(err))
		            {
		                stids = new String[tids.value.length];
		                for (int i = 0; i < tids.value.length; i++)
		                {
		                    // Numeric thread ids become decimal strings, for example {3, 17}
		                    // becomes {"3", "17"}.
		                    stids[i] = String.format("%d", tids.value[i]); //$NON-NLS-1$
		                }
		            }
		            else
		            {
		                stids = new String[0];
		            }
                }
                finally {
                    // The DebugError is released whether or not the thread-id read succeeded.
                    DebugErrorUtils.release(err);
                }

                m_condition = new Condition(expression, ignoreCount, stids);
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	            assert(false); // unreachable
                return null;
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }

        return m_condition;
    }
    
    /** 
     * 
     * Sets the condition for this breakpoint.
     * 
     * @param condition The condition for this breakpoint.
     * 
     */
    public void setCondition(ICDICondition condition) throws CDIException
    {
        log(m_bkptOperationsTrace);

        // An equal condition is not sent again; during construction m_condition is still null, so
        // the first condition is always pushed.
        if (m_condition != null && m_condition.equals(condition)) {
            return;
        }

        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) {
	        try
	        {
	            // The ignore count, expression and thread ids are written one after another, and
	            // the cache is only updated after all of them succeed. A null condition throws
	            // NullPointerException here, before any engine write.
	            cwBkpt.SetIgnoreCount(condition.getIgnoreCount());
	    
	            DebugError err = cwBkpt.SetCondition(condition.getExpression());
	            DebugErrorUtils.release(err);
	            err = (DebugError)null;
	    
	            String[] tids_str = condition.getThreadIds();
	            // A null thread-id array leaves the engine's thread filter as it was.
	            if (tids_str != null) 
	            {
	                long[] tids = new long[ tids_str.length ];
	                
	                for (int i = 0; i < tids.length; i++)
	                {
	                    // Each id must be a decimal int string; anything else throws
	                    // NumberFormatException, which is not caught here.
	                    tids[i] = Integer.parseInt(tids_str[i]);
	                }
	                cwBkpt.SetThreadIDs(tids);
	            }
                
                m_condition = condition;
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }
    }
    
    /**
     * True when any part is set. Example: ("", 0, {}) gives false, while ("", 2, null) gives true
     * because the ignore count is non-zero.
     */
    protected boolean isValidCondition(ICDICondition condition)
    {
        if (condition == null)
            return false;
        
        String expression = condition.getExpression();
        int ignoreCount = condition.getIgnoreCount();
        String[] tids = condition.getThreadIds();
        
        if ( ( (expression != null) && (expression.length() != 0) ) 
                 || ignoreCount != 0
                 || ( (tids != null) && (tids.length != 0) ) )
        {
            return true;
        }
        
        return false;
    }
    
    public String getThreadId()
    {
        return m_threadId;
    }
    
    /**
     * Every non-null result must be paired with decrementCwBreakpointUse, as each caller here does
     * in a finally block.
     */
    protected BreakpointClass getCwdbgBreakpoint()
    {
        return m_cwBkpt.getUnderlyingBreakpoint();
    }

    public boolean isDeleted()
    {
        return m_deleted;
    }

    public void setDeleted(boolean deleted)
    {
        m_deleted = deleted;
    }

    public int getType()
    {
        return m_type;
    }

    /**
     * Returns a snapshot array taken under the map lock, so later map changes do not affect it.
     */
    public ICDIBreakpointInstance[] getInstalledInstances() throws CDIException
    {
        synchronized(m_bkptInstances)
        {
            return getInstances();
        }
    }

    /**
     * Calls getCondition, so building the string queries the engine and refreshes the cached
     * condition.
     */
    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("bptype=").append(m_type); //$NON-NLS-1$
        String condition;
        try
        {
            ICDICondition cdiCondition = getCondition();
            if (cdiCondition != null) {
                condition = cdiCondition.getExpression();
            }
            else {
                condition = EMPTY_STRING;
            }
        }
        catch (CDIException e)
        {
            // An engine failure is shown in the string rather than thrown.
            condition = "<error>"; //$NON-NLS-1$
        }

        buf.append(", condition=").append(condition); //$NON-NLS-1$
        buf.append(", thread=").append(getThreadId()); //$NON-NLS-1$
        buf.append(", deleted=").append(isDeleted()); //$NON-NLS-1$

        return buf.toString();
    }

    public boolean getInstalled()
    {
        return m_installed;
    }

    public void setInstalled(boolean installed)
    {
        m_installed = installed;
    }
    
    /**
     * Turns one planted instance on or off by its address. A null address fails before any
     * reference is taken, and an engine error becomes a CDIException.
     */
    public void enableBreakpointInstance(IAddress address, boolean on) throws CDIException
    {
        log(m_bkptOperationsTrace);

        if (address == null)
            throw new CDIException(CWMessages.ErrUnableToSetBreakpointInstance);
        
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) {
        
	        DebugError err = null;
	        
	        try
	        {
	            Address addr = AddressUtils.getCorbaAddr(address);
	            err = cwBkpt.SetInstanceEnabled(addr, on);
	            // The CDIException thrown here is not a SystemException, so it passes the catch
	            // unchanged while the finally block still releases the reference and the error.
	            if ( DebugErrorUtils.containsError(err) )
	                throw new CDIException(CWMessages.ErrUnableToSetBreakpointInstance);
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	            DebugErrorUtils.release(err);
	        }
        }
    }

    /**
     * Fetches the engine's current data for one instance address. Returns an empty InstanceInfo
     * when the engine breakpoint is gone; a null address, an engine error or a null result throws
     * CDIException.
     */
    InstanceInfo getInstanceInformation(IAddress instanceAddr) throws CDIException
    {
        log(m_bkptOperationsTrace);

        if (instanceAddr == null)
            throw new CDIException(CWMessages.ErrUnableToGetBreakpointInstanceInfo);
        
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) {
        
	        DebugError err = null;
	        
	        try 
	        {
	            InstanceInfoHolder infoHolder = new InstanceInfoHolder();
	            Address addr = AddressUtils.getCorbaAddr(instanceAddr);
	            err = cwBkpt.GetInstanceInformation(addr, infoHolder);
	
	            if ( DebugErrorUtils.containsError(err) || (infoHolder.value == null) )
	                throw new CDIException(
	                        CWMessages.ErrUnableToGetBreakpointInstanceInfo );
	
	            return infoHolder.value;
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	            DebugErrorUtils.release(err);
	        }
        }
        
        return new InstanceInfo();
    }

    /**
     * Gives back one reference taken by getCwdbgBreakpoint.
     */
    protected void decrementCwBreakpointUse()
    {
        m_cwBkpt.release();
    }

    /**
     * Asks the debugger engine to clear this breakpoint; an engine error becomes a CDIException.
     */
    public void clear() throws CDIException
    {
        log(m_bkptOperationsTrace);

        // The engine interface is obtained before a breakpoint reference is taken, so no release
        // is needed if this lookup throws.
        DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());

        DebugError err = null;
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null) {
	        try
	        {
	            err = doClear(de, cwBkpt);
	            if ( DebugErrorUtils.containsError(err) ) {
	                throw new CDIException(CWMessages.ErrUnableToClearBreakpoint);
	            }
	        }
	        catch (SystemException e)
	        {
	            SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	            DebugErrorUtils.release(err);
	        }
        }
    }

    /**
     * Follows is a set of helper functions
     */
    public boolean isEquivalentWith(BreakpointClass otherCwBkpt)
    {
        // False when this breakpoint's engine object is gone; otherwise CORBA equivalence decides.
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null) {
	        try 
	        {
	            return CWCorbaMgr.is_equivalent(cwBkpt, otherCwBkpt);
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }
        
        return false;
    }

    /**
     * Binds the engine breakpoint to the target's debugger process.
     */
    public void bindToTarget(Target target) throws CDIException
    {
        log(m_bkptOperationsTrace);

        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null ) {
	        try
            {
                cwBkpt.BindToProcess(target.getCwdbgProcess());
            }
            catch (SystemException e)
            {
                SystemExceptionUtils.packageToCDIException(e, getCorbaContext());
            }
            finally
            {
                decrementCwBreakpointUse();
            }
        }
    }

    /**
     * Has no catch, so a CORBA SystemException, which is unchecked, reaches the caller, while the
     * finally block still releases the reference.
     */
    public boolean getHitCountMode()
    {
        BreakpointClass cwBkpt = getCwdbgBreakpoint();
        if ( cwBkpt != null) {
	        try
	        {
	            return cwBkpt.GetHitCountMode();
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
        }
        
        return false;
    }

    /**
     * Does nothing once the engine breakpoint is gone.
     */
    public void setHitCountMode(boolean mode)
    {
        log(m_bkptOperationsTrace);

        BreakpointClass cwBkpt = getCwdbgBreakpoint();
	    if ( cwBkpt != null ) {
	        try
	        {
	            cwBkpt.SetHitCountMode(mode);
	        }
	        finally
	        {
	            decrementCwBreakpointUse();
	        }
	    }
    }

    /**
     * Protected, so a subclass may replace the engine call that clear makes.
     */
    protected DebugError doClear( DebuggerEngine de, BreakpointClass cwBkpt )
    {
        return de.ClearBreakpoint(cwBkpt);
    }
}
