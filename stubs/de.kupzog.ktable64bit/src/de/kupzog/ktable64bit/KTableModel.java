/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

/**
 * What a KTable shows: cells, their renderers, the sizes of rows and columns, and which rows
 * and columns stay fixed at the top and left.
 */
public interface KTableModel {

	/** @param isDragging the scroll bar thumb is being dragged: the model should answer fast */
	Object getContentAt(long col, long row, boolean isDragging);

	String getTooltipAt(long col, long row);

	KTableCellRenderer getCellRenderer(long col, long row);

	long getRowCount();

	long getColumnCount();

	long getFixedHeaderRowCount();

	long getFixedSelectableRowCount();

	long getFixedHeaderColumnCount();

	long getFixedSelectableColumnCount();

	long getColumnWidth(long col);

	void setColumnWidth(long col, long width);

	boolean isColumnResizable(long col);

	/**
	 * The height of a row (0 hides it); nextRow[0] is set to the row shown below it.
	 */
	long getRowHeight(long row, Long[] nextRow, boolean isDragging);

	/** The row shown below the given row. */
	long getNextRow(long row);
}
