package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.disassembly.IDisassemblyInstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.IMixedInstructions;
import com.elnerix.sa.ui.traceviewer.disassembly.InstructionsOnly;
import com.elnerix.sa.ui.traceviewer.disassembly.MixedInstructions;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.ISASourceBrowser;
import com.elnerix.sa.ui.utils.Address;
import com.elnerix.sa.ui.utils.MonitorUtil;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.StatusHandler;
import org.mozilla.interfaces.IcwError;
import org.mozilla.interfaces.IcwErrorInfo;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFilterSet;
import org.mozilla.interfaces.IsaFilterSupport;
import org.mozilla.interfaces.IsaFindSupport;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.XPCOMException;

/**
 * Generic trace event model.
 */
public abstract class AbstractTraceEventModel implements IDisassemblyInstructionsOnly, IMixedInstructions,
		ITraceEventModel {

	/** The size of the {@link TraceEventData} LRU cache. */
	protected final int m_eventDataCacheSize;
	/**
	 * The max number of events expected.
	 */
	protected long m_maxNumEvents = 0;
	
	/** LRU Cache of raw event data accessed by trace event ID. */
	protected LRUCache<Long, TraceEventData> m_traceEventDataCache;
	/** Event visitor */
	protected AbstractTraceEventVisitor m_traceEventVisitor = null;
	/** Interface to access the event data. */
	protected IsaDataAccessor m_dataAccessor = null;
	/** Interface to filter the event data. */
	protected IsaFilterSupport m_filterSupport = null;
	/** Interface to find in the event data. */
	protected IsaFindSupport m_findSupport = null;
	/** Source browser */
	protected ISASourceBrowser m_sourceBrowser;
	/**
	 * Whether or not we are currently loading reloading data.
	 */
	protected boolean m_isLoadingData = false;
	
	/** The current filter expression. */
	protected DataExpression m_filterExpression = null;
	/** The current filter set. */
	protected IsaFilterSet m_filterSet = null;

	/**
	 * Set to true by initialize(..., IsaDataAccessor); subclasses change it through setValid.
	 */
	private boolean m_modelIsValid = false;

	private IStatus m_modelStatus = Status.OK_STATUS;

	private StatusHandler m_listener = null;

	private static Logger LOGGER = Logger.getLogger(AbstractTraceEventModel.class);

	/**
	 * Only stores the value, with no range check; the default chunk size is 10.
	 */
	@Override
	public void setEventRequestSize(int eventRequestSize) {
		m_eventRequestSize = eventRequestSize;
	}

	/**
	 * Chunk size to request.
	 */
	protected int m_eventRequestSize = 10;

	/** CPU clock frequency; -1 when not set. */
	protected double m_cpuClockFreq = -1.0;

	/**
	 * Create an {@link AbstractTraceEventModel} with the default event cache size of 20K.
	 * 
	 */
	public AbstractTraceEventModel() {
		// A default model caches up to 20000 events once initialize creates the cache.
		this(20000);
	}

	/**
	 * Create an {@link AbstractTraceEventModel} with the given event cache size ({@link #AbstractTraceEventModel(int)}).
	 * 
	 * @param dataCacheSize the {@link TraceEventData} LRU cache size
	 */
	protected AbstractTraceEventModel(int dataCacheSize) {
		// Only the size is recorded here; the cache itself is built in initialize, so
		// m_traceEventDataCache is null until then.
		m_eventDataCacheSize = dataCacheSize;
		m_isDisposed = false;
	}

	public boolean isValid() {
		return m_modelIsValid;
	}

	protected void setValid(boolean state) {
		m_modelIsValid = state;
	}

	public IStatus getStatus() {
		return m_modelStatus;
	}
	
	protected void setStatus(IStatus newStatus) {
		m_modelStatus = newStatus;
	}

	@Override
	public void setFilterExpression(DataExpression in_filterExpression) {
		m_filterExpression = in_filterExpression;
	}
	
	/**
	 * Returns the error message reported by the XPCOM callee, or the exception's
	 * message if the callee provides none.
	 * 
	 * @param exception the exception that was raised
	 * @param callee the XPCOM object that raised it
	 * @return the error message
	 */
	public static String extractXpcomErrorMessage(Throwable exception, nsISupports callee) {
		IcwErrorInfo ei;
		// An XPCOMException from the interface query or getError is swallowed, and a null IcwError
		// also falls back to the exception's localized message.
		try {
			ei = (IcwErrorInfo) callee.queryInterface("{1b859a66-4314-4bac-a571-909475534935}");
			IcwError e = ei.getError();
			if (e != null) {
				return e.getMessage();
			}
		} catch (XPCOMException e2) {
			;
		}
		return exception.getLocalizedMessage();
	}
	
	@Override
	public IsaFilterSupport getFilterSupport() {
		return m_filterSupport;
	}
	
	public IsaFilterSet getFilterSet() {
		return m_filterSet;
	}

	public IsaFindSupport getFindSupport() {
		return m_findSupport;
	}

	@Override
	public void initialize(ISASourceBrowser sourceBrowserIn, IProgressMonitor monitor, IsaDataProducer dataProducer) {
		TraceModelInitializer traceModelInitializer = new TraceModelInitializer();
		// The accessor made here is passed to the other overload, which stores it again; a null
		// result is only logged there.
		m_dataAccessor = traceModelInitializer.initialize(monitor, dataProducer);
		initialize(sourceBrowserIn, monitor, m_dataAccessor);
	}

	public void initialize(ISASourceBrowser sourceBrowserIn, IProgressMonitor monitor, IsaDataAccessor dataAccessor) {
		
		// Runs before m_dataAccessor is assigned below; through the IsaDataProducer overload the
		// field already holds the new accessor, otherwise it holds whatever was set before.
		doInitTraceModel (monitor, null);
		
		m_dataAccessor = dataAccessor;
		m_isDisposed = false;

		m_modelIsValid = true;

		if (m_dataAccessor != null) {
			// Runs before the cancel check, so find and filter support are set even when
			// initialization is canceled.
			doInitFindFilter();
			// On cancel the monitor is not marked done and the visitor and cache are not created.
			if (MonitorUtil.isCanceled(monitor)) {
				return;
			}
			
			if (monitor != null) {
				monitor.done();
			}
			// A null browser keeps the one set earlier through setSourceBrowser.
			if (sourceBrowserIn != null) {
				m_sourceBrowser = sourceBrowserIn;
			}
			doInitEventData();
			doInitVisitor();
			// The cache is rebuilt on every initialize with an accessor, dropping entries from a
			// previous one.
			m_traceEventDataCache = new LRUCache<Long, TraceEventData>(m_eventDataCacheSize);
		} else {
			LOGGER.error("[initialize(ISASourceBrowser, IProgressMonitor, IsaDataAccessor)]: null data accessor");
		}
	}
	
	@Override
	public InstructionsOnly[] getDisassemblyInstructionsOnly() {
		// Returns null, not an empty array, when there is no visitor or no disassembly.
		if (m_traceEventVisitor == null) {
			return null;
		}
		SortedMap<BigInteger, String> sortedMap = m_traceEventVisitor.getLruDisassemblyMap();
		int numitems = sortedMap.size();
		if (numitems == 0) {
			return null;
		}
		// The map is sorted, so entries come out in ascending address order.
		InstructionsOnly[] inst = new InstructionsOnly[numitems];
		int i = 0;
		for (Iterator<Map.Entry<BigInteger, String>> it = sortedMap.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<BigInteger, String> entry = it.next();
			BigInteger key = entry.getKey();
			String dsms = entry.getValue();
			inst[i++] = new InstructionsOnly(new com.elnerix.sa.ui.utils.Address(key), dsms);
		}
		return inst;
	}
	
	@Override
	public MixedInstructions[] getMixedInstructions() {
		// Unlike getDisassemblyInstructionsOnly, this returns an empty array rather than null.
		if (m_traceEventVisitor == null) {
			return new MixedInstructions[0];
		}
		SortedMap<BigInteger, String> sortedMap = m_traceEventVisitor.getLruDisassemblyMap();
		SortedMap<BigInteger, String> sortedSourceLine = m_traceEventVisitor.getSourceLineMap();
		SortedMap<BigInteger, String> sortedSourceCode = m_traceEventVisitor.getSourceCodeMap();
		int numitems = sortedMap.size();
		if (numitems == 0) {
			return new MixedInstructions[0];
		}
		// each instruction may add a file name, a source line and a disassembly entry
		MixedInstructions[] inst = new MixedInstructions[numitems * 3];
		// For example, 4 instructions give a 12-slot array; slots after the last one written stay
		// null.
		int i = 0;
		// srcInfo carries over between iterations, so a run of instructions on the same source
		// line emits the file and source entries only once.
		String srcInfo = null;
		String srcCode = null;
		int fileID = 0;
		// fileID and lineNo keep their last parsed values, so a disassembly entry with no source
		// line is tagged with the previous line (0 before any).
		int lineNo = 0;
		for (Iterator<Map.Entry<BigInteger, String>> it = sortedMap.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<BigInteger, String> entry = it.next();
			BigInteger key = entry.getKey();
			String dsms = entry.getValue();
			
			String prevSrcInfo = srcInfo;
			srcInfo = sortedSourceLine.get(key);
			// only update source lines if there has been a change
			if (srcInfo != null && (prevSrcInfo == null || srcInfo.compareTo(prevSrcInfo) != 0) ) {
				// The value has the form "fileID,lineNo": "3,42" gives file 3, line 42; a
				// non-numeric part throws NumberFormatException.
				String[] fileValues = srcInfo.split(",");
				fileID = Integer.parseInt(fileValues[0]);
				lineNo = Integer.parseInt(fileValues[1]); 
				
				String simpleFileName = m_traceEventVisitor.getSimpleFilename(fileID);
				
				inst[i++] = new MixedInstructions(new com.elnerix.sa.ui.utils.Address(key), simpleFileName, 1, fileID, lineNo);
				
				srcCode = sortedSourceCode.get(key);
				if (srcCode != null) {
					inst[i++] = new MixedInstructions(new com.elnerix.sa.ui.utils.Address(key), srcCode, 3, fileID, lineNo);
				}
			}
			inst[i++] = new MixedInstructions(new com.elnerix.sa.ui.utils.Address(key), dsms, 2, fileID, lineNo);
		}
		return inst;
	}
	
	@Override
	public abstract TraceEventData getEventData(long eventIndex);

	@Override
	public TraceEventData getEventDataFromCache(long eventIndex) {
		// Indices at or past m_maxNumEvents return null without touching the cache; this method
		// never calls getEventData, so a miss in range also yields whatever the cache returns.
		if (eventIndex >= m_maxNumEvents) {
			return null;
		} else {
			return m_traceEventDataCache.get(eventIndex);
		}
	}

	@Override
	public boolean isLoadingData() {
		return m_isLoadingData;
	}

	@Override
	public void setIsLoadingData(boolean isAccessingData) {
		m_isLoadingData = isAccessingData;
	}

	boolean m_isDisposed = false;

	public boolean isDisposed() {
		return m_isDisposed;
	}

	/**
	 * Dispose of any cached data and references to process objects such as {@link IsaDataAccessor}.
	 */
	@Override
	public void dispose() {
		// Set first, so isDisposed already reports true while the references below are released.
		m_isDisposed = true;
		if (m_traceEventDataCache != null) {
			m_traceEventDataCache.clear();
		}
		if (m_traceEventVisitor != null) {
			m_traceEventVisitor.dispose();
			m_traceEventVisitor = null;
		}
		if (m_dataAccessor != null) {
			// The accessor context is reset before the reference is dropped; the cache object is
			// kept and only emptied.
			m_dataAccessor.resetContext();
			m_dataAccessor = null;
		}
		m_filterSupport = null;
		m_findSupport = null;
		m_sourceBrowser = null;
		m_filterExpression = null;
		m_filterSet = null;
	}

	protected abstract void doInitTraceModel (IProgressMonitor monitor, Object data);

	/**
	 * Gets the data accessor of the trace that the data producer collects.
	 */
	protected void doInitTraceModel(IProgressMonitor monitor, IsaDataProducer dataProducer, Object data) {
		m_dataAccessor = new TraceModelInitializer().initialize(monitor, dataProducer);
	}

	protected void doInitFindFilter() {
		// Without an accessor the previous find, filter and filter set values stay unchanged.
		if ( m_dataAccessor != null) {
			try {
				m_filterSupport = (IsaFilterSupport)m_dataAccessor
					.queryInterface("{583d4821-35e2-4935-9286-52557f6bbdb9}");
			} catch (Exception e) {
				// A failed query leaves filtering unsupported instead of failing initialization.
				m_filterSupport = null;
			}
			try {
				m_findSupport = (IsaFindSupport)m_dataAccessor
					.queryInterface("{1346fe06-7cc3-4507-b9da-8086258586f6}");
			} catch (Exception e) {
				m_findSupport = null;
			}
			// A filter expression set before initialize is applied here; without filter support
			// the expression is ignored and no filter set exists.
			if (m_filterExpression != null && m_filterSupport != null) {
				m_filterSet = m_filterSupport.filterData(m_filterExpression.getIsaDataExpression(), null, null);
			} else {
				m_filterSet = null;
			}
		}
	}

	/**
	 * Internal method to initialize the event data.
	 */
	protected abstract void doInitEventData();
	
	protected void doInitVisitor() {
		// Overridable; the default visitor is given this model.
		m_traceEventVisitor = new DefaultTraceEventVisitor(this);
	}

	@Override
	public void setSourceBrowser(ISASourceBrowser sourceBrowser) {
		m_sourceBrowser = sourceBrowser;
	}

	@Override
	public ISASourceBrowser getSourceBrowser() {
		return m_sourceBrowser;
	}

	/**
	 * Retrieve the event data cache size.
	 */
	public int getEventDataCacheSize() {
		return m_eventDataCacheSize;
	}

	/**
	 * Retrieve the maximum number of events.
	 */
	@Override
	public long getMaxNumEvents() {
		return m_maxNumEvents;
	}

	/**
	 * Get the event visitor.
	 */
	@Override
	public AbstractTraceEventVisitor getVisitor() {
		return m_traceEventVisitor;
	}

	/**
	 * Set the event visitor.
	 */
	@Override
	public void setVisitor(AbstractTraceEventVisitor eventVisitor) {
		m_traceEventVisitor = eventVisitor;
	}

	public void setStatusListener(StatusHandler listener) {
		m_listener = listener;
	}

	public void notifyError(IStatus status) {
		if (m_listener != null) {
			// The message argument is empty; without a listener the status is dropped.
			m_listener.show(status, "");
		}
	}

	public String[] getProgramTraceSourceNames () {
		return new String[0];
	}
	
	public boolean timestampsStartFromZero () {
		return false;
	}
	
	public void clearDataCache() {
		m_traceEventDataCache.clear();
	}
}
