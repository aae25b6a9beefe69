/*
 * Supplies data keys and (timestamp, value) series from one of two sources: a runtime input's
 * in-memory sample list when that list holds samples, or a stored trace read through a storage
 * trace decoder. initialize opens the decoder through doInitTraceModel, importing a .datavis text
 * file first when no .trace file exists, and then sets event counts, the visitor and the cache.
 * Each query method checks the runtime list first. Otherwise, on first use, it streams the whole
 * trace through DataVisualizationTraceEventVisitor in chunks and answers from what the visitor
 * collected.
 */
package com.elnerix.sa.ui.editor.datavisualization;

import com.elnerix.sa.ui.editor.trace.IStorageEditorInput;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventModel;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventVisitor;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModelInitializer;
import com.elnerix.sa.ui.traceviewer.models.LRUCache;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;
import com.elnerix.sa.ui.traceviewer.models.TraceEventModelInitializer;
import com.elnerix.sa.ui.utils.DataVisualizationImportUtils;
import com.elnerix.sa.ui.utils.MonitorUtil;
import com.elnerix.sa.ui.utils.SaUiUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.mozilla.interfaces.IsaAnalysisDataVector;

public class DataVisualizationModel extends AbstractTraceEventModel {

    TraceEventModelInitializer m_TraceModelInitializer;
    IStorageEditorInput m_editorInput;

    private static final int DATA_CHUNK_SIZE = 1000;

    public DataVisualizationModel() {
        super(10000);
    }

    @Override
    public void dispose() {
        if (m_dataAccessor != null) {
            m_dataAccessor.getData(0, 0);
        }
        super.dispose();
    }

    @Override
    protected void doInitVisitor() {
        // No visitor is created while runtime samples exist, because the query methods then read
        // the sample list directly.
        if (m_editorInput instanceof IRuntimeEditorInput) {
            IRuntimeEditorInput input = (IRuntimeEditorInput) m_editorInput;
            if( input.getRuntimeDataCount() > 0 ) {
                return;
            }
        }
        m_traceEventVisitor = new DataVisualizationTraceEventVisitor();
    }

    @Override
    protected void doInitTraceModel(IProgressMonitor monitor, Object input) {
        if (input instanceof IStorageEditorInput) {
            m_editorInput = (IStorageEditorInput)input;
            if (m_editorInput instanceof IRuntimeEditorInput) {
                IRuntimeEditorInput rti = (IRuntimeEditorInput) m_editorInput;
                if (rti.getRuntimeDataCount() > 0) {
                    return;
                }
            }

            String producerName = "Stored Trace File Binary"; //$NON-NLS-1$
            String targetTypeName = "Stored Trace File Binary"; //$NON-NLS-1$
            String resultsDirectory = m_editorInput.getStorageDirectory();
            String baseFileName = m_editorInput.getBaseFileName();
            // For example, directory "/ws/proj/results" and base name "run1" give
            // "/ws/proj/results/run1.datavis" and "/ws/proj/results/run1.trace".
            String dataVisFilePath = resultsDirectory + '/' + baseFileName + "." + "datavis"; //$NON-NLS-1$ //$NON-NLS-2$
            String traceFilePath = resultsDirectory + '/' + baseFileName + "." + "trace"; //$NON-NLS-1$ //$NON-NLS-2$
            File dataVisFile = new File(dataVisFilePath);
            File traceFile = new File(traceFilePath);
            // Text data is imported only when no trace file exists yet, so an existing trace is
            // not imported again.
            if(dataVisFile.exists() && !traceFile.exists()) {
                IProject project = getProjectFromStoragePath(resultsDirectory);
                String arch = SaUiUtils.getArchId(m_editorInput);
                DataVisualizationImportUtils.importDataFromTxt(project, dataVisFilePath, arch);
            }
            m_TraceModelInitializer = new TraceEventModelInitializer(producerName, targetTypeName);
            Map<String,String> decodeAttrib = new HashMap<String,String>();
            decodeAttrib.put("Input:Input Path", m_editorInput.getStorageDirectory()); //$NON-NLS-1$
            decodeAttrib.put("Input:Base File Name", m_editorInput.getBaseFileName()); //$NON-NLS-1$
            ITraceEventModelInitializer.TraceConfigStruct decodeConfig = new ITraceEventModelInitializer.TraceConfigStruct("Storage Trace Decoder", decodeAttrib); //$NON-NLS-1$
            ITraceEventModelInitializer.TraceConfigStruct[] config = { decodeConfig };
            // The decoder receives the storage directory and base file name through the attribute
            // map, and the result becomes the accessor that processTraceEventData reads from.
            m_dataAccessor = m_TraceModelInitializer.initialize(monitor, config);
        }
    }

    private IProject getProjectFromStoragePath(String resultsDirectory) {
        IPath projPath = new Path(resultsDirectory);
        // The project name is the second-to-last path segment; "/ws/proj/results" gives "proj".
        String projName = projPath.segment(projPath.segmentCount() - 2);
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
        return project;
    }

    @Override
    public TraceEventData getEventData(long eventIndex) {
        // Events are not returned one at a time; data is read only in bulk through the visitor.
        return null;
    }

