/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A table that draws the cells of a KTableModel with the model's renderers. Rows and columns
 * are addressed with longs; the fixed rows and columns stay at the top and left while the rest
 * scrolls. Rows may have any height, 0 hiding a row; the model tells which row follows which.
 * The scroll bars, the mouse wheel and the keys move the top row and the focus through the
 * scroll... and focus... methods, which subclasses may override. A click on a cell focuses its
 * row and tells the cell selection listeners; a column border in the header row can be dragged.
 */
public class KTable extends Canvas {

	protected KTableModel m_Model;
	/** The first scrolling row and column shown. */
	protected long m_TopRow;
	protected long m_LeftColumn;
	/** The rows from m_TopRow on that fit in the scrolling area, the last one perhaps in part (hidden rows included). */
	protected long m_RowsVisible;
	protected long m_ColumnsVisible;
	/** The vertical scroll bar thumb is being dragged. */
	protected boolean m_isDragging;
	protected long m_FocusRow = -1;
	protected long m_FocusCol = -1;

	private long m_RowsFullyVisible;
	private long m_ClickedCol = -1, m_ClickedRow = -1;
	private long m_ResizeColumn = -1;
	private int m_ResizeStartX;
	private long m_ResizeStartWidth;
	private Cursor m_DefaultCursor, m_RowResizeCursor, m_ColumnResizeCursor;
	private final List<KTableCellSelectionListener> m_CellSelectionListeners = new ArrayList<KTableCellSelectionListener>();

	/** The bits of style that SWT knows are passed on; the table always scrolls. */
	public KTable(Composite parent, int style) {
		super(parent, (style & SWT.BORDER) | SWT.H_SCROLL | SWT.V_SCROLL | SWT.DOUBLE_BUFFERED | SWT.NO_BACKGROUND);
		addPaintListener(e -> onPaint(e));
		addListener(SWT.Resize, e -> redraw());
		addListener(SWT.MouseDown, e -> onMouseDown(e));
		addListener(SWT.MouseUp, e -> onMouseUp(e));
		addListener(SWT.MouseMove, e -> onMouseMove(e));
		addListener(SWT.MouseHover, e -> setToolTipText(tooltipAt(e.x, e.y)));
		addListener(SWT.KeyDown, e -> onKeyDown(e));
		addListener(SWT.Traverse, e -> e.doit = e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS);
		// The wheel is left to the mouse wheel listeners of subclasses; the scroll bar does not move by itself.
		addListener(SWT.MouseVerticalWheel, e -> e.doit = false);
		getVerticalBar().addListener(SWT.Selection, e -> onVerticalScroll(e));
		getHorizontalBar().addListener(SWT.Selection, e -> {
			m_LeftColumn = getFixedColumnCount() + getHorizontalBar().getSelection();
			redraw();
		});
	}

	public void setModel(KTableModel model) {
		m_Model = model;
		m_TopRow = getFixedRowCount();
		m_LeftColumn = getFixedColumnCount();
		m_FocusRow = m_FocusCol = -1;
		redraw();
	}

	public KTableModel getModel() {
		return m_Model;
	}

	public void addCellSelectionListener(KTableCellSelectionListener listener) {
		m_CellSelectionListeners.add(listener);
	}

	public void setDefaultCursor(Cursor cursor, Point hotspot) {
		m_DefaultCursor = cursor;
		setCursor(cursor);
	}

	public void setDefaultRowResizeCursor(Cursor cursor) {
		m_RowResizeCursor = cursor;
	}

	public void setDefaultColumnResizeCursor(Cursor cursor) {
		m_ColumnResizeCursor = cursor;
	}

	public long getFixedRowCount() {
		return m_Model == null ? 0 : m_Model.getFixedHeaderRowCount() + m_Model.getFixedSelectableRowCount();
	}

	public long getFixedColumnCount() {
		return m_Model == null ? 0 : m_Model.getFixedHeaderColumnCount() + m_Model.getFixedSelectableColumnCount();
	}

	/** Scrolls so that the cell is shown; a row below the shown ones becomes the top row. */
	public void scroll(int col, long row) {
		if (m_Model == null) {
			return;
		}
		doCalculations();
		if (row >= getFixedRowCount() && (row < m_TopRow || row >= m_TopRow + m_RowsFullyVisible)) {
			m_TopRow = row;
		}
		if (col >= getFixedColumnCount() && m_ColumnsVisible > 0 && (col < m_LeftColumn || col >= m_LeftColumn + m_ColumnsVisible)) {
			m_LeftColumn = col;
		}
		redraw();
	}

