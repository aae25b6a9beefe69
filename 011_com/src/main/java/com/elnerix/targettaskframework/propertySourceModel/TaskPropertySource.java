package com.elnerix.targettaskframework.propertySourceModel;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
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
 * 
 * Generic property source for use with the properties view
 */
public class TaskPropertySource implements IPropertySource {
    /**
     * Fetched lazily from the task's adapter and then reused by getPropertyValue. It stays null
     * until a lookup runs.
     */
    private ITaskConfiguration fConfiguration;

    private ITargetTask fTask;
    private ITaskPropertySourceStrategy fStrategy; // This is how this property source determines what is displayed. 
    private PropertyDescriptor[] fDescriptors; // cached descriptors

    /**
     * Strategy and configuration are not resolved here but on first use, so a task without either
     * still constructs.
     */
    public TaskPropertySource(ITargetTask task) {
        fTask = task;
    }

    /**
     * No editable value is exposed. The plain PropertyDescriptors have no cell editor and the
     * setters do nothing, so the table is read-only.
     */
    public Object getEditableValue() {
        return null;
    }

    /**
     * This method is used by the properties table to get properties to display.
     * 
     * @return an array of <code>IPropertyDescriptor</code> objects 
     * which describe this object's properties
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // Starts empty so any failure below still yields an empty array rather than null.
        Collection<PropertyDescriptor> descriptors = Collections.emptyList();
        try {

            // Retrive the strategy if we don't have one. The strategy basically says which property names to display in the table.
            if (fStrategy == null) {
                // A task that implements the strategy itself takes precedence over any adapter.
                if (fTask instanceof ITaskPropertySourceStrategy) {
                    fStrategy = (ITaskPropertySourceStrategy) fTask;
                } else if (fTask != null) {
                    // A non-null task that is not IAdaptable throws ClassCastException here, which
                    // the catch below logs.
                    fStrategy = ((IAdaptable) fTask).getAdapter(ITaskPropertySourceStrategy.class);
                }

                if (fStrategy == null) {
                    // Thrown only to reach the logging catch. fStrategy stays null, so the next
                    // call retries the lookup.
                    throw new Exception("Task does not have an associated strategy"); //$NON-NLS-1$
                }
            }

            // Only a non-empty cache is reused, so an empty result from a failed lookup is rebuilt
            // on every call.
            if (fDescriptors != null && fDescriptors.length > 0 && !fStrategy.shouldUpdatePropertyNames()) {
                return fDescriptors;
            }

            Collection<String> propertyNames = Collections.emptyList();

            if (fStrategy.shouldDisplayAllProperties()) {
                // Refreshed on each rebuild when all properties are shown. getPropertyValue then
                // reads from this same configuration.
                fConfiguration = ((IAdaptable) fTask).getAdapter(ITaskConfiguration.class);
                if (fConfiguration == null) {
                    throw new Exception("Task does not have an associated configuration"); //$NON-NLS-1$
                }

                propertyNames = fConfiguration.getPropertyNames();
            } else {
                propertyNames = fStrategy.getPropertyNames();
            }

            // Either source may return null. This is treated as no properties.
            if (propertyNames == null) {
                propertyNames = Collections.emptyList();
            }

            descriptors = new ArrayList<PropertyDescriptor>();

            for (String propertyName : propertyNames) {
                String displayName = fStrategy.getDisplayName(propertyName);
                // The property name becomes the descriptor id, which getPropertyValue later
                // receives as a String.
                descriptors.add(new PropertyDescriptor(propertyName, displayName));
            }

        } catch (Exception e) {
            CWExceptionLogger.log(e);
        }

        // This also runs after an exception and caches whatever was collected before the failure,
        // possibly nothing.
        fDescriptors = descriptors.toArray(new PropertyDescriptor[0]);
        return fDescriptors;
    }

    /**
     * This method is used by the properties table to get properties to display.
     * 
     * @return an object which represents the property's value 
     */
    public Object getPropertyValue(Object id) {
        // Ids are the property-name strings set in getPropertyDescriptors. Any other id yields
        // null.
        if (!(id instanceof String)) {
            return null;
        }

        // Values from the strategy take priority over the task configuration.
        if (fStrategy.canProvidePropertyValues()) {
            return fStrategy.getValue((String) id);
        }

        if (fConfiguration == null) {
            fConfiguration = ((IAdaptable) fTask).getAdapter(ITaskConfiguration.class);
        }

        return fConfiguration.getProperty((String) id);
    }

    /**
     * Nothing is ever reported as set, and reset and set do nothing.
     */
    public boolean isPropertySet(Object id) {
        return false;
    }

    public void resetPropertyValue(Object id) {
    }

    public void setPropertyValue(Object id, Object value) {
    }

}
