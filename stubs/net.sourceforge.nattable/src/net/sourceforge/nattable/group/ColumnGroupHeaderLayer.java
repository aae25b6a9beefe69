/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.group;

import net.sourceforge.nattable.grid.layer.ColumnHeaderLayer;
import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.selection.SelectionLayer;

/**
 * A row with the names of the column groups above the column header (while there are groups).
 */
public class ColumnGroupHeaderLayer extends AbstractLayer {

	private final ColumnHeaderLayer columnHeaderLayer;
	private final ColumnGroupModel model;

	public ColumnGroupHeaderLayer(ColumnHeaderLayer columnHeaderLayer, SelectionLayer selectionLayer, ColumnGroupModel model) {
		this.columnHeaderLayer = columnHeaderLayer;
		this.model = model;
	}

	public void addColumnsIndexesToGroup(String groupName, int... columnIndexes) {
		model.addColumnsIndexesToGroup(groupName, columnIndexes);
	}

	public ColumnGroupModel getModel() {
		return model;
	}

	private int groupRows() {
		return model.isEmpty() ? 0 : 1;
	}

	public int getColumnCount() {
		return columnHeaderLayer.getColumnCount();
	}

	public int getRowCount() {
		return groupRows() + columnHeaderLayer.getRowCount();
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return columnHeaderLayer.getColumnIndexByPosition(columnPosition);
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return columnHeaderLayer.getColumnWidthByPosition(columnPosition);
	}

	public int getRowHeightByPosition(int rowPosition) {
		return columnHeaderLayer.getRowHeightByPosition(Math.max(0, rowPosition - groupRows()));
	}

	/** In the group row: the group's name, or for a column in no group its own header label. */
	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		if (rowPosition < groupRows()) {
			String group = model.getColumnGroupName(getColumnIndexByPosition(columnPosition));
			return group != null ? group : columnHeaderLayer.getDataValueByPosition(columnPosition, 0);
		}
		return columnHeaderLayer.getDataValueByPosition(columnPosition, rowPosition - groupRows());
	}

	/** The cell is the group row of a grouped column. */
	public boolean isGroupCell(int columnPosition, int rowPosition) {
		return rowPosition < groupRows() && model.getColumnGroupName(getColumnIndexByPosition(columnPosition)) != null;
	}

	/** The cell of a column in no group spans the group row and its header row. */
	public boolean isSpannedCell(int columnPosition, int rowPosition) {
		return groupRows() > 0 && model.getColumnGroupName(getColumnIndexByPosition(columnPosition)) == null;
	}
}
