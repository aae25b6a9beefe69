/*
 * Builds a white page with a bold title and three pie charts of simulated cache access counts:
 * program cache reads, data cache reads and data cache writes. The constructor takes the cache
 * usage data object from the parent viewer and then runs initGUI, which for each chart first fills
 * its dataset through a load method and only then creates the chart over it. Each load method asks
 * the data object for totals per cache type and access type and stores them under labels that must
 * match the section colours set in initGUI. A failed load is logged and leaves that chart's
 * dataset empty.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType;

import java.awt.Color;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.experimental.chart.swt.ChartComposite;

/**
 * AccessStatisticsPieCharts class implements the access statistics tab for
 * Simulator Cache usage Viewer
 * 
 * 
 */

public class AccessStatisticsPieCharts extends org.eclipse.swt.widgets.Composite {

	/**
	 * Charts are created once in initGUI and stay null if the parent viewer is null or building
	 * the page throws.
	 */
	private JFreeChart pCacheChart = null;

	private JFreeChart dCacheReadChart = null;
	private JFreeChart dCacheWriteChart = null;

	private SimCacheUsageViewer parentViewer = null;
	/**
	 * Source of every event count; it is set from the parent viewer just before initGUI, so the
	 * load methods may only run after that point.
	 */
	SimCacheUsage_DataObjDef cacheUsageObj = null;

	/**
	 * Dataset for program cache
	 */
	DefaultPieDataset pCacheDataset = new DefaultPieDataset();
	/**
	 * Dataset for data cache
	 */
	DefaultPieDataset dCacheReadDataset = new DefaultPieDataset();
	/**
	 * Dataset for data cache
	 */
	DefaultPieDataset dCacheWriteDataset = new DefaultPieDataset();

	/**
	 * AccessStatisticsPieCharts Constructor
	 * 
	 * @param parentViewer
	 * @param parent
	 */

