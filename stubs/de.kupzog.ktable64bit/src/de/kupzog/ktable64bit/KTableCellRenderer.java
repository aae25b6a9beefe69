/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

import org.eclipse.swt.graphics.GC;

/**
 * Draws one cell.
 */
public interface KTableCellRenderer {

	/**
	 * @param focus the cell is in the focused row
	 * @param fixed the cell is a fixed (header) cell
	 * @param clicked the mouse is pressed on this fixed cell
	 */
	void drawCell(GC gc, LongRectangle rect, long col, long row, Object content, boolean focus, boolean fixed,
			boolean clicked, KTableModel model);
}
