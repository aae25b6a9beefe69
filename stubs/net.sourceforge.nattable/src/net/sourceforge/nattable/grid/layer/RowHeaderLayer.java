/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.DataLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.selection.SelectionLayer;

/**
 * The header column left of the body: one cell per body row position, from its row index.
 */
public class RowHeaderLayer extends AbstractLayer {

	private final DataLayer headerDataLayer;
	private final ILayer bodyLayer;

	public RowHeaderLayer(DataLayer headerDataLayer, ILayer bodyLayer, SelectionLayer selectionLayer) {
		this.headerDataLayer = headerDataLayer;
		this.bodyLayer = bodyLayer;
	}

	public int getColumnCount() {
		return headerDataLayer.getColumnCount();
	}

	public int getRowCount() {
		return bodyLayer.getRowCount();
	}

	public int getRowIndexByPosition(int rowPosition) {
		return bodyLayer.getRowIndexByPosition(rowPosition);
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return headerDataLayer.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return bodyLayer.getRowHeightByPosition(rowPosition);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		int index = getRowIndexByPosition(rowPosition);
		return index < 0 ? null : headerDataLayer.getDataValueByPosition(columnPosition, index);
	}
}
