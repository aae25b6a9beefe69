/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.group;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named groups of column indexes, shown under one heading above their column headers.
 */
public class ColumnGroupModel {

	private final Map<String, int[]> groups = new LinkedHashMap<String, int[]>();

	public void addColumnsIndexesToGroup(String groupName, int... columnIndexes) {
		groups.put(groupName, columnIndexes.clone());
	}

	public boolean isEmpty() {
		return groups.isEmpty();
	}

	/** The name of the group holding the column index, or null. */
	public String getColumnGroupName(int columnIndex) {
		for (Map.Entry<String, int[]> group : groups.entrySet()) {
			for (int index : group.getValue()) {
				if (index == columnIndex) {
					return group.getKey();
				}
			}
		}
		return null;
	}
}
