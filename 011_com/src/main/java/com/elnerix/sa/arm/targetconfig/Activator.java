package com.elnerix.sa.arm.targetconfig;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** 
 * <b><u>Description:</u></b><br>
 * <code>Activator</code> is an activator of the plug-in.  The activator is a
 * class that's instantiated when the plug-in is started. <code>Activator</code>
 * extends the <code>AbstractUIPlugin</code> class and keeps the shared
 * plug-in instance.
 */
public class Activator extends AbstractUIPlugin 
{
	// constants ---------------------------------------------------------------
	
	 /**
     * The plug-in ID string.<br>
     */
    public static final String PLUGIN_ID = "com.elnerix.sa.arm.targetconfig"; //$NON-NLS-1$
	
	// the shared instance
    private static Activator m_Plugin = null;
    
    // methods -----------------------------------------------------------------
    
    @Override
    public void start(BundleContext context) 
    		throws Exception 
    {
        // The instance is published only after the base class has started, so getDefault never
        // hands out a plug-in whose start has not completed.
        super.start(context);
        m_Plugin = this;
    }

    @Override
    public void stop(BundleContext context)
    		throws Exception 
    {
        // Cleared before the base class stops, so callers see null as soon as shutdown begins
        // rather than a plug-in that is half stopped.
        m_Plugin = null;
        super.stop(context);
    }

    /**
     * Get the default plug-in instance.
     * 
     * @return A reference to the default plug-in instance.
     */
    public static Activator getDefault() 
    {
        // Null before start and after stop.
        return m_Plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in
     * relative path.
     * 
     * @param path The path to the image file.
     * @return An image descriptor if the <code>path</code> argument describes a
     *         valid image, <code>null</code> otherwise.
     */
    public static ImageDescriptor getImageDescriptor(String path) 
    {
        return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
    }
    
}
