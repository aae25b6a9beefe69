package com.elnerix.sa.ui.traceviewer.models.impl;

import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.traceviewer.models.AbstractRawTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.ISearchEventModel;
import com.elnerix.sa.ui.traceviewer.models.IStorageModel;
import com.elnerix.sa.ui.traceviewer.models.LRUCache;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.utils.MonitorUtil;

import java.net.URI;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.mozilla.interfaces.IsaAnalysisDataVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaSearchSupport;
import org.mozilla.xpcom.XPCOMException;

/**
 * 
 * RawTraceEventModelImpl handle operations related to the Raw Trace Events
 * 
 */
public class RawTraceEventModelImpl extends
		AbstractRawTraceEventModel implements IStorageModel, ISearchEventModel	{

	private String storageDirectory = null;
	private String baseFileName = null;
	private String filterText = "";

	/**
	 * RawTraceTreeImpl sizes its parent lines with a literal 50, so RAW_BLOCK_SIZE must stay 50
	 * for tree rows and message blocks to line up.
	 */
	private final static int MAX_EVENTS_PER_ROW = 100;
	private final static int MAX_EVENT_RECORD_SIZE = 100;
	private final static int RAW_BLOCK_SIZE = 50; 
	private final static int DATA_CACHE_SIZE = 20000;
	private static Logger LOGGER = Logger
			.getLogger(RawTraceEventModelImpl.class);  
	
	public RawTraceEventModelImpl() {
		super(MAX_EVENTS_PER_ROW, MAX_EVENT_RECORD_SIZE, RAW_BLOCK_SIZE, DATA_CACHE_SIZE);
	}

	/**
	 * @return the value of the storage directory containing input file
	 */
	public String getStorageDir() {
		return storageDirectory;
	}

	/**
	 * @return the value of the base file name
	 */
	public String getBaseFileName() {
		return baseFileName;
	}

	/**
	 * Disposes the TraceEventModelImpl.
	 */
	@Override
	public void dispose(){
		// Request an empty range from the data accessor before disposing.
		if (m_dataAccessor != null) {
			m_dataAccessor.getData(0, 0);
		}
		super.dispose();
	}

	/**
	 * {@inheritDoc} This performs some TraceEventModelImpl specific
	 * initialization, it sets a TraceContentProvider in the plugin activator
	 * and initializes the trace file data accessor
	 */
	@Override
	protected void doInitTraceModel(IProgressMonitor monitor, Object input) {
		// Any other input type leaves m_dataAccessor unset, and initialize() then only logs an
		// error. The config file is <storageDirectory>/<baseFileName>.dpconfig.
		if (input instanceof StorageEditorInput) {
			StorageEditorInput rtInput = (StorageEditorInput) input;
			
			storageDirectory = rtInput.getStorageDirectory();
			baseFileName = rtInput.getBaseFileName();
			
			String inputFileName = rtInput.getStorageDirectory() + "/"
					+ rtInput.getBaseFileName() + "." + "dpconfig";
			
			IPath path = new Path(inputFileName);
			IFile file = null;
			// If the path is an absolute path then get the file handle in a way which supports absolute paths
			// If its not an absolute path, then get it from the workspace root
			if (path.isAbsolute() && path.isValidPath(inputFileName)) {
				URI pathURI = URIUtil.toURI(path);
				IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(pathURI);
				boolean found = false;
				for (IFile fileIter: files) {
					if (fileIter.exists()) {
						file = fileIter;
						found = true;
						break;
					}
				}
				if (!found) {
					LOGGER.error("Failed to find " + inputFileName + " in workspace");
					throw new RuntimeException("Failed to find workspace file " + inputFileName);
				}
			} else {
				file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
			}
			SAUIPlugin.getTraceContentProvider().setContent(file);
			m_dataAccessor = SAUIPlugin.getTraceContentProvider()
					.getContentDataAccessor();
		}
	}

	@Override
	public TraceEventData getEventData(long eventIndex) {
		// Indices at or past m_maxNumEvents give null without touching the cache; negative indices
		// are not rejected.
		if (eventIndex >= m_maxNumEvents) 
			return null;
		return m_traceEventDataCache.get(eventIndex);
	}

	/** 
	 * {@inheritDoc}
	 * Initialization steps:
	 * 1. doInitTraceModel
	 * 2. doInitFindFilter
	 * 3. doInitEventData
	 * 4. doInitVisitor
	 * 5. new LRUCache: m_traceEventDataCache
	 */	  
	public void initialize(IProgressMonitor monitor, Object input) {
		// Order matters: the filter, event data and visitor all need the data accessor, and the
		// cache is allocated last. A cancel after the filter step returns before any of the later
		// steps run. The finally block calls monitor.done() on every exit, including exceptions.
		try {
			// Initialize the trace model
			doInitTraceModel(monitor, input);

			if (m_dataAccessor != null) {
				// Initialize the find-filter
				doInitFindFilter();

				if (MonitorUtil.isCanceled(monitor))  {
					return;
				}
				// Initialize the event data
				doInitEventData();

				// Initialize the event visitor
				doInitVisitor();

				// Allocate the cache
				m_traceEventDataCache = new LRUCache<Long, TraceEventData>(m_eventDataCacheSize);
			}
			else	{
				LOGGER.error("[RawTraceEventModelImpl]: Data Accessor not initialized!");
			}
		}
		finally  {
			if (monitor != null) {
				monitor.done();
			}
		}
	}

	public void setVisitor(AbstractTraceEventVisitor visitor) {
		m_traceEventVisitor = visitor;
	}

	public boolean isEventIndexValid(long eventIndex) {
		  // Only the upper bound is checked; a negative index counts as valid.
		  if(eventIndex < m_maxNumEvents) {
		    return true;
		  } else {
		    return false;
		  }
	}

	public long getMessageBlkForIndex(long eventIndex) {
		// With 50 events per block, event 123 is in block 2, and block 2 starts at event 100.
		return eventIndex / RAW_BLOCK_SIZE;
	}

	public long getFirstEventforMessageBlock(long msgBlk) {
		return msgBlk * RAW_BLOCK_SIZE;
	}
	
	/** 
	 * {@inheritDoc}
	 */	
	public Vector<TraceEventData> getMessageData(long messageBlk) {
		TraceEventData eventData = null;
		// Check if the index of the event is out of range
		if (messageBlk >= (m_totalNumRawData + RAW_BLOCK_SIZE - 1) / RAW_BLOCK_SIZE)	{
			return null;
		}

		// Check if the selected message block is already cached 
		eventData = m_traceEventDataCache.get(messageBlk * m_maxEventsPerRawData * RAW_BLOCK_SIZE);
		
		if (eventData != null)	{
			Vector<TraceEventData> eventDataVector = new Vector<TraceEventData>();
			
			int cnt = 0;
			while (eventData != null) {
				eventDataVector.add(eventData);
				cnt++;
				eventData = m_traceEventDataCache.get(messageBlk * m_maxEventsPerRawData * RAW_BLOCK_SIZE + cnt);
			}
			return eventDataVector;
		}

		IsaAnalysisDataVector events = null;

		// filterText is applied only when no filter set is active; with a filter set, the filter
		// set supplies the data.
		if (m_filterSet == null) {
			try {
				if (m_dataAccessor != null)	{
					// The range is inclusive: block 2 asks for raw entries 100..149. With no
					// accessor, events stays null and only already-cached entries are returned.
					events = m_dataAccessor.getFilteredData(
							1L * messageBlk * RAW_BLOCK_SIZE, 1L
									* (messageBlk + 1) * RAW_BLOCK_SIZE - 1, filterText);
				}
			}
			catch (XPCOMException e) {
				// The model is marked invalid, given an error status and listeners are notified
				// before the exception is rethrown to the caller.
				MorphoUtils.attachXPCOMException(e, m_dataAccessor);
				setValid(false);
				setStatus(new Status(IStatus.ERROR, UIMessages.RawTraceEventModel_TraceViewer, 
						IStatus.ERROR, UIMessages.RawTraceEventModel_Error, e));
				notifyError(getStatus());
				throw e;
			}
		} else {
			try {
				events = m_filterSet.getData(
						1L * messageBlk * RAW_BLOCK_SIZE, 1L
								* (messageBlk + 1) * RAW_BLOCK_SIZE - 1);
			}
			catch (XPCOMException e) {
				MorphoUtils.attachXPCOMException(e, m_filterSet);
				setValid(false);
				setStatus(new Status(IStatus.ERROR, UIMessages.RawTraceEventModel_TraceViewer, 
						IStatus.ERROR, UIMessages.RawTraceEventModel_Error, e));
				notifyError(getStatus());
				throw e;
			}
		}

		long numEvents = 0;

		if (events != null) {
			numEvents = events.size();
			long firstIndex = 1L * messageBlk * m_maxEventsPerRawData * RAW_BLOCK_SIZE;
			
			if (numEvents != 0) {

				// Add events to the cache
				
				long lastIndex = firstIndex + numEvents - 1; // last index of events in the vector

				// Entries that already exist are reset with init() rather than replaced, so the
				// same objects stay in the cache. New entries record their block and the block's
				// last key.
				for (long index = firstIndex; index <= lastIndex; index++) { // fill up the cache with event data
					eventData = m_traceEventDataCache.get(index);
					
					// create a a new eventdata for index if it doesn't already exist
					if (eventData == null) {
						eventData = new TraceEventData(index, messageBlk, lastIndex);
						m_traceEventDataCache.put(index,eventData);
					} else {
						// If it already exists, clear the old info using the init function
						eventData.init();
					}
				}

				// The visitor is given the block's first cache key before the events are walked.
				m_traceEventVisitor.setEventIndex(firstIndex); // Updates the event index of the visitor
				events.accept(m_traceEventVisitor);
				
			} // if numevents != 0 
		} // if events != null

		Vector<TraceEventData> eventDataVector = new Vector<TraceEventData>();
		
		// Return the data that are within this block and in the cache
		int cnt = 0;
		// If no events came back, the result is whatever was already cached for this block,
		// possibly an empty vector, never null.
		eventData = m_traceEventDataCache.get(messageBlk * m_maxEventsPerRawData * RAW_BLOCK_SIZE + cnt);
		while (eventData != null) {
			eventDataVector.add(eventData);
			cnt++;
			eventData = m_traceEventDataCache.get(messageBlk * m_maxEventsPerRawData * RAW_BLOCK_SIZE + cnt);
		}
		return eventDataVector;
	}

	/**
	 * This method asks the data accessor's search support to find the index of the record which matches 
	 * the search string and filter string
	 * 
	 * @return String index of the matching record, or "-1" if search is not supported.
	 */
	public String search(IsaProgressMonitor progressMonitor, String searchString, String filterString, String currentIndex, long flags) {

		// Returns "-1" when the accessor offers no search support. m_dataAccessor must be set, or
		// this throws NullPointerException.
		IsaSearchSupport searchSupport = (IsaSearchSupport) m_dataAccessor.queryInterface("{1cfdf847-34b8-4d28-bc13-927f7ac0aad4}");
		if(searchSupport != null) {
			return searchSupport.search(progressMonitor, searchString, filterString, currentIndex ,flags);
		}
		else
		return "-1";
	}
	
	/**
	 * This method calls cancelSearch() on the data accessor's search support to cancel the current search operation
	 */
	public void cancelSearch() {
		// Does nothing when the accessor offers no search support.
		IsaSearchSupport searchSupport = (IsaSearchSupport) m_dataAccessor.queryInterface("{1cfdf847-34b8-4d28-bc13-927f7ac0aad4}");
		if(searchSupport != null) {
			searchSupport.cancelSearch();
		}
	}
	/**
	 * Allows client to set raw Filter Text.
	 *
	 * @param filterText , String.
	 */
	public void setFilterText(String filterText) {
		this.filterText = filterText;
	}

	/**
	 * @return filterText, String.
	 */
	public String getFilterText() {
		return filterText;
	}
}
