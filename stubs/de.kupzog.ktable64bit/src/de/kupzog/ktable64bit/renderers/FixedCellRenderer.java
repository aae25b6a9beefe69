/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit.renderers;

import de.kupzog.ktable64bit.KTableModel;
import de.kupzog.ktable64bit.LongRectangle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Draws a fixed (header) cell: its text on the widget background with a raised border, sunken
 * while it is clicked. With INDICATION_FOCUS_ROW the cell of the focused row is shown in the
 * focus colour.
 */
public class FixedCellRenderer extends TextCellRenderer {

	public FixedCellRenderer(int style) {
		super(style);
	}

	public void drawCell(GC gc, LongRectangle rect, long col, long row, Object content, boolean focus,
			boolean fixed, boolean clicked, KTableModel model) {
		applyFont(gc);
		Rectangle r = rect.toRectangle();
		boolean marked = focus && (m_Style & INDICATION_FOCUS_ROW) != 0;
		LongRectangle inner = new LongRectangle(rect.x + 1, rect.y + 1, Math.max(0, rect.width - 2), Math.max(0, rect.height - 2));
		drawCellContent(gc, inner, content == null ? "" : content.toString(), null, getForeground(),
				marked ? COLOR_BGROWFOCUS : COLOR_FIXEDBACKGROUND);
		gc.setForeground(gc.getDevice().getSystemColor(clicked ? SWT.COLOR_WIDGET_NORMAL_SHADOW : SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		gc.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
		gc.drawLine(r.x, r.y, r.x, r.y + r.height - 1);
		gc.setForeground(gc.getDevice().getSystemColor(clicked ? SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW : SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
		gc.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);
		resetFont(gc);
	}
}
