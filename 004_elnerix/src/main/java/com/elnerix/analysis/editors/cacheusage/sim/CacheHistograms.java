/*
 * Builds an SWT panel that shows simulated cache usage as three stacked bar histograms (hits,
 * misses and prefetch hits) with 20 address buckets each. The constructor builds the GUI in a
 * fixed order. It first creates the radio buttons (the Ox axis metric) and the checkboxes (which
 * caches to show). It then pages all program and data cache records from the engine object into
 * three HistogramsData objects, fills the JFreeChart datasets, and wraps them in charts inside a
 * scrolled pane. Every refresh reads the current button state, recomputes the shared range fields
 * minOxAddr, maxOxAddr and categorySize, and rebuilds the datasets. Each chart also keeps its own
 * zoom range, which the two zoomChart methods narrow or widen and then use to refresh only that
 * chart's dataset.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;

import java.awt.Color;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.experimental.chart.swt.ChartComposite;

/**
 * Displays cache histograms for the information 
 * returned by the engine
 *
 */
public class CacheHistograms extends Composite
{
	// The parent viewer
	private SimCacheUsageViewer parentViewer = null;
	
	// The editor 
	private SimCacheUsageViewer parentComposite = null;
	
	// The UL object used to call "getData" API on the engine and returned an egl object back
	private SimCacheUsage_DataObjDef cacheUsageObj = null;
	
	// The composite that contains the setting buttons 
	// and the histograms control composite
	private Composite compositeParent = null;  
	
    // The composite that contains the setting buttons
	Composite overviewPane = null;
	
	// The composite that contains the histograms control composite
	ScrolledComposite histogramsPane = null;
	
    private FormToolkit toolkit = null;
    
	// Histograms constants 
    private static final int NUM_CATEGORIES = 20;
	
	// Charts
	private static final int CHART_HITS          = 0;
	/**
	 * These ids are passed to each CacheCategoryPlot and select a branch in both zoomChart
	 * methods; any id other than CHART_HITS or CHART_MISSES takes the prefetch hits branch.
	 */
	private static final int CHART_MISSES        = 1;
	private static final int CHART_PREFETCH_HITS = 2;
	
	/**
	 * Gap passed to setCategoryLabelPositionOffset on every chart's domain axis, both in
	 * initCharts and again in configureChartsLegend.
	 */
	private static final int LABEL_OFFSET = 10;
	
	// Ox axis metric group
	Button virtAddrButton = null;
	/**
	 * These radio buttons share one Group, so one is selected at a time; virtual address starts
	 * selected. getOxAxisMetric and getOxAxisMetricName test them in the order physical, virtual,
	 * PC.
	 */
	Button physAddrButton = null;
	Button pcButton       = null;
	
	// Histograms Data group
	Button dCacheReadButton  = null;
	/**
	 * All three checkboxes start checked; an unchecked cache still adds a row of zeros to each
	 * dataset, except the program cache under the PC metric, which adds no row.
	 */
	Button dCacheWriteButton = null;
	Button pCacheReadButton  = null;
	
	protected int pageSize = 1000;
	
	// Histograms datasets
	DefaultCategoryDataset hitsCategorySet     = new DefaultCategoryDataset();
	/**
	 * One dataset per chart: the row keys are the cache series and the column keys are the hex
	 * start addresses of the buckets.
	 */
	DefaultCategoryDataset missesCategorySet   = new DefaultCategoryDataset();
	DefaultCategoryDataset pfHitsCategorySet   = new DefaultCategoryDataset();
	
	/**
	 * The charts stay null until initCharts runs; refreshData checks for null because loadData
	 * calls it before initCharts.
	 */
	private JFreeChart cacheHitsChart = null;   // display the result using JFreeChart
	private JFreeChart cacheMissesChart = null;
	private JFreeChart cachePfHitsChart = null;
	
	// Histograms data
	HistogramsData dCacheWriteHD = null;     
	/**
	 * Data read and data write objects receive the same DATA records and differ only in the
	 * MemAccessType they were built with.
	 */
	HistogramsData dCacheReadHD  = null;     
	HistogramsData pCacheReadHD  = null;     
		
	// 0x axis limits
	long minOxAddr;
	/**
	 * The working range, shared by all charts: updateOxLimits and each zoomChart call overwrite
	 * it, and the refresh methods use it for bucket labels and for HistogramsData.refreshData.
	 */
	long maxOxAddr;
	
	/**
	 * Full range from the last updateOxLimits; zoom by factor is clamped to it, and a factor of 0
	 * returns to it.
	 */
	long minDefaultOxAddr;
	long maxDefaultOxAddr;
	
	/**
	 * Each chart keeps its own current range, so zooming one chart starts from that chart's last
	 * range and not from whatever the shared fields hold.
	 */
	long minHitsZoomAddr;
	long maxHitsZoomAddr;
	
	long minMissesZoomAddr;
	long maxMissesZoomAddr;
	
	long minPrefetchHitsZoomAddr;
	long maxPrefetchHitsZoomAddr;
	
	/**
	 * Width of one bucket, (max - min + 1) / 20, kept as a double so it can be fractional; the
	 * bucket labels truncate each offset to a long.
	 */
	double categorySize;
	double defaultCategorySize;
	/**
	 * Per-chart bucket widths; the rectangle zoom maps a selected bucket index back to an address
	 * with these.
	 */
	double hitsCategorySize;
	double missesCategorySize;
	double prefetchHitsCategorySize;
	
	boolean oxAxisDataMetricChanged = true;
	
