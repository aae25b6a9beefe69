/*
 * Event model that opens either a stored trace or a raw trace file through a
 * TraceEventModelInitializer, then serves events by index through an LRU cache. initialize must
 * run first: it builds the data accessor, the filter, the event count, the visitor and the cache,
 * in that order. getEventData fills the cache a block at a time, creating or resetting one
 * TraceEventData per fetched event and letting the visitor fill them. The storage directory and
 * base file name it records also tell the data provider where to put its config file, and search
 * requests go to the accessor's search interface.
 */
package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.sa.ui.UIConstants;
import com.elnerix.sa.ui.editor.trace.ITraceFileEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.ISearchEventModel;
import com.elnerix.sa.ui.traceviewer.models.IStorageModel;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModelInitializer;
import com.elnerix.sa.ui.traceviewer.models.LRUCache;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.TraceEventModelInitializer;
import com.elnerix.sa.ui.utils.MonitorUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaAnalysisDataVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaSearchSupport;

public class TraceEventModelImpl extends AbstractTraceEventModel implements IStorageModel, ISearchEventModel {
	
	/**
	 * Set only for StorageEditorInput and cleared for trace-file inputs; the getters expose these
	 * values, and the visitor setup and the raw FIFO path are built from them.
	 */
	private String storageDirectory = null;
	private String baseFileName = null;

	TraceEventModelInitializer m_TraceModelInitializer;
	
	@Override
	public String getStorageDir() {
		return storageDirectory;
	}

	@Override
	public String getBaseFileName() {
		return baseFileName;
	}
	
	public TraceEventModelImpl() {
		super(10000);
	}
	
	@Override
	public void dispose() {
		// The accessor is touched only if initialization created one, and it is reset before the
		// base class disposes its own state.
		if (m_dataAccessor != null) {
			// close open files
			m_dataAccessor.getData(0, 0);
			m_dataAccessor.resetContext();
		}
		super.dispose();
	}
	
	/**
	 * Create an event model initializer and get the output.
	 * Set the values in the calling class and do other internal initializations.
	 *  
	 */

	@Override
	protected void doInitTraceModel(IProgressMonitor monitor, Object input) {
		// A StorageEditorInput or a trace file input sets m_dataAccessor. For any other input it
		// stays as it was.
		if (input instanceof StorageEditorInput) {
			// A stored trace is decoded with a single decoder stage given the directory and base
			// file name, and the resulting accessor replaces m_dataAccessor.
			StorageEditorInput storageInput = (StorageEditorInput)input;
			storageDirectory = storageInput.getStorageDirectory();
			baseFileName = storageInput.getBaseFileName();
			String producerName = "Stored Trace File Binary";
			String targetTypeName = "Stored Trace File Binary";
			m_TraceModelInitializer = new TraceEventModelInitializer(producerName, targetTypeName);
			ITraceEventModelInitializer.TraceConfigStruct[] config;
			ITraceEventModelInitializer.TraceConfigStruct decodeConfig;
			Map<String, String> decodeAttrib;
			decodeAttrib = new HashMap<String, String>();
			decodeAttrib.put("Input:Input Path", storageInput.getStorageDirectory());
			decodeAttrib.put("Input:Base File Name", storageInput.getBaseFileName());
			decodeConfig = new ITraceEventModelInitializer.TraceConfigStruct("Storage Trace Decoder", decodeAttrib);
			config = new ITraceEventModelInitializer.TraceConfigStruct[] { decodeConfig };
			m_dataAccessor = m_TraceModelInitializer.initialize(monitor, config);
		} else if (input instanceof ITraceFileEditorInput) {
			// A raw trace file, read by the file probe and decoded with its program (the ELF) by the
			// ARM analyzer's trace file producer; it has no storage.
			ITraceFileEditorInput fileInput = (ITraceFileEditorInput)input;
			// Clearing both fields makes getConfigPathFromModel in the data provider return null,
			// so time settings are not saved for this input.
			storageDirectory = baseFileName = null;
			m_TraceModelInitializer = new TraceEventModelInitializer("ARM Trace Probe File", "ARM Trace Probe File");
			// Two stages are passed in order: first the file probe, given the file path and the
			// binary or text format, then the decoder, given the target image path.
			Map<String, String> probeAttrib = new HashMap<String, String>();
			probeAttrib.put(UIConstants.FILE_PROBE_INPUT_FILE, fileInput.getFilePath());
			probeAttrib.put(UIConstants.FILE_PROBE_INPUT_FORMAT, fileInput.isBinary() ? UIConstants.FILE_PROBE_FORMAT_BINARY : UIConstants.FILE_PROBE_FORMAT_TEXT);
			Map<String, String> decodeAttrib = new HashMap<String, String>();
			decodeAttrib.put("Common:Target Image", fileInput.getElfPath());
			m_dataAccessor = m_TraceModelInitializer.initialize(monitor, new ITraceEventModelInitializer.TraceConfigStruct[] {
					new ITraceEventModelInitializer.TraceConfigStruct(UIConstants.FILE_PROBE_NAME, probeAttrib),
					new ITraceEventModelInitializer.TraceConfigStruct("Trace Decoder", decodeAttrib) });
		}
	}
	
