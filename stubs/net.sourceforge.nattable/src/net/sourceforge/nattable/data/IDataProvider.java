/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.data;

/**
 * The values of a table region, by column and row index.
 */
public interface IDataProvider {

	Object getDataValue(int columnIndex, int rowIndex);

	void setDataValue(int columnIndex, int rowIndex, Object newValue);

	int getColumnCount();

	int getRowCount();
}
