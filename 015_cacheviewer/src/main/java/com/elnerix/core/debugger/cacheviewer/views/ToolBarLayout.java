package com.elnerix.core.debugger.cacheviewer.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * The layout of the view's bar of combos and tool bars: the children in a row (or a column), each
 * at its preferred size, starting a new row where the next one does not fit if {@link #wrap} is set.
 */
class ToolBarLayout extends Layout {
	private static final int SPACING = 3;

	private final int type;
	/** Whether children go on to a new row when the row is full. */
	public boolean wrap;

	ToolBarLayout(int type) {
		this.type = type;
	}

	private Point place(Composite composite, int width, boolean move) {
		boolean horizontal = type == SWT.HORIZONTAL;
		Rectangle area = composite.getClientArea();
		int x = 0, y = 0, rowHeight = 0, maxX = 0;
		for (Control c : composite.getChildren()) {
			Point size = c.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			if (!horizontal) {
				if (move)
					c.setBounds(area.x, area.y + y, size.x, size.y);
				y += size.y + SPACING;
				maxX = Math.max(maxX, size.x);
				continue;
			}
			if (wrap && x > 0 && width != SWT.DEFAULT && x + size.x > width) {
				x = 0;
				y += rowHeight + SPACING;
				rowHeight = 0;
			}
			if (move)
				c.setBounds(area.x + x, area.y + y, size.x, size.y);
			x += size.x + SPACING;
			maxX = Math.max(maxX, x);
			rowHeight = Math.max(rowHeight, size.y);
		}
		return horizontal ? new Point(maxX, y + rowHeight) : new Point(maxX, y);
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		return place(composite, wHint, false);
	}

	protected void layout(Composite composite, boolean flushCache) {
		place(composite, composite.getClientArea().width, true);
	}
}
