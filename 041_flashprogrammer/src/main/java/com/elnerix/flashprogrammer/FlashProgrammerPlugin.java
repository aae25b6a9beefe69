package com.elnerix.flashprogrammer;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.ICorbaContext;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class FlashProgrammerPlugin extends AbstractUIPlugin {

    private static final String PLUGIN_ID = "com.elnerix.flashprogrammer";
	// The shared instance
	private static FlashProgrammerPlugin plugin;
    private IProgressMonitor m_monitor;
	private ICorbaContext m_corbaContext;		
	
	/**
	 * The constructor
	 */
	public FlashProgrammerPlugin() {
		// The shared instance is set at construction and cleared in stop(), so getDefault returns
		// null after the plug-in stops.
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);        
		// Fails at start if the bundle name differs from PLUGIN_ID, because the constant is used
		// for status plug-in IDs and image lookup.
		if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
		{
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}
		
	}

	public ICorbaContext getCorbaContext()
	{
	    // Re-initializes on every call. If init throws, the earlier context is returned, which may
	    // be null.
	    initCorbaContext();
	    return m_corbaContext;
	}
	
	public void initCorbaContext() {
		
		try{
			// Uses the monitor set through setMonitor, which is null until set.
			m_corbaContext = CWCorbaMgr.init(m_monitor);
		}
		catch(CoreException e){
			CWExceptionLogger.log(e);
		}
    }
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static FlashProgrammerPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(getPluginId(), path);
	}
	
	/**
	 * @return the plugin identifier
	 */
	public static String getPluginId()
	{
	    return PLUGIN_ID;
	}
    
    public void setMonitor(IProgressMonitor monitor)
    {
        m_monitor = monitor;
    }
    
    public IProgressMonitor getMonitor()
    {
        return m_monitor;
    }
}
