package com.elnerix.sa.ui.traceviewer.section;

import com.elnerix.sa.ui.traceviewer.models.impl.TraceDataProviderImpl;

import net.sourceforge.nattable.data.IDataProvider;

/**
 * The row header of the trace table: one column, a row per line of the body, numbered from 1.
 */
public class TraceRowHeaderDataProvider implements IDataProvider {

	private final TraceDataProviderImpl m_bodyDataProvider;

	public TraceRowHeaderDataProvider(TraceDataProviderImpl bodyDataProvider) {
		m_bodyDataProvider = bodyDataProvider;
	}

	public int getColumnCount() {
		return 1;
	}

	public int getRowCount() {
		return m_bodyDataProvider.getRowCount();
	}

	public Object getDataValue(int columnIndex, int rowIndex) {
		return Integer.toString(rowIndex + 1);
	}

	public void setDataValue(int columnIndex, int rowIndex, Object newValue) {
		throw new UnsupportedOperationException();
	}
}
