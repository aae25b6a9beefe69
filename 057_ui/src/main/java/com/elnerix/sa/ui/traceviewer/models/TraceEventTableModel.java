/*
 * Pages trace events into a table model. Events are read one block of raw messages at a time,
 * given TraceEventData entries in an LRU cache, and filled in by the visitor defined here.
 * initialize must complete before getEventData is used, because it sets up the data accessor, the
 * event bound, the visitor and, last, the cache. While filling entries, the visitor records the
 * first table index seen for each raw message. getEventIndexFromRawData uses this to turn a raw
 * message and an offset back into a table index.
 */
package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.utils.MonitorUtil;

import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaAnalysisDataVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaEventID;
import org.mozilla.interfaces.IsaTraceEvent;
import org.mozilla.interfaces.IsaTraceSource;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.interfaces.nsISupports;

public class TraceEventTableModel extends AbstractRawTraceEventModel {
	
	
	protected HashMap<Long, Object>              m_content            = new HashMap<Long, Object>();
	/**
	 * Maps a raw message index to the table index of the first event seen from it. It is filled
	 * only as blocks are loaded, and an existing mapping is never overwritten.
	 */
	protected HashMap<Long, Long> 				 m_raw_to_table_index =  new HashMap<Long, Long>();
    
	public TraceEventTableModel()
	{
		super(100, 100, 50, 20000);
    }
	 
    
	@Override
	public void initialize(IProgressMonitor monitor,
			Object input) {
		// No data producer is passed, so the initializer gets null, and this overload does not use
		// the input.
		this.doInitTraceModel(monitor, null, input);

		// If the accessor could not be created, the model stays uninitialized and no cache is
		// created.
		if (m_dataAccessor != null)
		{
			this.doInitFindFilter();
			
			if (MonitorUtil.isCanceled(monitor))
				return;
			
			if (monitor != null)
				monitor.done();
			
			this.doInitEventData();
			this.doInitVisitor();

			// The cache is created last, after the visitor, and starts empty.
			m_traceEventDataCache   = new LRUCache<Long, TraceEventData>(m_eventDataCacheSize);
			
		}
		
	}
	
	@Override
	protected void doInitTraceModel(IProgressMonitor monitor, IsaDataProducer dataProducer,
			Object input) {
		TraceModelInitializer traceModelInitializer = new TraceModelInitializer();
		m_dataAccessor = traceModelInitializer.initialize(monitor, dataProducer);


	}
	
	@Override
	protected void doInitVisitor() {
		m_traceEventVisitor  = new MyTraceEventVisitor(this);
		
	}
	
	/**
	 * This overload does nothing; initialize calls the three-argument form instead.
	 */
	@Override
	protected void doInitTraceModel(IProgressMonitor monitor, Object input) {
		
	}
	
	@Override
	protected void doInitEventData()
    {
        
        // Counts the raw entries and sets the upper bound on event indexes. For example, 10 raw
        // entries with up to 50 events each give 500, and getEventData returns null for any index
        // of 500 or more.
        super.doInitEventData();
    }

	   @Override
		public long getRawBlockSize() {
	    	return m_rawBlockSize;
		}
	   
	   
		/**
		 * Known raw messages resolve through m_raw_to_table_index, and others fall back to a fixed
		 * stride. For example, with m_maxEventRecordSize of 50, raw message 3 at offset 7 gives
		 * 157. A raw message of -1 gives -1.
		 */
		public long getEventIndexFromRawData(long rawMsg, long rawEvtIndx) {
			

				if (rawMsg == -1)
					return -1;
				
				Long  msgIndex = m_raw_to_table_index.get(new Long(rawMsg));
				
				
				if (msgIndex != null)
				{
					return ((long)msgIndex + rawEvtIndx);
				}
				else
				{

					return (((rawMsg*m_maxEventRecordSize) + rawEvtIndx));
				}
			
		}
		
