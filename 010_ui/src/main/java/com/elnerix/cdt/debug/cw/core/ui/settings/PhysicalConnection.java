package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;

/**
 * A physical connection offered by a connection protocol panel, for the protocol plug-in it acts
 * for.
 */
public class PhysicalConnection
{
	public IPhysicalConnectionType info;
	public String protocolPlugin;

	public PhysicalConnection(IPhysicalConnectionType info, String protocolPlugin)
	{
		this.info = info;
		this.protocolPlugin = protocolPlugin;
	}
}
