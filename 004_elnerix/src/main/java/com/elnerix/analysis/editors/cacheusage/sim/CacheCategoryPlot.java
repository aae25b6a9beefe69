package com.elnerix.analysis.editors.cacheusage.sim;

import java.awt.geom.Point2D;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;

/**
 * @brief Category plot that forwards domain zooming to the cache histograms.
 */
class CacheCategoryPlot extends CategoryPlot
{
    private CacheHistograms cacheHistograms;
    /**
     * Tells cacheHistograms which histogram this plot shows when a zoom is passed on.
     */
    private int chartType;

    public CacheCategoryPlot( CategoryDataset dataset, CategoryAxis domainAxis,
                              ValueAxis rangeAxis, CategoryItemRenderer renderer,
                              CacheHistograms cacheHistograms, int chartType )
    {
        super( dataset, domainAxis, rangeAxis, renderer );
        this.cacheHistograms = cacheHistograms;
        this.chartType = chartType;
    }
    
    /**
     * Only the category axis can be zoomed; range zoom requests are refused below.
     */
    public boolean isDomainZoomable()
    {
        return true;
    }

 
    public boolean isRangeZoomable()
    {
        return false;
    }

 
    /**
     * @brief Select the parts of the histogram that are to be displayed.
     *
     * @param lowerPercent
     * @param upperPercent
     * @param state
     * @param source
     */
    public void zoomDomainAxes(double lowerPercent, double upperPercent,
                               PlotRenderingInfo state, Point2D source)
    {
        // The histogram itself picks which bars to show. This plot's axes are not narrowed here.
        cacheHistograms.zoomChart(chartType, lowerPercent, upperPercent);
        // A factor of 0.0 puts the value axis back on auto range, so it refits the bars now on
        // show.
        zoomRangeAxes(0.0, state, source);

    }


    /**
     * @brief Zoom the histogram by some amount.
     *
     * @param factor
     * @param state
     * @param source
     */
    public void zoomDomainAxes(double factor, PlotRenderingInfo state,
                               Point2D source) 
    {
        // Zoom by a factor, then refit the value axis the same way as the percent zoom.
        cacheHistograms.zoomChart(chartType, factor);
        zoomRangeAxes(0.0, state, source);
    }

    /**
     * @brief Anchored zoom requests are ignored.
     *
     * @param factor
     * @param info
     * @param source
     * @param useAnchor
     */
    public void zoomDomainAxes(double factor, PlotRenderingInfo info,
          Point2D source, boolean useAnchor) 
    {
        int i = 0;
        i++;
    }
}
