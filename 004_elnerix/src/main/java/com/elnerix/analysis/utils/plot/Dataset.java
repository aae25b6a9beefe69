package com.elnerix.analysis.utils.plot;

import org.eclipse.swt.graphics.Rectangle;

/**
 * General Dataset interface.
 *
 */
public interface Dataset {
    /**
     * Obtains a bounding rectangle (minimal) which embraces this dataset.
     * 
     * @return a bounding rectangle embracing this dataset
     */
    public Rectangle rectangle();
    
    /**
     * Searches for a point within the boundaries of the given rectangle.
     * 
     * @param range specifies a range to search in
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(Rectangle range);
    /**
     * Searches for a point within the boundaries of the given rectangle.
     * @param x1 start x-coordinate of the range
     * @param y1 start y-coordinate of the range
     * @param x2 end x-coordinate of the range
     * @param y2 end y-coordinate of the range
     * 
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(double x1, double y1, double x2, double y2);
    /**
     * Searches for a point within the boundaries of the given vertical line.
     * @param x1 start x-coordinate of the range
     * @param x2 end x-coordinate of the range
     * 
     * @return a point from this dataset found in the given range
     *         <code>null<code> is returned if there is no such point or boundaries cross this dataset's extent
     */
    public Point find(double x1, double x2);   

    /**
     * Gets the max range of my points
     */
    public int getMaxPointRange();
    

}