	/** Focuses the cell (its row is shown as selected); with scroll, also shows it. */
	public void setSelection(int col, long row, boolean scroll) {
		m_FocusCol = col;
		m_FocusRow = row;
		if (scroll) {
			scroll(col, row);
		}
		redraw();
	}

	// ---- the hooks through which the keys and the scroll bar move; subclasses may override

	public long scrollArrowDown(long newTopRow) {
		return newTopRow + 1;
	}

	public long scrollArrowUp(long newTopRow) {
		return newTopRow - 1;
	}

	public long scrollPageDown(long newTopRow, long numberOfFullyVisibleRows) {
		return newTopRow + numberOfFullyVisibleRows;
	}

	public long scrollPageUp(long newTopRow, long numberOfFullyVisibleRows) {
		return newTopRow - numberOfFullyVisibleRows;
	}

	/** The top row where a thumb drag ends. */
	public long scrollThumbAdjust(long newTopRow) {
		return newTopRow;
	}

	public long focusRowArrowDown(long newFocusRow, long newFocusCol) {
		return m_Model.getNextRow(newFocusRow);
	}

	public long focusRowArrowUp(long newFocusRow, long newFocusCol) {
		return newFocusRow - 1;
	}

	public long focusRowPageDown(long newFocusRow, long newFocusCol, long numberOfRowsFullyVisible) {
		return newFocusRow + numberOfRowsFullyVisible;
	}

	public long focusRowPageUp(long newFocusRow, long newFocusCol, long numberOfRowsFullyVisible) {
		return newFocusRow - numberOfRowsFullyVisible;
	}

	public long focusHomeRow(long newFocusRow, long fixedHeaderRowCount) {
		return fixedHeaderRowCount;
	}

	public long focusEndRow(long newFocusRow, long fixedHeaderRowCount) {
		return m_Model.getRowCount() - 1;
	}

	public long focusHomeColumn(long newFocusCol, long fixedHeaderColumnCount) {
		return fixedHeaderColumnCount;
	}

	public long focusEndColumn(long newFocusCol, long fixedHeaderColumnCount) {
		return m_Model.getColumnCount() - 1;
	}

	// ---- painting

	protected void onPaint(PaintEvent event) {
		GC gc = event.gc;
		doCalculations();
		if (m_Model == null) {
			gc.fillRectangle(getClientArea());
			return;
		}
		LongRectangle oldClipping = setContentAreaClipping(gc);
		drawCells(gc, oldClipping, m_LeftColumn, m_Model.getColumnCount(), m_TopRow, m_TopRow + m_RowsVisible);
		setTopAreaClipping(gc, oldClipping);
		drawCells(gc, new LongRectangle(gc.getClipping()), 0, getFixedColumnCount(), m_TopRow, m_TopRow + m_RowsVisible);
		setLeftAreaClipping(gc, oldClipping);
		drawCells(gc, new LongRectangle(gc.getClipping()), m_LeftColumn, m_Model.getColumnCount(), 0, getFixedRowCount());
		gc.setClipping(oldClipping.toRectangle());
		drawCells(gc, new LongRectangle(gc.getClipping()), 0, getFixedColumnCount(), 0, getFixedRowCount());
		drawBottomSpace(gc);
	}

