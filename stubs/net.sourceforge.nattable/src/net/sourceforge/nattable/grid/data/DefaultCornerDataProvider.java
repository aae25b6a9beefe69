/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.data;

import net.sourceforge.nattable.data.IDataProvider;

/**
 * The empty corner where the column header and the row header meet.
 */
public class DefaultCornerDataProvider implements IDataProvider {

	private final IDataProvider columnHeaderDataProvider, rowHeaderDataProvider;

	public DefaultCornerDataProvider(IDataProvider columnHeaderDataProvider, IDataProvider rowHeaderDataProvider) {
		this.columnHeaderDataProvider = columnHeaderDataProvider;
		this.rowHeaderDataProvider = rowHeaderDataProvider;
	}

	public Object getDataValue(int columnIndex, int rowIndex) {
		return null;
	}

	public void setDataValue(int columnIndex, int rowIndex, Object newValue) {
		throw new UnsupportedOperationException();
	}

	public int getColumnCount() {
		return rowHeaderDataProvider.getColumnCount();
	}

	public int getRowCount() {
		return columnHeaderDataProvider.getRowCount();
	}
}