		@Override
		public TraceEventData getEventData(long eventIndex)
	    {
	    	
			 
			 // Indexes at or past the bound set by doInitEventData never load data.
			 if (eventIndex >= m_maxNumEvents)
				 return null;
			
	         TraceEventData  eventData   = m_traceEventDataCache.get(eventIndex);
	         
	         if (eventData != null)
	             return eventData;
	         
	         
        	 TraceEventData  tmp         = null;
	         
	         
	         // On a cache miss, the whole raw block containing the index is loaded, not just one
	         // event.
	         long msgBlock          = getRawBlkForIndex(eventIndex);
	         long startEventIndex   = getFirstEventForRawBlock(msgBlock);
	         
             tmp                     = m_traceEventDataCache.get(startEventIndex);
	         
	         // If the block's first entry is cached, its lastEventIndex tells whether the block
	         // holds the index; past that point, nothing is loaded.
	         if (tmp != null)
	         {
			 	if (eventIndex > tmp.lastEventIndex)
			 		return null;
	         }
	         
			 IsaAnalysisDataVector     messageData = null;
			 // The block covers raw messages [msgBlock*m_rawBlockSize,
			 // (msgBlock+1)*m_rawBlockSize), read from the filter set when one is active.
			 long msgBlkStart = msgBlock*m_rawBlockSize;
			 
			 if (m_filterSet == null)
			 {

				 messageData = m_dataAccessor.getData(msgBlkStart, msgBlkStart+m_rawBlockSize);
			 }
			 else
			 {
				 messageData = m_filterSet.getData(msgBlkStart, msgBlkStart+m_rawBlockSize);
			 }
					
			 
             long numEvents = 0;
			 long lastEventIndex; 
	         
	         if (messageData != null)
	         {

				  numEvents = messageData.size();
		         
		         // An empty block still gets one blank entry at its start, whose lastEventIndex
		         // marks that the block ends there.
		         if (numEvents == 0)
		         {
		              tmp                     = m_traceEventDataCache.get(startEventIndex);

		              if (tmp == null)
		              {
		             	 m_traceEventDataCache.put(startEventIndex, new TraceEventData(startEventIndex, startEventIndex, startEventIndex));
		              }
		              
		             else
		             {
		            	 tmp.init();
		             }
			        }
		                 
				   else
				   {
						
				      // Entries for the block are created or reset before visiting. For example,
				      // start 200 with 5 events gives entries 200 to 204, each with lastEventIndex
				      // 204, and a request for 206 then finds no entry and returns null.
				      lastEventIndex          = startEventIndex+numEvents-1;
				      for(long j=startEventIndex; j<=lastEventIndex; ++j) {
				              tmp   = m_traceEventDataCache.get(j);
				              
				              if (tmp == null)
				              {
				             	 m_traceEventDataCache.put(j, new TraceEventData(j, startEventIndex, lastEventIndex));
				              }
				              
				             else
				             {
				            	 tmp.init();
				             }
						}
				
					  // The visitor starts at the block's first entry and fills the cached entries
					  // in order.
					  m_traceEventVisitor.setEventIndex(startEventIndex);
					  messageData.accept(m_traceEventVisitor);
				   }
	         }

		      eventData   = m_traceEventDataCache.get(eventIndex);
	
			  return eventData;

			 
		
	    }
		
		
        @Override
		public boolean isLoadingData() {
			return m_isLoadingData;
		}

		@Override
		public void setIsLoadingData(boolean isAccessingData) {
			m_isLoadingData = isAccessingData;
		}
	    
		private final class MyTraceEventVisitor extends DefaultTraceEventVisitor
		{
			MyTraceEventVisitor(ITraceEventModel model)
			{
				super(model);
				
			}
			
			@Override
			public void printEventInfo(nsISupports event, String eventLabel)
			{
					// The entry must already be in the cache; if it is missing, the event is
					// skipped without advancing the index.
					this.lastElement = m_model.getEventData(_eventIndex);
					
					if (lastElement == null)
						return;
					
					_eventIndex++;
					TraceEventData  eventData                = lastElement;
					eventData.label        = eventLabel;
					
                    // Failures are ignored, so the entry keeps whatever fields were set before the
                    // error.
                    try {
						IsaTraceEvent event1               = (IsaTraceEvent) event.queryInterface("{91fe10e5-c8c7-4bfe-96ce-d65745970df7}"); // cast to IsaTraceEvent
                   
						eventData.desc         = event1.getDescription();
						IsaTraceSource   trcSrc  = event1.getTraceSource();
						eventData.source       =  trcSrc.getName();
                        IsaUInt64 timestamp = event1.getTimeStamp();
                        eventData.timestamp = timestamp.asDecString();
                        IsaEventID eventID = event1.getEventID();
                        // The raw message index and the event offset are each rebuilt from their
                        // upper and lower parts.
                        eventData.rawMsg    =  eventID.getRawMsgIndex().getUpper() << 32;
                        eventData.rawMsg    |=  eventID.getRawMsgIndex().getLower();
                        eventData.rawMsgEventIndex    =  eventID.getEventOffset().getUpper() << 32;
                        eventData.rawMsgEventIndex    |=  eventID.getEventOffset().getLower();
                        if (eventData.rawMsg != -1)
                        {
                        	Long key = new Long(eventData.rawMsg);
                        	Long   indx;
                        	
                        	indx = m_raw_to_table_index.get(key);
                        	
                        	if (indx == null)
                        	{
                        		m_raw_to_table_index.put(key, new Long(eventData.index));
                        	}
                        }
					} catch (Throwable e) {
					}
                    
			}
		}
		
	}
