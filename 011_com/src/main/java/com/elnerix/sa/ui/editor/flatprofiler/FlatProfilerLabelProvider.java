package com.elnerix.sa.ui.editor.flatprofiler;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider used by data viewer. It extracts data belonging
 * to a cell and displays the result into the viewer.
 */
public class FlatProfilerLabelProvider extends LabelProvider implements ITableLabelProvider, IFontProvider, IColorProvider {

    /** Pattern used to check if the text of the cell is a number (Long) **/
    private final String LONG_PATTERN = "[0-9]+"; //$NON-NLS-1$

    /**
     * Groups digits by thousands, e.g. 1234567 is shown as "1,234,567".
     */
    private DecimalFormat comma1000sSeparator = new DecimalFormat(",##0"); //$NON-NLS-1$

    /**
     * Creates and returns a {@link String} for the {@link Object} indexed by column.
     *
     * It takes the text content of the cell passed as a parameter and if this text is
     * a number (Long) the method formats the text by placing a comma per thousand.
     *
     * {@inheritDoc}
     */
    @Override
    public String getColumnText(Object obj, int index) {
        // Each row element is an array of cells, one per column. A row shorter than the column
        // count yields null for the missing columns.
        FlatProfilerTableCell[] element = (FlatProfilerTableCell[])obj;
        if (element.length > index) {
            String text = element[index].text;

            //If the number is a weird number, Example "1e-1", nothing changes in the string text
            if (Pattern.matches(LONG_PATTERN, text)) {
                text = comma1000sSeparator.format(Long.parseLong(text));
            }
            return text;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getColumnImage(Object obj, int index) {
        FlatProfilerTableCell[] element = (FlatProfilerTableCell[])obj;
        if (element.length > index) {
            return element[index].image;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Font getFont(Object element) {
        FlatProfilerTableCell[] elt = (FlatProfilerTableCell[])element;
        if (elt.length > 0) {
            // The whole row takes the font of its first cell.
            return elt[0].font;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // nothing.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Color getBackground(Object element) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Color getForeground(Object element) {
        return null;
    }
}
