/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

import java.util.HashMap;
import java.util.Map;

/**
 * A model whose subclasses answer the do... methods; it keeps the column widths.
 */
public abstract class KTableDefaultModel implements KTableModel {

	private final Map<Long, Long> columnWidths = new HashMap<Long, Long>();

	public abstract Object doGetContentAt(long col, long row);

	public abstract String doGetTooltipAt(long col, long row);

	public abstract KTableCellRenderer doGetCellRenderer(long col, long row);

	public abstract long doGetRowCount();

	public abstract long doGetColumnCount();

	public abstract long getInitialColumnWidth(long col);

	public abstract long getRowHeight(long row);

	/** While the thumb is dragged; by default the same as without. */
	public Object doGetContentAt(long col, long row, boolean isDragging) {
		return doGetContentAt(col, row);
	}

	public Object getContentAt(long col, long row, boolean isDragging) {
		return doGetContentAt(col, row, isDragging);
	}

	public String getTooltipAt(long col, long row) {
		return doGetTooltipAt(col, row);
	}

	public KTableCellRenderer getCellRenderer(long col, long row) {
		return doGetCellRenderer(col, row);
	}

	public long getRowCount() {
		return doGetRowCount();
	}

	public long getColumnCount() {
		return doGetColumnCount();
	}

	public long getFixedRowCount() {
		return getFixedHeaderRowCount() + getFixedSelectableRowCount();
	}

	public long getFixedColumnCount() {
		return getFixedHeaderColumnCount() + getFixedSelectableColumnCount();
	}

	public boolean isFixedCell(long col, long row) {
		return col < getFixedColumnCount() || row < getFixedRowCount();
	}

	public long getColumnWidth(long col) {
		Long width = columnWidths.get(col);
		return width != null ? width : getInitialColumnWidth(col);
	}

	public void setColumnWidth(long col, long width) {
		columnWidths.put(col, width);
	}

	public long getNextRow(long row) {
		return row + 1;
	}

	public long getRowHeight(long row, Long[] nextRow, boolean isDragging) {
		nextRow[0] = getNextRow(row);
		return getRowHeight(row);
	}
}
