/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.selection.event;

import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.event.ILayerEvent;

/**
 * A cell was selected by the user; its position is relative to the layer that fires the event.
 */
public class CellSelectionEvent implements ILayerEvent {

	private final ILayer layer;
	private final int columnPosition, rowPosition;

	public CellSelectionEvent(ILayer layer, int columnPosition, int rowPosition) {
		this.layer = layer;
		this.columnPosition = columnPosition;
		this.rowPosition = rowPosition;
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
}
