package com.elnerix.sa.ui.traceviewer.models;

import de.kupzog.ktable64bit.KTableModel;
import de.kupzog.ktable64bit.LongRectangle;
import de.kupzog.ktable64bit.renderers.TextCellRenderer;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Displays a single text value in a cell. The model's content will be stringified using its
 * {@link Object#toString() toString()} method.
 *
 */
public class TraceEventTableTextCellRenderer extends TextCellRenderer
{
    /**
     * One registry shared by every renderer instance; the two row colors are put into it once,
     * when the class loads.
     */
    private static final ColorRegistry m_colorFactory = new ColorRegistry();

    static
    {
        // Create colors for trace events table odd/even rows
        m_colorFactory.put("traceBgEven", new RGB(255, 255, 227)); //$NON-NLS-1$
        m_colorFactory.put("traceBgOdd", new RGB(241, 241, 255)); //$NON-NLS-1$
    }

    /**
     * Creates a text cell renderer with a fixed alignment of the text inside the cell.
     *
     * @param style The rendering style, which is one of
     * {@link TextCellRenderer#INDICATION_FOCUS}, {@link TextCellRenderer#INDICATION_FOCUS_ROW},
     * {@link TextCellRenderer#INDICATION_FOCUS_FIXED} or
     * {@link TextCellRenderer#INDICATION_COMMENT}. Only one of the above values can be used. If
     * multiple flags have been specified, only one will be displayed, but it is not specified which
     * one that is.
     */
    public TraceEventTableTextCellRenderer(int style)
    {
        super(style);

        // fixed alignment flags
        setAlignment(2353);
        // TODO: Set appropriate alignment
    }

    /**
     * content must be non-null, since every branch calls toString on it. applyFont and resetFont
     * bracket all drawing, and every branch falls through to resetFont.
     */
    public void drawCell(GC gc, LongRectangle lrect, long col, long row, Object content,
            boolean focus, boolean fixed, boolean clicked, KTableModel model)
    {
        applyFont(gc);

        // 0x10: cell focus indication
        if (focus && (m_Style & 0x10) != 0)
        {
            // lrect is replaced by the rectangle returned after the border lines, so content and
            // focus marks are drawn inside it.
            lrect = drawDefaultSolidCellLine(gc, lrect, COLOR_LINE_LIGHTGRAY, COLOR_LINE_LIGHTGRAY);
            drawCellContent(gc, lrect, content.toString(), null, getForeground(), COLOR_BGFOCUS);

            // GC.drawFocus takes int coordinates, so the long-based rectangle is converted first.
            final Rectangle rect = lrect.toRectangle();
            gc.drawFocus(rect.x, rect.y, rect.width, rect.height);
        }
        // 0x20: row focus indication
        else if (focus && (m_Style & 0x20) != 0)
        {
            lrect = drawDefaultSolidCellLine(gc, lrect, COLOR_BGROWFOCUS, COLOR_BGROWFOCUS);
            drawCellContent(gc, lrect, content.toString(), null, COLOR_FGROWFOCUS, COLOR_BGROWFOCUS);
        }
        else
        {
            lrect = drawDefaultSolidCellLine(gc, lrect, COLOR_LINE_LIGHTGRAY, COLOR_LINE_LIGHTGRAY);

            drawCellContent(gc, lrect, content.toString(), null, getForegroundForRowCol(row, col, model),
                    getBackgroundForRowCol(row, col, model));

        }

        // 0x80: comment indication
        if ((m_Style & 0x80) != 0)
        {
            drawCommentSign(gc, lrect);
        }

        resetFont(gc);
    }

    /**
     * Returns the same color for every row and column; the arguments are not read.
     */
    public Color getBackgroundForRowCol(long row, long col, KTableModel model)
    {
        // TODO Implement proper color caching
        return COLOR_BACKGROUND;
    }

    public Color getForegroundForRowCol(long row, long col, KTableModel model)
    {
        // A foreground set on this renderer overrides the default text color for all cells.
        if (m_fgColor != null)
        {
            return m_fgColor;
        }
        else
        {
            return COLOR_TEXT;
        }
    }

}
