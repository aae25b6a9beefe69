/*
 * Draws two pie charts for the function selected in the performance table: one for the edges where
 * it is the callee (labelled Caller) and one for the edges where it is the caller (labelled
 * Callee). loadRecords fetches the first page of edges under filter 0, splits them between the two
 * charts and runs again on every selection change in the performance table. Clicking a slice
 * selects the matching row in the call-pair table, and double-clicking it moves the performance
 * table's selection to that caller/callee pair. Callee and Caller wrap an EdgeRec as slice data,
 * supplying the slice name and percentage.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.chart.ISliceData;
import com.elnerix.analysis.utils.chart.PieChart;
import com.elnerix.analysis.utils.chart.PieSlice;

import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class CallerCalleePieChartViewer extends Composite {

	private HierarchicalPerfViewer			parentView;

	private CallPairPieChart				calleePieChart;

	private CallPairPieChart				callerPieChart;

	public CallerCalleePieChartViewer(Composite parent, HierarchicalPerfViewer parentView) {
		super(parent, SWT.NONE);
		this.parentView = parentView;

		FunctionPerfTableViewer perfTableView = parentView.getPerfViewer();
		// Without a performance viewer the composite stays empty and no listener is attached.
		if (perfTableView != null) {
			try {
				initGUI();
			} catch (Exception e) {
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}

	protected Edge_DataObjDef getEdgeObj() {
		return parentView.getEdgeObj();
	}

	protected DataObjDef getDataObj() {
		return parentView.getDataObj();
	}

	protected void initGUI() {
		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;
		setLayout(viewerLayout);

		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;
		setLayoutData(viewerLData);
		
		// Canvas hosting the caller and callee pie charts
		FigureCanvas canvas = new FigureCanvas(this);
		canvas.getViewport().setContentsTracksHeight(true);
		canvas.getViewport().setContentsTracksWidth(true);
		canvas.setLayoutData(new GridData(GridData.FILL_BOTH));
		canvas.setBackground(ColorConstants.white);
		// createPieCharts must run before loadRecords, because loadRecords writes into the two
		// chart fields it creates.
		canvas.setContents(createPieCharts());
		
		// Hook help context ID for the current pie chart viewer
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this,
				"com.elnerix.doc.analysis.help.editor_datafile_performance_viewer_contexthelp");

		parentView.getPerfViewer().getTableViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				loadRecords();
			}
		});
		
		// Initial fill for whatever function is already selected.
		loadRecords();
	}

	protected void loadRecords() {
		if (parentView.getPerfViewer() != null) {
			Edge_DataObjDef edgeObj = parentView.getEdgeObj();
			boolean longName = parentView.usingLongFuncNames();
			EdgeRec[] datas = null;
			try {
				int funcID = parentView.getPerfViewer().getSelectedFuncID();
				// A negative ID means no function is selected, and both charts keep their previous
				// slices.
				if (funcID >= 0) {
					int filterID = 0;
					// Only page 0 is fetched with filter 0, so edges beyond the first page are not
					// charted.
					datas = edgeObj.getEdgeData(funcID, 0, filterID);
						
					Vector<ISliceData> calleeDataObjs = new Vector<ISliceData>();
					Vector<ISliceData> callerDataObjs = new Vector<ISliceData>();
					for (int i = 0; i < datas.length; i++) {
						// For example, with function 7 selected, edge 7→12 becomes a callee slice
						// named after 12 and edge 3→7 becomes a caller slice named after 3. A
						// recursive edge 7→7 lands in the callee chart.
						if (datas[i].callerId == funcID)
							calleeDataObjs.add(new Callee(datas[i], longName));
						else
							callerDataObjs.add(new Caller(datas[i], longName));
					}
					
					// Both charts are replaced together; a DataObjException from the fetch is
					// swallowed, leaving them unchanged.
					callerPieChart.setData(callerDataObjs);
					calleePieChart.setData(calleeDataObjs);
					
				}

			} catch (DataObjException e) {

			}

		}
	}
	
	private Figure createPieCharts() {
		// Create the returned figure
		Figure container = new Figure();
		
		// ToolbarLayout stacks the caller label and chart, then the callee label and chart,
		// vertically; stretching the minor axis widens each to the container.
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		layout.setMinorAlignment(0);
		container.setLayoutManager(layout);
		
		// Create pie chart viewer for "caller"
		Label callerLabel = new Label("Caller");
		container.add(callerLabel);
		
		callerPieChart = new CallPairPieChart(parentView);
		callerPieChart.setPreferredSize(150, 150);
		callerPieChart.setMinimumSize(new Dimension(60, 60));
		callerPieChart.setLimitation(10);
		container.add(callerPieChart);
		
		// Create pie chart viewer for "callee"
		Label calleeLabel = new Label("Callee");
		container.add(calleeLabel);
		
		calleePieChart = new CallPairPieChart(parentView);
		calleePieChart.setPreferredSize(150, 150);
		calleePieChart.setMinimumSize(new Dimension(60, 60));
		calleePieChart.setLimitation(10);
		container.add(calleePieChart);
		
		return container;
	}

	public SourceFileInfo getSourceFileInfo(int gridIndex) throws indexError, FileNotFoundException,
			noSourceFileInfoError {
		// Delegates to the performance viewer, which owns the source file data.
		return parentView.getPerfViewer().getSourceFileInfo(gridIndex);
	}

	public int getDataObjType() {
		return 1;
	}

	
	public class CallPairPieChart extends PieChart
	{
		private final HierarchicalPerfViewer parentView;

		public CallPairPieChart(HierarchicalPerfViewer parentView)
		{
			this.parentView = parentView;
		}
		
		/**
		 * Double-clicking a slice moves the performance table's selection to that slice's
		 * caller/callee pair; clicks outside a slice are ignored.
		 */
		@Override
		protected void handleMouseDoubleClicked(Object eventSource)
		{
			if (!(eventSource instanceof PieSlice)) {
				return;
			}

			ISliceData data = ((PieSlice) eventSource).getData();
			if (data != null) {
				// The cast holds because both slice classes return their EdgeRec as content.
				EdgeRec rec = (EdgeRec) data.getContent();
				int callerID = rec.callerId;
				int calleeID = rec.calleeId;
				
				FunctionPerfTableViewer perfTableView = parentView.getPerfViewer();
				if (perfTableView != null)
					perfTableView.updateSelection(callerID, calleeID);
			}
		}
		
		/**
		 * A single press selects the matching row in the call-pair table by caller and callee ID.
		 */
		@Override
		protected void handleMousePressed(Object eventSource)
		{
			if (!(eventSource instanceof PieSlice)) {
				return;
			}

			ISliceData data = ((PieSlice) eventSource).getData();
			if (data != null) {
				EdgeRec rec = (EdgeRec) data.getContent();
				if (rec != null){
					CallPairTableViewer callPairTableView = parentView.getCallPairViewer();
					if (callPairTableView != null)
						callPairTableView.select(rec);	
				}
					
			}
		}
	}
	
	/**
	 * Slice for a function the selected one calls: labelled with the callee's name and sized by
	 * pctCallerTime.
	 */
	public class Callee implements ISliceData
	{
		private EdgeRec rec;
		private boolean longDescription;
		
		public Callee(EdgeRec rec, boolean longDescription)
		{
			this.rec = rec;
			this.longDescription = longDescription;
		}

		/**
		 * Replaces the record; the long/short name choice stays as set at construction.
		 */
		public void setContent(Object content) {
			rec = (EdgeRec) content;
		}
		public double getPercent()
		{
			return rec.pctCallerTime;
		}
		
		public String getDescription()
		{
			if (longDescription)
				return rec.calleeLongName;
			else 
				return rec.calleeShortName;
		}
		
		public Object getContent()
		{
			return rec;
		}
	}
	
	/**
	 * Slice for a function that calls the selected one: labelled with the caller's name and sized
	 * by pctCalleeTime.
	 */
	public class Caller implements ISliceData
	{
		private EdgeRec rec;
		private boolean longDescription;
		
		public Caller(EdgeRec rec, boolean longDescription)
		{
			this.rec = rec;
			this.longDescription = longDescription;
		}
		
		public void setContent(Object content) {
			rec = (EdgeRec) content;
		}

		public double getPercent()
		{
			return rec.pctCalleeTime;
		}
		
		public String getDescription()
		{
			if (longDescription)
				return rec.callerLongName;
			else 
				return rec.callerShortName;
		}
		
		public Object getContent()
		{
			return rec;
		}
	}
}