	/** Works out which rows and columns fit, and sets the scroll bars. */
	protected void doCalculations() {
		if (m_Model == null) {
			return;
		}
		Rectangle area = getClientArea();
		long fixedRows = getFixedRowCount(), fixedCols = getFixedColumnCount();
		long rowCount = m_Model.getRowCount(), colCount = m_Model.getColumnCount();
		m_TopRow = Math.max(fixedRows, Math.min(m_TopRow, rowCount - 1));
		m_LeftColumn = Math.max(fixedCols, Math.min(m_LeftColumn, colCount - 1));

		long space = area.height - fixedRowsHeight();
		long row = m_TopRow, fully = 0;
		Long[] next = new Long[1];
		while (row < rowCount && space > 0) {
			long h = m_Model.getRowHeight(row, next, m_isDragging);
			space -= h;
			if (space >= 0 && h > 0) {
				fully++;
			}
			row = nextRow(row, next);
		}
		m_RowsVisible = row - m_TopRow;
		m_RowsFullyVisible = Math.max(1, fully);

		long width = area.width - fixedColumnsWidth();
		long col = m_LeftColumn;
		while (col < colCount && width > 0) {
			width -= m_Model.getColumnWidth(col++);
		}
		m_ColumnsVisible = col - m_LeftColumn;

		ScrollBar v = getVerticalBar();
		int scrollRows = (int) Math.min(Integer.MAX_VALUE - 1, Math.max(1, rowCount - fixedRows));
		v.setValues((int) Math.min(m_TopRow - fixedRows, scrollRows - 1), 0, scrollRows,
				(int) Math.max(1, Math.min(scrollRows, m_RowsFullyVisible)), 1, (int) Math.max(1, m_RowsFullyVisible - 1));
		ScrollBar h = getHorizontalBar();
		int scrollCols = (int) Math.max(1, colCount - fixedCols);
		h.setValues((int) (m_LeftColumn - fixedCols), 0, scrollCols,
				(int) Math.max(1, Math.min(scrollCols, width >= 0 ? m_ColumnsVisible : m_ColumnsVisible - 1)), 1, 1);
	}

	/** Clips to the scrolling area (right of the fixed columns, below the fixed rows); returns the clipping before. */
	protected LongRectangle setContentAreaClipping(GC gc) {
		Rectangle old = gc.getClipping();
		gc.setClipping(old.intersection(new Rectangle(fixedColumnsWidth(), fixedRowsHeight(), old.x + old.width, old.y + old.height)));
		return new LongRectangle(old);
	}

	/** Clips the fixed rows at the top away (for the fixed columns beside the scrolling rows). */
	protected void setTopAreaClipping(GC gc, LongRectangle oldClipping) {
		Rectangle old = oldClipping.toRectangle();
		gc.setClipping(old.intersection(new Rectangle(0, fixedRowsHeight(), old.x + old.width, old.y + old.height)));
	}

	/** Clips the fixed columns at the left away (for the fixed rows above the scrolling columns). */
	protected void setLeftAreaClipping(GC gc, LongRectangle oldClipping) {
		Rectangle old = oldClipping.toRectangle();
		gc.setClipping(old.intersection(new Rectangle(fixedColumnsWidth(), 0, old.x + old.width, old.y + old.height)));
	}

	/**
	 * Draws the cells of columns fromCol..toCol-1 and rows fromRow..toRow-1 (fixed ones at their
	 * fixed place, the others from the top row and left column on) that meet the clipping.
	 */
	protected void drawCells(GC gc, LongRectangle clipRect, long fromCol, long toCol, long fromRow, long toRow) {
		Rectangle clip = clipRect.toRectangle();
		toCol = Math.min(toCol, m_Model.getColumnCount());
		toRow = Math.min(toRow, m_Model.getRowCount());
		Long[] next = new Long[1];
		long row = fromRow < getFixedRowCount() ? fromRow : Math.max(fromRow, m_TopRow);
		long y = rowY(row);
		while (row < toRow && y < clip.y + clip.height) {
			long h = m_Model.getRowHeight(row, next, m_isDragging);
			if (h > 0 && y + h > clip.y) {
				long col = fromCol < getFixedColumnCount() ? fromCol : Math.max(fromCol, m_LeftColumn);
				long x = columnX(col);
				for (; col < toCol && x < clip.x + clip.width; col++) {
					long w = m_Model.getColumnWidth(col);
					if (x + w > clip.x) {
						drawCell(gc, new LongRectangle(x, y, w, h), col, row);
					}
					x += w;
				}
			}
			y += h;
			long following = nextRow(row, next);
			if (row < getFixedRowCount() && following >= getFixedRowCount()) {
				break;
			}
			row = following;
		}
	}

	/** Fills what lies right of the last column and below the last row. */
	protected void drawBottomSpace(GC gc) {
		Rectangle area = getClientArea();
		gc.setClipping(area);
		gc.setBackground(getBackground());
		long right = columnX(m_LeftColumn);
		for (long col = m_LeftColumn; col < m_Model.getColumnCount() && right < area.width; col++) {
			right += m_Model.getColumnWidth(col);
		}
		if (right < area.width) {
			gc.fillRectangle((int) right, 0, area.width - (int) right, area.height);
		}
		long bottom = fixedRowsHeight();
		Long[] next = new Long[1];
		for (long row = m_TopRow; row < m_Model.getRowCount() && bottom < area.height; row = nextRow(row, next)) {
			bottom += m_Model.getRowHeight(row, next, m_isDragging);
		}
		if (bottom < area.height) {
			gc.fillRectangle(0, (int) bottom, area.width, area.height - (int) bottom);
		}
	}

