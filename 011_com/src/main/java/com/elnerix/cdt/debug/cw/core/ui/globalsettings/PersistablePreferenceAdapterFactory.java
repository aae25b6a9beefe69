package com.elnerix.cdt.debug.cw.core.ui.globalsettings;

import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization.EPluginProperty;
import com.elnerix.cdt.debug.cw.core.cdi.Session;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.internal.core.model.CMemoryBlockExtension;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.debug.internal.ui.memory.IPersistableDebugElement;

/**
 * This is the adapter for the IPersistableDebugElement interface.
 * It allows retrieval and setting core values for the memory grids to persist data
 * through sessions. This class only support the 'colSize' and 'rowSize' properties.
 **/

public class PersistablePreferenceAdapterFactory implements IAdapterFactory
{
	/** Default column size */
	private static final int PREF_COL_SIZE_BY_MODEL = 4;
	
	/** Default row size */
	private static final int PREF_ROW_SIZE_BY_MODEL = 16;
	
	/**
	 * Return the adapter class.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType)
	{
        // A new adapter is built on each call. Its only state is the session taken from the block.
        if (adapterType == IPersistableDebugElement.class && adaptableObject instanceof CMemoryBlockExtension)
        {
            return new PersistablePreference((CMemoryBlockExtension)adaptableObject);
        }
        return null;
	}
	
	public Class[] getAdapterList()
	{
		// Must agree with the type check in getAdapter.
		return new Class[]{ IPersistableDebugElement.class };	
	}

	/**
	 * The supported properties and their corresponding CW property
	 * map them to the EPluginProperty procerty
	 */
	private static final Map<String, EPluginProperty> m_supportedProperties = new HashMap<String, EPluginProperty>();
	static
	{
		// Keys must match the ids the table rendering passes in. An id not in this map is never
		// supported.
		m_supportedProperties.put("org.eclipse.debug.ui.AbstractTableRendering.colSize", EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE);
		m_supportedProperties.put("org.eclipse.debug.ui.AbstractTableRendering.rowSize", EPluginProperty.MEMORY_RENDERING_ROW_SIZE);
	}
	
	/**
	 * Map the CW scope property to a default value
	 */
	private static final Map<EPluginProperty, Object> m_cwDefaultValues = new HashMap<EPluginProperty, Object>();
	static
	{
		// Used only when the user has no preference and the customization does not supply a value.
		m_cwDefaultValues.put(EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE, new Integer(PREF_COL_SIZE_BY_MODEL));
		m_cwDefaultValues.put(EPluginProperty.MEMORY_RENDERING_ROW_SIZE, new Integer(PREF_ROW_SIZE_BY_MODEL));
	}

	/**
	 * Implementation of IPersistableDebugElement.<br>
	 * Should be returned by a call to <code>getAdapter(IPersistableDebugelement.class)</code>.
	 */
	private class PersistablePreference implements IPersistableDebugElement
	{
		private Session m_session;

		PersistablePreference(CMemoryBlockExtension modelObject)
		{
			if (modelObject != null)
			{
				ICDISession session = (ICDISession)modelObject.getAdapter(ICDISession.class);
				// If the block's session is not a CW Session, m_session stays null and every
				// method reports the property as unsupported or does nothing.
				if (session instanceof Session)
				{
					m_session = (Session)session;
				}
			}
		}
		
		/**
		 * Adds a new property change listener.
		 *
		 * @param listener New listener.
		 */
		public void addPropertyChangeListener(Preferences.IPropertyChangeListener listener)
		{
			// does nothing
		}

		/**
		 * Returns the property corresponding to the argument.
		 * <code> getProperty() </code> accepts a String as a
		 * second parameter. The argument is used by the platform
		 * to determine what returned property Object should be associated with.
		 * This <code> Object </code> is of the type <code> String </code>.
		 *<p>
		 *Clients are required to use the ID defined in the setting extension point
		 *eg. <code> org.eclipse.debug.ui.AbstractTableRendering.rowSize=4, the argument should be </code>
		 *"org.eclipse.debug.ui.AbstractTableRendering.rowSize".
		 *
		 *@param context The real object for which the property is requested.
		 *@param propertyId The ID of the requested property.
		 */
		public Object getProperty(Object context, String propertyId) throws CoreException 
		{
			// Lookup order is user preference, then the debugger's plugin customization, then the
			// built-in defaults (4 columns, 16 rows). Unsupported ids, or a block without a CW
			// session, yield null.
			if (m_session != null && m_supportedProperties.containsKey(propertyId))
			{
				EPluginProperty property = m_supportedProperties.get(propertyId);
				// if no user preference, set default
				if (!CWPreferences.hasKey(propertyId))
				{
					// retrieve from plugin customization
					IPluginCustomization customization = m_session.getDebugger().getPluginCustomization();
					// A customization may be absent or may not cover the property. Either case
					// falls back to the CW defaults.
					if (customization != null && customization.supportsProperty(property))
					{
						return customization.getProperty(property);
					}
					// return cw defaults
					return m_cwDefaultValues.get(property);
				}
				// Only column and row sizes are read back as ints. Any other mapped property with
				// a stored preference falls through to null.
				if ((property == EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE) || (property == EPluginProperty.MEMORY_RENDERING_ROW_SIZE))
				{
					// retrieve user property
					int intValue = CWPreferences.getInt(propertyId);
					return new Integer(intValue);
				}
			}
			return null;
		}

		/**
		 * Removes a property change listener.
		 *
		 * @param listener Old listener.
		 */
		public void removePropertyChangeListener(Preferences.IPropertyChangeListener listener)
		{
			// does nothing
		}
		
		/**
		 * Sets the property identified by propertyId to value. Correct propertyId
		 * values are defined in the setting extension point. value should be an
		 * instance of <code>Integer</code>.
		 *
		 * Note: It is the responsibility of the object that is being set to notify property
		 * listeners that are registered to it.
		 *
		 * @param context Object for which property is to be set
		 * @param propertyId Correct propertyId values are defined in the setting extension point.
		 * @param value The value object that is associated with the propertyId.
		 * Values that are not <code>Integer</code> objects are ignored.
		 */
		public void setProperty(Object context, String propertyId, Object value) throws CoreException
		{
			if (m_session != null && m_supportedProperties.containsKey(propertyId))
			{
				EPluginProperty property = m_supportedProperties.get(propertyId);
				if ((property == EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE) ||
					(property == EPluginProperty.MEMORY_RENDERING_ROW_SIZE))
				{
					// Null and non-Integer values are dropped silently. Listener registration does
					// nothing, so no change is reported to anyone.
					if (value != null && value instanceof Integer)
					{
						Integer intValue = (Integer)value;
						// Stored in CWPreferences under the platform's property id, so the value
						// is shared by every memory block and session, not kept per block.
						CWPreferences.setInt(propertyId, intValue);
					}
				}
			}
		}
		
		/**
		 * Indicates whether this element supports the specified property with respect to the
		 * given <code>context</code>. The argument is used by the platform to determine whether this
		 * particular element allows the property to be set.
		 *
		 * @param context Object to determine whether the <code>propertyId</code> is supported.
		 * @param propertyId Correct propertyId values are defined in the setting extension point.
		 */
		public boolean supportsProperty(Object context, String propertyId)
		{
			if (m_session != null && m_supportedProperties.containsKey(propertyId))
			{
				return true;
			}
			return false;
		}
	}
}
