/*
 * Registers an RSE system type whose id, name and description are fixed and tied to the UI plugin
 * bundle. Hosts of this type use only the TAP subsystem configuration, and each new host is
 * created as a CWHost.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;

public class DebugAgentSystemType extends AbstractRSESystemType implements
		IRSESystemType {

	public DebugAgentSystemType() {
		super("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.trk",
				RseResources.DEBUGAGENT_SYSTEM_TYPE_NAME,
				RseResources.DEBUGAGENT_SYSTEM_TYPE_NAME,
				RseResources.DEBUGAGENT_SYSTEM_TYPE_DESCRIPTION, CWDebugUIPlugin
						.getDefault().getBundle());
	}

	/**
	 * Associates this system type with the TAP subsystem configuration.
	 */
	public String[] getSubsystemConfigurationIds() {

		// A one-element array, so the TAP subsystem is the only configuration offered for this
		// type.
		String[] subSystemConfig = new String[1];
		subSystemConfig[0] = RseResources.TAP_SUBSYSTEM_ID;
		return subSystemConfig;
	}

	public IHost createNewHostInstance(ISystemProfile profile) {
		// Each call returns a fresh CWHost bound to the given profile.
		return new CWHost(profile);
	}
}