	public AccessStatisticsPieCharts(SimCacheUsageViewer parentViewer,
			Composite parent) {
		super(parent, SWT.NONE);
		this.parentViewer = parentViewer;
		// Without a parent viewer no layout, title or chart is built and the composite stays
		// empty; an exception while building is logged, not rethrown, which can leave a partly
		// built page.
		if (parentViewer != null) {
			try {
				cacheUsageObj = parentViewer.getCacheUsageObj();
				initGUI();
			} catch (Exception e) {
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		} else {
			PluginLog
					.outputError("Error displaying access statistics pie chart");
		}
	}

	/** This method initializes this */
	protected void initGUI() {

		GridLayout viewerLayout = new GridLayout();
		// Two columns: the title and the program cache chart share the first row, and the data
		// read and data write charts fill the second.
		viewerLayout.numColumns = 2;
		viewerLayout.marginLeft = 1;
		viewerLayout.marginRight = 1;

		this.setLayout(viewerLayout);
		GridData viewerLData = new GridData();
		viewerLData.grabExcessVerticalSpace = true;
		viewerLData.grabExcessHorizontalSpace = true;
		viewerLData.horizontalAlignment = GridData.FILL;
		viewerLData.verticalAlignment = GridData.FILL;

		// This GridData only takes effect if the parent composite uses a GridLayout, where it lets
		// the page stretch over the free space.
		this.setLayoutData(viewerLData);

		this.setBackground(ColorConstants.white);

		// Set the layout data and add the title of the Access Statistics page.

		GridData textLData = new GridData();
		textLData.horizontalAlignment = GridData.CENTER;
		textLData.verticalAlignment = GridData.CENTER;

		Label titleLabel = new Label(this, SWT.SHADOW_NONE);
		titleLabel.setText(AnalysisPlugin.getUIResourceBundle().getString(
				"cacheusage.accessstatistics.pagetitle"));
		titleLabel.setFont(new Font(null, JFaceResources.DEFAULT_FONT, 14,
				SWT.BOLD));
		titleLabel.setForeground(ColorConstants.darkBlue);
		titleLabel.setBackground(ColorConstants.white);
		titleLabel.setLayoutData(textLData);

		// Now add the pie chart for the program cache to the first row of the
		// composite
		
		// Program Cache Usage Statistics...
		
		loadProgramReadRecords();
		// The dataset was filled just above, before the chart exists; the flags after it turn on
		// the legend and tooltips and leave URL generation off.
		pCacheChart = ChartFactory.createPieChart("Program Cache Statistics",
				pCacheDataset, true, true, false);
		pCacheChart.setBackgroundPaint(Color.white);

		PiePlot pCachePlot = (PiePlot) pCacheChart.getPlot();
		// Shown when the dataset is empty, which is what happens when loadProgramReadRecords fails
		// and returns before setting any value.
		pCachePlot.setNoDataMessage("No data available");
		pCachePlot.setLabelGap(0.02);
		// Zero counts get no slice: with 30 misses, 70 hits and 0 prefetch hits the pie shows only
		// a 30% miss slice and a 70% hit slice.
		pCachePlot.setIgnoreZeroValues(true);

		// These keys must equal the keys used in loadProgramReadRecords exactly, or the slice
		// falls back to the plot's default colour.
		pCachePlot.setSectionPaint("Program Cache Read Miss", Color.red);
		pCachePlot.setSectionPaint("Program Cache Read Hit", Color.green);
		pCachePlot.setSectionPaint("Program Cache Read Prefetch Hit", Color.blue);

		pCachePlot.setForegroundAlpha(0.6F);

		ChartComposite pCacheFrame = new ChartComposite(this, SWT.NONE,
				pCacheChart, true);

		GridData pCacheLData = new GridData();
		pCacheLData.grabExcessVerticalSpace = true;
		pCacheLData.grabExcessHorizontalSpace = true;
		pCacheLData.horizontalAlignment = GridData.FILL;
		pCacheLData.verticalAlignment = GridData.FILL;
		pCacheFrame.setLayoutData(pCacheLData);
		// Only an initial size; once the grid layout runs, the FILL and grab settings above decide
		// the real size.
		pCacheFrame.setSize(50, 50);
		pCacheFrame.setBackground(ColorConstants.white);

		// Data Cache Usage Statistics section...
			
		loadDataReadRecords();
		// Same setup as the program cache chart, over dCacheReadDataset, whose keys come from
		// loadDataReadRecords.
		dCacheReadChart = ChartFactory.createPieChart("Data Cache Read Statistics",
				dCacheReadDataset, true, true, false);
		dCacheReadChart.setBackgroundPaint(Color.white);

		PiePlot dCacheReadPlot = (PiePlot) dCacheReadChart.getPlot();
		dCacheReadPlot.setNoDataMessage("No data available");
		dCacheReadPlot.setLabelGap(0.02);
		dCacheReadPlot.setIgnoreZeroValues(true);

		dCacheReadPlot.setSectionPaint("Data Cache Read Miss", Color.red);
		dCacheReadPlot.setSectionPaint("Data Cache Read Hit", Color.green);
		dCacheReadPlot.setSectionPaint("Data Cache Read Prefetch Hit", Color.blue);

		dCacheReadPlot.setForegroundAlpha(0.6F);

		ChartComposite dCacheReadFrame = new ChartComposite(this, SWT.NONE,
				dCacheReadChart, true);

		GridData dCacheReadLData = new GridData();
		dCacheReadLData.grabExcessVerticalSpace = true;
		dCacheReadLData.grabExcessHorizontalSpace = true;
		dCacheReadLData.horizontalAlignment = GridData.FILL;
		dCacheReadLData.verticalAlignment = GridData.FILL;
		dCacheReadFrame.setLayoutData(dCacheReadLData);
		dCacheReadFrame.setSize(50, 50);
		dCacheReadFrame.setBackground(ColorConstants.white);
		
		loadDataWriteRecords();
		dCacheWriteChart = ChartFactory.createPieChart("Data Cache Write Statistics",
				dCacheWriteDataset, true, true, false);
		dCacheWriteChart.setBackgroundPaint(Color.white);

		PiePlot dCacheWritePlot = (PiePlot) dCacheWriteChart.getPlot();
		dCacheWritePlot.setNoDataMessage("No data available");
		dCacheWritePlot.setLabelGap(0.02);
		dCacheWritePlot.setIgnoreZeroValues(true);

		// Write slices use the same red, green and blue scheme as reads, keyed to the labels set
		// in loadDataWriteRecords.
		dCacheWritePlot.setSectionPaint("Data Cache Write Miss", Color.red);
		dCacheWritePlot.setSectionPaint("Data Cache Write Hit", Color.green);
		dCacheWritePlot.setSectionPaint("Data Cache Write Prefetch Hit", Color.blue);

		dCacheWritePlot.setForegroundAlpha(0.6F);

		ChartComposite dCacheWriteFrame = new ChartComposite(this, SWT.NONE,
				dCacheWriteChart, true);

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
	 * Load the Program Read records for pie chart from the Cache Usage Engine
	 * and update the data set
	 */

	private void loadProgramReadRecords() {

		// The zero defaults are never written to the dataset on failure: if any of the three
		// queries throws, all three setValue calls are skipped, so the chart never mixes fetched
		// and missing counts.
		double progReadMiss = 0.0;
		double progReadHit = 0.0;
		double progReadPrefetchHit = 0.0;

		// A null cacheUsageObj surfaces here as a NullPointerException, which the catch below logs
		// like any other engine error.
		try {
			progReadMiss = cacheUsageObj.getTotalEventsCount(CacheType.PROGR,
					MemAccessType.READ_MISS);
			progReadHit = cacheUsageObj.getTotalEventsCount(CacheType.PROGR,
					MemAccessType.READ_HIT);
			progReadPrefetchHit = cacheUsageObj.getTotalEventsCount(CacheType.PROGR,
					MemAccessType.READ_PREFETCH_HIT);
		} catch (Exception e) {
			PluginLog.outputError("Error loading program cache data"
					+ " from the engine:" + e.getMessage());
			PluginLog.printStackTrace(e);
			return;
		}

		// Each key is added on first use; as initGUI runs each load method once, the dataset ends
		// with exactly these three keys.
		pCacheDataset.setValue("Program Cache Read Miss", new Double(progReadMiss));
		pCacheDataset.setValue("Program Cache Read Hit", new Double(progReadHit));
		pCacheDataset.setValue("Program Cache Read Prefetch Hit", new Double(progReadPrefetchHit));

	}

	/**
	 * Load the Data Read records for pie chart from the Cache Usage Engine and
	 * update the data set
	 */

	private void loadDataReadRecords() {

		double dataReadMiss = 0.0;
		double dataReadHit = 0.0;
		double dataReadPrefetchHit = 0.0;

		try {
			dataReadMiss = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.READ_MISS);
			dataReadHit = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.READ_HIT);
			dataReadPrefetchHit = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.READ_PREFETCH_HIT);
		} catch (Exception e) {
			PluginLog.outputError("Error loading data cache read data"
					+ " from the engine:" + e.getMessage());
			PluginLog.printStackTrace(e);
			// Returning leaves dCacheReadDataset empty, so the read chart shows its no-data
			// message instead of a partial pie.
			return;
		}

