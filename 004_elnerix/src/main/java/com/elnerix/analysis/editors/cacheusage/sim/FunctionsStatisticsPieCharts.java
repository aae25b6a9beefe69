/*
 * Builds three pie charts for the function currently selected in the parent viewer: program cache
 * reads, data cache reads and data cache writes. The constructor takes the cache usage object from
 * the viewer and then calls initGUI. For each chart, initGUI first fills its dataset with the
 * matching load method, then creates the chart and its SWT frame. Each load method asks the cache
 * usage object for miss, hit and prefetch hit totals, keyed by the function's name and encoded
 * start address. Slice colours are bound through the same label strings the load methods use as
 * dataset keys, so the two sets of strings must stay identical.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType;
import com.elnerix.analysis.utils.Address;

import java.awt.Color;
import java.awt.Paint;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.experimental.chart.swt.ChartComposite;

public class FunctionsStatisticsPieCharts {
	
//	 3 CHARTS: 
	//		* program cache read data 
	//		* data cache read data 
	//		* data cache write data 
	
//	PROGRAM CACHE PIE CHART	
	DefaultPieDataset pCacheDataset = new DefaultPieDataset();	
//	DATA CACHE (READ AND WRITE) PIE CHARTS
	DefaultPieDataset dCacheReadDataset = new DefaultPieDataset();
	/**
	 * Each chart keeps a reference to its dataset object, and a DefaultPieDataset notifies its
	 * listeners when it changes. Calling a load method again therefore updates the drawn chart
	 * without rebuilding it.
	 */
	DefaultPieDataset dCacheWriteDataset = new DefaultPieDataset();
	
//	PROGRAM CACHE PIE CHART	
	private JFreeChart pCacheChart = null;
//	DATA CACHE READ AND WRITE PIE CHARTS
	private JFreeChart dCacheReadChart = null;
	private JFreeChart  dCacheWriteChart = null;

//	3 FRAMES: 
//		* program cache read data
//		* data cache read data 
//		* data cache write data 
	
	private ChartComposite pCacheFrame = null;
	private ChartComposite dCacheReadFrame = null;
	/**
	 * These frames are SWT children of parentComposite and hold the charts built in initGUI.
	 */
	private ChartComposite dCacheWriteFrame = null;
	
