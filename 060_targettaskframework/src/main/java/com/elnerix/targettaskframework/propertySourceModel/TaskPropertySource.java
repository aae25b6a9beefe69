/*
 * Exposes an ITargetTask's properties as read-only descriptors and values for an Eclipse
 * properties view. A strategy decides whether the names come from the task's ITaskConfiguration or
 * from the strategy itself; it also supplies display names and may supply the values. The strategy
 * is taken from the task itself or from its adapter. getPropertyDescriptors resolves the strategy
 * and caches the descriptors. It must run before getPropertyValue, which reads the strategy
 * without resolving it.
 */
package com.elnerix.targettaskframework.propertySourceModel;

import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property source implementation which works with ITargetTask.  Uses a property source strategy
 * to vary the type of information returned.
 *
 */
public class TaskPropertySource implements IPropertySource {

	private ITargetTask fTask;
	private ITaskConfiguration fConfiguration;
	private ITaskPropertySourceStrategy fStrategy;
	/**
	 * Cached result of getPropertyDescriptors. It is rebuilt when it is missing or empty, or when
	 * the strategy asks for updated names.
	 */
	private PropertyDescriptor[] fDescriptors;
	

	public TaskPropertySource( ITargetTask task ) {
		this.fTask = task;
	}

	public Object getEditableValue() {
		return null;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		
		Collection<PropertyDescriptor> descriptors = Collections.emptyList();
		try {
			
			// The strategy is resolved once and kept. The exception thrown when none is found
			// lands in the catch below, so a task without a strategy yields an empty descriptor
			// array.
			if ( fStrategy == null ){
				if( fTask instanceof ITaskPropertySourceStrategy)
					fStrategy = (ITaskPropertySourceStrategy)fTask;
				else
					fStrategy = fTask != null ? (ITaskPropertySourceStrategy)(((IAdaptable)fTask).getAdapter(ITaskPropertySourceStrategy.class)) : null;
				if( fStrategy == null )
					throw new NullPointerException();
			}

			if( fDescriptors  == null || fDescriptors .length == 0 || fStrategy.shouldUpdatePropertyNames() ){
				Collection<String> propertyNames = Collections.emptyList();
				if( fStrategy.shouldDisplayAllProperties() ) {
					// The configuration is stored so getPropertyValue can reuse it without asking
					// the adapter again.
					fConfiguration = ((ITaskConfiguration) ((IAdaptable)fTask).getAdapter(ITaskConfiguration.class));
					if( fConfiguration == null )
						throw new NullPointerException();
					propertyNames = fConfiguration.getPropertyNames();
				} else {
					propertyNames = fStrategy.getPropertyNames();
				}
				// A null name collection is treated as having no properties.
				if( propertyNames == null )
					propertyNames = Collections.emptyList();
	            
				descriptors = new ArrayList<PropertyDescriptor>();

				for(String propertyName : propertyNames ) {
					String displayName = fStrategy.getDisplayName(propertyName);
					descriptors.add(new PropertyDescriptor(propertyName, displayName));
				}
			} else {
				return fDescriptors;
			}
	    }catch(Exception e)
	    {
	    }
		
		// Reached after a rebuild or after any exception. After an exception, descriptors is still
		// the empty list, so an empty array is cached and the next call rebuilds because its
		// length is 0.
		fDescriptors = descriptors.toArray(new PropertyDescriptor[0]);

	    return fDescriptors;
	}

	public Object getPropertyValue(Object id) {
		if( !( id instanceof String ) )
			return null;

		// Values from the strategy take precedence. Otherwise the configuration answers, and it is
		// fetched from the task's adapter if the descriptors were built from the strategy's names.
		if( fStrategy.canProvidePropertyValues() )
			return fStrategy.getValue((String)id);
		
		if( fConfiguration == null )
			fConfiguration = ((ITaskConfiguration) ((IAdaptable)fTask).getAdapter(ITaskConfiguration.class));

		return fConfiguration.getProperty((String)id); 
	}

	public boolean isPropertySet(Object id) {
		return false;
	}

	public void resetPropertyValue(Object id) {
		
	}

	public void setPropertyValue(Object id, Object value) {
		
	}

}