    /**
     * Reads the whole event range and passes each non-null vector to the visitor. Without a filter
     * set, ranges are inclusive chunks of m_eventRequestSize events: with 2500 events and chunks
     * of 1000, it requests 0–999, 1000–1999 and 2000–2999. The last request reaches past the
     * count.
     */
    protected void processTraceEventData() {
        IsaAnalysisDataVector eventVector = null;
        for (int eventIndex = 0; eventIndex < getMaxNumEvents();) {
            if (m_filterSet == null) {
                if (m_eventRequestSize == -1) {
                    eventVector = m_dataAccessor.getData(eventIndex, getMaxNumEvents() - 1);
                    eventIndex += getMaxNumEvents();
                } else {
                    eventVector = m_dataAccessor.getData(eventIndex, eventIndex + m_eventRequestSize - 1);
                    eventIndex += m_eventRequestSize;
                }
            } else {
                eventVector = m_filterSet.getData(eventIndex, getMaxNumEvents());
                eventIndex += getMaxNumEvents();
            }
            if (eventVector != null) {
                eventVector.accept(m_traceEventVisitor);
            }
        }
    }

    @Override
    public void initialize(IProgressMonitor monitor, Object input) {
        // Order matters: the accessor must exist before the filter and counts, and the counts
        // before the visitor and cache. On cancel it returns before any of the latter are set.
        doInitTraceModel(monitor, input);

        if (m_dataAccessor != null) {
            doInitFindFilter();

            if (MonitorUtil.isCanceled(monitor)) {
                return;
            }

            if (monitor != null) {
                monitor.done();
            }
            doInitEventData();
            doInitVisitor();
            m_traceEventVisitor.initialize("", ""); //$NON-NLS-1$ //$NON-NLS-2$
            m_traceEventDataCache = new LRUCache<>(
                    m_eventDataCacheSize);
        }
    }

    @Override
    public void setVisitor(AbstractTraceEventVisitor eventVisitor) {
        m_traceEventVisitor = eventVisitor;
        m_traceEventVisitor.initialize("", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected void doInitEventData() {
        // The chunk size is always 1000. The event count comes from the runtime list, the
        // unfiltered accessor or the filter set.
        m_eventRequestSize = DATA_CHUNK_SIZE;
        if (m_editorInput instanceof IRuntimeEditorInput) {
            IRuntimeEditorInput rti = (IRuntimeEditorInput) m_editorInput;
            if (rti.getRuntimeDataCount() > 0) {
                m_maxNumEvents = rti.getRuntimeDataCount();
                return;
            }
        }
        if (m_filterExpression == null && m_filterSet == null) {
            m_maxNumEvents = m_dataAccessor.getCount();
        } else {
            m_maxNumEvents = m_filterSet.getCount();
        }

    }

    /**
     * Only the upper bound is checked, so any index below the count, negative ones included,
     * counts as valid.
     */
    public boolean isEventIndexValid(long eventIndex) {
        if (eventIndex < m_maxNumEvents) {
            return true;
        } else {
            return false;
        }
    }

    public Set<String> getDataKeySet() {
        // Runtime keys come from records that have a memory location, with one key per distinct
        // address or register. HashSet order is unspecified, and that order decides the combo
        // order in the editor.
        if (m_editorInput instanceof IRuntimeEditorInput) {
            IRuntimeEditorInput rti = (IRuntimeEditorInput) m_editorInput;
            if (rti.getRuntimeDataCount() > 0) {
                LinkedList<SampleRecord> data = rti.getRuntimeData();
                HashSet<String> keySet = new HashSet<String>();
                for (SampleRecord rec : data) {
                    if (rec.m_memory != null) {
                        String key = rec.generateKey();
                        keySet.add(key);
                    }
                }
                return keySet;
            }
        }
        // The first query on a stored trace streams all events into the visitor and later queries
        // reuse them. If the trace yields nothing, the visitor stays empty and each query streams
        // the trace again.
        DataVisualizationTraceEventVisitor visitor = (DataVisualizationTraceEventVisitor) m_traceEventVisitor;
        if (visitor.isEmpty()) {
            processTraceEventData();
        }
        return visitor.getDataKeySet();
    }

    public Vector<DataInformation> getDataValues(String key) {
        if (m_editorInput instanceof IRuntimeEditorInput) {
            IRuntimeEditorInput rti = (IRuntimeEditorInput) m_editorInput;
            if (rti.getRuntimeDataCount() > 0) {
                LinkedList<SampleRecord> data = rti.getRuntimeData();
                Vector<DataInformation> values = new Vector<DataInformation>();
                for (SampleRecord rec : data) {
                    // Values keep the order of the runtime list, and each matching record becomes
                    // one (timestamp, value) pair.
                    String curKey = rec.generateKey();
                    if (curKey.equals(key)) {
                        DataInformation info = new DataInformation(
                                rec.m_timestamp, rec.m_value);
                        values.add(info);
                    }
                }
                return values;
            }
        }
        DataVisualizationTraceEventVisitor visitor = (DataVisualizationTraceEventVisitor) m_traceEventVisitor;
        if (visitor.isEmpty()) {
            processTraceEventData();
        }
        return visitor.getDataValues(key);
    }

    /**
     * Stops at the first record whose key matches, without building the value list.
     */
    public boolean hasDataValues(String key) {
        if (m_editorInput instanceof IRuntimeEditorInput) {
            IRuntimeEditorInput rti = (IRuntimeEditorInput) m_editorInput;
            if (rti.getRuntimeDataCount() > 0) {
                LinkedList<SampleRecord> data = rti.getRuntimeData();
                for (SampleRecord rec : data) {
                    final String curKey = rec.generateKey();
                    if (curKey.equals(key)) {
                        return true;
                    }
                }
                return false;
            }
        }
        DataVisualizationTraceEventVisitor visitor = (DataVisualizationTraceEventVisitor) m_traceEventVisitor;
        if (visitor.isEmpty()) {
            processTraceEventData();
        }
        return visitor.hasDataValues(key);
    }
}
