/*
 * setTable copies a table's visible columns and row texts. PrintDocument then lays the table out
 * one row per piece and draws the column header above the first row on each page. Cell heights and
 * cell drawing come from the box provider, which setBoxProvider can replace; it works with
 * PrintBox's shared GC.
 */
package com.elnerix.analysis.printing;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The rows of a table with its column header, which is repeated on every page. The columns get
 * the share of the page width that they have of the table's width.
 */
public class PrintTable extends PrintBox {

	/**
	 * Header texts, table widths and row texts share one index: the printed column order.
	 */
	private String[] columns = new String[0];
	private int[] widths = new int[0];
	private String[][] rows = new String[0][];
	private PrintTableBoxProvider boxProvider = new PrintTableBoxProvider();

	public PrintTable(PrintDocument document) {
		super(document);
	}

	/**
	 * Takes the visible columns (in their shown order) and the texts of all rows of the table.
	 */
	public void setTable(Table table) {
		// Two passes over the shown order: the first counts columns wider than zero to size the
		// arrays, and the second fills them. shown maps each printed column to the table index
		// that getText needs.
		int[] order = table.getColumnOrder();
		int visible = 0;
		for (int i = 0; i < order.length; i++) {
			if (table.getColumn(order[i]).getWidth() > 0)
				visible++;
		}
		int[] shown = new int[visible];
		columns = new String[visible];
		widths = new int[visible];
		for (int i = 0, k = 0; i < order.length; i++) {
			TableColumn column = table.getColumn(order[i]);
			if (column.getWidth() > 0) {
				shown[k] = order[i];
				columns[k] = column.getText();
				widths[k] = column.getWidth();
				k++;
			}
		}
		int count = table.getItemCount();
		rows = new String[count][];
		for (int r = 0; r < count; r++) {
			TableItem item = table.getItem(r);
			rows[r] = new String[visible];
			for (int c = 0; c < visible; c++)
				rows[r][c] = item.getText(shown[c]);
		}
	}

	public void setBoxProvider(PrintTableBoxProvider boxProvider) {
		this.boxProvider = boxProvider;
	}

	@Override
	protected int getPieceCount(int width) {
		return rows.length;
	}

	@Override
	protected int getPieceHeight(int piece, int width) {
		return boxProvider.getCellHeight(gc);
	}

	@Override
	protected int getHeaderHeight(int width) {
		// With no columns there is no header, so layout places none.
		return columns.length == 0 ? 0 : boxProvider.getCellHeight(gc);
	}

	@Override
	protected void drawHeader(int x, int y, int width) {
		drawRow(columns, x, y, width, true);
	}

	@Override
	protected void drawPiece(int piece, int x, int y, int width) {
		drawRow(rows[piece], x, y, width, false);
	}

	private void drawRow(String[] cells, int x, int y, int width, boolean header) {
		int total = 0;
		for (int i = 0; i < widths.length; i++)
			total += widths[i];
		int height = boxProvider.getCellHeight(gc);
		int left = x;
		for (int i = 0; i < cells.length; i++) {
			// Each cell gets its column's share of the page width, and the long product avoids int
			// overflow. Example: widths 100 and 300 on an 800 pixel page give 200 and 600. With
			// all widths zero the width is split evenly. Rounding down can leave a few pixels free
			// at the right.
			int w = total == 0 ? width / cells.length : (int) ((long) widths[i] * width / total);
			boxProvider.drawCell(gc, new Rectangle(left, y, w, height), cells[i], header);
			left += w;
		}
	}
}
