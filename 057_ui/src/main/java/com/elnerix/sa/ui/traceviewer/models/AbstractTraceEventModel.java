/*
 * Base trace event model holding the data accessor with its optional filter and find supports, a
 * cache (LRUCache) of event data keyed by event index, and a visitor that collects disassembly and
 * source maps. initialize runs doInitTraceModel, and only if that leaves a data accessor does it
 * go on to find/filter setup, the source browser, the event count, the visitor and finally the
 * cache, in that order. Subclasses supply event loading and the event count. The visitor's sorted
 * maps are turned into disassembly rows for the instruction views.
 */
package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.disassembly.IDisassemblyInstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.IMixedInstructions;
import com.elnerix.sa.ui.traceviewer.disassembly.InstructionsOnly;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.ISASourceBrowser;
import com.elnerix.sa.ui.utils.Address;
import com.elnerix.sa.ui.utils.MonitorUtil;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.SortedMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFilterSet;
import org.mozilla.interfaces.IsaFilterSupport;
import org.mozilla.interfaces.IsaFindSupport;

abstract public class AbstractTraceEventModel implements IDisassemblyInstructionsOnly, IMixedInstructions, ITraceEventModel
{
    /**
     * Capacity passed to the cache built at the end of initialize.
     */
    protected final int m_eventDataCacheSize;
    /**
     * Upper bound on event indexes; set by doInitEventData and used by getEventDataFromCache to
     * turn away out-of-range indexes.
     */
    protected long m_maxNumEvents = 0;
    /**
     * Null until initialize completes without cancellation.
     */
    protected LRUCache<Long, TraceEventData> m_traceEventDataCache;
    protected AbstractTraceEventVisitor m_traceEventVisitor = null;

    protected IsaDataAccessor m_dataAccessor = null;
    protected IsaFilterSupport m_filterSupport = null;
    protected IsaFindSupport m_findSupport = null;

    protected ISASourceBrowser m_sourceBrowser; // Interface to a source browser
    protected boolean m_isLoadingData = false; // Flag used to prevent loading data while already loading

    /**
     * Read by doInitFindFilter during initialize, so it must be set before initialize to take
     * effect.
     */
    protected DataExpression m_filterExpression = null;
    protected IsaFilterSet m_filterSet = null;
    protected int m_eventRequestSize = 10; // Default number of events requested at a time

    public AbstractTraceEventModel()
    {
        this(20000);
    }

    protected AbstractTraceEventModel(int dataCacheSize)
    {
        m_eventDataCacheSize = dataCacheSize;
    }

    public void setFilterExpression(DataExpression in_filterExpression)
    {
        m_filterExpression = in_filterExpression;
    }

    public IsaFilterSupport getFilterSupport()
    {
        return m_filterSupport;
    }

    public IsaFilterSet getFilterSet()
    {
        return m_filterSet;
    }

    public IsaFindSupport getFindSupport()
    {
        return m_findSupport;
    }

    /**
     * The order matters: find/filter setup comes before the event count because the raw model
     * counts through m_filterSet, and the cache is created last. A null source browser leaves any
     * browser set earlier in place.
     */
    public void initialize(
            ISASourceBrowser sourceBrowserIn,
            IProgressMonitor monitor,
            IsaDataProducer dataProducer)
    {
        // Initialize the model
        doInitTraceModel(monitor, dataProducer, null);

        // Check that initialization was successful
        if (m_dataAccessor != null)
        {
            // Prepare for finding and filtering
            doInitFindFilter();

            // Stop if the operation was canceled
            if (MonitorUtil.isCanceled(monitor))
            {
               // Cancelling here skips the event count, visitor and cache, so the model stays
               // without a cache and with m_maxNumEvents unchanged.
               return;
            }

            // Update the progress bar
            if (monitor != null)
                monitor.done();

            // Set up the source browser
            if (sourceBrowserIn != null)
            {
                m_sourceBrowser = sourceBrowserIn;
            }

            // Get the number of events to display
            doInitEventData();

            // Setup the event visitor
            doInitVisitor();

            // Create the message data cache
            m_traceEventDataCache = new LRUCache<Long, TraceEventData>(m_eventDataCacheSize);
        }
    }