	private void drawCell(GC gc, LongRectangle rect, long col, long row) {
		KTableCellRenderer renderer = m_Model.getCellRenderer(col, row);
		if (renderer == null) {
			return;
		}
		boolean fixed = col < getFixedColumnCount() || row < getFixedRowCount();
		renderer.drawCell(gc, rect, col, row, m_Model.getContentAt(col, row, m_isDragging), row == m_FocusRow, fixed,
				fixed && col == m_ClickedCol && row == m_ClickedRow, m_Model);
	}

	// ---- geometry

	private long nextRow(long row, Long[] next) {
		return next[0] != null && next[0] > row ? next[0] : row + 1;
	}

	private int fixedRowsHeight() {
		int h = 0;
		Long[] next = new Long[1];
		for (long row = 0; row < getFixedRowCount(); row++) {
			h += (int) m_Model.getRowHeight(row, next, m_isDragging);
		}
		return h;
	}

	private int fixedColumnsWidth() {
		int w = 0;
		for (long col = 0; col < getFixedColumnCount(); col++) {
			w += (int) m_Model.getColumnWidth(col);
		}
		return w;
	}

	private long rowY(long row) {
		long y = 0, from = 0;
		if (row >= getFixedRowCount()) {
			y = fixedRowsHeight();
			from = m_TopRow;
		}
		Long[] next = new Long[1];
		for (long r = from; r < row; r = nextRow(r, next)) {
			y += m_Model.getRowHeight(r, next, m_isDragging);
		}
		return y;
	}

	private long columnX(long col) {
		long x = 0, from = 0;
		if (col >= getFixedColumnCount()) {
			x = fixedColumnsWidth();
			from = m_LeftColumn;
		}
		for (long c = from; c < col; c++) {
			x += m_Model.getColumnWidth(c);
		}
		return x;
	}

	/** The cell at a point of the client area as {col, row}, or null. */
	private long[] cellAt(int px, int py) {
		if (m_Model == null) {
			return null;
		}
		long fixedRows = getFixedRowCount(), col = -1, row = -1;
		Long[] next = new Long[1];
		long y = 0;
		for (long r = 0; r < fixedRows; r++) {
			long h = m_Model.getRowHeight(r, next, m_isDragging);
			if (py >= y && py < y + h) {
				row = r;
			}
			y += h;
		}
		for (long r = m_TopRow; row < 0 && r < m_TopRow + m_RowsVisible && r < m_Model.getRowCount(); r = nextRow(r, next)) {
			long h = m_Model.getRowHeight(r, next, m_isDragging);
			if (h > 0 && py >= y && py < y + h) {
				row = r;
			}
			y += h;
		}
		long x = 0;
		for (long c = 0; c < m_Model.getColumnCount() && col < 0; c = c + 1 == getFixedColumnCount() ? Math.max(c + 1, m_LeftColumn) : c + 1) {
			long w = m_Model.getColumnWidth(c);
			if (px >= x && px < x + w) {
				col = c;
			}
			x += w;
		}
		return col < 0 || row < 0 ? null : new long[] { col, row };
	}

	/** The column whose right border lies within 3 pixels of x in the fixed rows, or -1. */
	private long columnBorderAt(int px, int py) {
		if (m_Model == null || py >= fixedRowsHeight()) {
			return -1;
		}
		long x = 0;
		for (long c = 0; c < m_Model.getColumnCount(); c = c + 1 == getFixedColumnCount() ? Math.max(c + 1, m_LeftColumn) : c + 1) {
			x += m_Model.getColumnWidth(c);
			if (Math.abs(px - x) <= 3 && m_Model.isColumnResizable(c)) {
				return c;
			}
			if (x > px + 3) {
				break;
			}
		}
		return -1;
	}

	private String tooltipAt(int px, int py) {
		long[] cell = cellAt(px, py);
		return cell == null ? null : m_Model.getTooltipAt(cell[0], cell[1]);
	}

	// ---- input

