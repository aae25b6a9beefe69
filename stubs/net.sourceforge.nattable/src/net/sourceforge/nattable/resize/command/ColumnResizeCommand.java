/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.resize.command;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.layer.ILayer;

/**
 * Sets the width of the column at a position of the given layer.
 */
public class ColumnResizeCommand implements ILayerCommand {

	private final ILayer layer;
	private final int columnPosition;
	private final int newColumnWidth;

	public ColumnResizeCommand(ILayer layer, int columnPosition, int newColumnWidth) {
		this.layer = layer;
		this.columnPosition = columnPosition;
		this.newColumnWidth = newColumnWidth;
	}

	public ILayer getLayer() {
		return layer;
	}

	public int getColumnPosition() {
		return columnPosition;
	}

	public int getNewColumnWidth() {
		return newColumnWidth;
	}
}
