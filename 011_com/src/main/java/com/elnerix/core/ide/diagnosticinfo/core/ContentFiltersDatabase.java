/*
 * Stores the user's content filters as an XML memento string in the plugin preference store and
 * rebuilds them from it. saveFilters writes each filter's class name, target, replacement and type
 * under a filters element, and getFilters reads the same layout back, recreating each filter by
 * reflection and its setters. getDefaultFilters instead asks DiagnosticInfoManager to compute the
 * built-in set without storing it. One shared instance comes from getDefault, and all instances
 * use the same static store.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IEditableContentFilter;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

public class ContentFiltersDatabase {
	/**
	 * Fetched once, when the class is first loaded, so every instance reads and writes the same
	 * store.
	 */
	private static IPreferenceStore store = DiagnosticInfoCorePlugin.getDefault().getPreferenceStore();
	
	private static final String TAG_FILTERS = "filters";
	private static final String TAG_FILTER = "filter";
	private static final String TAG_TARGET = "target";
	private static final String TAG_REPLACEMENT = "replacement";
	private static final String TAG_TYPE = "type";
	private static final String TAG_CLASS_NAME = "className";
	
	static ContentFiltersDatabase sInstance = null;
	
	/**
	 * Gets the default instance of the ContentFiltersDatabase class.
	 * @return the default instance
	 */
	public static ContentFiltersDatabase getDefault() {
		// Locking the class object makes the null check and the creation one step, so concurrent
		// first calls still share one instance.
		synchronized (ContentFiltersDatabase.class) {
			if (sInstance == null){
				sInstance = new ContentFiltersDatabase();
			}
			return sInstance;
		}
	}
	
	ContentFiltersDatabase() {}

	public ArrayList<IEditableContentFilter> getDefaultFilters() {
		return DiagnosticInfoManager.getInstance().getFilters();
	}
	
	public ArrayList<IEditableContentFilter> getFilters() {
		ArrayList<IEditableContentFilter> filters = new ArrayList<IEditableContentFilter>();
		
		String filterString = store.getString(PreferenceSettings.CONTENT_FILTERS);
		// An empty preference means nothing has been saved yet, so an empty list is returned.
		if (filterString.length() > 0) {
			IMemento rootMem = null;
			try {
				rootMem = XMLMemento.createReadRoot(new StringReader(filterString));
				IMemento filtersMem = rootMem.getChild(TAG_FILTERS);
				if (filtersMem != null) {
					IMemento[] filterMems = filtersMem.getChildren(TAG_FILTER);
					if (filterMems != null) {
						for (IMemento filterMem: filterMems) {
							String clazzName = filterMem.getString(TAG_CLASS_NAME);
							String target = filterMem.getString(TAG_TARGET);
							String replacement = filterMem.getString(TAG_REPLACEMENT);
							Integer type = filterMem.getInteger(TAG_TYPE);
							
							// The stored class needs a public no-argument constructor; the setters
							// below then restore the saved target, replacement and type exactly,
							// without the '@' wrapping that DefaultContentFilter's three-argument
							// constructor adds.
							IEditableContentFilter filter = (IEditableContentFilter)Class.forName(clazzName).newInstance();
							filter.setFilterString(target);
							filter.setReplacementString(replacement);
							filter.setType(type.intValue());
							filters.add(filter);
						}
					}
				}
			} catch (ClassNotFoundException e) {
				// These handlers only print, so filters parsed before the failing entry are still
				// returned and the later ones are dropped.
				e.printStackTrace();
			} catch (WorkbenchException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}
		
		return filters;
	}
	
	public void saveFilters(ArrayList<IEditableContentFilter> filters, boolean overwrite) {
		// With overwrite, a null or empty list clears the preference to an empty string, which
		// getFilters reads as no filters.
		if ((filters == null || (filters != null && filters.isEmpty())) && overwrite == true) {
			store.setValue(PreferenceSettings.CONTENT_FILTERS, "");
			return;
		}
		
		// Without overwrite, an existing value is kept, so DiagnosticInfoManager's startup call
		// seeds the defaults only while nothing is stored.
		if (store.getString(PreferenceSettings.CONTENT_FILTERS).length() != 0 && overwrite == false) {
			return;
		}
		
		// no filter set, set to default value

		XMLMemento rootMem = XMLMemento.createWriteRoot("temporary");
		IMemento filtersMem = rootMem.createChild(TAG_FILTERS);
		for (IEditableContentFilter filter : filters) {
			IMemento filterMem = filtersMem.createChild(TAG_FILTER);
			// getFilters loads this name with Class.forName, which accepts it as written for
			// top-level classes such as DefaultContentFilter.
			filterMem.putString(TAG_CLASS_NAME, filter.getClass().getCanonicalName());
			filterMem.putString(TAG_TARGET, filter.getFilterString());
			filterMem.putString(TAG_REPLACEMENT, filter.getReplacementString());
			filterMem.putInteger(TAG_TYPE, filter.getType());
		}
		StringWriter writer = new StringWriter();
		try {
			rootMem.save(writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		store.setValue(PreferenceSettings.CONTENT_FILTERS, writer.toString());
	}
}
