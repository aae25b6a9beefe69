/*
 * Maps an Abatron debugger connection between the RSE connection form, the host's stored
 * properties and a launch configuration, as serial or TCP/IP depending on isSerial. init creates a
 * PropertyControl for each property, and createConnectionControl later builds widgets only for the
 * chosen transport plus logging. performApply writes the host properties into launch attributes,
 * turning serial choices into list indices and the TCP address into a host:port string.
 * canDoReverseApply checks that a configuration was written for this transport, and reverseApply
 * reads its attributes back into host properties. Because only indices are stored, the
 * ConnectionTypeDebugAgent lists must keep the same order on both sides.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.AbatronSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.AbatronTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeAbatron;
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

@SuppressWarnings("restriction")
public abstract class ConnectionTypeAbatron extends ConnectionTypeBareboard implements IConnectionTypeAbatron {

    /**
     * One control per host property; all are created in init, which must run before
     * createConnectionControl uses them.
     */
    private PropertyControl serialPort;
    private PropertyControl serialParity;
    private PropertyControl serialRate;
    private PropertyControl serialStopBits;
    private PropertyControl serialDataBits;
    private PropertyControl serialFlowControl;

    private PropertyControl tcpHostIPAddress;
    private PropertyControl tcpPort;

    private PropertyControl logging;

    @Override
    protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
        // The superclass sets up its own controls before these are added.
        super.init(form, config);

        serialPort = new PropertyControl(form, SERIAL_PORT);
        // Each serial combo offers the matching ConnectionTypeDebugAgent list; performApply and
        // reverseApply use the same lists to convert between text and stored index.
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
        // Unlike the host name field, the port text gets a PortVerifier.
        tcpPort.enableTextControl(PORT, new PropertyControl.PortVerifier(PORT));
        add(tcpPort);

        logging = new PropertyControl(form, LOGGING);
        logging.enableButtonControl(LOGGING);
        add(logging);
    }

    @Override
    protected Control createConnectionControl(TabFolder parent, int style) {
        Composite comp = new Composite(parent, SWT.NONE);

        // Serial lays out six combos in four grid columns, and TCP/IP two fields in two; the other
        // transport's controls are not created here.
        if (isSerial()) {
            comp.setLayout(new GridLayout(4, false));

            serialPort.createControl(comp);
            serialParity.createControl(comp);
            serialRate.createControl(comp);
            serialStopBits.createControl(comp);
            serialDataBits.createControl(comp);
            serialFlowControl.createControl(comp);
        } else {
            comp.setLayout(new GridLayout(2, false));

            tcpHostIPAddress.createControl(comp);
            tcpPort.createControl(comp);
        }
        // The logging control appears for both transports.
        logging.createControl(comp);

        return comp;
    }

    /**
     * Chooses the transport; it is fixed per subclass and consulted by the layout, apply and
     * reverse-apply methods.
     */
    protected abstract boolean isSerial();

    @Override
    public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
        // The superclass attributes are written first, and the ones below are set after them.
        super.performApply(host, lc);

        if (isSerial()) {
            // These two attributes name the connection type; canDoReverseApply compares against
            // the same strings.
            lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.core.ui.settings.AbatronSerialConnection.Abatron Serial");
            lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "Serial_Remote_Communications");
            // Each serial setting is stored as the position of the chosen text in its list; a
            // value not found in the list stores -1.
            lc.setAttribute(AbatronSerialConnectionData.DataBits, ConnectionTypeDebugAgent.serialDataBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, DATA_BITS)));
            lc.setAttribute(AbatronSerialConnectionData.FlowControl, ConnectionTypeDebugAgent.serialFlowControlTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, FLOW_CONTROL)));
            lc.setAttribute(AbatronSerialConnectionData.Parity, ConnectionTypeDebugAgent.serialParityTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PARITY)));
            lc.setAttribute(AbatronSerialConnectionData.Port, ConnectionTypeDebugAgent.serialPortTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PORT)));
            lc.setAttribute(AbatronSerialConnectionData.Rate, ConnectionTypeDebugAgent.serialRateTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_RATE)));
            lc.setAttribute(AbatronSerialConnectionData.StopBits, ConnectionTypeDebugAgent.serialStopBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, STOP_BITS)));
        } else {
            lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.core.ui.settings.AbatronTcpIpConnection.Abatron TCPIP");
            lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "TCPIP_Remote_Communications");
            lc.setAttribute(AbatronTcpIpConnectionData.Ip, String.valueOf(RsePropertyDefinition.getPropertyValue(host, HOSTNAME)) + ":" + RsePropertyDefinition.getPropertyValue(host, PORT).trim());
        }
        lc.setAttribute("logdata", RsePropertyDefinition.getPropertyValue(host, LOGGING).booleanValue());
    }

    @Override
    public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
        // A missing debugger id reads as an empty string and a null cfgext fails at once, so only
        // configurations for this extension's debugger pass.
        boolean debuggerIdOk = (cfgext != null) && (config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "").equals(cfgext.getDebuggerId())); //$NON-NLS-1$
        if (!debuggerIdOk)
            return false;
        String ct = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", ""); //$NON-NLS-1$
        String prefs = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", ""); //$NON-NLS-1$
        // Accepts only the attribute pair this subclass writes in performApply, so a serial
        // subclass rejects a TCP/IP configuration and the reverse; missing attributes read as
        // empty strings and never match.
        if (!super.canDoReverseApply(config, cfgext) || !(isSerial() && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.AbatronSerialConnection.Abatron Serial") && prefs.equals("Serial_Remote_Communications")
            || (!isSerial()) && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.AbatronTcpIpConnection.Abatron TCPIP") && prefs.equals("TCPIP_Remote_Communications")))
            return false;
        return true;
    }

    @Override
    public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
        super.reverseApply(config, host);

        if (isSerial()) {
            // Stored indices are looked up in the same lists, with defaults of 4 for data bits, 8
            // for rate and 0 elsewhere; an index outside a list, such as -1, makes get throw.
            RsePropertyDefinition.setPropertyValue(host, DATA_BITS, ConnectionTypeDebugAgent.serialDataBitsTypes.get(config.getAttribute(AbatronSerialConnectionData.DataBits, 4)));
            RsePropertyDefinition.setPropertyValue(host, FLOW_CONTROL, ConnectionTypeDebugAgent.serialFlowControlTypes.get(config.getAttribute(AbatronSerialConnectionData.FlowControl, 0)));
            RsePropertyDefinition.setPropertyValue(host, SERIAL_PARITY, ConnectionTypeDebugAgent.serialParityTypes.get(config.getAttribute(AbatronSerialConnectionData.Parity, 0)));
            RsePropertyDefinition.setPropertyValue(host, SERIAL_PORT, ConnectionTypeDebugAgent.serialPortTypes.get(config.getAttribute(AbatronSerialConnectionData.Port, 0)));
            RsePropertyDefinition.setPropertyValue(host, SERIAL_RATE, ConnectionTypeDebugAgent.serialRateTypes.get(config.getAttribute(AbatronSerialConnectionData.Rate, 8)));
            RsePropertyDefinition.setPropertyValue(host, STOP_BITS, ConnectionTypeDebugAgent.serialStopBitsTypes.get(config.getAttribute(AbatronSerialConnectionData.StopBits, 0)));
        } else {
            String hostnamePort = config.getAttribute(AbatronTcpIpConnectionData.Ip, "127.0.0.1");
            int colonPos = hostnamePort.indexOf(":"); //$NON-NLS-1$
            if (colonPos >= 0) {
                RsePropertyDefinition.setPropertyValue(host, HOSTNAME, hostnamePort.substring(0, colonPos));
                RsePropertyDefinition.setPropertyValue(host, PORT, hostnamePort.substring(colonPos + 1));
            } else {
                // No port part stored: take the whole value as host name
                RsePropertyDefinition.setPropertyValue(host, HOSTNAME, hostnamePort);
            }
        }
        // Logging reads as off when the attribute is absent.
        RsePropertyDefinition.setPropertyValue(host, LOGGING, Boolean.valueOf(config.getAttribute("logdata", false)));
    }

}
