package com.elnerix.sa.ui.editor.flatprofiler;

import com.elnerix.sa.flatdata.editors.FlatDataProvider;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Class used to represent a Cell inside a Table viewer.
 */

public class FlatProfilerTableCell {
    /** contents of the cell as a string **/
    public String text = ""; //$NON-NLS-1$

    /** type of the line to which the cell belongs **/
    public String lineType = ""; //$NON-NLS-1$

    /** type of the column to which the cell belongs **/
    public String columnType = ""; //$NON-NLS-1$

    /**
     *  Tooltip of the cell
     */
    public String tooltip = ""; //$NON-NLS-1$

    /** image being displayed by the cell **/
    public Image image = null;

    /** Index of which line to open in the source editor (-1 means none) **/
    public int link = -1;

    /** true if the cell has a visual, flat only **/
    public boolean hasGraphics = false;

    /** graphic value between 0 and 1, flat only **/
    public double graphicsValue = 0;

    /** the value used for sorting, practically the same as text **/
    public Comparable value = null;

    /** the font used by the cell **/
    public Font font = null;

    /**Relation between this cell and its  container*/
    public FlatDataProvider.TableRecordData tableDataReference = null;

}
