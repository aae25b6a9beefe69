/*
 * Registers an RSE system type for Linux applications. Each host it creates is a CWHost, with the
 * TAP subsystem configuration as its only subsystem.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;

public class LinuxAppSystemType extends AbstractRSESystemType implements
		IRSESystemType
{

	/**
	 * Constructor
	 */
	public LinuxAppSystemType()
	{
		// The id begins with the prefix that HostSettingsFormatter.supportsHost checks, so these
		// hosts' settings get readable names.
		super("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk", //$NON-NLS-1$
			RseResources.LINUXAPP_SYSTEM_TYPE_NAME,
			RseResources.LINUXAPP_SYSTEM_TYPE_NAME,
			RseResources.LINUXAPP_SYSTEM_TYPE_DESCRIPTION,
			CWDebugUIPlugin.getDefault().getBundle());
	}

	@Override
	public String[] getSubsystemConfigurationIds()
	{
		// This is the only subsystem configuration offered for hosts of this type.
		return new String[]
		{
			RseResources.TAP_SUBSYSTEM_ID
		};
	}

	/**
	 * Create a new application host instance
	 */
	public IHost createNewHostInstance(ISystemProfile profile)
	{
		// Each call builds a fresh CWHost bound to the given profile.
		return new CWHost(profile);
	}
}
