/*
 * Contract for keeping trace tables in step through property-change listeners. firePropertyChanged
 * takes a source and a property name, such as the two constants below.
 */
package com.elnerix.analysis.editors.trace;

import org.eclipse.jface.util.IPropertyChangeListener;

public interface ITraceTableSyncService {

	public final static String PROPERTY_DBG_SUSPENDED = "Debug Suspend";
	public final static String PROPERTY_DBG_ANY = "Any";
	
	public void addPropertyChangeListener(IPropertyChangeListener listener);
	
	public void removePropertyChangeListener(IPropertyChangeListener listener);

	public void firePropertyChanged(String source, String propertyName);

}
