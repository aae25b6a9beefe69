/*
 * Eclipse UI plugin activator that stores the instance the framework creates in a static field, so
 * other code can reach it through getDefault while the bundle runs.
 */
package com.elnerix.debug.periphconfig.mmu;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin
{
	// The shared instance
	private static Activator pluginActivator = null;

	private static void setActivator(Activator act)
	{
		pluginActivator = act;
	}
	
	/**
	 * The constructor
	 */
	public Activator()
	{
		// Registering here makes getDefault non-null from construction until stop.
		setActivator(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before the superclass stop runs, so getDefault returns null once the bundle is
		// stopping.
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
}
