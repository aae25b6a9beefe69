package com.elnerix.analysis.utils.chart;

/**
 * This iterface is for slice's data.
 * 
 * Derived classes should implement all of the methods in this class. 
 */

public interface ISliceData{

    /**
     * Set the content of this slice.
     * 
     * @param ctx
     */
    public void setContent(Object ctx);
   
    /**
     * Get the percentage of this slice.
     * 
     * @return a real number in the the range of <code>0..100</code>
     */
    public double getPercent();
    
    /**
     * Get the description of this slice.
     * 
     * @return a <code>String</code> to descripe this slice.
     */
    public String getDescription();
    
    /**
     * Get the content of this slice
     * 
     * @return the content of this slice
     */
    public Object getContent();
}
