package com.elnerix.core.ide.projectsview.engine;

import com.elnerix.core.ide.projectsview.Activator;

import java.util.LinkedList;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Holds the visible aliases and their widths as parallel arrays of equal length, mirrored in the
 * "columnList" preference.
 */
public class ColumnHeaders {
	// The aliases that are visible
	Alias[] m_aliasList = null;
	// The width hints for each visible header
	int[] m_widthList = null;
	
	// Loop back detection for notifications
	int notificationLoop = 0;
	
	public ColumnHeaders() {
		// Load the column list from the preferences or the defaults
		initialize();
		// Listen for preference changes
		Activator.getDefault().getPreferenceStore().addPropertyChangeListener(
				new IPropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent event) {
						if (event.getProperty().equals("columnList")) {
							// Nonzero only while writePrefs stores the value, so our own write
							// does not trigger a reload.
							if (notificationLoop == 0) {
								reloadPrefs();
							}
						}
					}
		});

	}
	
	// The visible aliases as picked by the user
	public Alias[] getVisibleList() {
		return m_aliasList;
	}
	
	// The width of the visible aliases as picked by the user
	public int[] getWidthList() {
		return m_widthList;
	}
	
	// Update the visible header list
	public void setVisibleList(Alias[] visibleList) {
		m_aliasList = visibleList;
	}
	
	// Update the width hint list
	public void setWidthHint(int[] hintList) {
		m_widthList = hintList;
	}
	
	// Get the default header list
	Alias[] buildDefaultHeaderList()
	{
		LinkedList<Alias> list = new LinkedList<Alias>();
		for (Alias alias : ExtensionManager.getInstance().getAliases()) {
			if (alias.isDefault) {
				list.add(alias);
			}
		}
		
		return list.toArray(new Alias[0]);
	}
	
	public void initialize()
	{
		String prefsList = Activator.getDefault().getPreferenceStore().getString("columnList");
		// An unset preference reads as "", which means use the defaults.
		if (prefsList.equals("")) {
			loadDefaults();
		} else {
			loadPrefs(prefsList);
		}		
	}
	
	public void reloadPrefs() {
		String prefString = Activator.getDefault().getPreferenceStore().getString("columnList"); 
		if (prefString.equals("")) {
			loadDefaults();
		} else {
			loadPrefs(prefString);
		}
	}
	
	// The preference string holds alternating alias ids and widths
	private void loadPrefs(String prefsList)
	{
		LinkedList<Alias> list = new LinkedList<Alias>();
		LinkedList<Integer> widthList = new LinkedList<Integer>();
		// The string holds id,width pairs with a trailing comma, which split drops. Example:
		// "a,120,b,80," gives a at 120 and b at 80. The pair count must be whole; a lone id throws
		// ArrayIndexOutOfBoundsException.
		String[] prefs = prefsList.split(",");
		for (int i = 0; i < prefs.length; i++) {
			// The i++ here consumes the id and the loop's i++ skips the width, so an unknown id's
			// width is dropped along with it.
			Alias alias = ExtensionManager.getInstance().getAlias(prefs[i++]);

			if (alias != null) {
				list.add(alias);
				widthList.add(new Integer(prefs[i]));
			} 
		}

		m_aliasList = list.toArray(new Alias[0]);
		
		m_widthList = new int[m_aliasList.length];
		int i = 0;
		for (Integer current : widthList) {
			m_widthList[i++] = current.intValue();
		}
	}
	
	/**
	 * m_widthList must be at least as long as m_aliasList.
	 */
	public void writePrefs()
	{
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0; i < m_aliasList.length; i++)
		{
			builder.append(m_aliasList[i].getId());
			builder.append(",");
			builder.append(m_widthList[i]);
			builder.append(",");
		}
		
		// Raised around setValue so the change listener ignores the notification this write
		// causes.
		notificationLoop++;
		Activator.getDefault().getPreferenceStore().setValue("columnList", builder.toString());
		notificationLoop--;
	}
	
	/**
	 * Defaults are the aliases marked default="true", in getAliases order, each at its own
	 * widthHint.
	 */
	public void loadDefaults()
	{
		m_aliasList = buildDefaultHeaderList();
		
		m_widthList = new int[m_aliasList.length];
		int i = 0;
		for (Alias alias : m_aliasList) {
			m_widthList[i++] = alias.getWidthHint();
		}
	}

}
