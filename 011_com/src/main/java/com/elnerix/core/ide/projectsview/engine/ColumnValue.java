package com.elnerix.core.ide.projectsview.engine;

import com.elnerix.core.ide.projectsview.engine.columns.ToolOptionColumnSet;

import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;

/**
 * Groups valid columns by alias id and picks the one matching an element's build configuration.
 */
public class ColumnValue
{
	Hashtable<String,LinkedList<Column>> columnCache = new Hashtable<String,LinkedList<Column>>();

	public ColumnValue()
	{
		ExtensionManager mgr = ExtensionManager.getInstance();

		for (Column col : mgr.getColumns()) {
			if (col.isValid()) {
				// Non-null here, because bind marks a column invalid when its alias is missing.
				LinkedList<Column> colist = columnCache.get(col.getAlias().getId());
				if (colist == null) {
					colist = new LinkedList<Column>();
					columnCache.put(col.getAlias().getId(), colist);
				}
				colist.add(col);
			}
		}
	}

	/**
	 * Returns a lone unconditional column directly. Otherwise it collects columns whose
	 * configuration id prefixes the build configuration id: one match returns that column, several
	 * return a ToolOptionColumnSet. With no match or no build configuration, it falls back to the
	 * unconditional column, or null.
	 */
	public IColumn getColumn(Alias alias, Object element)
	{
		LinkedList<Column> columns = columnCache.get(alias.getId());
		// Cache miss, all done
		if (columns == null) {
			return null;
		}


		// Cache hit, if the list has only one entry ...
		if (columns.size() == 1) {
			// Easy comparison first
			if (columns.getFirst().getConfigurationID().length == 0) {
				return columns.getFirst().getColumn();
			}
		}

		// Ok, we've got a list with configuration ID's,
		// So we need to find out if any apply.
		Column defaultColumn = null;

		// Figure out the default configuration, bail if n/a
		IConfiguration buildConfig = IColumn.getDefaultBuildConfiguration(element);
		if (buildConfig != null) {
			// Now compare configuration IDs
			LinkedList<Column> matchList = new LinkedList<Column>();

			for (Column column : columns) {
				// Is this one the default configuration
				if (column.getConfigurationID().length == 0) {
					// Keep track of the default column, just in case
					defaultColumn = column;
					// With several unconditional columns, the last one wins.
					continue;
				} else {
					for (String configID : column.getConfigurationID()) {
						// Prefix match: configuration id "x.debug" matches build configuration
						// "x.debug.123". A column listing two matching ids is added twice.
						if (buildConfig.getId().startsWith(configID)) {

							// Add to the list of items we will build a columnset for
							matchList.add(column);
						}
					}
				}
			}

			// If there is only one column, the easy case => use it.
			if (matchList.size() == 1) {
				return matchList.getFirst().getColumn();
			}

			// If there are >1, then build a column set.
			if (matchList.size() > 1) {
				ToolOptionColumnSet set = new ToolOptionColumnSet();
				for (Column col : matchList) {
					set.add(col);
				}
				return set;
			}
		} else {
			for (Column column : columns) {
				// With several unconditional columns, the last one wins.
				if (column.getConfigurationID().length == 0) {
					defaultColumn = column;
				}
			}
		}

		// There were no intersecting build configurations,
		// so return the default column (if it exists)
		if (defaultColumn != null) {
			return defaultColumn.getColumn();
		}

		return null;
	}
}
