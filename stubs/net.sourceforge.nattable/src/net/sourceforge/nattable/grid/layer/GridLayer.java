/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.layer;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.layer.cell.IConfigLabelAccumulator;

/**
 * The corner, the column header above the body, the row header left of it, and the body.
 * Positions of the grid count the header rows and columns first.
 */
public class GridLayer extends AbstractLayer {

	private final ILayer bodyLayer, columnHeaderLayer, rowHeaderLayer, cornerLayer;
	private final Map<String, IConfigLabelAccumulator> accumulators = new HashMap<String, IConfigLabelAccumulator>();

	public GridLayer(ILayer bodyLayer, ILayer columnHeaderLayer, ILayer rowHeaderLayer, ILayer cornerLayer) {
		this.bodyLayer = bodyLayer;
		this.columnHeaderLayer = columnHeaderLayer;
		this.rowHeaderLayer = rowHeaderLayer;
		this.cornerLayer = cornerLayer;
	}

	public ILayer getBodyLayer() {
		return bodyLayer;
	}

	public ILayer getColumnHeaderLayer() {
		return columnHeaderLayer;
	}

	public ILayer getRowHeaderLayer() {
		return rowHeaderLayer;
	}

	public ILayer getCornerLayer() {
		return cornerLayer;
	}

	/** Labels the cells of a region (GridRegion); the accumulator gets positions of that region's layer. */
	public void setConfigLabelAccumulatorForRegion(String regionName, IConfigLabelAccumulator accumulator) {
		accumulators.put(regionName, accumulator);
	}

	public IConfigLabelAccumulator getConfigLabelAccumulator(String regionName) {
		return accumulators.get(regionName);
	}

	public int getColumnCount() {
		return rowHeaderLayer.getColumnCount() + bodyLayer.getColumnCount();
	}

	public int getRowCount() {
		return columnHeaderLayer.getRowCount() + bodyLayer.getRowCount();
	}

	private ILayer layerAt(int columnPosition, int rowPosition) {
		boolean header = rowPosition < columnHeaderLayer.getRowCount();
		if (columnPosition < rowHeaderLayer.getColumnCount()) {
			return header ? cornerLayer : rowHeaderLayer;
		}
		return header ? columnHeaderLayer : bodyLayer;
	}

	/** The region (GridRegion) of a grid cell. */
	public String getRegion(int columnPosition, int rowPosition) {
		ILayer layer = layerAt(columnPosition, rowPosition);
		return layer == cornerLayer ? "CORNER" : layer == rowHeaderLayer ? "ROW_HEADER"
				: layer == columnHeaderLayer ? "COLUMN_HEADER" : "BODY";
	}

	/** The position in its region's layer of a grid column position. */
	public int toRegionColumn(int columnPosition) {
		int w = rowHeaderLayer.getColumnCount();
		return columnPosition < w ? columnPosition : columnPosition - w;
	}

	public int toRegionRow(int rowPosition) {
		int h = columnHeaderLayer.getRowCount();
		return rowPosition < h ? rowPosition : rowPosition - h;
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return layerAt(columnPosition, 0).getColumnIndexByPosition(toRegionColumn(columnPosition));
	}

	/** The row index of a body row; -1 for the header rows and past the last row. */
	public int getRowIndexByPosition(int rowPosition) {
		return rowPosition < columnHeaderLayer.getRowCount() ? -1 : bodyLayer.getRowIndexByPosition(toRegionRow(rowPosition));
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return layerAt(columnPosition, columnHeaderLayer.getRowCount()).getColumnWidthByPosition(toRegionColumn(columnPosition));
	}

	public int getRowHeightByPosition(int rowPosition) {
		return layerAt(rowHeaderLayer.getColumnCount(), rowPosition).getRowHeightByPosition(toRegionRow(rowPosition));
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return layerAt(columnPosition, rowPosition).getDataValueByPosition(toRegionColumn(columnPosition), toRegionRow(rowPosition));
	}
}
