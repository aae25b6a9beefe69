/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.DataLayer;
import net.sourceforge.nattable.layer.ILayer;

/**
 * As wide as the row header and as high as the column header.
 */
public class CornerLayer extends AbstractLayer {

	private final DataLayer dataLayer;
	private final ILayer rowHeaderLayer, columnHeaderLayer;

	public CornerLayer(DataLayer dataLayer, ILayer rowHeaderLayer, ILayer columnHeaderLayer) {
		this.dataLayer = dataLayer;
		this.rowHeaderLayer = rowHeaderLayer;
		this.columnHeaderLayer = columnHeaderLayer;
	}

	public int getColumnCount() {
		return rowHeaderLayer.getColumnCount();
	}

	public int getRowCount() {
		return columnHeaderLayer.getRowCount();
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return rowHeaderLayer.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return columnHeaderLayer.getRowHeightByPosition(rowPosition);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return null;
	}
}
