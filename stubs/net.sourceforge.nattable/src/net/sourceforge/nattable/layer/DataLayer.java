/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.nattable.data.IDataProvider;

/**
 * The cells of a data provider, with the width of each column and the height of each row.
 */
public class DataLayer extends AbstractLayer {

	public static final int DEFAULT_COLUMN_WIDTH = 100;
	public static final int DEFAULT_ROW_HEIGHT = 20;

	private final IDataProvider dataProvider;
	private final Map<Integer, Integer> columnWidths = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> rowHeights = new HashMap<Integer, Integer>();
	private final int defaultColumnWidth, defaultRowHeight;

	public DataLayer(IDataProvider dataProvider) {
		this(dataProvider, DEFAULT_COLUMN_WIDTH, DEFAULT_ROW_HEIGHT);
	}

	protected DataLayer(IDataProvider dataProvider, int defaultColumnWidth, int defaultRowHeight) {
		this.dataProvider = dataProvider;
		this.defaultColumnWidth = defaultColumnWidth;
		this.defaultRowHeight = defaultRowHeight;
	}

	public IDataProvider getDataProvider() {
		return dataProvider;
	}

	public int getColumnCount() {
		return dataProvider.getColumnCount();
	}

	public int getRowCount() {
		return dataProvider.getRowCount();
	}

	public int getColumnWidthByPosition(int columnPosition) {
		Integer w = columnWidths.get(columnPosition);
		return w != null ? w : defaultColumnWidth;
	}

	public int getRowHeightByPosition(int rowPosition) {
		Integer h = rowHeights.get(rowPosition);
		return h != null ? h : defaultRowHeight;
	}

	/**
	 * Setting a width fires no layer event in this stub, unlike NatTable's DataLayer, which fires
	 * a column resize event.
	 */
	public void setColumnWidthByPosition(int columnPosition, int width) {
		columnWidths.put(columnPosition, width);
	}

	public void setRowHeightByPosition(int rowPosition, int height) {
		rowHeights.put(rowPosition, height);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return dataProvider.getDataValue(columnPosition, rowPosition);
	}
}
