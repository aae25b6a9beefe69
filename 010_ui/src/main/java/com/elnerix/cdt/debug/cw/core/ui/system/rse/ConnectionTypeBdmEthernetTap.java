/*
 * Ethernet form of the BDM TAP editor: it adds a hostname text field on top of the inherited
 * connection-lost and BDM controls. The field re-verifies the form on each edit. Apply and reverse
 * apply move the hostname between the host property and the launch configuration after the
 * superclass has handled its own settings. Connection comparison matches hostnames by text or by
 * resolved address, and the clock speed list is the Ethernet TAP list.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeBdmEthernetTap;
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

@SuppressWarnings("restriction")
public class ConnectionTypeBdmEthernetTap extends ConnectionTypeBdmTap implements IConnectionTypeBdmEthernetTap
{
    private PropertyControl hostname;

    /**
     * Returns the result of compareTcpIpSettings on HOSTNAME: true when both hostnames are equal
     * as text or resolve to the same address.
     */
    @Override
    protected boolean disallowConnection0(IPropertySetContainer existingConnection,
            IPropertySetContainer proposedConnection)
    {
        return compareTcpIpSettings(existingConnection, proposedConnection, HOSTNAME);
    }

    @Override
    protected String getTapConnectionTypeId()
    {
        return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Ethernet TAP"; //$NON-NLS-1$
    }

    @Override
    protected String getTapPrefPanelName()
    {
        return ConnectionTypeInfos.ccs_ethernet_conTypeInfo.getCwPanelName();
    }

    /**
     * super.init runs first so the control list exists; hostname is added after the base and BDM
     * controls, so verify checks it last.
     */
    @Override
    public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
    {
        super.init(form, config);
        hostname = new PropertyControl(form, HOSTNAME);
        hostname.enableTextControl(HOSTNAME);
        add(hostname);
    }

    /**
     * The hostname field is created before calling the superclass, so it comes before the
     * clock-speed combo in the parent's layout.
     */
    @Override
    protected void createTapControl(Composite parent, int style)
    {

        hostname.createControl(parent);
        hostname.getTextControl().addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e)
            {
                getForm().verify(false);
            }
        });

        super.createTapControl(parent, style);
    }

    /**
     * Toggles only the hostname field; the inherited controls are left as they are.
     */
    @Override
    protected void enableConnectionSettings(boolean enabled)
    {
        hostname.setEnabled(enabled);
    }

    @Override
    protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException
    {
        super.ccsPerformApply(c, host, lc);
        lc.setAttribute(CCSEthernetTapConnectionData.Hostname, RsePropertyDefinition.getPropertyValue(host, HOSTNAME));
    }

    @Override
    protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException
    {
        super.ccsReverseApply(c, lc, host);
        // A configuration without a hostname attribute sets the host's hostname to an empty
        // string.
        RsePropertyDefinition.setPropertyValue(host, HOSTNAME, lc.getAttribute(CCSEthernetTapConnectionData.Hostname, "")); //$NON-NLS-1$
    }

	/**
	 * Uses the clock speed list defined for Ethernet TAP connections.
	 */
	@Override
	protected String[] getBdmClockSpeeds() {
		return IConnectionTypeEthernetTap.CLOCK_SPEEDS_KHZ;
	}
}
