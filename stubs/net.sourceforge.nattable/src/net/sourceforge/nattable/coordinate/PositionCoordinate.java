/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.coordinate;

/**
 * A cell of a layer by column and row position.
 */
public class PositionCoordinate {

	public int columnPosition;
	public int rowPosition;

	public PositionCoordinate(int columnPosition, int rowPosition) {
		this.columnPosition = columnPosition;
		this.rowPosition = rowPosition;
	}

	public boolean equals(Object o) {
		return o instanceof PositionCoordinate && ((PositionCoordinate) o).columnPosition == columnPosition
				&& ((PositionCoordinate) o).rowPosition == rowPosition;
	}

	public int hashCode() {
		return columnPosition * 31 + rowPosition;
	}
}