	private void onMouseDown(Event e) {
		if (m_Model == null || e.button != 1) {
			return;
		}
		setFocus();
		m_ResizeColumn = columnBorderAt(e.x, e.y);
		if (m_ResizeColumn >= 0) {
			m_ResizeStartX = e.x;
			m_ResizeStartWidth = m_Model.getColumnWidth(m_ResizeColumn);
			return;
		}
		long[] cell = cellAt(e.x, e.y);
		if (cell == null) {
			return;
		}
		if (cell[0] < getFixedColumnCount() || cell[1] < getFixedRowCount()) {
			m_ClickedCol = cell[0];
			m_ClickedRow = cell[1];
			redraw();
			for (KTableCellSelectionListener l : listeners()) {
				l.fixedCellSelected(cell[0], cell[1], e.stateMask);
			}
		} else {
			focus(cell[0], cell[1], e.stateMask);
		}
	}

	private void onMouseUp(Event e) {
		m_ResizeColumn = -1;
		if (m_ClickedCol >= 0) {
			m_ClickedCol = m_ClickedRow = -1;
			redraw();
		}
	}

	private void onMouseMove(Event e) {
		if (m_ResizeColumn >= 0) {
			m_Model.setColumnWidth(m_ResizeColumn, Math.max(5, m_ResizeStartWidth + e.x - m_ResizeStartX));
			redraw();
		} else if (m_ColumnResizeCursor != null) {
			setCursor(columnBorderAt(e.x, e.y) >= 0 ? m_ColumnResizeCursor : m_DefaultCursor);
		}
	}

	private void onKeyDown(Event e) {
		if (m_Model == null) {
			return;
		}
		long fixedRows = m_Model.getFixedHeaderRowCount(), fixedCols = m_Model.getFixedHeaderColumnCount();
		long row = m_FocusRow < 0 ? getFixedRowCount() : m_FocusRow;
		long col = m_FocusCol < 0 ? getFixedColumnCount() : m_FocusCol;
		boolean ctrl = (e.stateMask & SWT.MOD1) != 0;
		switch (e.keyCode) {
		case SWT.ARROW_DOWN: row = focusRowArrowDown(row, col); break;
		case SWT.ARROW_UP: row = focusRowArrowUp(row, col); break;
		case SWT.ARROW_LEFT: col = col - 1; break;
		case SWT.ARROW_RIGHT: col = col + 1; break;
		case SWT.PAGE_DOWN: row = focusRowPageDown(row, col, m_RowsFullyVisible); break;
		case SWT.PAGE_UP: row = focusRowPageUp(row, col, m_RowsFullyVisible); break;
		case SWT.HOME: if (ctrl) row = focusHomeRow(row, fixedRows); else col = focusHomeColumn(col, fixedCols); break;
		case SWT.END: if (ctrl) row = focusEndRow(row, fixedRows); else col = focusEndColumn(col, fixedCols); break;
		default: return;
		}
		row = Math.max(getFixedRowCount(), Math.min(row, m_Model.getRowCount() - 1));
		col = Math.max(getFixedColumnCount(), Math.min(col, m_Model.getColumnCount() - 1));
		scroll((int) col, row);
		focus(col, row, e.stateMask);
	}

	private void focus(long col, long row, int stateMask) {
		m_FocusCol = col;
		m_FocusRow = row;
		redraw();
		for (KTableCellSelectionListener l : listeners()) {
			l.cellSelected(col, row, stateMask);
		}
	}

	private void onVerticalScroll(Event e) {
		if (m_Model == null) {
			return;
		}
		long fixedRows = getFixedRowCount();
		long thumbRow = fixedRows + getVerticalBar().getSelection();
		switch (e.detail) {
		case SWT.ARROW_DOWN: m_TopRow = scrollArrowDown(m_TopRow); break;
		case SWT.ARROW_UP: m_TopRow = scrollArrowUp(m_TopRow); break;
		case SWT.PAGE_DOWN: m_TopRow = scrollPageDown(m_TopRow, m_RowsFullyVisible); break;
		case SWT.PAGE_UP: m_TopRow = scrollPageUp(m_TopRow, m_RowsFullyVisible); break;
		case SWT.DRAG: m_isDragging = true; m_TopRow = thumbRow; break;
		default: m_isDragging = false; m_TopRow = scrollThumbAdjust(thumbRow); break;
		}
		redraw();
	}

	private KTableCellSelectionListener[] listeners() {
		return m_CellSelectionListeners.toArray(new KTableCellSelectionListener[0]);
	}
}
