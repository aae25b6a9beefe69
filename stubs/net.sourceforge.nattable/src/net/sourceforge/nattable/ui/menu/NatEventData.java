/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.ui.menu;

import net.sourceforge.nattable.NatTable;

import org.eclipse.swt.events.MouseEvent;

/**
 * Where the mouse was pressed to open a popup menu, in grid positions of the table.
 */
public class NatEventData {

	private final NatTable natTable;
	private final int columnPosition, rowPosition;
	private final MouseEvent originalEvent;

	public NatEventData(NatTable natTable, int columnPosition, int rowPosition, MouseEvent originalEvent) {
		this.natTable = natTable;
		this.columnPosition = columnPosition;
		this.rowPosition = rowPosition;
		this.originalEvent = originalEvent;
	}

	public NatTable getNatTable() {
		return natTable;
	}

	public int getColumnPosition() {
		return columnPosition;
	}

	public int getRowPosition() {
		return rowPosition;
	}

	public MouseEvent getOriginalEvent() {
		return originalEvent;
	}
}
