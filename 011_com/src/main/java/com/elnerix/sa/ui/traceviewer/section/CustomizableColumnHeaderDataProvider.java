package com.elnerix.sa.ui.traceviewer.section;

import java.util.Map;

import net.sourceforge.nattable.grid.data.DefaultColumnHeaderDataProvider;

/**
 * This class is an extension of ColumnHeaderDataProvider to allow setting of the header label.
 */
public class CustomizableColumnHeaderDataProvider extends DefaultColumnHeaderDataProvider {

	/**
	 * This is the array passed in by the caller. It sets both the column count and the lookup
	 * keys, and it is replaced by setColumnLabels and updateHeader.
	 */
	private String[] m_propertyNames;
	private Map<String, String> m_propertyToLabelMap;

	/**
	 * Creates a CustomizableColumnHeaderDataProvider that will have the labels provided in "columnLabels".
	 * 
	 * @param columnLabels The labels that the header will contain
	 */
	public CustomizableColumnHeaderDataProvider(String[] columnLabels) {
		super(columnLabels);
		// The label map stays null on this path, so each name is shown as its own label.
		m_propertyNames = columnLabels;
	}

	/**
	 * Creates a CustomizableColumnHeaderDataProvider whose labels are looked up from the property names.
	 * 
	 * @param propertyNames The property names of the columns
	 * @param propertyToLabelMap The map from property names to header labels
	 */
	public CustomizableColumnHeaderDataProvider(String[] propertyNames,
			Map<String, String> propertyToLabelMap) {
		super(propertyNames, propertyToLabelMap);
		m_propertyNames = propertyNames;
		m_propertyToLabelMap = propertyToLabelMap;
	}

	@Override
	public String getColumnHeaderLabel(int columnIndex) {
		// The map entry is used if there is one; otherwise the property name itself is shown. An
		// index outside the names array throws.
		String propertyName = m_propertyNames[columnIndex];

		if (this.m_propertyToLabelMap != null) {
			String label = m_propertyToLabelMap.get(propertyName);

			if (label != null) {
				return label;
			}
		}
		return propertyName;
	}

	@Override
	public int getColumnCount() {
		// The count follows the current names, so replacing them with an array of a different
		// length changes the column count.
		return m_propertyNames.length;
	}

	/**
	 * Change the labels of the header to the labels provided in "columnLabels". This call to setColumnLabels must be followed by a call to
	 * NatTable's refresh method to update the view.
	 * 
	 * @param columnLabels The labels that the header will contain
	 */
	public void setColumnLabels(String[] columnLabels) {
		m_propertyNames = columnLabels;
	}

	/**
	 * Updates the header so that the labels map onto the propertyName map. This call to updateHeader must be followed by a call to NatTable's refresh
	 * method to update the view.
	 * 
	 * @param propertyNames The property names of the columns
	 * @param propertyToLabelMap The map from property names to header labels
	 */
	public void updateHeader(String[] propertyNames, Map<String, String> propertyToLabelMap) {
		m_propertyNames = propertyNames;
		m_propertyToLabelMap = propertyToLabelMap;
	}
}
