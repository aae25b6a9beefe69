/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer.stack;

import net.sourceforge.nattable.group.ColumnGroupModel;
import net.sourceforge.nattable.hideshow.ColumnHideShowLayer;
import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.DataLayer;
import net.sourceforge.nattable.selection.SelectionLayer;

/**
 * The body of a grid: the data, its column hiding, its selection and the viewport, whose
 * origin (the first row and column shown) the table moves as it scrolls. Positions here count
 * from the origin.
 */
public class ColumnGroupBodyLayerStack extends AbstractLayer {

	private final DataLayer dataLayer;
	private final ColumnHideShowLayer columnHideShowLayer;
	private final SelectionLayer selectionLayer;
	private final ColumnGroupModel columnGroupModel;
	private int originRow, originColumn;

	public ColumnGroupBodyLayerStack(DataLayer dataLayer, ColumnGroupModel columnGroupModel) {
		this.dataLayer = dataLayer;
		this.columnGroupModel = columnGroupModel;
		columnHideShowLayer = new ColumnHideShowLayer(dataLayer);
		selectionLayer = new SelectionLayer(columnHideShowLayer);
	}

	public DataLayer getDataLayer() {
		return dataLayer;
	}

	public ColumnHideShowLayer getColumnHideShowLayer() {
		return columnHideShowLayer;
	}

	public SelectionLayer getSelectionLayer() {
		return selectionLayer;
	}

	public ColumnGroupModel getColumnGroupModel() {
		return columnGroupModel;
	}

	public int getOriginRow() {
		return originRow;
	}

	public int getOriginColumn() {
		return originColumn;
	}

	public void setOrigin(int column, int row) {
		originColumn = Math.max(0, Math.min(column, selectionLayer.getColumnCount() - 1));
		originRow = Math.max(0, Math.min(row, selectionLayer.getRowCount() - 1));
	}

	/** From the origin to the last column and row. */
	public int getColumnCount() {
		return Math.max(0, selectionLayer.getColumnCount() - originColumn);
	}

	public int getRowCount() {
		return Math.max(0, selectionLayer.getRowCount() - originRow);
	}

	/** The position in the selection layer of a column position here. */
	public int toSelectionColumn(int columnPosition) {
		return columnPosition + originColumn;
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return columnPosition < 0 || columnPosition >= getColumnCount() ? -1
				: selectionLayer.getColumnIndexByPosition(columnPosition + originColumn);
	}

	public int getRowIndexByPosition(int rowPosition) {
		return rowPosition < 0 || rowPosition >= getRowCount() ? -1 : rowPosition + originRow;
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return selectionLayer.getColumnWidthByPosition(columnPosition + originColumn);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return dataLayer.getRowHeightByPosition(rowPosition + originRow);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return selectionLayer.getDataValueByPosition(columnPosition + originColumn, rowPosition + originRow);
	}
}
