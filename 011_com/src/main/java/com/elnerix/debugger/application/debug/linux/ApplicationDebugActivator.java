package com.elnerix.debugger.application.debug.linux;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The application debug plugin class.
 *
 */
public class ApplicationDebugActivator extends Plugin
{
    /// Storage for singleton plugin instance.
    private static ApplicationDebugActivator m_plugin = null;
    
    
    
    /**
     * Bundle name of the debug plugin.
     */
    private static final String PLUGIN_ID = "com.elnerix.debugger.application.debug.linux";
    
    
    
    /**
     * Creates the plugin instance.
     */
    public ApplicationDebugActivator()
    {
        // A second construction throws, so only the first instance is kept; stop clears the field,
        // which lets a later instance register again.
        if (null == m_plugin)
            m_plugin = this;
        else
            throw new IllegalStateException(Messages.ApplicationDebug_Error_IllegalState);
    }
    
    
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext bundleContext_i) throws Exception
    {
        super.start(bundleContext_i);
        // Checked after super.start so getBundle is available; a PLUGIN_ID that differs from the
        // bundle's symbolic name fails startup instead of letting getPluginId report a wrong id.
        if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
            throw new IllegalStateException("PLUGIN_ID constant is not correct");
    }
    
    
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext bundleContext_i) throws Exception
    {
        // Cleared before super.stop, so getDefault already returns null while the stop runs.
        m_plugin = null;
        super.stop(bundleContext_i);
    }
    
    
    
    /**
     * Retrieves plugin singleton.
     * 
     * @return Singleton plugin.
     */
    public static ApplicationDebugActivator getDefault()
    {
        // Null before construction and after stop.
        return m_plugin;
    }
    
    
    
    /**
     * Retrieves the plugin ID.
     * 
     * @return ID of this plugin.
     */
    public static String getPluginId()
    {
        return PLUGIN_ID;
    }

}
