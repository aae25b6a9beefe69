/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.selection.command;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.layer.ILayer;

/**
 * Selects the cell at a position of the given layer (a row header cell selects its row).
 */
public class SelectCellCommand implements ILayerCommand {

	private final ILayer layer;
	private final int columnPosition, rowPosition;
	private final boolean withShiftMask, withControlMask;

	public SelectCellCommand(ILayer layer, int columnPosition, int rowPosition, boolean withShiftMask, boolean withControlMask) {
		this.layer = layer;
		this.columnPosition = columnPosition;
		this.rowPosition = rowPosition;
		this.withShiftMask = withShiftMask;
		this.withControlMask = withControlMask;
	}

	public ILayer getLayer() {
		return layer;
	}

	public int getColumnPosition() {
		return columnPosition;
	}

	public int getRowPosition() {
		return rowPosition;
	}

	public boolean isWithShiftMask() {
		return withShiftMask;
	}

	public boolean isWithControlMask() {
		return withControlMask;
	}
}