	// Class' constructor 
	public CacheHistograms(SimCacheUsageViewer parentViewer, Composite parent, FormToolkit toolkit) 
	{
		// The parent must be passed to super before any field is set.
		super(parent, SWT.NULL);

		this.parentViewer  = parentViewer;
		this.compositeParent   = parent;
		this.toolkit       = toolkit;
				
		// Without a viewer no GUI is built at all, so histogramsPane stays null and setFocus
		// returns false.
		if (parentViewer != null)
		{
			try 
			{
				// The engine object must be fetched before initGUI, because displayHistogramsPane
				// passes it to each HistogramsData. Any exception during construction is logged,
				// and the panel is left partly built.
				this.cacheUsageObj = parentViewer.getCacheUsageObj();   // get the upper viewer's UL obj 
				this.initGUI();
			} 
			catch(Exception e) 
			{
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
		else
		{
			PluginLog.outputError("Error displaying cache histograms\n");
		}
		
	}
	
	/**
	 * Initializing the GUI 
	 */
	protected void initGUI()
	{	
		// Main composite 
		GridLayout contentsLayout = new GridLayout();
		// Four columns: the overview pane takes one and the scrolled histograms pane spans the
		// other three.
		contentsLayout.numColumns = 4;
		contentsLayout.marginLeft = 1;
		contentsLayout.marginRight = 1;
		
		this.setLayout(contentsLayout);
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		this.setBackground(ColorConstants.white);
		
		// The overview pane must come first: it creates the buttons that loadData reads through
		// refreshData, and those reads would throw if the buttons were still null.
		displayOverviewPane();
		displayHistogramsPane();
	}
		
	/**
	 * Display the overview pane
	 */
	private void displayOverviewPane()
	{				
		// Holds the title, the Ox axis group and the histograms data group, stacked in a
		// one-column grid.
		overviewPane = toolkit.createComposite(this);
		overviewPane.setLayout(new GridLayout());
		GridData overviewPaneGData = new GridData();
		overviewPaneGData.horizontalSpan = 1;
		overviewPane.setLayoutData(overviewPaneGData);
						
		displayTabTitle();
		displayOxAxisGroup();
		displayHistogramsDataGroup();
	}

	/**
	 * Display the histograms pane
	 */
	private void displayHistogramsPane()
	{
		// Initialize the histograms data 
		dCacheWriteHD = new HistogramsData(cacheUsageObj, CacheType.DATA, MemAccessType.WRITE);
		// The program cache is only read here; no program write object is made.
		dCacheReadHD  = new HistogramsData(cacheUsageObj, CacheType.DATA, MemAccessType.READ);
		pCacheReadHD  = new HistogramsData(cacheUsageObj, CacheType.PROGR, MemAccessType.READ);
		
		// Load the histograms data
		this.loadData();				
		// loadData has already filled the datasets; initCharts wraps those same datasets in
		// charts, and drawCharts then places the charts in the scrolled pane.
		this.initCharts();			
		this.drawCharts();
	}
		
	/**
	 * Display the title
	 */
	private void displayTabTitle()
	{		
		final Label titleLabel = new Label(overviewPane, SWT.SHADOW_NONE);
		// The title text comes from the plugin's UI resource bundle under this key.
		titleLabel.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.histograms.pagetitle"));
		titleLabel.setFont(new Font(null, "org.eclipse.jface.defaultfont", 14, SWT.BOLD));
		titleLabel.setForeground(ColorConstants.darkBlue);
		titleLabel.setBackground(ColorConstants.white);
		GridData titleLData = new GridData();
		titleLabel.setLayoutData(titleLData);
	}
	
	/**
	 * Display the Ox Axis metric group
	 */
	private void displayOxAxisGroup()
	{
		final Group group = new Group(overviewPane, SWT.NULL);
		group.setText("Ox Axis Data");
	
		virtAddrButton = new Button(group, SWT.RADIO);
		virtAddrButton.setText("Virtual Address");
		virtAddrButton.pack();
		virtAddrButton.setBackground(ColorConstants.white);
		// Virtual address is the metric the first loadData uses, because it is the selected radio
		// button at that point.
		virtAddrButton.setSelection(true);
		
		virtAddrButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// refreshOxAxisLabel renames the domain axes. refreshData then recomputes the
				// range for the new metric and resets every chart's zoom to the full range.
				oxAxisDataMetricChanged = true;
				
				// Re-enables the program cache checkbox, which the PC button disables.
				pCacheReadButton.setEnabled(true);
				
				refreshOxAxisLabel();
				refreshData();
				
				// This calls the setFocus override, which moves focus to the histograms pane.
				setFocus();
			}
		});
		
		physAddrButton = new Button(group, SWT.RADIO);
		physAddrButton.setText("Physical Address");
		group.pack();
		physAddrButton.setBackground(ColorConstants.white);
		
		physAddrButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// Same steps as the virtual address button; the metric now reads as PHYSICAL.
				oxAxisDataMetricChanged = true;
				
				pCacheReadButton.setEnabled(true);
				
				refreshOxAxisLabel();
				refreshData();
				
