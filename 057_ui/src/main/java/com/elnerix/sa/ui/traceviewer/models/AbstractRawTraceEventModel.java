/*
 * Lays event indexes over raw entities: each raw entity gets a fixed slot of m_maxEventsPerRawData
 * event indexes, and m_rawBlockSize entities make one block. doInitEventData sizes the event space
 * from the accessor count, or from the filter set count when a filter expression is set. The block
 * helpers turn an event index into a block number, an offset and block bounds.
 * getLastEventForRawBlock clamps its result to m_maxNumEvents and prefers the lastEventIndex of
 * data cached for the block's first event.
 */
package com.elnerix.sa.ui.traceviewer.models;

public abstract class AbstractRawTraceEventModel extends AbstractTraceEventModel implements IRawTraceEventModel
{
    protected final int m_maxEventsPerRawData;
    protected final int m_maxEventRecordSize;
    protected final long m_rawBlockSize;    // Number of raw entities in one block
    protected long m_totalNumRawData = 0;

    public AbstractRawTraceEventModel()
    {
        // Defaults are 100 events per raw entity, record size 100, 50 entities per block and 20000
        // cached event data entries.
        this(100, 100, 50, 20000);
    }

    protected AbstractRawTraceEventModel(int maxEventsPerRaw, int maxEventRecordSize, int rawBlkSize, int dataCacheSize)
    {
        super(dataCacheSize);
        m_maxEventsPerRawData = maxEventsPerRaw;
        m_maxEventRecordSize = maxEventRecordSize;
        m_rawBlockSize = rawBlkSize;
    }

    @Override
    protected void doInitEventData()
    {
        // The result is an upper bound, not an exact count: 1000 raw entities give m_maxNumEvents
        // 100000 with the defaults.
        if (m_filterExpression == null)
        {
            m_totalNumRawData = m_dataAccessor.getCount();
        }
        else
        {
            m_totalNumRawData = m_filterSet.getCount();
        }

        // Get the max events count
        m_maxNumEvents = m_totalNumRawData*m_maxEventsPerRawData;
    }

    @Override
    public long getTotalNumRawEntities()
    {
        return m_totalNumRawData;
    }

    public boolean isEventIndexValid(long eventIndex)
    {
        boolean isValid = false;
        long totNumMessageBlocks = (getTotalNumRawEntities()/getRawBlockSize());

        long msgBlock = getRawBlkForIndex(eventIndex);
        long lastEventIndex = getLastEventForRawBlock(msgBlock);

        // Check for error
        if ( (msgBlock <= totNumMessageBlocks) &&
             (eventIndex <= lastEventIndex) )
            return true;
        else
            return isValid;
    }

    protected long getIndexInRawBlock(long eventIndex)
    {
        // With the defaults a block spans 100*50 = 5000 indexes, so index 12345 gives offset 2345
        // here and block 2 in getRawBlkForIndex.
        long messageIndex = eventIndex % (m_maxEventsPerRawData*m_rawBlockSize);
        return messageIndex;
    }

    public long getRawBlkForIndex(long eventIndex)
    {
        // Get the currently requested message block
        long msgBlock = eventIndex / (m_maxEventsPerRawData*m_rawBlockSize);
        return msgBlock;
    }

    protected long getEventIndexForNextRawEntity(long currentEventIndex)
    {
        long msgBlk = getRawBlkForIndex(currentEventIndex);
        // Returns the first index of the following block, not of the next single raw entity; 12345
        // gives 15000 with the defaults.
        long nextEventIndex = (msgBlk + 1) * (m_maxEventsPerRawData*m_rawBlockSize);
        return nextEventIndex;
    }

    protected long getEventIndexForPrevRawEntity(long currentEventIndex)
    {
        long prevMsgBlk = getRawBlkForIndex(currentEventIndex) - 1;
        long prevEventIndex = getLastEventForRawBlock(prevMsgBlk);
        return prevEventIndex;
    }

    public long getFirstEventForRawBlock(long messageBlk)
    {
        long eventIndex = messageBlk*m_maxEventsPerRawData*m_rawBlockSize;
        return eventIndex;
    }

    public long getLastEventForRawBlock(long messageBlk)
    {
        // Block 2 gives 14999 with the defaults, cut to m_maxNumEvents - 1 when that is past the
        // end; data cached at the block's first index (10000) then overrides it.
        long lastEventIndex = ((messageBlk + 1)*m_maxEventsPerRawData*m_rawBlockSize) - 1;

        // Check for error
        if (lastEventIndex > m_maxNumEvents - 1)
            lastEventIndex = m_maxNumEvents - 1;

        long startEventIndex = getFirstEventForRawBlock(messageBlk);

        TraceEventData eventData = getEventDataFromCache(startEventIndex);

        if (eventData != null)
        {
        	lastEventIndex = eventData.lastEventIndex;
        }

        return lastEventIndex;
    }

    public int getMaxEventsPerRawData()
    {
        return m_maxEventsPerRawData;
    }

    public int getMaxEventRecordSize()
    {
        return m_maxEventRecordSize;
    }

    public long getRawBlockSize()
    {
        return m_rawBlockSize;
    }
}
