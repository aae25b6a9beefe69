/*
 * Builds an RSE connection type for RVI over Ethernet on the bareboard base, editing a hostname
 * and an integer port. init() builds the two controls, and createConnectionControl() places them
 * in a 2-column grid. performApply() writes them into the launch configuration together with a
 * fixed connection type id and panel name, and reverseApply() reads them back. canDoReverseApply()
 * accepts a configuration only when the base check passes and both strings match.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.RVIEthernetConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeRvi;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;

public class ConnectionTypeRviEthernet extends ConnectionTypeBareboard  implements IConnectionTypeRvi
{
	private PropertyControl		hostname;
	private PropertyControl		portNumber;

	private Composite			tcpControl;
	
	/**
	 * The connection type id and panel name are written by performApply() and compared by
	 * canDoReverseApply(), so both sides use these same values.
	 */
	private String				connectionTypeId = "com.elnerix.cdt.debug.cw.core.settings.RviConnection.Ethernet";
	private String				prefPanelName = ConnectionTypeInfos.rvi_ethernet_conTypeInfo.getCwPanelName();

	@Override
	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
	{
		super.init(form, config);
		
		hostname = new PropertyControl(form, HOSTNAME);
		hostname.enableTextControl(HOSTNAME);
		add(hostname);

		portNumber = new PropertyControl(form, PORT_NUMBER);
		// The port uses an integer control with a PortVerifier, which is why performApply() reads
		// it with intValue().
		portNumber.enableIntControl(PORT_NUMBER, new PropertyControl.PortVerifier(PORT_NUMBER));
		add(portNumber);

	}

	@Override
	public Control createConnectionControl(TabFolder folder, int style)
	{
		// The composite is kept in tcpControl and holds only the two fields, with no separator or
		// logging rows.
		tcpControl = new Composite(folder, SWT.NONE);
		tcpControl.setLayout(new GridLayout(2, false));
		hostname.createControl(tcpControl);
		portNumber.createControl(tcpControl);

		return tcpControl;
	}

	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException
	{
		super.performApply(host, lc);
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", connectionTypeId);
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", prefPanelName);
		// Remote use is switched on every time this connection type is applied.
		lc.setAttribute(RVIEthernetConnectionData.Use_Remote, true);
		lc.setAttribute(RVIEthernetConnectionData.Hostname, RsePropertyDefinition.getPropertyValue(host, HOSTNAME));
		lc.setAttribute(RVIEthernetConnectionData.Port_Number, RsePropertyDefinition.getPropertyValue(host, PORT_NUMBER).intValue());
	}

	// fill in the dialog from the launch configuration
	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException
	{
		super.reverseApply(lc, host);
		// An absent hostname becomes an empty string, and an absent port becomes 3010.
		RsePropertyDefinition.setPropertyValue(host, HOSTNAME, lc.getAttribute(RVIEthernetConnectionData.Hostname, ""));
		Integer port = Integer.valueOf(lc.getAttribute(RVIEthernetConnectionData.Port_Number, 3010));
		RsePropertyDefinition.setPropertyValue(host, PORT_NUMBER, port);
	}

	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException
	{
		// All three conditions must hold, and missing attributes read as empty strings, which fail
		// the comparisons.
		if(super.canDoReverseApply(config, cfgext) && connectionTypeId.equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "")) &&
			prefPanelName.equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "")))
			return true;
		else
			return false;
	}
}
