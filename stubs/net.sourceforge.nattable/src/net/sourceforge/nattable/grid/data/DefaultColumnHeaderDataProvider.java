/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid.data;

import java.util.Map;

import net.sourceforge.nattable.data.IDataProvider;

/**
 * One header row: the label of each column is looked up from its property name, or is the name.
 */
public class DefaultColumnHeaderDataProvider implements IDataProvider {

	private final String[] propertyNames;
	private final Map<String, String> propertyToLabelMap;

	public DefaultColumnHeaderDataProvider(String[] columnLabels) {
		this(columnLabels, null);
	}

	public DefaultColumnHeaderDataProvider(String[] propertyNames, Map<String, String> propertyToLabelMap) {
		this.propertyNames = propertyNames;
		this.propertyToLabelMap = propertyToLabelMap;
	}

	public String getColumnHeaderLabel(int columnIndex) {
		String name = propertyNames[columnIndex];
		if (propertyToLabelMap != null && propertyToLabelMap.get(name) != null) {
			return propertyToLabelMap.get(name);
		}
		return name;
	}

	public Object getDataValue(int columnIndex, int rowIndex) {
		return getColumnHeaderLabel(columnIndex);
	}

	public void setDataValue(int columnIndex, int rowIndex, Object newValue) {
		throw new UnsupportedOperationException();
	}

	public int getColumnCount() {
		return propertyNames.length;
	}

	public int getRowCount() {
		return 1;
	}
}
