/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.DataLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.selection.SelectionLayer;

/**
 * The header rows above the body: one cell per body column position, labelled by its index.
 */
public class ColumnHeaderLayer extends AbstractLayer {

	private final DataLayer headerDataLayer;
	private final ILayer bodyLayer;

	public ColumnHeaderLayer(DataLayer headerDataLayer, ILayer bodyLayer, SelectionLayer selectionLayer) {
		this.headerDataLayer = headerDataLayer;
		this.bodyLayer = bodyLayer;
	}

	public int getColumnCount() {
		return bodyLayer.getColumnCount();
	}

	public int getRowCount() {
		return headerDataLayer.getRowCount();
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return bodyLayer.getColumnIndexByPosition(columnPosition);
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return bodyLayer.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return headerDataLayer.getRowHeightByPosition(rowPosition);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		int index = getColumnIndexByPosition(columnPosition);
		return index < 0 ? null : headerDataLayer.getDataValueByPosition(index, rowPosition);
	}
}
