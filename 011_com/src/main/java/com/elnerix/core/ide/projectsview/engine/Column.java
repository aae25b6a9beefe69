/*
 * Describes one column element from plugin.xml and turns it into the IColumn used to show or edit
 * a value. The constructor only records attributes, configuration ids and translators. Once every
 * alias is registered, bind resolves the alias, builds the base column from a named class or as a
 * ToolOptionColumn, and wraps it in the translators. isValid stays false until bind succeeds.
 */
package com.elnerix.core.ide.projectsview.engine;

import com.elnerix.core.ide.projectsview.engine.columns.ToolOptionColumn;
import com.elnerix.core.ide.projectsview.Activator;

import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class Column
{
	Alias m_alias = null;
	IColumn	m_column = null;

	String m_ID;
	String m_aliasID;
	String[] m_configurationID;
	String m_toolOptionID;
	String m_classID;
	String m_type;
	boolean m_write;
	IExtension m_extension;
	Hashtable<String, String> m_settingsMap = new Hashtable<String,String>();
	/**
	 * Set only by bind, so an unbound column reports itself invalid.
	 */
	boolean m_valid = false;

	LinkedList<Translator> m_translatorList = new LinkedList<Translator>();

	public Column(IExtension extension, IConfigurationElement column) {
		m_extension = extension;
		// get the description from plugin.xml
		m_ID = column.getAttribute("id");
		m_aliasID = column.getAttribute("aliasID");
		m_toolOptionID = column.getAttribute("toolOptionID");
		m_classID = column.getAttribute("class");
		// The write attribute must be present, or this throws NullPointerException.
		m_write = column.getAttribute("write").equals("true");
		m_type = column.getAttribute("toolOptionType");

		LinkedList<String> configurationIDList = new LinkedList<String>();
		IConfigurationElement cols[] = column.getChildren();
		for (IConfigurationElement col : cols) {
			if (col.getName().equals("configuration")) {
				configurationIDList.add(col.getAttribute("id"));
			}
			if (col.getName().equals("translator")) {
				m_translatorList.add(new Translator(col));
			}
		}
		// ColumnValue treats an empty array as the default column for its alias.
		m_configurationID = configurationIDList.toArray(new String[0]);
	}

	public void bind(ExtensionManager manager)
	{
		m_valid = true;
		m_alias = manager.getAlias(m_aliasID);
		if (m_alias == null) {
			m_valid = false;
		}

		// A class attribute wins over the tool option attributes, and with neither the column is
		// invalid. A missing alias also makes it invalid, though the IColumn is still built.
		if (m_classID != null) {
			m_column = loadColumn();
			if (m_column == null) {
				m_valid = false;
			}
		} else if (m_toolOptionID != null && m_type != null) {
			m_column = new ToolOptionColumn(m_toolOptionID, m_type);
		} else {
			m_valid = false;
		}

		if (m_column != null) {
			m_column.setWritable(m_write);

			IColumn currentColumn = m_column;

			// Add the column decorations.
			for (Translator trans : m_translatorList) {
				trans.setColumn(currentColumn);
				currentColumn = trans;
			}

			m_column = currentColumn;
		}
	}

	/**
	 * Looks the class up in the declaring plugin, then in this plugin, then in the system class
	 * loader, and creates it with its no-argument constructor. Returns null if no loader finds it
	 * or if creating it fails.
	 */
	public IColumn loadColumn()
	{
		// Try to load the factory class from our extension
		Bundle bundle = Platform.getBundle(m_extension.getNamespace());
		Class classRef = null;
		try {
			classRef = bundle.loadClass(m_classID);
		} catch (ClassNotFoundException e) {
			classRef = null;
		}

		// Now try our bundle
		if (classRef == null) {
			Bundle myBundle = Platform.getBundle(Activator.PLUGIN_ID);
			try {
				classRef = myBundle.loadClass(m_classID);
			} catch (ClassNotFoundException e) {
				classRef = null;
			}
		}

		// Now try the boot classloader
		if (classRef == null) {
			try {
				classRef = ClassLoader.getSystemClassLoader().loadClass(m_classID);
			} catch (ClassNotFoundException e) {
				classRef = null;
			}
		}

		// The class could not be found anywhere
		if (classRef == null) {
			return null;
		}

		IColumn column = null;

		try {
			column = (IColumn) classRef.newInstance();
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}

		return column;
	}

	public IExtension getExtension()
	{
		return m_extension;
	}

	public Alias getAlias()
	{
		return m_alias;
	}

	public IColumn getColumn()
	{
		return m_column;
	}

	public String[] getConfigurationID()
	{
		return m_configurationID;
	}

	public String getID()
	{
		return m_ID;
	}

	public String getToolOptionID()
	{
		return m_toolOptionID;
	}

	public boolean isValid()
	{
		return m_valid;
	}

	public boolean isWriteable()
	{
		return m_write;
	}

}
