package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.analysis.utils.chart.ISliceData;
import com.elnerix.analysis.utils.chart.PieChart;
import com.elnerix.analysis.utils.chart.PieSlice;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.ui.UIConstants;

import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Two pie charts beside the call pair table of the performance results: the functions that call
 * the selected function and the functions it calls. Pressing a slice selects its call pair row,
 * double-clicking it moves to the other function of the pair.
 */
public class CallerCalleePieChartViewer extends Composite {

	private final FlatProfilerInput m_input;
	private CallPairPieChart m_callerPieChart;
	private CallPairPieChart m_calleePieChart;

	public CallerCalleePieChartViewer(Composite parent, FlatProfilerInput input) {
		super(parent, SWT.NONE);
		m_input = input;
		FigureCanvas canvas = new FigureCanvas(this);
		canvas.getViewport().setContentsTracksHeight(true);
		canvas.getViewport().setContentsTracksWidth(true);
		canvas.setLayoutData(new GridData(GridData.FILL_BOTH));
		canvas.setBackground(ColorConstants.white);
		canvas.setContents(createPieCharts());
	}

	private Figure createPieCharts() {
		Figure container = new Figure();
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		layout.setMinorAlignment(0);
		container.setLayoutManager(layout);

		container.add(new Label(UIConstants.PieChart_Caller));
		m_callerPieChart = new CallPairPieChart();
		container.add(m_callerPieChart);

		container.add(new Label(UIConstants.PieChart_Callee));
		m_calleePieChart = new CallPairPieChart();
		container.add(m_calleePieChart);
		return container;
	}

	/**
	 * Fills the charts from the call pairs of a function: a pair whose caller is the function is
	 * a callee slice (sized by the pair's share of the caller's calls), any other pair a caller
	 * slice (sized by its share of the callee's calls). Cells are found at the input's
	 * callerNameIndex, calleeNameIndex, percentCallerIndex and percentCalleeIndex.
	 *
	 * @param data the call pair table of the function
	 * @param functionName the function's name
	 */
	public void loadRecords(TableData data, String functionName) {
		Vector<ISliceData> callers = new Vector<ISliceData>();
		Vector<ISliceData> callees = new Vector<ISliceData>();
		if (data != null && data.records != null) {
			for (int i = 0; i < data.records.size(); i++) {
				TableRecordData record = data.records.get(i);
				String caller = cell(record, m_input.callerNameIndex);
				String callee = cell(record, m_input.calleeNameIndex);
				if (caller == null || callee == null)
					continue;
				if (caller.equals(functionName))
					callees.add(new Slice(i, callee, percent(cell(record, m_input.percentCallerIndex))));
				else
					callers.add(new Slice(i, caller, percent(cell(record, m_input.percentCalleeIndex))));
			}
		}
		m_callerPieChart.setData(callers);
		m_calleePieChart.setData(callees);
	}

	private static String cell(TableRecordData record, int index) {
		if (record.cells == null || index < 0 || index >= record.cells.size())
			return null;
		return record.cells.get(index).value;
	}

	/** A percentage cell ("12.5", "12.5 %"); 0 when it does not read as a number. */
	static double percent(String text) {
		if (text == null)
			return 0;
		try {
			return Double.parseDouble(text.replace("%", "").trim()); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** One call pair: its row in the call pair table and the other function's name. */
	private static class Slice implements ISliceData {
		private Object m_row;
		private final String m_name;
		private final double m_percent;

		Slice(int row, String name, double percent) {
			m_row = Integer.valueOf(row);
			m_name = name;
			m_percent = percent;
		}

		public void setContent(Object content) {
			m_row = content;
		}

		public double getPercent() {
			return m_percent;
		}

		public String getDescription() {
			return m_name;
		}

		public Object getContent() {
			return m_row;
		}
	}

	private class CallPairPieChart extends PieChart {
		CallPairPieChart() {
			setPreferredSize(150, 150);
			setMinimumSize(new Dimension(60, 60));
			setLimitation(10);
		}

		@Override
		protected void handleMousePressed(Object eventSource) {
			Slice slice = slice(eventSource);
			if (slice != null && slice.getContent() instanceof Integer)
				m_input.selectCallPair(((Integer) slice.getContent()).intValue());
		}

		@Override
		protected void handleMouseDoubleClicked(Object eventSource) {
			Slice slice = slice(eventSource);
			if (slice != null)
				m_input.selectFunction(slice.getDescription());
		}

		private Slice slice(Object eventSource) {
			if (!(eventSource instanceof PieSlice))
				return null;
			ISliceData data = ((PieSlice) eventSource).getData();
			return data instanceof Slice ? (Slice) data : null;
		}
	}
}