				setFocus();
			}
		});
		
		pcButton = new Button(group, SWT.RADIO);
		pcButton.setText("PC");
		group.pack();
		pcButton.setBackground(ColorConstants.white);
		
		pcButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// Disabling the program cache checkbox leaves its checked state unchanged; under
				// PC, updateOxLimits and refreshPCacheData leave the program cache out whatever
				// that state is.
				oxAxisDataMetricChanged = true;
				
				// PC is not applicable to the program cache
				pCacheReadButton.setEnabled(false);
				
				refreshOxAxisLabel();
				refreshData();						
				
				setFocus();
			}
		});
					
		// The layout and background are applied after the three radio buttons have been added.
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData());
		group.setBackground(ColorConstants.white);
	}
	
	/**
	 * Display histograms data 
	 */
	private void displayHistogramsDataGroup()
	{
		final Group group = new Group(overviewPane, SWT.NULL);
		group.setText("Histograms Data");
		
		// Each checkbox change reruns the full refreshData: the range is recomputed over the
		// caches still checked, and all zooms are reset.
		dCacheReadButton = new Button(group, SWT.CHECK);
		dCacheReadButton.setText("Data Cache Read");
		group.pack();
		dCacheReadButton.setBackground(ColorConstants.white);
		dCacheReadButton.setSelection(true);
		
		dCacheReadButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// The range may shrink or grow, so every chart's buckets and labels change, not
				// only this series.
				refreshData();
				
				setFocus();
			}
		});
		
		dCacheWriteButton = new Button(group, SWT.CHECK);
		dCacheWriteButton.setText("Data Cache Write");
		group.pack();
		dCacheWriteButton.setBackground(ColorConstants.white);
		dCacheWriteButton.setSelection(true);
		
		dCacheWriteButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				refreshData();
				
				setFocus();
			}
		});
				
		// While PC is the metric this checkbox is disabled by the PC listener.
		pCacheReadButton = new Button(group, SWT.CHECK);
		pCacheReadButton.setText("Program Cache Read");
		pCacheReadButton.pack();
		pCacheReadButton.setBackground(ColorConstants.white);
		pCacheReadButton.setSelection(true);
		
		pCacheReadButton.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				refreshData();
				
				setFocus();
			}
		});
		
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData());
		group.setBackground(ColorConstants.white);
	}
	
	/**
	 * Load 0x axis limits
	 */
	private void loadOxLimits()
	{
		// The limit getters that updateOxLimits reads come from these calls, so this must run
		// after the records have been loaded.
		dCacheReadHD.loadOxLimits();
		dCacheWriteHD.loadOxLimits();
		pCacheReadHD.loadOxLimits();
	}
	
	/**
	 * Picks the Ox range from the checked caches under the current metric. The first matching
	 * combination wins and returns, with min and max taken over the chosen caches. Example: with
	 * all three checked under virtual address and minimums 0x1000, 0x1800 and 0x2000, minOxAddr
	 * becomes 0x1000. The program cache never contributes a PC range.
	 */
	private void updateOxLimits()
	{	
		// All three checked; under PC only the two data caches are combined.
		if (pCacheReadButton.getSelection() && 
			dCacheReadButton.getSelection()  && 
			dCacheWriteButton.getSelection())
		{
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = getMin(dCacheReadHD.getMinOxVirtAddr(), 
						           dCacheWriteHD.getMinOxVirtAddr(), 
						           pCacheReadHD.getMinOxVirtAddr());
				
				maxOxAddr = getMax(dCacheReadHD.getMaxOxVirtAddr(), 
				        		   dCacheWriteHD.getMaxOxVirtAddr(), 
				        		   pCacheReadHD.getMaxOxVirtAddr());
				
				// Example: min 0x1000 and max 0x1FFF give (4095 + 1) / 20 = 204.8 addresses per
				// bucket.
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = getMin(dCacheReadHD.getMinOxPhysAddr(), 
						           dCacheWriteHD.getMinOxPhysAddr(), 
						           pCacheReadHD.getMinOxPhysAddr());
				
				maxOxAddr = getMax(dCacheReadHD.getMaxOxPhysAddr(), 
        		                   dCacheWriteHD.getMaxOxPhysAddr(), 
        		                   pCacheReadHD.getMaxOxPhysAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				// The program cache has no PC range, so only the data read and write limits are
				// combined.
				minOxAddr = getMin(dCacheReadHD.getMinOxPcAddr(),  dCacheWriteHD.getMinOxPcAddr());
				maxOxAddr = getMax(dCacheReadHD.getMaxOxPcAddr(),  dCacheWriteHD.getMaxOxPcAddr());
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			
		}
			
		// Reached when the first block did not return, for example when the program cache is
		// unchecked.
		if (dCacheReadButton.getSelection() && dCacheWriteButton.getSelection())
		{			
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = getMin(dCacheReadHD.getMinOxVirtAddr(), 
				        		   dCacheWriteHD.getMinOxVirtAddr());
				
				maxOxAddr = getMax(dCacheReadHD.getMaxOxVirtAddr(), 
				        		   dCacheWriteHD.getMaxOxVirtAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = getMin(dCacheReadHD.getMinOxPhysAddr(), 
				                   dCacheWriteHD.getMinOxPhysAddr());
				
				maxOxAddr = getMax(dCacheReadHD.getMaxOxPhysAddr(), 
		                           dCacheWriteHD.getMaxOxPhysAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				minOxAddr = getMin(dCacheReadHD.getMinOxPcAddr(),  dCacheWriteHD.getMinOxPcAddr());
				maxOxAddr = getMax(dCacheReadHD.getMaxOxPcAddr(),  dCacheWriteHD.getMaxOxPcAddr());
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
		
		// Program cache plus data read; under PC only the data read limits apply.
		if (pCacheReadButton.getSelection() && dCacheReadButton.getSelection())
		{			
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = getMin(pCacheReadHD.getMinOxVirtAddr(), 
       		                       dCacheReadHD.getMinOxVirtAddr());
				
				maxOxAddr = getMax(pCacheReadHD.getMaxOxVirtAddr(), 
				        		   dCacheReadHD.getMaxOxVirtAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = getMin(pCacheReadHD.getMinOxPhysAddr(), 
				                   dCacheReadHD.getMinOxPhysAddr());
				
				maxOxAddr = getMax(pCacheReadHD.getMaxOxPhysAddr(), 
		                           dCacheReadHD.getMaxOxPhysAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				minOxAddr = dCacheReadHD.getMinOxPcAddr();
				maxOxAddr = dCacheReadHD.getMaxOxPcAddr();
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
			
		// Program cache plus data write; under PC only the data write limits apply.
		if (pCacheReadButton.getSelection() && dCacheWriteButton.getSelection())
		{
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = getMin(pCacheReadHD.getMinOxVirtAddr(), 
        		                   dCacheWriteHD.getMinOxVirtAddr());
				
				maxOxAddr = getMax(pCacheReadHD.getMaxOxVirtAddr(), 
				        		   dCacheWriteHD.getMaxOxVirtAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = getMin(pCacheReadHD.getMinOxPhysAddr(), 
				                   dCacheWriteHD.getMinOxPhysAddr());
				
				maxOxAddr = getMax(pCacheReadHD.getMaxOxPhysAddr(), 
		                           dCacheWriteHD.getMaxOxPhysAddr());
				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				minOxAddr = dCacheWriteHD.getMinOxPcAddr();
				maxOxAddr = dCacheWriteHD.getMaxOxPcAddr();
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
			
		// Only the program cache is checked. There is no PC branch here, so PC falls through the
		// data cache checks below, which fail, and ends at the warning.
		if (pCacheReadButton.getSelection())
		{				
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = pCacheReadHD.getMinOxVirtAddr();
				maxOxAddr = pCacheReadHD.getMaxOxVirtAddr();				
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = pCacheReadHD.getMinOxPhysAddr();
				maxOxAddr = pCacheReadHD.getMaxOxPhysAddr();		
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
				
		// Only data read is left to consider at this point.
		if (dCacheReadButton.getSelection())
		{	
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = dCacheReadHD.getMinOxVirtAddr();
				maxOxAddr = dCacheReadHD.getMaxOxVirtAddr();		
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = dCacheReadHD.getMinOxPhysAddr();
				maxOxAddr = dCacheReadHD.getMaxOxPhysAddr();		
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				minOxAddr = dCacheReadHD.getMinOxPcAddr();
				maxOxAddr = dCacheReadHD.getMaxOxPcAddr();
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
						
		// Only data write is left to consider at this point.
		if (dCacheWriteButton.getSelection())
		{
			if (this.virtAddrButton.getSelection())
			{
				minOxAddr = dCacheWriteHD.getMinOxVirtAddr();
				maxOxAddr = dCacheWriteHD.getMaxOxVirtAddr();		
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.physAddrButton.getSelection())
			{
				minOxAddr = dCacheWriteHD.getMinOxPhysAddr();
				maxOxAddr = dCacheWriteHD.getMaxOxPhysAddr();		
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
			else
			if (this.pcButton.getSelection())
			{
				minOxAddr = dCacheWriteHD.getMinOxPcAddr();
				maxOxAddr = dCacheWriteHD.getMaxOxPcAddr();
				categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
				return;
			}
		}
				
		// Reached when no checkbox is checked or only the program cache is checked under PC;
		// minOxAddr, maxOxAddr and categorySize keep their previous values.
		PluginLog.outputWarning("\nCannot determine cache type to compute 0x axis limits\n");
	}
	
	/**
	 * Resets the default range and every chart's zoom range and bucket width to the range just
	 * computed, which throws away any earlier zoom.
	 */
	private void updateZoomOxLimits()
	{
		minDefaultOxAddr        = minOxAddr;
		minHitsZoomAddr         = minOxAddr;
		minMissesZoomAddr       = minOxAddr;
		minPrefetchHitsZoomAddr = minOxAddr;
		
		maxDefaultOxAddr        = maxOxAddr;
		maxHitsZoomAddr         = maxOxAddr;
		maxMissesZoomAddr       = maxOxAddr;
		maxPrefetchHitsZoomAddr = maxOxAddr;
		
		defaultCategorySize        = categorySize;
		hitsCategorySize           = categorySize;
		missesCategorySize         = categorySize;
		prefetchHitsCategorySize   = categorySize;
	}
	
	/**
	 * Load the data retrieved from the engine using the parent's obj
	 */
	private void loadData()
	{			
		// Records must be loaded before loadOxLimits, and limits before refreshData, which reads
		// them through updateOxLimits.
		this.loadPCacheData();
		this.loadDCacheData();
		
		// Load the 0x axis limits
		this.loadOxLimits();
		
		// Load the data 
		this.refreshData();
	}
	
	/**
	 * Load program cache data from the engine
	 */
	private void loadPCacheData()
	{
		SimCacheUsageRec[] pCacheUsageRecs = null;
		
		try
		{
			// Pages are fetched by index from 0 up to this count; a count of 0 loads nothing.
			long pCachePageCount = cacheUsageObj.getCacheUsagePageCount(CacheType.PROGR, 0);
			
			for(int pageIdx=0; pageIdx < pCachePageCount; pageIdx++)
			{
				pCacheUsageRecs = cacheUsageObj.getData(pageIdx, CacheType.PROGR, false, 0);
				// Each page is handed to the program cache HistogramsData in page order. An
				// exception stops the remaining pages and is logged, and loading then goes on with
				// the data cache.
				pCacheReadHD.setCacheUsageRecs(pCacheUsageRecs);            
			}
		}
		catch (Exception e) 
		{
			PluginLog.outputError("Error loading program cache info from the engine\n");
			PluginLog.printStackTrace(e);
		} 
	}
	
	/**
	 * Load data cache data from the engine.
	 * We will load the same data for both read and write data caches
	 * but we will create 2 objects, each having their own filter set
	 */
	private void loadDCacheData()
	{
		SimCacheUsageRec[] dCacheUsageRecs = null;
		
		try
		{
			// Same paging as the program cache, but with CacheType.DATA.
			long dCachePageCount = cacheUsageObj.getCacheUsagePageCount(CacheType.DATA, 0);
			
			for(int pageIdx=0; pageIdx < dCachePageCount; pageIdx++)
			{
		        dCacheUsageRecs = cacheUsageObj.getData(pageIdx, CacheType.DATA, false, 0);
				// The same record array goes to both the read and write objects, which tell reads
				// from writes by their own MemAccessType.
				dCacheReadHD.setCacheUsageRecs(dCacheUsageRecs);
				dCacheWriteHD.setCacheUsageRecs(dCacheUsageRecs);			
			}
		}
		catch (Exception e) 
		{
			PluginLog.outputError("Error loading data read cache info from the engine\n");
			PluginLog.printStackTrace(e);
		}	
	}
	
	// Refresh histograms data
	private void refreshData()
	{
		// Update the 0x axis limits
		this.updateOxLimits();
		// Must follow updateOxLimits so that the default and per-chart ranges copy the newly
		// computed range.
		this.updateZoomOxLimits();
		
		// Clear old data
		hitsCategorySet.clear();
		// All three datasets are rebuilt; the series are added in the order Program Cache, Data
		// Cache Read, Data Cache Write.
		missesCategorySet.clear();
		pfHitsCategorySet.clear();
		
		// Add new data 
		refreshPCacheData(true, true, true);
		refreshDCacheReadData(true, true, true);
		refreshDCacheWriteData(true, true, true);
		
		// Redisplay the charts
		if (cacheHitsChart != null && cacheMissesChart != null  && cachePfHitsChart != null)
		{
			// Each plot is asked to zoom with factor 0; on the first call from loadData the charts
			// are still null, so this is skipped.
			cacheHitsChart.getPlot().zoom(0);
			cacheMissesChart.getPlot().zoom(0);
			cachePfHitsChart.getPlot().zoom(0);
		}
	}
	
	// Refresh histograms data for only the specified category
	private void refreshData(boolean refreshHits, boolean refreshMisses, boolean refreshPrefetchHits)
	{
		// Clear old data
		if (refreshHits)
		    hitsCategorySet.clear();
		
		// Partial refresh used by zoomChart: only the flagged datasets are cleared and refilled,
		// so the other charts keep their buckets. HistogramsData.refreshData still runs for each
		// checked cache with the shared range.
		if (refreshMisses)
		    missesCategorySet.clear();
		
		if (refreshPrefetchHits)
		    pfHitsCategorySet.clear();
		
		// Add new data 
		refreshPCacheData(refreshHits, refreshMisses, refreshPrefetchHits);
		refreshDCacheReadData(refreshHits, refreshMisses, refreshPrefetchHits);
		refreshDCacheWriteData(refreshHits, refreshMisses, refreshPrefetchHits);
	}
	
	/**
	 * Refresh the program cache data using the already loaded fields
	 */
	private void refreshPCacheData(boolean refreshHits, boolean refreshMisses, boolean refreshPrefetchHits)
	{
		// The metric is read once, and the same value is used for the early return and for the
		// HistogramsData refresh.
		final AddressType oxMetric = getOxAxisMetric();
		
		// Under PC the method returns before adding anything, so the Program Cache row is absent
		// from every dataset, not just zeroed.
		if (oxMetric == AddressType.PC)
			return;   // "PC" is not applicable to "pCacheReadHD" object
					
		// Recomputed only when checked; an unchecked cache adds zeros instead, so the stacked
		// series and the column set stay the same.
		if (pCacheReadButton.getSelection())
		    pCacheReadHD.refreshData(minOxAddr, maxOxAddr, oxMetric);
			
		for(int categoryIdx = 0; categoryIdx < NUM_CATEGORIES; categoryIdx ++)
		{
			// Example: min 0x1000 and bucket width 204.8 give index 1 the offset (long) 204.8 =
			// 204, so the label is "0x10CC"; index 5 gives 1024, so the label is "0x1400".
			String categoryStartAddr = "0x" + Long.toHexString(minOxAddr + (long)(categoryIdx*categorySize)).toUpperCase();
			
			if(pCacheReadButton.getSelection())
			{
				if (refreshHits)
				    hitsCategorySet.addValue(pCacheReadHD.getCacheHits(categoryIdx), "Program Cache", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(pCacheReadHD.getCacheMisses(categoryIdx), "Program Cache", categoryStartAddr);
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(pCacheReadHD.getCachePfHits(categoryIdx), "Program Cache", categoryStartAddr);
			}
			else
			{
				if (refreshHits)
				    hitsCategorySet.addValue(0, "Program Cache", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(0, "Program Cache", categoryStartAddr);	
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(0, "Program Cache", categoryStartAddr);	
			}
		}
	}
	
	/**
	 * Refresh the data cache read data using the already loaded fields
	 */
	private void refreshDCacheReadData(boolean refreshHits, boolean refreshMisses, boolean refreshPrefetchHits)
	{		
	    // Uses the same shared range and metric as the program cache, so its buckets line up with
	    // the same start addresses.
	    if (dCacheReadButton.getSelection())
	        dCacheReadHD.refreshData(minOxAddr, maxOxAddr, getOxAxisMetric());
			
		for(int categoryIdx = 0; categoryIdx < NUM_CATEGORIES; categoryIdx ++)
		{
			// The label formula is the same in all three refresh methods, so each series adds its
			// value to the same column key.
			final String categoryStartAddr = "0x" + Long.toHexString(minOxAddr + (long)(categoryIdx*categorySize)).toUpperCase();
			
			if (dCacheReadButton.getSelection())
			{
				if (refreshHits)
				    hitsCategorySet.addValue(dCacheReadHD.getCacheHits(categoryIdx), "Data Cache Read", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(dCacheReadHD.getCacheMisses(categoryIdx), "Data Cache Read", categoryStartAddr);		
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(dCacheReadHD.getCachePfHits(categoryIdx), "Data Cache Read", categoryStartAddr);	
			}
			else
			{
				if (refreshHits)
				    hitsCategorySet.addValue(0, "Data Cache Read", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(0, "Data Cache Read", categoryStartAddr);	
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(0, "Data Cache Read", categoryStartAddr);	
			}
		}
	}
	
	/**
	 * Refresh the data cache write data using the already loaded fields
	 */
	private void refreshDCacheWriteData(boolean refreshHits, boolean refreshMisses, boolean refreshPrefetchHits)
	{
	    // The data write series is stacked on top of the program and data read series in each
	    // bucket.
	    if (dCacheWriteButton.getSelection())
	        dCacheWriteHD.refreshData(minOxAddr, maxOxAddr, getOxAxisMetric());
	      			
		for(int categoryIdx = 0; categoryIdx < NUM_CATEGORIES; categoryIdx ++)
		{
			// The column keys match those built by the program cache and data read refresh
			// methods.
			final String categoryStartAddr = "0x" + Long.toHexString(minOxAddr + (long)(categoryIdx*categorySize)).toUpperCase();

			if (dCacheWriteButton.getSelection())
			{
				if (refreshHits)
				    hitsCategorySet.addValue(dCacheWriteHD.getCacheHits(categoryIdx), "Data Cache Write", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(dCacheWriteHD.getCacheMisses(categoryIdx), "Data Cache Write", categoryStartAddr);			
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(dCacheWriteHD.getCachePfHits(categoryIdx), "Data Cache Write", categoryStartAddr);	
			}
			else
			{
				if (refreshHits)
				    hitsCategorySet.addValue(0, "Data Cache Write", categoryStartAddr);
				
				if (refreshMisses)
				    missesCategorySet.addValue(0, "Data Cache Write", categoryStartAddr);			
				
				if (refreshPrefetchHits)
				    pfHitsCategorySet.addValue(0, "Data Cache Write", categoryStartAddr);
			}
		}
	}
	
	/**
	 * Zoom the specified chart by the given factor; a factor of 0 restores the default range.
	 * Instead of the embedded JFreeChart zoom, it changes the chart's 0x axis categories
	 */
	public void zoomChart(int chart, double factor)
	{
		// Widens or narrows this chart's range around its centre by half of (factor - 1) of its
		// span on each side.
		if (chart == CHART_HITS)
		{	
			long minZoomAddrr = 0;
			long maxZoomAddrr = 0;
			
			if (factor == 0)
			{
				minZoomAddrr = minDefaultOxAddr;
				maxZoomAddrr = maxDefaultOxAddr;
			}
			else
			{
				// Example: range 1000..2000 with factor 0.5 gives (0.5 - 1) / 2 = -0.25, so the
				// new range is 1250..1750; factor 2 gives 500..2500 before clamping.
				minZoomAddrr = (long)(minHitsZoomAddr - (maxHitsZoomAddr - minHitsZoomAddr) * ((factor-1)/2));
				maxZoomAddrr = (long)(maxHitsZoomAddr + (maxHitsZoomAddr - minHitsZoomAddr) * ((factor-1)/2));
						
				// Clamped so that zooming out never goes past the full range from updateOxLimits.
				minZoomAddrr = Math.max(minZoomAddrr, minDefaultOxAddr);
				maxZoomAddrr = Math.min(maxZoomAddrr, maxDefaultOxAddr);
			}
			
			// The shared range is overwritten, because refreshData and HistogramsData.refreshData
			// take their bounds from these fields.
			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;
			
			// Keep this chart's minimum and maximum 0x axis addresses
			minHitsZoomAddr        = minZoomAddrr;
			maxHitsZoomAddr        = maxZoomAddrr;
			
			// The width is recomputed from the new span so the 20 bucket labels cover the zoomed
			// range.
			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Keep this chart's category size
			hitsCategorySize = categorySize;
	
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(true, false, false);		
		}
		else if (chart == CHART_MISSES)
		{
			// Same steps as the hits branch, applied to the misses range, width and dataset.
			long minZoomAddrr = 0;
			long maxZoomAddrr = 0;
			
			if (factor == 0)
			{
				minZoomAddrr = minDefaultOxAddr;
				maxZoomAddrr = maxDefaultOxAddr;
			}
			else
			{
				minZoomAddrr = (long)(minMissesZoomAddr - (maxMissesZoomAddr - minMissesZoomAddr) * ((factor-1)/2));
				maxZoomAddrr = (long)(maxMissesZoomAddr + (maxMissesZoomAddr - minMissesZoomAddr) * ((factor-1)/2));
						
				minZoomAddrr = Math.max(minZoomAddrr, minDefaultOxAddr);
				maxZoomAddrr = Math.min(maxZoomAddrr, maxDefaultOxAddr);
			}
			
			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;
			
			// Keep this chart's minimum and maximum 0x axis addresses
			minMissesZoomAddr        = minZoomAddrr;
			maxMissesZoomAddr        = maxZoomAddrr;

			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Keep this chart's category size
			missesCategorySize = categorySize;
	
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(false, true, false);		
		}
		else
		{
			// Any chart id other than hits or misses lands here and zooms the prefetch hits chart.
			long minZoomAddrr = 0;
			long maxZoomAddrr = 0;
			
			if (factor == 0)
			{
				minZoomAddrr = minDefaultOxAddr;
				maxZoomAddrr = maxDefaultOxAddr;
			}
			else
			{
				minZoomAddrr = (long)(minPrefetchHitsZoomAddr - (maxPrefetchHitsZoomAddr - minPrefetchHitsZoomAddr) * ((factor-1)/2));
				maxZoomAddrr = (long)(maxPrefetchHitsZoomAddr + (maxPrefetchHitsZoomAddr - minPrefetchHitsZoomAddr) * ((factor-1)/2));
						
				minZoomAddrr = Math.max(minZoomAddrr, minDefaultOxAddr);
				maxZoomAddrr = Math.min(maxZoomAddrr, maxDefaultOxAddr);
			}
			
			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;
			
			// Keep this chart's minimum and maximum 0x axis addresses
			minPrefetchHitsZoomAddr        = minZoomAddrr;
			maxPrefetchHitsZoomAddr        = maxZoomAddrr;

			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Keep this chart's category size
			prefetchHitsCategorySize = categorySize;
	
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(false, false, true);	
		}			
	}
	
	/**
	 * Zoom the specified chart by drawing a rectangle around the area you want to zoom on
	 * It will change the chart's 0x axis categories
	 */
	public void zoomChart(int chart, double lowerPercent, double upperPercent)
	{
		// The percents are truncated to bucket indexes. Example: 0.25 and 0.5 give indexes 5 and
		// 10.
		int lowerCategoryIndex = (int)(lowerPercent * NUM_CATEGORIES);
		int upperCategoryIndex = (int)(upperPercent * NUM_CATEGORIES);
		
		if (chart == CHART_HITS)
		{	
			// Compute the new minimum and maximum 0x axis addresses
			long minZoomAddrr = minHitsZoomAddr + (long)(lowerCategoryIndex * hitsCategorySize);
			// The +1 takes in the whole upper bucket. Example: min 0x1000 and width 204.8 give min
			// 0x1000 + 1024 = 0x1400 and max 0x1000 + (long)(11 * 204.8) = 0x18CC. Only the max is
			// capped to the chart's range.
			long maxZoomAddrr = minHitsZoomAddr + (long)((upperCategoryIndex+1) * hitsCategorySize);
					
			maxZoomAddrr = Math.min(maxZoomAddrr, maxHitsZoomAddr);

			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;

		    // Update this chart's range addresses
			minHitsZoomAddr = minZoomAddrr;
			maxHitsZoomAddr = maxZoomAddrr;
			
			// Update the categoryStartAddr to have the correct difference
			// between categories start addresses
			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Update this chart's category size
			hitsCategorySize  = categorySize;
			
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(true, false, false);
		}
		else if (chart == CHART_MISSES)
		{			
			// Compute the new minimum and maximum 0x axis addresses
			long minZoomAddrr = minMissesZoomAddr + (long)(lowerCategoryIndex * missesCategorySize);
			// Same mapping as the hits branch, using the misses range and bucket width.
			long maxZoomAddrr = minMissesZoomAddr + (long)((upperCategoryIndex+1) * missesCategorySize);
					
			maxZoomAddrr = Math.min(maxZoomAddrr, maxMissesZoomAddr);

			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;

		    // Update this chart's range addresses
			minMissesZoomAddr = minZoomAddrr;
			maxMissesZoomAddr = maxZoomAddrr;
			
			// Update the categoryStartAddr to have the correct difference
			// between categories start addresses
			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Update this chart's category size
			missesCategorySize  = categorySize;
			
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(false, true, false);
		}
		else
		{			
			// Compute the new minimum and maximum 0x axis addresses
			long minZoomAddrr = minPrefetchHitsZoomAddr + (long)(lowerCategoryIndex * prefetchHitsCategorySize);
			// Same mapping as the hits branch, using the prefetch hits range and bucket width.
			long maxZoomAddrr = minPrefetchHitsZoomAddr + (long)((upperCategoryIndex+1) * prefetchHitsCategorySize);
					
			maxZoomAddrr = Math.min(maxZoomAddrr, maxPrefetchHitsZoomAddr);

			minOxAddr = minZoomAddrr;
			maxOxAddr = maxZoomAddrr;

		    // Update this chart's range addresses
			minPrefetchHitsZoomAddr = minZoomAddrr;
			maxPrefetchHitsZoomAddr = maxZoomAddrr;
			
			// Update the categoryStartAddr to have the correct difference
			// between categories start addresses
			categorySize = (maxOxAddr-minOxAddr + 1)/(double)NUM_CATEGORIES;
			
			// Update this chart's category size
			prefetchHitsCategorySize  = categorySize;
			
			// Zoom has changed the 0x axis limits so this
			// chart has to recompute the data
			refreshData(false, false, true);		
		}
	}

	// Create the charts 
	private void initCharts()
	{
		// Each plot gets its dataset, an axis named after the current metric, a stacked renderer,
		// this panel and the chart id. The stacked renderer piles the three cache series into one
		// bar per address bucket.
		cacheHitsChart = new JFreeChart("Cache Hits", 
				new CacheCategoryPlot(hitsCategorySet,
						             new CategoryAxis(getOxAxisMetricName()),
						             new NumberAxis("Hits No"),
						             new StackedBarRenderer(),
						             this, CHART_HITS)
		);
		

		// JFreeChart paints with java.awt.Color, while the SWT widgets use ColorConstants.
		cacheHitsChart.setBackgroundPaint(Color.white);    
		((CategoryPlot)cacheHitsChart.getPlot()).getDomainAxis().setCategoryLabelPositionOffset(LABEL_OFFSET);
		
		cacheMissesChart = new JFreeChart("Cache Misses", 
				new CacheCategoryPlot(missesCategorySet,
						             new CategoryAxis(getOxAxisMetricName()),
						             new NumberAxis("Misses No"),
						             new StackedBarRenderer(),
						             this, CHART_MISSES)
		);
		

		cacheMissesChart.setBackgroundPaint(Color.white);
		((CategoryPlot)cacheMissesChart.getPlot()).getDomainAxis().setCategoryLabelPositionOffset(LABEL_OFFSET);
		
		cachePfHitsChart = new JFreeChart("Cache Prefetch Hits", 
				new CacheCategoryPlot(pfHitsCategorySet,
						             new CategoryAxis(getOxAxisMetricName()),
						             new NumberAxis("Prefetch Hits No"),
						             new StackedBarRenderer(),
						             this, CHART_PREFETCH_HITS)
		);
		

		cachePfHitsChart.setBackgroundPaint(Color.white);
		((CategoryPlot)cachePfHitsChart.getPlot()).getDomainAxis().setCategoryLabelPositionOffset(LABEL_OFFSET);
	}
	
	// Draw the charts
	private void drawCharts()
	{	
		// Scrolls vertically only; the three charts are stacked in one column inside the contents
		// composite.
		histogramsPane = new ScrolledComposite(this, SWT.V_SCROLL);
		histogramsPane.setExpandHorizontal(true);
		histogramsPane.setExpandVertical(true);
		GridLayout layout = new GridLayout ();
		histogramsPane.setLayout(layout);
		
		GridData compositeGData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Fills the three remaining columns of the panel's four-column grid.
		compositeGData.horizontalSpan = 3;
		histogramsPane.setLayoutData(compositeGData);
		histogramsPane.setBackground(ColorConstants.white);
		
		// Set the content for this control
		Composite contents = new Composite(histogramsPane, SWT.NONE);
		contents.setBackground(ColorConstants.white);
		contents.setLayout(new GridLayout());
		contents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite cacheHitsComposite = new Composite(contents, SWT.NONE);
		cacheHitsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		cacheHitsComposite.setSize(500, 350);
		cacheHitsComposite.setBackground(ColorConstants.white);		
		
		ChartComposite cacheHitsFrame = new ChartComposite(cacheHitsComposite, SWT.FILL, cacheHitsChart, true);
		cacheHitsFrame.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    cacheHitsFrame.setBackground(ColorConstants.white);	
	    cacheHitsFrame.setSize(500, 350);
		
		// The minimum size is recomputed after each chart is added, so the scrolled area grows to
		// cover every chart added so far.
		histogramsPane.setMinSize(contents.computeSize(SWT.DEFAULT, SWT.DEFAULT));	
		contents.layout();
		
		Composite cacheMissesComposite = new Composite(contents, SWT.NONE);
		cacheMissesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		cacheMissesComposite.setSize(500, 350);
		cacheMissesComposite.setBackground(ColorConstants.white);		
		
		ChartComposite cacheMissesFrame = new ChartComposite(cacheMissesComposite, SWT.FILL, cacheMissesChart, true);
	    cacheMissesFrame.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    cacheMissesFrame.setBackground(ColorConstants.white);
	    cacheMissesFrame.setSize(500, 350);
			
		histogramsPane.setMinSize(contents.computeSize(SWT.DEFAULT, SWT.DEFAULT));	
		contents.layout();
		
		Composite cachePfHitsComposite = new Composite(contents, SWT.NONE);
		cachePfHitsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		cachePfHitsComposite.setSize(500, 350);
		cachePfHitsComposite.setBackground(ColorConstants.white);		
		
		ChartComposite cachePfHitsFrame = new ChartComposite(cachePfHitsComposite, SWT.FILL, cachePfHitsChart, true);
	    cachePfHitsFrame.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    cachePfHitsFrame.setBackground(ColorConstants.white);
	    cachePfHitsFrame.setSize(500, 350);
		
		histogramsPane.setMinSize(contents.computeSize(SWT.DEFAULT, SWT.DEFAULT));	
		contents.layout();
		
		// The axes are configured before the contents are attached to the scrolled pane.
		configureChartsLegend();
		
		// The contents become the scrolled content only after all three charts have been added.
		histogramsPane.setContent(contents);
	}
	
	/**
	 * Focus goes to the histograms pane; before drawCharts has run, or when the GUI was never
	 * built, this returns false.
	 */
	@Override
	public boolean setFocus()
	{
		if (histogramsPane != null)
		    return histogramsPane.setFocus();		
		else
		return false;
	}
	
	// Get the name of the metric used on Ox axis
	private String getOxAxisMetricName()
	{
		String name = null;
		
		// Checked in the order physical, virtual, PC; returns null and logs an error if no radio
		// button is selected.
		if (physAddrButton.getSelection())
		{
			name = "Physical Address";
		}
		else
		if (virtAddrButton.getSelection())
		{
			name = "Virtual Address";
		}
		else
		if (pcButton.getSelection())
		{
			name = "PC";
		}
		else
		{
			PluginLog.outputError("Couldn't determine Ox axis metric name");
		}
		
		return name;
	}
	
	// Get the Ox axis metric
	private AddressType getOxAxisMetric()
	{
		AddressType metric = null;
		
		// Same test order as getOxAxisMetricName; returns null when no radio button is selected.
		if (physAddrButton.getSelection())
		{
			metric = AddressType.PHYSICAL;
		}
		else
		if (virtAddrButton.getSelection())
		{
			metric = AddressType.VIRTUAL;
		}
		else
		if (pcButton.getSelection())
		{
			metric = AddressType.PC;
		}
		else
		{
			PluginLog.outputError("Couldn't determine Ox axis metric");
		}
		
		return metric;
	}
	
	// Get the max between 3 values
	private long getMax(long a, long b, long c)
	{
		// The -1 start value is always replaced; on ties the later argument is returned, which has
		// the same value.
		long max = -1;
		
		if (a > b)
		{
			if (a > c)
			    max = a;
			else
			    max = c;
		}
		else  // a <= b
		{
			if (b > c)
			    max = b;
			else
			    max = c;
		}
		
		return max;
	}
	
	// Get the min between 3 values
	private long getMin(long a, long b, long c)
	{
		long min = -1;
		
		if (a < b)
		{
			if (a < c)
			    min = a;
			else
			    min = c;
		}
		else // a >= b
		{
			if (b < c)
			    min = b;
			else
			    min = c;
		}
		
		return min;
	}
	
	// Get the max between 2 values
	private long getMax(long a, long b)
	{
		// On ties b is returned, which has the same value as a.
		long max = -1;
		if (a>b)
			max = a;
		else
			max = b;
		return max;
	}
	
	// Get the min between 2 values
	private long getMin(long a, long b)
	{
		long min = -1;
		if (a<b)
			min = a;
		else
			min = b;
		return min;
	}
	
	/**
	 * Sets the empty-plot message on each chart and rotates the hex bucket labels 90 degrees
	 * upward so that 20 of them fit under each chart.
	 */
	private void configureChartsLegend()
	{
		CategoryPlot cacheHitsChartPlot = cacheHitsChart.getCategoryPlot();
		cacheHitsChartPlot.setNoDataMessage("No data available");
		CategoryAxis cacheHitsChartDomainAxis = cacheHitsChartPlot.getDomainAxis();

		cacheHitsChartDomainAxis.setCategoryLabelPositionOffset(LABEL_OFFSET);
    	// vertical labels 90.0 degrees:
    	cacheHitsChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
	
		CategoryPlot cacheMissesChartPlot = cacheMissesChart.getCategoryPlot();
		cacheMissesChartPlot.setNoDataMessage("No data available");
    	CategoryAxis cacheMissesChartDomainAxis = cacheMissesChartPlot.getDomainAxis();
    	
    	cacheMissesChartDomainAxis.setCategoryLabelPositionOffset(LABEL_OFFSET);
    	// vertical labels 90.0 degrees:
    	cacheMissesChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
    	
		CategoryPlot cachePfHitsChartPlot = cachePfHitsChart.getCategoryPlot();
		cachePfHitsChartPlot.setNoDataMessage("No data available");
    	CategoryAxis cachePfHitsChartDomainAxis = cachePfHitsChartPlot.getDomainAxis();
    	
		cachePfHitsChartDomainAxis.setCategoryLabelPositionOffset(LABEL_OFFSET);
    	// vertical labels 90.0 degrees:
		cachePfHitsChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
	}
	
	// Refresh the charts's Ox Axis Label
	private void refreshOxAxisLabel()
	{    	
		// Needs the charts to exist; the radio listeners call it before refreshData so the axis
		// name matches the metric used for the new buckets.
		CategoryPlot cacheHitsChartPlot = cacheHitsChart.getCategoryPlot();
		CategoryAxis cacheHitsChartDomainAxis = cacheHitsChartPlot.getDomainAxis();
    	cacheHitsChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
    	cacheHitsChartDomainAxis.setLabel(getOxAxisMetricName());
    	
    	CategoryPlot cacheMissesChartPlot = cacheMissesChart.getCategoryPlot();
    	CategoryAxis cacheMissesChartDomainAxis = cacheMissesChartPlot.getDomainAxis();
    	cacheMissesChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
    	cacheMissesChartDomainAxis.setLabel(getOxAxisMetricName());
    	
    	CategoryPlot cachePfHitsChartPlot = cachePfHitsChart.getCategoryPlot();
    	CategoryAxis cachePfHitsChartDomainAxis = cachePfHitsChartPlot.getDomainAxis();
    	cachePfHitsChartDomainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 2.0));
    	cachePfHitsChartDomainAxis.setLabel(getOxAxisMetricName());
	}
}
