package com.elnerix.sa.ui.editor.datavisualization;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.ui.traceviewer.models.AbstractTraceEventVisitor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.mozilla.interfaces.IsaDataReadEvent;
import org.mozilla.interfaces.IsaDataWriteEvent;
import org.mozilla.interfaces.IsaTraceEvent;
import org.mozilla.interfaces.IsaUInt64;

/**
 * Collects the sampled values of a decoded data sampling trace, per sampled location. Each data
 * read or write event describes one sample as the sampling stream writes it (SampleRecord):
 * "&lt;key&gt; &lt;access size&gt; 0x&lt;value&gt; [&lt;timestamp&gt;]", where the key is the address
 * ("0x1000") or the register name after REGISTER_NAME_MARKER; the event's timestamp is used when
 * the description has none.
 */
public class DataVisualizationTraceEventVisitor extends AbstractTraceEventVisitor {

	private final Map<String, Vector<DataInformation>> m_values = new LinkedHashMap<String, Vector<DataInformation>>();
	private long m_eventIndex;

	@Override
	public void setEventIndex(long index) {
		m_eventIndex = index;
	}

	@Override
	public long getEventIndex() {
		return m_eventIndex;
	}

	@Override
	public void visitDataRead(IsaDataReadEvent event) {
		addSample(event);
	}

	@Override
	public void visitDataWrite(IsaDataWriteEvent event) {
		addSample(event);
	}

	private void addSample(IsaTraceEvent event) {
		m_eventIndex++;
		String description = event.getDescription();
		if (description == null)
			return;
		String[] parts = description.trim().split("\\s+"); //$NON-NLS-1$
		if (parts.length < 3)
			return;
		String key = parts[0];
		if (key.startsWith(AnalysispointsConstants.REGISTER_NAME_MARKER))
			key = key.substring(AnalysispointsConstants.REGISTER_NAME_MARKER.length());
		try {
			long value = Long.decode(parts[2]);
			long timestamp;
			if (parts.length > 3) {
				timestamp = Long.parseLong(parts[3]);
			} else {
				IsaUInt64 ts = event.getTimeStamp();
				timestamp = ts == null ? 0 : (ts.getUpper() << 32) | ts.getLower();
			}
			Vector<DataInformation> values = m_values.get(key);
			if (values == null) {
				values = new Vector<DataInformation>();
				m_values.put(key, values);
			}
			values.add(new DataInformation(timestamp, value));
		} catch (NumberFormatException e) {
			// not a sample
		}
	}

	/** True while no sample has been collected. */
	public boolean isEmpty() {
		return m_values.isEmpty();
	}

	/** The sampled locations, in the order they were first seen. */
	public Set<String> getDataKeySet() {
		return m_values.keySet();
	}

	/** The samples of a location in trace order; empty for an unknown one. */
	public Vector<DataInformation> getDataValues(String key) {
		Vector<DataInformation> values = m_values.get(key);
		return values != null ? values : new Vector<DataInformation>();
	}

	public boolean hasDataValues(String key) {
		return m_values.containsKey(key);
	}
}