//	The viewer containing the charts
	private FunctionStatisticsViewer parentViewer = null;
	
	/**
	 * Read from the parent viewer before initGUI runs. If it is null, the load methods throw
	 * inside their try blocks, log the error and leave the datasets unchanged.
	 */
	SimCacheUsage_DataObjDef cacheUsageObj = null;
	
	Composite parentComposite = null;
	
	Paint paintHit = null;
	Paint paintMiss = null;
	Paint paintPrefetchHit = null;
	
	/**
	 * With a null viewer no chart is built and the chart and frame fields stay null. Only an error
	 * is logged.
	 */
	public FunctionsStatisticsPieCharts(FunctionStatisticsViewer parentViewer, Composite parent){
		this.parentComposite = parent;
		this.parentViewer = parentViewer;
		if (this.parentViewer != null) {
			try {
				// The viewer and cache usage object must be set before initGUI, because every load
				// method reads them.
				cacheUsageObj = this.parentViewer.getCacheUsageObj();
				initGUI();
			} catch (Exception e) {
				// An exception here can leave the earlier charts built and the later ones missing,
				// since initGUI builds them in sequence.
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		} else {
			PluginLog.outputError("Error displaying access statistics pie chart");
		}
	}

	protected void initGUI(){
	
//		PROGRAM CACHE
		loadProgramReadRecords();

		// The arguments after the dataset turn on the legend and tooltips and turn off URL
		// generation.
		pCacheChart = ChartFactory.createPieChart(
				"Program Cache Statistics", // chart title
				pCacheDataset, // data
				true, // include legend
				true,
				false); 
		
		pCacheChart.setBackgroundPaint(java.awt.Color.white);
		
		PiePlot pCachePlot = (PiePlot)pCacheChart.getPlot();
		pCachePlot.setNoDataMessage("No data available");
		pCachePlot.setLabelGap(0.02);
		// When a zero count is ignored, no slice is drawn for it. For example, a function with no
		// prefetch hits shows only the miss and hit slices.
		pCachePlot.setIgnoreZeroValues(true);		
		// These keys must match the strings passed to pCacheDataset.setValue exactly, or the slice
		// gets a default colour instead of red, green or blue.
		pCachePlot.setSectionPaint("Program Cache Read Miss", Color.red);
		pCachePlot.setSectionPaint("Program Cache Read Hit", Color.green);
		pCachePlot.setSectionPaint("Program Cache Read Prefetch Hit", Color.blue);
		// A value of 0.6 draws the slices at 60% opacity.
		pCachePlot.setForegroundAlpha(0.6f);
	
		// The final argument enables the composite's off-screen buffer for painting.
		pCacheFrame = new ChartComposite(parentComposite, SWT.NULL, pCacheChart,
				true);
		
		// FILL alignment together with grabbing excess space in both directions lets the frame
		// take its share of any free space in the parent's GridLayout.
		GridData pCacheLData = new GridData();
		pCacheLData.grabExcessVerticalSpace = true;
		pCacheLData.grabExcessHorizontalSpace = true;
		pCacheLData.horizontalAlignment = GridData.FILL;
		pCacheLData.verticalAlignment = GridData.FILL;
		pCacheFrame.setLayoutData(pCacheLData);
		// This only sets a starting size, because a layout on the parent resets the bounds when it
		// runs.
		pCacheFrame.setSize(50, 50);
		pCacheFrame.setBackground(ColorConstants.white);
		
//		DATA CACHE	READ
		loadDataReadRecords();
		// This follows the same steps as the program cache chart, but uses data cache read keys
		// and dataset.
		dCacheReadChart = ChartFactory.createPieChart(
				"Data Cache Read Statistics", // chart title
				dCacheReadDataset, // data
				true, // include legend
				true,
				false); 
		
		dCacheReadChart.setBackgroundPaint(java.awt.Color.white);
		
		PiePlot dCacheReadPlot = (PiePlot)dCacheReadChart.getPlot();
		dCacheReadPlot.setNoDataMessage("No data available");
		dCacheReadPlot.setLabelGap(0.02);
		dCacheReadPlot.setIgnoreZeroValues(true);		
		dCacheReadPlot.setSectionPaint("Data Cache Read Miss", Color.red);
		dCacheReadPlot.setSectionPaint("Data Cache Read Hit", Color.green);
		dCacheReadPlot.setSectionPaint("Data Cache Read Prefetch Hit", Color.blue);
		dCacheReadPlot.setForegroundAlpha(0.6f);
	
		dCacheReadFrame = new ChartComposite(parentComposite, SWT.NULL, dCacheReadChart,
				true);
		
		GridData dCacheReadLData = new GridData();
		dCacheReadLData.grabExcessVerticalSpace = true;
		dCacheReadLData.grabExcessHorizontalSpace = true;
		dCacheReadLData.horizontalAlignment = GridData.FILL;
		dCacheReadLData.verticalAlignment = GridData.FILL;
		dCacheReadFrame.setLayoutData(dCacheReadLData);
		dCacheReadFrame.setSize(50, 50);
		dCacheReadFrame.setBackground(ColorConstants.white);
		
		
//		DATA CACHE	WRITE
		loadDataWriteRecords();
		dCacheWriteChart = ChartFactory.createPieChart(
				"Data Cache Write Statistics", // chart title
				dCacheWriteDataset, // data
				true, // include legend
				true,
				false); 
		
		dCacheWriteChart.setBackgroundPaint(java.awt.Color.white);
		
		PiePlot dCacheWritePlot = (PiePlot)dCacheWriteChart.getPlot();
		dCacheWritePlot.setNoDataMessage("No data available");
		dCacheWritePlot.setLabelGap(0.02);
		dCacheWritePlot.setIgnoreZeroValues(true);		
		dCacheWritePlot.setSectionPaint("Data Cache Write Miss", Color.red);
		dCacheWritePlot.setSectionPaint("Data Cache Write Hit", Color.green);
		dCacheWritePlot.setSectionPaint("Data Cache Write Prefetch Hit", Color.blue);
		dCacheWritePlot.setForegroundAlpha(0.6f);
	
		ChartComposite dCacheWriteFrame = new ChartComposite(parentComposite, SWT.NULL, dCacheWriteChart,
				true);
		
		GridData dCacheWriteLData = new GridData();
		dCacheWriteLData.grabExcessVerticalSpace = true;
		dCacheWriteLData.grabExcessHorizontalSpace = true;
		dCacheWriteLData.horizontalAlignment = GridData.FILL;
		dCacheWriteLData.verticalAlignment = GridData.FILL;
		dCacheWriteFrame.setLayoutData(dCacheWriteLData);
		dCacheWriteFrame.setSize(50, 50);
		dCacheWriteFrame.setBackground(ColorConstants.white);
		
	}
	
	/**
	 * Queries three totals for the program cache, one for each access kind, and stores them under
	 * the keys coloured in initGUI.
	 */
	public void loadProgramReadRecords(){
		
		double progReadMiss = 0.0;
		double progReadHit = 0.0;
		double progReadPrefetchHit = 0.0;
		String currentFuncName = parentViewer.getCurrentFuncName();
		Address currentFuncAddr = parentViewer.getCurrentFuncStartAddr();
		// If the viewer has no current function name or start address, the dataset is cleared and
		// the chart shows its no-data message.
		if (currentFuncName != null && currentFuncAddr != null) {
		try {
			
				// The name and the encoded start address together identify the function to the
				// cache usage object.
				progReadMiss = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.PROGR, MemAccessType.READ_MISS,
						currentFuncName,
						currentFuncAddr.encode());
	
				progReadHit = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.PROGR, MemAccessType.READ_HIT,	
						currentFuncName,
						currentFuncAddr.encode());
	
				progReadPrefetchHit = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.PROGR, MemAccessType.READ_PREFETCH_HIT,	
						currentFuncName,
						currentFuncAddr.encode());
			
		} catch (Exception e) {
			// Returning here skips every setValue call, so the dataset keeps its earlier values,
			// or stays empty on the first load.
			PluginLog.outputError(
					"Error loading program cache data from the engine:"
							+ e.getMessage());
			PluginLog.printStackTrace(e);
			
			return;
		}
		
		// setValue adds a key the first time and replaces its value after that, so repeated loads
		// never duplicate slices.
		pCacheDataset.setValue("Program Cache Read Miss", new Double(progReadMiss));
		pCacheDataset.setValue("Program Cache Read Hit", new Double(progReadHit));
		pCacheDataset.setValue("Program Cache Read Prefetch Hit", new Double(progReadPrefetchHit));		
		
		
		} else {
			// Clearing removes all three keys, so a function left from an earlier selection
			// disappears from the chart.
			pCacheDataset.clear();
		}
		
	}
	
	/**
	 * Follows the same steps as loadProgramReadRecords for the data cache read access kinds.
	 */
	public void loadDataReadRecords(){
		
		double dataReadMiss = 0.0;
		double dataReadHit = 0.0;
		double dataReadPrefetchHit = 0.0;
		String currentFuncName = parentViewer.getCurrentFuncName();
		Address currentFuncAddr = parentViewer.getCurrentFuncStartAddr();		
		
		if (currentFuncName != null && currentFuncAddr != null) {			
			try {
				
					dataReadMiss = cacheUsageObj.getTotalFuncEventsCount(
							CacheType.DATA, MemAccessType.READ_MISS,
							currentFuncName,
							currentFuncAddr.encode());
		
					dataReadHit = cacheUsageObj.getTotalFuncEventsCount(
							CacheType.DATA, MemAccessType.READ_HIT,	
							currentFuncName,
							currentFuncAddr.encode());
		
					dataReadPrefetchHit = cacheUsageObj.getTotalFuncEventsCount(
							CacheType.DATA, MemAccessType.READ_PREFETCH_HIT,	
							currentFuncName,
							currentFuncAddr.encode());
				
			} catch (Exception e) {
				PluginLog.outputError(
						"Error loading data cache read data from the engine:"
								+ e.getMessage());
				PluginLog.printStackTrace(e);
				
				return;
			}
			
			dCacheReadDataset.setValue("Data Cache Read Miss", new Double(dataReadMiss));
			dCacheReadDataset.setValue("Data Cache Read Hit", new Double(dataReadHit));
			dCacheReadDataset.setValue("Data Cache Read Prefetch Hit", new Double(dataReadPrefetchHit));
			
		} else {
			dCacheReadDataset.clear();
		}
		
	}

	/**
	 * Follows the same steps for the data cache write access kinds, and fills the dataset behind
	 * the write chart.
	 */
	public void loadDataWriteRecords(){
		
		double dataWriteMiss = 0.0;
		double dataWriteHit = 0.0;
		double dataWritePrefetchHit = 0.0;
		String currentFuncName = parentViewer.getCurrentFuncName();
		Address currentFuncAddr = parentViewer.getCurrentFuncStartAddr();	

		if (currentFuncName != null && currentFuncAddr != null) {		
			try {
				dataWriteMiss = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.DATA, MemAccessType.WRITE_MISS,
						currentFuncName,
						currentFuncAddr.encode());
	
				dataWriteHit = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.DATA, MemAccessType.WRITE_HIT,	
						currentFuncName,
						currentFuncAddr.encode());
	
				dataWritePrefetchHit = cacheUsageObj.getTotalFuncEventsCount(
						CacheType.DATA, MemAccessType.WRITE_PREFETCH_HIT,	
						currentFuncName,
						currentFuncAddr.encode());		
				
			} catch (Exception e) {
				PluginLog.outputError(
						"Error loading data cache read data from the engine:"
								+ e.getMessage());
				PluginLog.printStackTrace(e);
				
				return;
			}
	
			// These keys match the section paints set on dCacheWritePlot.
			dCacheWriteDataset.setValue("Data Cache Write Miss", new Double(dataWriteMiss));
			dCacheWriteDataset.setValue("Data Cache Write Hit", new Double(dataWriteHit));
			dCacheWriteDataset.setValue("Data Cache Write Prefetch Hit", new Double(dataWritePrefetchHit));
		} else {
			dCacheWriteDataset.clear();
		}
	}	
}
