package com.elnerix.mcu.elfimporter;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This is the core plugin Activator class which controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin 
{
    // The PLUGIN_ID must be the same as the id value in the plugin.xml file's <plugin> tag
    public final static String PLUGIN_ID = "com.elnerix.mcu.elfimporter";
    // The shared instance
    private static Activator pluginActivator = null;

    private static void setActivator(final Activator activator) 
    {
        pluginActivator = activator;
    }
    
    public Activator()
    {
        // Each instance the framework constructs becomes the shared one returned by getDefault.
        setActivator(this);
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(final BundleContext context) throws Exception 
    {
        super.start(context);

        // Fails start when the bundle's symbolic name differs from PLUGIN_ID, since
        // getImageDescriptor looks up images by this constant and would otherwise resolve against
        // the wrong bundle.
        if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
        {
            throw new IllegalStateException("PLUGIN_ID constant is not correct");
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(final BundleContext context) throws Exception 
    {
        // The shared instance is cleared before stopping, so getDefault returns null once this
        // plug-in is stopped.
        setActivator(null);
        super.stop(context);
    }

    /**
     * Returns the shared instance
     */
    public static Activator getDefault()
    {
        return pluginActivator;
    }
    
    /**
     * Returns an image descriptor for the image file at the given plug-in
     * relative path
     * 
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) 
    {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }
    
}
