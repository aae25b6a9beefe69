/*
 * Defines an abstract RSE connection type for a Linux AppTRK target whose subclasses pick serial
 * or TCP/IP through isSerial(), and that one answer steers every method below. init() builds
 * property controls for both transports plus logging, and createConnectionControl() later lays out
 * only the set that matches, so init() must run before the tabs are created. performApply() copies
 * host properties into launch configuration attributes, canDoReverseApply() checks that a
 * configuration was written for the same debugger and transport, and reverseApply() copies those
 * attributes back into the host. Serial settings travel as list indexes, TCP/IP settings as one
 * host:port string.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeLinuxApp;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;

public abstract class ConnectionTypeLinuxAppTrk extends ConnectionTypeBase implements IConnectionTypeLinuxApp
{
	/**
	 * Serial controls are combos whose choices come from the ConnectionTypeDebugAgent lists; the
	 * launch configuration stores positions in those lists, so list order must stay the same
	 * between performApply() and reverseApply().
	 */
	private PropertyControl				serialPort;
	private PropertyControl				serialParity;
	private PropertyControl				serialRate;
	private PropertyControl				serialStopBits;
	private PropertyControl				serialDataBits;
	private PropertyControl				serialFlowControl;

	/**
	 * TCP/IP controls: a free text host field and a port field checked by a PortVerifier, both
	 * later joined into one attribute.
	 */
	private PropertyControl	tcpHostIPAddress;
	private PropertyControl	tcpPort;

	/**
	 * Logging checkbox, shown and applied for both transports.
	 */
	private PropertyControl				logging;

	@Override
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config)
	{
		super.init(form, config);

		// All controls are created and passed to add() whatever the transport;
		// createConnectionControl() later decides which ones receive widgets.
		serialPort = new PropertyControl(form, SERIAL_PORT);
		// Combo items are copied out of the shared list into an array of the same size, keeping
		// list order.
		serialPort.enableComboControl(SERIAL_PORT, ConnectionTypeDebugAgent.serialPortTypes.toArray(new String[ConnectionTypeDebugAgent.serialPortTypes.size()]));
		add(serialPort);

		serialParity = new PropertyControl(form, SERIAL_PARITY);
		serialParity.enableComboControl(SERIAL_PARITY, ConnectionTypeDebugAgent.serialParityTypes.toArray(new String[ConnectionTypeDebugAgent.serialParityTypes.size()]));
		add(serialParity);

		serialRate = new PropertyControl(form, SERIAL_RATE);
		serialRate.enableComboControl(SERIAL_RATE, ConnectionTypeDebugAgent.serialRateTypes.toArray(new String[ConnectionTypeDebugAgent.serialRateTypes.size()]));
		add(serialRate);

		serialStopBits = new PropertyControl(form, STOP_BITS);
		serialStopBits.enableComboControl(STOP_BITS, ConnectionTypeDebugAgent.serialStopBitsTypes.toArray(new String[ConnectionTypeDebugAgent.serialStopBitsTypes.size()]));
		add(serialStopBits);

		serialDataBits = new PropertyControl(form, DATA_BITS);
		serialDataBits.enableComboControl(DATA_BITS, ConnectionTypeDebugAgent.serialDataBitsTypes.toArray(new String[ConnectionTypeDebugAgent.serialDataBitsTypes.size()]));
		add(serialDataBits);

		serialFlowControl = new PropertyControl(form, FLOW_CONTROL);
		serialFlowControl.enableComboControl(FLOW_CONTROL, ConnectionTypeDebugAgent.serialFlowControlTypes.toArray(new String[ConnectionTypeDebugAgent.serialFlowControlTypes.size()]));
		add(serialFlowControl);
		
		tcpHostIPAddress = new PropertyControl(form, HOSTNAME);
		tcpHostIPAddress.enableTextControl(HOSTNAME);
		add(tcpHostIPAddress);

		tcpPort = new PropertyControl(form, PORT);
		// The port is checked by a PortVerifier keyed to the PORT property but stays a string,
		// which performApply() trims.
		tcpPort.enableTextControl(PORT, new PropertyControl.PortVerifier(PORT));
		add(tcpPort);

		logging = new PropertyControl(form, LOGGING);
		logging.enableButtonControl(LOGGING);
		add(logging);
	}
	
	/**
	 * Decides the transport for every branch in this class: true for serial, false for TCP/IP.
	 */
	abstract protected boolean isSerial();

	@Override
	protected void createControlTabs(int style)
	{
		// The connection tab is created before super adds its tabs, so it comes first in the
		// folder.
		TabItem tabItem = new TabItem(folder, style);
		tabItem.setText(RseResources.CONNECTION_TAB_LABEL);
		tabItem.setToolTipText(RseResources.CONNECTION_TAB_TIP);
		// Tab contents come from createConnectionControl(), which uses the controls built in
		// init().
		tabItem.setControl(createConnectionControl(folder, style));

		super.createControlTabs(style);
	}

	protected Control createConnectionControl(Composite parent, int style)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		int columns;
		// Serial uses a 4-column grid and TCP/IP a 2-column grid; columns is kept so the logging
		// separator below spans the same width.
		if(isSerial())
		{
			columns = 4;
			comp.setLayout(new GridLayout(columns, false));
			// serial
			RseUtils.span(new Label(comp, SWT.NONE), columns);
			serialPort.createControl(comp);
			serialParity.createControl(comp);
			serialRate.createControl(comp);
			serialStopBits.createControl(comp);
			serialDataBits.createControl(comp);
			serialFlowControl.createControl(comp);
		}
		else
		{
			columns = 2;
			comp.setLayout(new GridLayout(columns, false));
			// ethernet
			RseUtils.span(new Label(comp, SWT.NONE), columns);
			tcpHostIPAddress.createControl(comp);
			tcpPort.createControl(comp);
		}
		// logging
		RseUtils.span(new Label(comp, SWT.NONE), columns);
		// Logging follows its own blank spanning label in either layout.
		logging.createControl(comp);

		return comp;
	}

	@Override
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException
	{
		// Base attributes are written first, so the transport attributes below take precedence for
		// any shared key.
		super.performApply(host, lc);
		// The debugger id comes from the configuration extension and is the first thing
		// canDoReverseApply() compares.
		lc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", getConfig().getDebuggerId());
		if(isSerial())
		{
			// These two connection type strings must equal the ones tested in canDoReverseApply(),
			// or the configuration is not recognised when read back.
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
							"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial");
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "Serial_Remote_Communications");
			// Each serial choice is stored as its index in the matching list; for example the
			// fifth entry of the data bits list is stored as 4, and List.indexOf gives -1 for a
			// value not in the list.
			lc.setAttribute(CWTRKSerialConnectionData.DataBits, ConnectionTypeDebugAgent.serialDataBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, DATA_BITS)));
			lc.setAttribute(CWTRKSerialConnectionData.FlowControl, ConnectionTypeDebugAgent.serialFlowControlTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, FLOW_CONTROL)));
			lc.setAttribute(CWTRKSerialConnectionData.Parity, ConnectionTypeDebugAgent.serialParityTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PARITY)));
			lc.setAttribute(CWTRKSerialConnectionData.Port, ConnectionTypeDebugAgent.serialPortTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PORT)));
			lc.setAttribute(CWTRKSerialConnectionData.Rate, ConnectionTypeDebugAgent.serialRateTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_RATE)));
			lc.setAttribute(CWTRKSerialConnectionData.StopBits, ConnectionTypeDebugAgent.serialStopBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, STOP_BITS)));
			lc.setAttribute(CWTRKSerialConnectionData.Enable_Logging, RsePropertyDefinition.getPropertyValue(host, LOGGING).booleanValue());
		}
		else
		{
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
							"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP");
			lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "TCPIP_Remote_Communications");
			// Host and trimmed port are joined with a colon, so host "target" and port " 1000 "
			// give "target:1000"; reverseApply() splits this at the first colon.
			lc.setAttribute(CWTRKTcpIpConnectionData.Ip, RsePropertyDefinition.getPropertyValue(host, HOSTNAME) + ":" + RsePropertyDefinition.getPropertyValue(host, PORT).trim());
			lc.setAttribute(CWTRKTcpIpConnectionData.Enable_Logging, RsePropertyDefinition.getPropertyValue(host, LOGGING).booleanValue());
		}
	}
	
	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException
	{
		// Without a configuration extension there is no debugger id to compare, so the
		// configuration is rejected.
		if(cfgext == null)
			return false;
		// A missing debugger id attribute reads as an empty string rather than throwing.
		if(config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "").equals(cfgext.getDebuggerId()))
		{
			String ct = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
			String prefs = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
			// && binds tighter than ||, so this accepts the serial pair of strings on a serial
			// type or the TCP/IP pair on an Ethernet type, never a mix of the two.
			if(isSerial() && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial") && prefs.equals("Serial_Remote_Communications") ||
				!isSerial() && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP") && prefs.equals("TCPIP_Remote_Communications"))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException
	{
		// Base properties are restored first, then the transport-specific ones.
		super.reverseApply(config, host);
		if(isSerial())
		{
			// Stored indexes are mapped back to list entries; when an attribute is absent its
			// fallback index (4 for data bits, 8 for rate, 0 for the others) picks the entry.
			RsePropertyDefinition.setPropertyValue(host, DATA_BITS, ConnectionTypeDebugAgent.serialDataBitsTypes.get(config.getAttribute(CWTRKSerialConnectionData.DataBits, 4)));
			RsePropertyDefinition.setPropertyValue(host, FLOW_CONTROL, ConnectionTypeDebugAgent.serialFlowControlTypes.get(config.getAttribute(CWTRKSerialConnectionData.FlowControl, 0)));
			RsePropertyDefinition.setPropertyValue(host, SERIAL_PARITY, ConnectionTypeDebugAgent.serialParityTypes.get(config.getAttribute(CWTRKSerialConnectionData.Parity, 0)));
			RsePropertyDefinition.setPropertyValue(host, SERIAL_PORT, ConnectionTypeDebugAgent.serialPortTypes.get(config.getAttribute(CWTRKSerialConnectionData.Port, 0)));
			RsePropertyDefinition.setPropertyValue(host, SERIAL_RATE, ConnectionTypeDebugAgent.serialRateTypes.get(config.getAttribute(CWTRKSerialConnectionData.Rate, 8)));
			RsePropertyDefinition.setPropertyValue(host, STOP_BITS, ConnectionTypeDebugAgent.serialStopBitsTypes.get(config.getAttribute(CWTRKSerialConnectionData.StopBits, 0)));
			// Logging is off when the attribute is absent.
			RsePropertyDefinition.setPropertyValue(host, LOGGING, Boolean.valueOf(config.getAttribute(CWTRKSerialConnectionData.Enable_Logging, false)));
		}
		else
		{		
			String hostnamePort = config.getAttribute(CWTRKTcpIpConnectionData.Ip, "");
			// Splits at the first colon: "target:1000" gives host "target" and port "1000"; with
			// no colon the whole string is the host and PORT takes its default value, and an
			// absent attribute gives an empty host.
			int colonPos = hostnamePort.indexOf(":");
			RsePropertyDefinition.setPropertyValue(host, HOSTNAME, colonPos < 0 ? hostnamePort : hostnamePort.substring(0, colonPos));
			RsePropertyDefinition.setPropertyValue(host, PORT, colonPos < 0 ? PORT.getDefaultValue() : hostnamePort.substring(colonPos+1));
			RsePropertyDefinition.setPropertyValue(host, LOGGING, Boolean.valueOf(config.getAttribute(CWTRKTcpIpConnectionData.Enable_Logging, false)));
		}
	}

	@Override
	public void dispose()
	{
		// Only the folder composite is disposed here; SWT disposes its child widgets with it.
		folderComp.dispose();
	}
	
	@Override
	public void replace(String ctid, IPropertySetContainer host) throws CoreException
	{
		// The host's current physical connection decides whether it may be replaced: "None"
		// passes, otherwise it must match this variant's transport, so a serial variant facing
		// "TCP/IP" throws a CoreException with ERROR status instead of calling super.replace().
		String oldPhysicalConnection = CWHost.getProperty(host, PHYSICAL_CONNECTION);
		if("None".equals(oldPhysicalConnection) || (isSerial() && "Serial".equals(oldPhysicalConnection)) || (!isSerial() && "TCP/IP".equals(oldPhysicalConnection)))
			super.replace(ctid, host);
		else
			throw new CoreException(new Status(Status.ERROR, CWDebugUIPlugin.getPluginId(), "failed replacing Linux AppTRK connection"));
	}
}
