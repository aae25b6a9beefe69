/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.sourceforge.nattable.coordinate.PositionCoordinate;
import net.sourceforge.nattable.hideshow.ColumnHideShowLayer;
import net.sourceforge.nattable.layer.AbstractLayer;

/**
 * The selected cells of the shown columns (positions) and of all rows (row positions are row
 * indexes here), and the anchor: the cell selected last, from which the selection moves.
 */
public class SelectionLayer extends AbstractLayer {

	public enum MoveDirectionEnum {
		UP, DOWN, LEFT, RIGHT
	}

	private final ColumnHideShowLayer underlying;
	private final Set<PositionCoordinate> selected = new LinkedHashSet<PositionCoordinate>();
	private final PositionCoordinate anchor = new PositionCoordinate(-1, -1);
	private Runnable changeListener;

	public SelectionLayer(ColumnHideShowLayer underlying) {
		this.underlying = underlying;
	}

	/** Told each time the selection changes (the table redraws and shows the anchor). */
	public void setChangeListener(Runnable listener) {
		changeListener = listener;
	}

	public PositionCoordinate getSelectionAnchor() {
		return anchor;
	}

	public Collection<PositionCoordinate> getSelectedCells() {
		return new ArrayList<PositionCoordinate>(selected);
	}

	public boolean isCellPositionSelected(int columnPosition, int rowPosition) {
		return selected.contains(new PositionCoordinate(columnPosition, rowPosition));
	}

	/**
	 * Selects the cell; with shift the rows from the anchor to it, with ctrl in addition to what
	 * is selected, else in place of it.
	 */
	public void selectCell(int columnPosition, int rowPosition, boolean withShiftMask, boolean withControlMask) {
		if (!withShiftMask && !withControlMask) {
			selected.clear();
		}
		if (withShiftMask && anchor.rowPosition >= 0) {
			for (int row = Math.min(anchor.rowPosition, rowPosition); row <= Math.max(anchor.rowPosition, rowPosition); row++) {
				selected.add(new PositionCoordinate(columnPosition, row));
			}
		} else {
			selected.add(new PositionCoordinate(columnPosition, rowPosition));
			anchor.columnPosition = columnPosition;
			anchor.rowPosition = rowPosition;
		}
		changed();
	}

	/** Selects every shown cell of the row; the anchor goes to the given cell. */
	public void selectRow(int columnPosition, int rowPosition, boolean withShiftMask, boolean withControlMask) {
		if (!withShiftMask && !withControlMask) {
			selected.clear();
		}
		if (rowPosition >= 0 && rowPosition < getRowCount()) {
			for (int col = 0; col < getColumnCount(); col++) {
				selected.add(new PositionCoordinate(col, rowPosition));
			}
		}
		anchor.columnPosition = columnPosition;
		anchor.rowPosition = rowPosition;
		changed();
	}

	private void changed() {
		if (changeListener != null) {
			changeListener.run();
		}
	}

	public int getColumnCount() {
		return underlying.getColumnCount();
	}

	public int getRowCount() {
		return underlying.getRowCount();
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return underlying.getColumnIndexByPosition(columnPosition);
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return underlying.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return underlying.getRowHeightByPosition(rowPosition);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return underlying.getDataValueByPosition(columnPosition, rowPosition);
	}
}