		dCacheReadDataset.setValue("Data Cache Read Miss", new Double(dataReadMiss));
		dCacheReadDataset.setValue("Data Cache Read Hit", new Double(dataReadHit));
		dCacheReadDataset.setValue("Data Cache Read Prefetch Hit", new Double(dataReadPrefetchHit));

	}

	/**
	 * Load the Data Write records for pie chart from the Cache Usage Engine and
	 * update the data set
	 */

	private void loadDataWriteRecords() {

		double dataWriteMiss = 0.0;
		double dataWriteHit = 0.0;
		double dataWritePrefetchHit = 0.0;

		try {
			// Write counts are taken only for the DATA cache type; the program cache has no write
			// chart.
			dataWriteMiss = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.WRITE_MISS);
			dataWriteHit = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.WRITE_HIT);
			dataWritePrefetchHit = cacheUsageObj.getTotalEventsCount(CacheType.DATA,
					MemAccessType.WRITE_PREFETCH_HIT);
		} catch (Exception e) {
			PluginLog.outputError("Error loading data cache read data"
					+ " from the engine:" + e.getMessage());
			PluginLog.printStackTrace(e);
			return;
		}

		dCacheWriteDataset.setValue("Data Cache Write Miss", new Double(dataWriteMiss));
		dCacheWriteDataset.setValue("Data Cache Write Hit", new Double(dataWriteHit));
		dCacheWriteDataset.setValue("Data Cache Write Prefetch Hit", new Double(dataWritePrefetchHit));

	}


}
