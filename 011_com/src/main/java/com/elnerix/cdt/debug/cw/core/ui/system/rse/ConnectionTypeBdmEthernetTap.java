/*
 * Connection type for a BDM debug interface reached through an Ethernet TAP. It supplies the two
 * controls the TAP base class asks for: a TAP control bound to a hostname property, and a BDM
 * interface control that uses the shared chain-speed property with the Ethernet TAP's clock speed
 * list. Connection clash checks compare TCP/IP settings through the TAP control.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeBdmEthernetTap extends ConnectionTypeBdmTap {

	public static final String PROPERTY_SET_NAME_ETAP = "cw.dbg.ct.etap";

	/**
	 * Stored under key "hostname" in the "cw.dbg.ct.etap" property set, with an empty string as
	 * default.
	 */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(	RseResources.CCS_HOSTNAME_LABEL,
																									RseResources.CCS_HOSTNAME_TIP,
																									PROPERTY_SET_NAME_ETAP,
																									"hostname",
																									"");

	@Override
	protected CcsTapControl createCcsTapControl() {
		// Binds the hostname property to its launch setting, so the same value moves between the
		// host and the launch configuration.
		final CcsEthernetTapControl control = 
		  new CcsEthernetTapControl(RseResources.ETHERNET_TAP_LABEL, RseResources.ETHERNET_TAP_TIP,
				  this,
				  HOSTNAME,
				  CCSEthernetTapConnectionData.Hostname,
				  "");
		return control;
	}

	@Override
	protected CcsDebugInterfaceControl createCcsInterfaceControl() {
		// Reuses the Ethernet TAP clock speed list, so the BDM speed choices match that connection
		// type.
		return 
		  new CcsDebugInterfaceControl(RseResources.BDM_SETTINGS_LABEL, RseResources.BDM_SETTINGS_TIP,
				  this,
				  BDM_CHAIN_KHZ,
				  ConnectionTypeEthernetTap.CLOCK_SPEEDS_KHZ);
	}

	protected String getTapConnectionTypeId() {
		return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Ethernet TAP";
	}

	protected String getTapPrefPanelName() {
		return ConnectionTypeInfos.ccs_ethernet_conTypeInfo.getCwPanelName();
	}
	
	/**
	 * The cast holds only while createCcsTapControl returns a CcsEthernetTapControl; the answer is
	 * whatever compareTcpIpSettings reports for the two connections.
	 */
	protected boolean disallowConnection0(	IPropertySetContainer existingConnection,
			IPropertySetContainer proposedConnection) {
		return ((CcsEthernetTapControl) getTapControl()).compareTcpIpSettings(existingConnection, proposedConnection);
	}
}