    /**
     * Returns null, not an empty array, when there is no visitor or the disassembly map is empty;
     * otherwise one entry per address in ascending key order.
     */
    public InstructionsOnly[] getDisassemblyInstructionsOnly()
    {
        if (m_traceEventVisitor == null)
            return null;
        SortedMap<BigInteger, String> sortedMap = m_traceEventVisitor.getLruDisassemblyMap();
        int numitems = sortedMap.size();
        if (numitems == 0)
            return null;
        InstructionsOnly[] inst = new InstructionsOnly[numitems];
        Iterator<BigInteger> it = sortedMap.keySet().iterator();
        int i = 0;
        while (it.hasNext())
        {
            BigInteger key = it.next();
            String dsms = sortedMap.get(key);
            inst[i] = new InstructionsOnly(new Address(key), dsms);
            i++;
        }
        return inst;
    }


    public com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions[] getMixedInstructions()
    {
        // Unlike getDisassemblyInstructionsOnly, this returns an empty array when there is nothing
        // to show.
        if (m_traceEventVisitor == null)
            return new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions[0];
        SortedMap<BigInteger, String> sortedMap = m_traceEventVisitor.getLruDisassemblyMap();
        SortedMap<BigInteger, String> sortedSourceLine = m_traceEventVisitor.getSourceLineMap();
        SortedMap<BigInteger, String> sortedSourceCode = m_traceEventVisitor.getSourceCodeMap();
        int numitems = sortedMap.size();
        if (numitems == 0)
            return new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions[0];
        // Sized for up to three rows per address (header, source line, instruction); slots after
        // the last one written stay null.
        com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions[] inst = new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions[numitems*3];
        Iterator<BigInteger> it = sortedMap.keySet().iterator();
        String srcInfo = null;
        String srcCode = null;
        int i = 0;
        // An instruction without line info reuses the last parsed file and line, or 0 and 0 if
        // none has been parsed yet.
        int fileID = 0;
        int lineNo = 0;
        while (it.hasNext())
        {
            BigInteger key = it.next();
            String dsms = sortedMap.get(key);
            // srcInfo tracks the previous key even when that key had no line info, so a header
            // repeats after a gap: keys with line info "3,10", "3,10", none, "3,10" produce
            // headers at the first and fourth only.
            String prevSrcInfo = srcInfo;
            srcInfo = sortedSourceLine.get(key);
            if (srcInfo!=null) // might not always have line information
            {
                if (prevSrcInfo==null || srcInfo.compareTo(prevSrcInfo)!=0)
                {
                    String[] fileValues = srcInfo.split(",");
                    fileID = Integer.parseInt(fileValues[0]);
                    lineNo = Integer.parseInt(fileValues[1]);
                    String simpleFileName = m_traceEventVisitor.getSimpleFilename(fileID);
                    // 1: source header line
                    inst[i] = new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions(new Address(key), simpleFileName, 1, fileID, lineNo);
                    i++;
                    srcCode = sortedSourceCode.get(key);
                    if (srcCode!=null) // might not always have source code
                    {
                        // 3: source line
                        inst[i] = new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions(new Address(key), srcCode, 3, fileID, lineNo);
                        i++;
                    }
                }
            }
            // 2: instruction
            inst[i] = new com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions(new Address(key), dsms, 2, fileID, lineNo);
            i++;
        }
        return inst;
    }

    abstract public TraceEventData getEventData(long eventIndex);

