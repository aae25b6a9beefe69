package com.elnerix.analysis.editors;

import com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Class providing the label content for the Trace Table viewer.
 * 
 */
public class TraceTableLabelProvider
    extends LabelProvider
    implements ITableLabelProvider, ITableColorProvider
{

    /** number format for source line */
    protected static DecimalFormat formatNumb =
        new DecimalFormat(",##0");
    /** number format for times */
    protected static DecimalFormat format =
        new DecimalFormat(",##0.0000");

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int)
     */
    public String getColumnText(Object element, int columnIndex) {

        String result = "";
        // Every element must be a TraceViewDetail; any other type throws ClassCastException.
        TraceViewDetail traceDetail = (TraceViewDetail)element;

        // A column index outside 0 to 5 yields an empty cell.
        switch (columnIndex) {
        case 0: // Event Index
            result = new Integer(traceDetail.eventIndex).toString();
            break;

        case 1: // Source Line
            // The ",##0" pattern groups thousands, so 12345 shows as "12,345".
            result = formatNumb.format(traceDetail.sourceHandle);
           break;

        case 2: // Event Descriptor
            result = traceDetail.eventDesc;
            break;

        case 3: // Event Details
            // User defined events may have their detail string containing
            // line feeds; such characters look bad in a table cell
            if (traceDetail.eventDesc != null) {
                if (traceDetail.eventDesc.startsWith("User Defined Event")) {
                    // This rewrites the field on the element itself, so later reads see the comma
                    // form. Only "\n" is replaced; a "\r" stays.
                    traceDetail.eventDetails = traceDetail.eventDetails.replaceAll("\n", ", ");
                }
            }            
            result = traceDetail.eventDetails;
            break;

        case 4: // Time Since Previous Event
            // The ",##0.0000" pattern gives four decimals and thousands grouping, so 1234.5 shows
            // as "1,234.5000".
            result = format.format(traceDetail.deltaTime);
            break;

        case 5: // Total Elapsed Time
            result = format.format(traceDetail.elapsedTime);
            break;
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex) {

        // No column shows an image.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
     */
    public Color getForeground(Object element, int columnIndex) {

        Color colour;

        // Only column 2 is coloured by category; every other column is black. Display.getCurrent()
        // is only non-null on the UI thread. System colours need no disposal.
        if (columnIndex != 2) { // Use the default colour
            colour = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
        } else {
            TraceViewDetail traceDetail = (TraceViewDetail)element;
            // Colour the event descriptor by event category
            switch (traceDetail.eventCategory) {
            // Categories 1 and 11 share dark magenta; any category not listed here falls back to
            // black.
            case 10:
                colour = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
                break;
            case 5:
                colour = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
                break;
            case 4:
                colour = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN);
                break;
            case 1:
            case 11:
                colour = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_MAGENTA);
                break;
            default:    // Default colour
            	colour = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
                break;
            }
        }

        return colour;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
     */
    public Color getBackground(Object element, int columnIndex) {

        // Null keeps the table's default background.
        return null;
    }
}
