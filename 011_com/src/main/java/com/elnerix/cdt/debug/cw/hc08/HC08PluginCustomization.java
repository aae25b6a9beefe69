package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.IPluginCustomization;

import java.util.HashMap;
import java.util.Map;

/**
 * HC08 specific plugin customization
 * This is what is returned when HC08Debugger.getPluginCustomization is called.
 */
public class HC08PluginCustomization implements IPluginCustomization
{

    /**
     * Number of columns to be displayed in memory renderings for HC08 targets.
     */
    private final static int HC08_PREF_COL_SIZE_BY_MODEL = 1;

    /**
     * Number of rows to be displayed in memory renderings for HC08 targets.
     */
    private final static int HC08_PREF_ROW_SIZE_BY_MODEL = 16;

    /**
     * This map is written only in the static block below. It holds Integer values for the two
     * memory rendering properties: 1 column and 16 rows.
     */
    private static final Map<EPluginProperty, Object> m_HC08DefaultValues = new HashMap<EPluginProperty, Object>();
    static {
        m_HC08DefaultValues.put(EPluginProperty.MEMORY_RENDERING_COLUMN_SIZE,
                new Integer(HC08_PREF_COL_SIZE_BY_MODEL));
        m_HC08DefaultValues.put(EPluginProperty.MEMORY_RENDERING_ROW_SIZE,
                new Integer(HC08_PREF_ROW_SIZE_BY_MODEL));
    }

    /**
     * Returns null for any property without an entry here. Check supportsProperty first, or handle
     * null.
     */
    public Object getProperty(EPluginProperty prop)
    {
        if (m_HC08DefaultValues.containsKey(prop)) {
            return m_HC08DefaultValues.get(prop);
        }
        return null;
    }

    public boolean supportsProperty(EPluginProperty prop)
    {
        if (m_HC08DefaultValues.containsKey(prop)) {
            return true;
        }
        return false;
    }

}