    /**
     * Returns null for indexes at or past m_maxNumEvents without touching the cache; otherwise
     * returns the cache's entry, which may be absent. It needs the cache that initialize creates.
     */
    public TraceEventData getEventDataFromCache(long eventIndex)
    {
        // Check for possible error
        if (eventIndex >= m_maxNumEvents)
        {
            return null;
        }
        return m_traceEventDataCache.get(eventIndex);
    }

    public boolean isLoadingData()
    {
        return m_isLoadingData;
    }

    /**
     * A plain field write with no locking; the flag has effect only where callers check
     * isLoadingData.
     */
    public void setIsLoadingData(boolean isAccessingData)
    {
        m_isLoadingData = isAccessingData;
    }

    /**
     * Clears the accessor, visitor and both supports; the filter set, event cache and source
     * browser are kept.
     */
    public void dispose()
    {
        // Clear pointers
        m_dataAccessor = null;
        m_traceEventVisitor = null;
        m_filterSupport = null;
        m_findSupport = null;
    }

    /**
     * initialize continues only if this leaves m_dataAccessor non-null.
     */
    abstract protected void doInitTraceModel(IProgressMonitor monitor, IsaDataProducer dataProducer, Object data);
    abstract protected void doInitTraceModel(IProgressMonitor monitor, Object data);

    /**
     * A failing queryInterface is swallowed and leaves that support null. filterData runs only
     * when an expression is set and filtering is supported. Otherwise the filter set is cleared,
     * so counts come from the accessor.
     */
    protected void doInitFindFilter()
    {
        // Without an accessor, both supports and the filter set keep their current values.
        if (m_dataAccessor != null)
        {
            // Add filter support interface if there is any
            try
            {
                // A failed cast is caught as well and also leaves the support null.
                m_filterSupport = (IsaFilterSupport) m_dataAccessor.queryInterface("{583d4821-35e2-4935-9286-52557f6bbdb9}");
            }
            catch(Exception e)
            {
                m_filterSupport = null;
            }

            // Add find support interface if there is any
            try
            {
                m_findSupport = (IsaFindSupport) m_dataAccessor.queryInterface("{1346fe06-7cc3-4507-b9da-8086258586f6}");
            }
            catch(Exception e)
            {
                m_findSupport = null;
            }

    		// Start filtering data
    		if (m_filterExpression != null && m_filterSupport != null)
    		{
                // The new set replaces any earlier one, and the raw model reads its count in
                // doInitEventData.
                m_filterSet = m_filterSupport.filterData(m_filterExpression.getIsaDataExpression(), null, null);
    		}
    		else
    		{
    		    m_filterSet = null;
    		}
        }

    }

    abstract protected void doInitEventData();

    /**
     * An overridable hook; the default visitor is given this model, and setVisitor can replace it
     * later.
     */
    protected void doInitVisitor()
    {
        // Setup the event visitor
        m_traceEventVisitor = new DefaultTraceEventVisitor(this);
    }

    /**
     * Has the same effect as passing a browser to initialize, but also accepts null.
     */
    public void setSourceBrowser(ISASourceBrowser m_sourceBrowser)
    {
        this.m_sourceBrowser = m_sourceBrowser;
    }

    public ISASourceBrowser getSourceBrowser()
    {
        return m_sourceBrowser;
    }

    public int getEventDataCacheSize()
    {
        return m_eventDataCacheSize;
    }

    /**
     * Zero until doInitEventData runs.
     */
    public long getMaxNumEvents()
    {
        return m_maxNumEvents;
    }

    public AbstractTraceEventVisitor getVisitor()
    {
        return m_traceEventVisitor;
    }

    public void setVisitor(AbstractTraceEventVisitor eventVisitor)
    {
        this.m_traceEventVisitor = eventVisitor;

    }
    /**
     * Set the number events to request from the backend at a time.
     * @param eventRequestSize - number events
     */
    public void setEventRequestSize(int eventRequestSize)
    {
        m_eventRequestSize = eventRequestSize;
    }
}
