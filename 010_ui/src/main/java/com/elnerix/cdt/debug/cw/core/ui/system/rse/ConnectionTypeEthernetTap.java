/*
 * Adds a host name setting to the JTAG TAP connection type for a TAP reached over Ethernet. init
 * creates the host name control, and createTapControl places it ahead of the base TAP controls.
 * The apply methods copy the host name to and from the launch configuration after the base class
 * has handled its own attributes. Two connections are compared by their host name settings when
 * deciding whether a proposed one is disallowed.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeEthernetTap;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class ConnectionTypeEthernetTap extends ConnectionTypeJtagTap implements IConnectionTypeEthernetTap {

	/**
	 * Created in init; createTapControl and enableConnectionSettings assume it already exists.
	 */
	private PropertyControl hostname;	
	
	public ConnectionTypeEthernetTap() {
	}

	protected boolean disallowConnection0(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		return compareTcpIpSettings(existingConnection, proposedConnection, HOSTNAME);
	}

	protected String getTapConnectionTypeId() {
		return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Ethernet TAP"; //$NON-NLS-1$
	}

	protected String getTapPrefPanelName() {
	    return ConnectionTypeInfos.ccs_ethernet_conTypeInfo.getCwPanelName();
	}
	
	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
	    super.init(form, config);

	    hostname = new PropertyControl(form, HOSTNAME);
	    hostname.enableTextControl(HOSTNAME);
	    add(hostname);
	}
	
	protected void createTapControl(Composite parent, int style) {
		hostname.createControl(parent);
		// Each edit of the host name reruns form verification, passing false.
		hostname.getTextControl().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				getForm().verify(false);
			}
		});
		
		super.createTapControl(parent, style);
	}
	
	protected void enableConnectionSettings(boolean enabled) {
		// Only the host name is toggled here.
		hostname.setEnabled(enabled);
	}

	protected void ccsPerformApply(ApplyContext context, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.ccsPerformApply(context, host, lc);

		lc.setAttribute(CCSEthernetTapConnectionData.Hostname, RsePropertyDefinition.getPropertyValue(host, HOSTNAME));
	}
	
	protected void ccsReverseApply(ApplyContext context, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		super.ccsReverseApply(context, lc, host);

		// A configuration with no stored host name gives an empty host name.
		RsePropertyDefinition.setPropertyValue(host, HOSTNAME, lc.getAttribute(CCSEthernetTapConnectionData.Hostname, ""));
	}
	
	protected String [] getJtagClockSpeeds() {
		return CLOCK_SPEEDS_KHZ;
	}
	
}