    @Override
    public TraceEventData getEventData(long eventIndex) {

    	// Indices at or beyond the event count give null without touching the accessor.
    	if (eventIndex >= m_maxNumEvents) {
    		return null;
    	}

    	TraceEventData eventData = m_traceEventDataCache.get(eventIndex);
    	if (eventData != null) {
    		return eventData;
    	}

    	// trace cache miss
    	IsaAnalysisDataVector eventVector = null;
    	// Block size on a cache miss: unfiltered with m_eventRequestSize -1 asks for everything
    	// from eventIndex to the last event, unfiltered otherwise asks up to eventIndex +
    	// m_eventRequestSize, and filtered always asks up to eventIndex + 50.
    	if (m_filterSet == null) {
    		if (m_eventRequestSize == -1) {
    			eventVector = m_dataAccessor.getData(eventIndex, getMaxNumEvents() - 1);
    		} else {
    			eventVector = m_dataAccessor.getData(eventIndex, eventIndex + m_eventRequestSize);
    		}
    	} else {
    		eventVector = m_filterSet.getData(eventIndex, eventIndex + 50);
    	}

    	// Reset the event core cache so that it can hold the events of the event vector
    	long numEvents = 0;
    	if (eventVector != null) {
    		numEvents = eventVector.size();
    		if (numEvents != 0) {
    			// Every event in the block gets a cache entry carrying the block's first and last
    			// index, so eventIndex 100 with 20 events gives entries 100 to 119, each bounded
    			// by 100 and 119. Existing entries are reset with init() rather than replaced, and
    			// the visitor then starts at eventIndex and fills them from the vector.
    			long lastEventIndex = eventIndex + numEvents - 1;
    			for (long i = eventIndex; i <= lastEventIndex; i++) {
    				if ((eventData = m_traceEventDataCache.get(i)) == null) {
    					// Need to create a new entry in the cache
    					m_traceEventDataCache.put(i, new TraceEventData(i, eventIndex, lastEventIndex));
    				} else {
    					eventData.init();
    				}
    			}
    			m_traceEventVisitor.setEventIndex(eventIndex);
    			m_traceEventVisitor.readRawFifo(numEvents, eventVector, storageDirectory + '/' + baseFileName + "." + "rawTrace");
    			eventVector.accept(m_traceEventVisitor);
    		} else {
    			// An empty vector still leaves one entry for eventIndex, bounded by itself, so the
    			// lookup below finds something.
    			if ((eventData = m_traceEventDataCache.get(eventIndex)) == null) {
    				// Need to create a new entry in the cache
    				m_traceEventDataCache.put(eventIndex, new TraceEventData(eventIndex, eventIndex, eventIndex));
    			} else {
    				eventData.init();
    			}
    		}
    	}

    	// When the accessor returned null, nothing was added and this lookup gives null.
    	eventData = m_traceEventDataCache.get(eventIndex);
    	return eventData;
    }

	@Override
	public void initialize(IProgressMonitor monitor, Object input) {
		// First call the helper function which initializes the trace model's data accessor.
		doInitTraceModel(monitor, input);

		// If doInitTraceModel leaves m_dataAccessor null, nothing else is set up.
		if (m_dataAccessor != null) {
			// Create the Filter object if needed.
			doInitFindFilter();

			// A cancel here returns before the event count, visitor and cache are set.
			if (MonitorUtil.isCanceled(monitor))
				return;

			if (monitor != null)
				monitor.done();

			// Initialize event data constants.
			doInitEventData();

			doInitVisitor();

			// We need to initialize the visitor important constants.
			m_traceEventVisitor.initialize(storageDirectory, baseFileName);

			// Recreate the event data cache.
			m_traceEventDataCache = new LRUCache<Long, TraceEventData>(m_eventDataCacheSize);
		}
	}

	@Override
	public void setVisitor(AbstractTraceEventVisitor eventVisitor) {
		m_traceEventVisitor = eventVisitor;
		// Uses the storage fields of the input last passed to initialize, or null before any
		// input.
		m_traceEventVisitor.initialize(storageDirectory, baseFileName);
	}

	@Override
	protected void doInitEventData() {
		if (null == m_filterExpression) {
			m_maxNumEvents = m_dataAccessor.getCount();
		} else {
			m_maxNumEvents = m_filterSet.getCount();
		}
	}

	@Override
	public boolean isEventIndexValid(long eventIndex) {
		// Uses the same bound as getEventData: true for any index below m_maxNumEvents.
		if (eventIndex < m_maxNumEvents) {
			return true;
		} else {
			return false;
		}
	}
	
    @Override
    public String search(IsaProgressMonitor progressMonitor, String searchString, String filterString, String currentIndex, long flags) {
    	
    	// The accessor is asked for its search interface by ID, so m_dataAccessor must be non-null
    	// here; without that interface "-1" is returned, matching TraceDataProviderImpl.search.
    	IsaSearchSupport searchSupport = (IsaSearchSupport)m_dataAccessor.queryInterface("{1cfdf847-34b8-4d28-bc13-927f7ac0aad4}");
    	if (searchSupport != null) {
    		return searchSupport.search(progressMonitor, searchString, filterString, currentIndex, flags);
    	} else {
    		return "-1";
    	}
    }
    
    @Override
    public void cancelSearch() {
    	
    	// Uses the same interface ID as search, and does nothing when the accessor has no search
    	// support.
    	IsaSearchSupport searchSupport = (IsaSearchSupport)m_dataAccessor.queryInterface("{1cfdf847-34b8-4d28-bc13-927f7ac0aad4}");
    	if (searchSupport != null) {
    		searchSupport.cancelSearch();
    	}
    }

}
