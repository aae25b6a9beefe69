package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;
import com.elnerix.core.ide.applyToProject.IApplicator;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.graphics.Image;

/**
 * Class responsible for applying a host to a launch configuration
 */
public class HostApplicator implements IApplicator
{
	// Launch configuration to apply hosts to
	private ILaunchConfiguration          lc;
	/**
	 * The id is built once from the names at construction time, so renaming the configuration or
	 * project later leaves it unchanged.
	 */
	private final String id;
	/**
	 * The icon is created once when the class loads and is shared by every instance; nothing here
	 * disposes it.
	 */
	static final private Image            icon =
		CWDebugUIPlugin
			.imageDescriptorFromPlugin(
				CWDebugUIPlugin.getPluginId(), 
				"icons/elcl16/c_app.gif") //$NON-NLS-1$
			.createImage();

	// Constructor /////////////////////////////////////////////////////////////

	public HostApplicator(CWHost cwhost, IProject target, ILaunchConfiguration lc)
	{
		this.lc = lc;
		// The id identifies the pair of launch configuration and project
		this.id = "com.elnerix.debugger.applicator.launchconfiguration.lc." +
			lc.getName() + ".proj." + target.getName();
	}

	// interface IApplicator ///////////////////////////////////////////////////

	/**
	 * Stores the id of the supplied host in the launch configuration
	 */
	public void apply(Object hostOrSubSystem)
	{
		// Anything other than a CWHost is logged as an assertion failure and ignored, so nothing
		// is written.
		if ( !(hostOrSubSystem instanceof CWHost) )
		{
			CWExceptionLogger.logAssert(
				hostOrSubSystem instanceof CWHost, "internal error");
			return;
		}
		
		CWHost cwhost = (CWHost) hostOrSubSystem;
		
		try {
			// Changes go through a working copy and are persisted only by saveLaunchConfig; the lc
			// field is never reassigned and keeps the original configuration.
			ILaunchConfigurationWorkingCopy wc = lc.getWorkingCopy();
			wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId",
				RSESettingsCachePlugin.getHostID(cwhost));
			LaunchUtils.saveLaunchConfig(wc, true);
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Returns an icon representing this applicator
	 */
	public Image getIcon()
	{
		return icon;
	}

	/**
	 * Returns unique Id for this applicator
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Returns user visible name of this applicator
	 */
	public String getName()
	{
		String name = lc.getName(); 
		
		String typeName;
		try {
		 typeName = lc.getType().getName(); 
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			// If the type cannot be read, the name still renders, as "name [ ]".
			typeName = " ";
		}
		return name + " [" + typeName + "]";
	}

	/**
	 * Returns true if the launch configuration has the supplied host as its
	 * host.
	 */
	public boolean isApplied(Object hostOrSubSystem)
	{
		// Early return if not this type
		if ( !(hostOrSubSystem instanceof CWHost) )
		{
			CWExceptionLogger.logAssert(
				hostOrSubSystem instanceof CWHost, "internal error");
			return false;
		}
		
		CWHost cwhost = (CWHost) hostOrSubSystem;
		
		String id = RSESettingsCachePlugin.getHostID(cwhost);
		
		String srtString = ""; //$NON-NLS-1$
		try
		{
			// An error reading the attribute counts as not applied.
			return id.equals(lc.getAttribute(
				"com.elnerix.cdt.debug.cw.core.settings.rseSystemId", srtString));
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
			return false;
		}
	}

	// Methods /////////////////////////////////////////////////////////////////

	/**
	 * Returns the launch configuration applied to by this applicator
	 */
	public ILaunchConfiguration getLaunchConfiguration()
	{
		return lc;
	}

}
