/*
 * Lazily created singleton that reads every ColumnInfo extension from the Eclipse registry and
 * builds the column, alias, category and setting objects from it. Aliases are indexed by id before
 * columns are bound, because Column.bind looks its alias up through getAlias. The public alias
 * list is then rebuilt so it holds only aliases used by a valid column, sorted by category
 * position and then by name. Other classes read the result through getColumns, getAliases,
 * getAlias and getSetting.
 */
package com.elnerix.core.ide.projectsview.engine;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public class ExtensionManager {

	public static final String SETTING_LIST_BINARY_IN_FLAT_VIEW = "listBinaryInFlatView";

	static ExtensionManager s_instance = null;

	/**
	 * Category positions. Category.compare subtracts them, so start sorts before middle and middle
	 * before end.
	 */
	public static int POSITION_START = 0;
	public static int POSITION_MIDDLE = 1;
	public static int POSITION_END = 2;

	Hashtable<String, Category> m_categoryList = new Hashtable<String, Category>();
	LinkedList<Setting> m_settingList = new LinkedList<Setting>();
	Column[] m_extensionList = null;
	Alias[] m_aliasList = null;
	Hashtable<String, Alias> m_aliasTable = new Hashtable<String, Alias>();

	/**
	 * The first call does the whole registry scan; later calls reuse it.
	 */
	public static ExtensionManager getInstance() {
		if (s_instance == null) {
			s_instance = new ExtensionManager();
		}

		return s_instance;
	}

	ExtensionManager() {
		IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint(
				"com.elnerix.core.ide.projectsView.ColumnInfo").getExtensions();

		if (extensions != null) {
			List<Column> columnList = new LinkedList<Column>();
			List<Alias> aliasList = new LinkedList<Alias>();

			// Build the alias's and columns first
			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for (int j = 0; j < configElements.length; j++) {
					if (configElements[j].getName().equals("column")) {
						columnList.add(new Column(extensions[i], configElements[j]));
					}

					if (configElements[j].getName().equals("alias")) {
						Alias alias = new Alias(extensions[i], configElements[j]);
						if (alias.isValid()) {
							aliasList.add(alias);
						}
					}

					if (configElements[j].getName().equals("category")) {
						Category category = new Category(configElements[j]);
						// A later category with the same id replaces the earlier one.
						m_categoryList.put(category.id, category);
					}

					if (configElements[j].getName().equals("setting")) {
						Setting setting = new Setting(configElements[j]);
						m_settingList.add(setting);
					}
				}
			}

			m_extensionList = columnList.toArray(new Column[0]);
			m_aliasList = aliasList.toArray(new Alias[0]);

			// Built before binding so every valid alias can be found, including ones no column
			// uses. The table is never cleared, so getAlias still finds those aliases later.
			for (Alias cur : m_aliasList) {
				m_aliasTable.put(cur.getId(), cur);
			}

			for (Column col : m_extensionList) {
				col.bind(this);
			}

			TreeSet<Alias> treeSet = new TreeSet<Alias>(new Comparator<Alias>() {
				@Override
				public int compare(Alias alias1, Alias alias2) {
					if (alias1 == alias2) {
						return 0;
					}

					Category category1 = alias1.getCategory();
					Category category2 = alias2.getCategory();

					// If one is uncategorised and the other isn't, the uncategorised goes last.
					if (category1 != null) {
						if (category2 == null) {
							return -1;
						}

						// With equal ids the aliases' own category objects are compared. With
						// different ids the registered categories are used, and if either id is
						// unregistered the order falls back to names. Example: positions start (0)
						// and end (2) give 0 - 2 = -2, so the start alias comes first.
						if (category1.id.equals(category2.id)) {
							int categoryCompare = category1.compare(category2);
							if (categoryCompare != 0) {
								return categoryCompare;
							}
						} else {
							category1 = m_categoryList.get(category1.id);
							category2 = m_categoryList.get(category2.id);

							if (category1 != null && category2 != null) {
								int diff = category1.compare(category2);

								if (diff != 0) {
									return diff;
								}
							}
						}
					} else if (category2 != null) {
						return 1;
					}

					// Two distinct aliases with equal categories and names compare as 0, so the
					// TreeSet keeps only the first one added.
					return alias1.getName().compareTo(alias2.getName());
				}
			});

			for (Column col : m_extensionList) {
				if (col.isValid() && !treeSet.contains(col.getAlias())) {
					treeSet.add(col.getAlias());
				}
			}

			// Replaces the earlier list of all valid aliases.
			m_aliasList = new Alias[treeSet.size()];
			int i = 0;
			for (Alias alias : treeSet) {
				m_aliasList[i++] = alias;
			}

			for (Alias cur : m_aliasList) {
				m_aliasTable.put(cur.getId(), cur);
			}
		}
	}

	public Column[] getColumns() {
		return m_extensionList;
	}

	public Alias[] getAliases() {
		return m_aliasList;
	}

	public Alias getAlias(String id) {
		return m_aliasTable.get(id);
	}

	public List<Setting> getSetting(String settingName) {

		LinkedList<Setting> settings = new LinkedList<Setting>();
		// Returns a new list, empty when no setting has that name.
		for (Setting setting : m_settingList) {
			if (setting.name.equals(settingName)) {
				settings.add(setting);
			}
		}

		return settings;
	}

	static class Category {
		String id;
		int position;

		public Category(IConfigurationElement category) {
			id = category.getAttribute("id");
			String positionSet = category.getAttribute("position");

			// A position other than start, middle or end leaves the default 0, which equals
			// POSITION_START; a missing attribute throws NullPointerException.
			if (positionSet.equals("start")) {
				position = POSITION_START;
			}

			if (positionSet.equals("middle")) {
				position = POSITION_MIDDLE;
			}

			if (positionSet.equals("end")) {
				position = POSITION_END;
			}
		}

		public int compare(Category reference) {
			return position - reference.position;
		}
	}

	public static class Setting {
		public String name;
		public String condition;
		public String value;

		public Setting(IConfigurationElement cfgElement) {
			this.name = cfgElement.getAttribute("name");
			this.condition = cfgElement.getAttribute("condition");
			this.value = cfgElement.getAttribute("value");
		}
	}
}
