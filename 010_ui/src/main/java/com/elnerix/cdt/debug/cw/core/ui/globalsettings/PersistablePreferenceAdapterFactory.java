/*
 * Adapts CDT memory blocks to persistable debug elements that store and supply the table
 * rendering's column and row sizes. The factory wraps each memory block in a PersistablePreference
 * bound to the block's debugger Session. getProperty takes a value saved in the plugin preferences
 * first, then one from the debugger's plugin customization, then a built-in default. setProperty
 * writes only Integer values to the plugin preferences. The two static maps, filled once in the
 * static initializer, are shared by every wrapper and decide which property ids are handled at
 * all.
 */
package com.elnerix.cdt.debug.cw.core.ui.globalsettings;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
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
 * Internal debug core : model specific behavior for memory renderings : memory, table ..
 */
public class PersistablePreferenceAdapterFactory implements IAdapterFactory 
{

    /**
     * Currently we support only one kind of models : ICDI models (simulator, eval etc... ).
     */
    @SuppressWarnings("unchecked")
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
        // Only the persistable-element type on a CMemoryBlockExtension is adapted; any other
        // request gets null. Each call builds a new wrapper, so no state is kept between
        // adaptations.
        if (adapterType == IPersistableDebugElement.class && adaptableObject instanceof CMemoryBlockExtension)
        {
            return new PersistablePreference((CMemoryBlockExtension) adaptableObject);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Class[] getAdapterList()
    {
        return new Class[] {IPersistableDebugElement.class};
    }

    private class PersistablePreference implements IPersistableDebugElement
    {
        /**
         * Stays null when the memory block does not adapt to this plugin's Session; every method
         * then treats all properties as unsupported.
         */
        private Session m_session;
        
        PersistablePreference(CMemoryBlockExtension modelObject)
        {
            if (modelObject != null)
            {
                ICDISession session = modelObject.getAdapter(ICDISession.class);
                if (session instanceof Session)
                    m_session = (Session)session;
            }
        }
        
        public void addPropertyChangeListener(Preferences.IPropertyChangeListener listener)
        {
        }

        public Object getProperty(Object context, String propertyId) throws CoreException
        {
            if (m_session != null)
            {
                if (m_supportedProperties.containsKey(propertyId))
                {
                    IPluginCustomization.EPluginProperty property = m_supportedProperties.get(propertyId); 
                    // A value saved in the plugin preferences overrides the debugger's
                    // customization, so once setProperty has stored a size, the debugger's own
                    // value is no longer consulted.
                    if (!CWPlugin.getDefault().getPluginPreferences().contains(propertyId))
                    {
                        IPluginCustomization pc = m_session.getDebugger().getPluginCustomization();
                        if (pc != null)
                        {
                            if (pc.supportsProperty(property))
                                return pc.getProperty(property);
                        }
                        // Example: with no saved colSize and a customization that is missing or
                        // does not support MEMORY_RENDERING_COLUMN_SIZE, this returns 4; for
                        // rowSize it returns 16.
                        return m_cwDefaultValues.get(property);
                    }
                    else
                    {
                        // Only the column and row sizes are read back, as ints; any other enum
                        // value falls through to the null return.
                        switch(property)
                        {
                        case MEMORY_RENDERING_COLUMN_SIZE:
                        case MEMORY_RENDERING_ROW_SIZE:
                            int val = CWPlugin.getDefault().getPluginPreferences().getInt(propertyId);
                            return new Integer(val);
                        }
                    }
                }
            }
            return null;
        }

        public void removePropertyChangeListener(Preferences.IPropertyChangeListener listener)
        {
        }

        public void setProperty(Object context, String propertyId, Object value) throws CoreException
        {
            // Same guard as supportsProperty, so writes for unknown ids or session-less blocks are
            // dropped without error.
            if (m_session != null && m_supportedProperties.containsKey(propertyId))
            {
                IPluginCustomization.EPluginProperty property = m_supportedProperties.get(propertyId);
                switch(property)
                {
                case MEMORY_RENDERING_COLUMN_SIZE:
                case MEMORY_RENDERING_ROW_SIZE:
                {
                    // Values that are not Integers, such as the String "8", are ignored, and the
                    // stored preference keeps its earlier value.
                    if (value != null && value instanceof Integer)
                    {
                        Integer prop_val = (Integer)value;
                        CWPlugin.getDefault().getPluginPreferences().setValue(propertyId, prop_val.intValue());
                    }
                }
                }
            }
        }

        public boolean supportsProperty(Object context, String propertyId)
        {
            // Support depends only on having a Session and a known id, not on whether the
            // debugger's customization supports the property.
            if (m_session != null && m_supportedProperties.containsKey(propertyId))
                return true;
            return false;
        }
        
    }
    
    /**
     * Maps the table rendering's preference ids to plugin properties; the same id string is also
     * the key under which the value is saved in the plugin preferences.
     */
    private static final Map<String, IPluginCustomization.EPluginProperty> m_supportedProperties = new HashMap<String, IPluginCustomization.EPluginProperty>();
    /**
     * Fallback values, used only when neither the saved preferences nor the debugger's
     * customization gives a value.
     */
    private static final Map<IPluginCustomization.EPluginProperty, Object> m_cwDefaultValues;
    
    
    static
    {
        m_supportedProperties.put("org.eclipse.debug.ui.AbstractTableRendering.colSize", IPluginCustomization.EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE);
        m_supportedProperties.put("org.eclipse.debug.ui.AbstractTableRendering.rowSize", IPluginCustomization.EPluginProperty.MEMORY_RENDERING_ROW_SIZE);
        m_cwDefaultValues = new HashMap<IPluginCustomization.EPluginProperty, Object>();
        m_cwDefaultValues.put(IPluginCustomization.EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE, new Integer(4));
        m_cwDefaultValues.put(IPluginCustomization.EPluginProperty.MEMORY_RENDERING_ROW_SIZE, new Integer(16));
    }
    
    private static final int PREF_COL_SIZE_BY_MODEL = 4;
    private static final int PREF_ROW_SIZE_BY_MODEL = 16;
    
}
