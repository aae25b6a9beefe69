/*
 * Builds the connection page and the launch-configuration mapping for a debug agent reached over a
 * serial line or over TCP/IP, with the subclass choosing the transport through isSerial. init must
 * run first: it creates the tree control and one property control per serial or TCP setting.
 * createConnectionControl later lays these out as a flat form for a single-core system or as a
 * per-core tree for a multicore one. performApply copies stored property values into the launch
 * configuration, turning serial choices into list indices and host and port into one host:port
 * string, and reverseApply does the opposite.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeDebugAgent;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;

public abstract class ConnectionTypeDebugAgent extends ConnectionTypeBareboard implements IConnectionTypeDebugAgent {
	
	/**
	 * Per-core tree, given widgets only when the system type has more than one core.
	 */
	private TreeControl treeControl;
	/**
	 * Each property control below is created in init and given widgets only on the single-core
	 * path.
	 */
	private PropertyControl serialPort;
	private PropertyControl serialParity;
	private PropertyControl serialRate;
	private PropertyControl serialStopBits;
	private PropertyControl serialDataBits;
	private PropertyControl serialFlowControl;
	private PropertyControl tcpHostIPAddress;
	private PropertyControl tcpPort;

	
	protected void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
	    super.init(form, config);
	    
	    // Create controls:
	    treeControl = new TreeControl((RseConnectionForm)form, getForm().getCWSystemType());
	    add(treeControl);

		serialPort = new PropertyControl(form, SERIAL_PORT);
		// The combo offers the entries of the shared static list, in that list's order.
		serialPort.enableComboControl(SERIAL_PORT, serialPortTypes.toArray(new String[serialPortTypes.size()]));
		add(serialPort);

		serialParity = new PropertyControl(form, SERIAL_PARITY);
		serialParity.enableComboControl(SERIAL_PARITY, serialParityTypes.toArray(new String[serialParityTypes.size()]));
		add(serialParity);

		serialRate = new PropertyControl(form, SERIAL_RATE);
		serialRate.enableComboControl(SERIAL_RATE, serialRateTypes.toArray(new String[serialRateTypes.size()]));
		add(serialRate);

		serialStopBits = new PropertyControl(form, STOP_BITS);
		serialStopBits.enableComboControl(STOP_BITS, serialStopBitsTypes.toArray(new String [serialStopBitsTypes.size()]));
		add(serialStopBits);

		serialDataBits = new PropertyControl(form, DATA_BITS);
		serialDataBits.enableComboControl(DATA_BITS, serialDataBitsTypes.toArray(new String[serialDataBitsTypes.size()]));
		add(serialDataBits);

		serialFlowControl = new PropertyControl(form, FLOW_CONTROL);
		serialFlowControl.enableComboControl(FLOW_CONTROL, serialFlowControlTypes.toArray(new String[serialFlowControlTypes.size()]));
		add(serialFlowControl);

		tcpHostIPAddress = new PropertyControl(form, HOSTNAME);
		tcpHostIPAddress.enableTextControl(HOSTNAME);
		add(tcpHostIPAddress);

		tcpPort = new PropertyControl(form, PORT);
		// The port field gets a verifier; the host field has none.
		tcpPort.enableTextControl(PORT, new PropertyControl.PortVerifier(PORT));
		add(tcpPort);
	}
	
	protected Control createConnectionControl(TabFolder folder, int style) {
		Composite comp = new Composite(folder, SWT.NULL);
		comp.setLayout(new GridLayout(2, false));
	
		ISystemTypeRoot systemType = getForm().getCWSystemType(); 
		// With no system type chosen, the tab stays an empty two-column composite.
		if (systemType == null) {
			return comp;
		}
	
		int cores = systemType.getCoreTypes().size();
		// Exactly one core gives the flat form; any other count, zero included, goes to the tree.
		if (cores == 1) {
			createUnicoreConnectionControl(comp, style);
		} else {
			createMulticoreConnectionControl(comp, systemType);
		}
		
		return comp;
	}
	
	protected Control createUnicoreConnectionControl(Composite parent, int style) {
		Composite comp = new Composite(parent, SWT.NULL);
		ISystemTypeRoot systemType = getForm().getCWSystemType(); 
		if (systemType == null) {
			return comp;
		}

		// The transport decides which set of controls is built; the controls of the other set stay
		// without widgets.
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

		return comp;
	}

	protected abstract boolean isSerial();
	
	private void createMulticoreConnectionControl(Composite parent, ISystemTypeRoot systemType) {
		// Both flags are fixed to true, so the tree and its connection column are always built on
		// this path.
		boolean supportsInitTarget = true; 

		boolean showTree = supportsInitTarget;
		if (showTree) {
			treeControl.createViewer(parent);
		}
				
		if (supportsInitTarget) {
			// Every tree cell is editable and enabled for every element.
			TreeControl.ICanModify canModify = new TreeControl.ICanModify() {
				public boolean canModify(Object element) {
					return true;
				}

				public boolean cellEnabled(Object element) {
					return true;
				}				
			};
			
			if (isSerial()) {
				// One column carries all six serial settings for each core; the TCP branch carries
				// host and port instead.
				treeControl.addSerialColumn(RseResources.CONNECTION_TAB_CONNECTION_HEADER_LABEL, RseResources.CONNECTION_TAB_CONNECTION_TIP, 
					SERIAL_PORT, SERIAL_PARITY, SERIAL_RATE, STOP_BITS, DATA_BITS, FLOW_CONTROL, 
					RseResources.CONNECTION_TAB_DEBUG_AGENT_TARGET_DIALOG_LABEL, canModify);
			} else {
				treeControl.addEthernetColumn(RseResources.CONNECTION_TAB_CONNECTION_HEADER_LABEL, RseResources.CONNECTION_TAB_CONNECTION_TIP,
					HOSTNAME, PORT, RseResources.CONNECTION_TAB_DEBUG_AGENT_TARGET_DIALOG_LABEL, canModify);
			}
		}

		if (showTree) {
			// The viewer is finished only after its columns are added, then made to fill both grid
			// columns and grow in both directions.
			treeControl.finishViewer(new TreeControl.ContentProvider(), systemType, true);
			treeControl.getTree().setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
			RseUtils.span(treeControl.getTree(), 2);
		}
	}

	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.performApply(host, lc);

		// Sets the Simulator attribute to an empty string, overwriting any simulator name written
		// before.
		lc.setAttribute(BaseInitializationData.Simulator, new String());

		String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);

		// Get the debugged cores
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		// The system type id stored on the host selects the core list. core stays null for a
		// single-core system or when no core is debugged; otherwise the first debugged core's
		// values are read.
		List<ISystemTypeCore> cores = system.getCoreTypes();
		ISystemTypeCore core = null;
		if (cores.size() > 1) {
			// Multicore
			List<ISystemTypeCore> debuggedCores = MulticoreManager.getDebuggedCores(lc);
			if (debuggedCores.size() > 0) {
				// Only use the first debugged core
				core = debuggedCores.get(0);
			}
		} 

		if (isSerial()) {
		    lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial"); //$NON-NLS-1$ //$NON-NLS-2$
		    lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "Serial_Remote_Communications"); //$NON-NLS-1$ //$NON-NLS-2$
		    // Each serial value is stored as its index in the matching static list; for example,
		    // data bits "8" is stored as 4 and parity "None" as 0, and a value not in the list
		    // gives -1.
		    lc.setAttribute(CWTRKSerialConnectionData.DataBits, serialDataBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, DATA_BITS, core)));
		    lc.setAttribute(CWTRKSerialConnectionData.FlowControl, serialFlowControlTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, FLOW_CONTROL, core)));
		    lc.setAttribute(CWTRKSerialConnectionData.Parity, serialParityTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PARITY, core)));
		    lc.setAttribute(CWTRKSerialConnectionData.Port, serialPortTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_PORT, core)));
		    lc.setAttribute(CWTRKSerialConnectionData.Rate, serialRateTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, SERIAL_RATE, core)));
		    lc.setAttribute(CWTRKSerialConnectionData.StopBits, serialStopBitsTypes.indexOf(RsePropertyDefinition.getPropertyValue(host, STOP_BITS, core)));
		} else {
		    lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP"); //$NON-NLS-1$ //$NON-NLS-2$
		    lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "TCPIP_Remote_Communications"); //$NON-NLS-1$ //$NON-NLS-2$
		    // Host and port are joined with a colon after the port is trimmed, so "board" and
		    // "1000 " give "board:1000".
		    lc.setAttribute(CWTRKTcpIpConnectionData.Ip, RsePropertyDefinition.getPropertyValue(host, HOSTNAME, core) + ":" + RsePropertyDefinition.getPropertyValue(host, PORT, core).trim());
		}
	}

	public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException {
		super.reverseApply(config, host);

		String systemId = RsePropertyDefinition.getPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
		ISystemTypeRoot system = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
		List<ISystemTypeCore> cores = system.getCoreTypes();
		// Uses the same core choice as performApply: on a multicore system the first debugged
		// core, or null if none is debugged.
		List<ISystemTypeCore> debuggedCores = cores.size() > 1 ? MulticoreManager.getDebuggedCores(config) : null;
		ISystemTypeCore core = debuggedCores != null && debuggedCores.size() > 0 ? debuggedCores.get(0) : null;

		if (isSerial()) {
			// Stored indices are mapped back through the same lists; the default 4 for data bits
			// selects "8", the default 8 for rate selects "115200", and each default of 0 selects
			// the first entry, such as "None" or the first port.
			RsePropertyDefinition.setPropertyValue(host, DATA_BITS, serialDataBitsTypes.get(config.getAttribute(CWTRKSerialConnectionData.DataBits, 4)), core);
			RsePropertyDefinition.setPropertyValue(host, FLOW_CONTROL, serialFlowControlTypes.get(config.getAttribute(CWTRKSerialConnectionData.FlowControl, 0)), core);
			RsePropertyDefinition.setPropertyValue(host, SERIAL_PARITY, serialParityTypes.get(config.getAttribute(CWTRKSerialConnectionData.Parity, 0)), core);
			RsePropertyDefinition.setPropertyValue(host, SERIAL_PORT, serialPortTypes.get(config.getAttribute(CWTRKSerialConnectionData.Port, 0)), core);
			RsePropertyDefinition.setPropertyValue(host, SERIAL_RATE, serialRateTypes.get(config.getAttribute(CWTRKSerialConnectionData.Rate, 8)), core);
			RsePropertyDefinition.setPropertyValue(host, STOP_BITS, serialStopBitsTypes.get(config.getAttribute(CWTRKSerialConnectionData.StopBits, 0)), core);
		} else {
			// Reads the host:port string that performApply writes.
			String hostnamePort = config.getAttribute(CWTRKTcpIpConnectionData.Ip, "");
			// Splits at the first colon. "host:1000" gives hostname "host" and port "1000".
			// Without a colon, the whole value is the hostname and the port keeps its default.
			int colonPos = hostnamePort.indexOf(":");
			RsePropertyDefinition.setPropertyValue(host, HOSTNAME, colonPos < 0 ? hostnamePort : hostnamePort.substring(0, colonPos), core);
			RsePropertyDefinition.setPropertyValue(host, PORT, colonPos < 0 ? PORT.getDefaultValue() : hostnamePort.substring(colonPos + 1), core);
		}
	}

	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
	    // Accepts a configuration only when both the connection type and the panel value match the
	    // strings performApply writes for this transport; && binds tighter than ||, so each
	    // transport's three conditions form one branch.
	    String ct = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", ""); //$NON-NLS-1$
	    
	    // Both the connection type and the panel value must match.
	    String prefs = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", ""); //$NON-NLS-1$
	    if (isSerial() && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial") && prefs.equals("Serial_Remote_Communications") || //$NON-NLS-1$ //$NON-NLS-2$
	    	!isSerial() && ct.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP") && prefs.equals("TCPIP_Remote_Communications")) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
	    }
	    
	    return false;
	}
	
	/**
	 * Option lists shared by all instances. The launch configuration stores indices into them, so
	 * reordering or inserting entries changes how saved configurations are read.
	 */
	static List<String> serialPortTypes;

	static List<String> serialParityTypes;
	
	static List<String> serialRateTypes;
	
	static List<String> serialStopBitsTypes;
	
	static List<String> serialDataBitsTypes;
	
	static List<String> serialFlowControlTypes;
	
	static {
	    serialPortTypes = new ArrayList<String>();
		// Port names depend on the host OS: four COM ports on Windows and six /dev/ttyS devices
		// otherwise.
		String os = Platform.getOS();
		if (os.equals(Platform.OS_WIN32)) {
		    serialPortTypes.add("COM1"); //$NON-NLS-1$
		    serialPortTypes.add("COM2"); //$NON-NLS-1$
		    serialPortTypes.add("COM3"); //$NON-NLS-1$
		    serialPortTypes.add("COM4"); //$NON-NLS-1$
		} else {
			// Any OS other than Windows or Linux logs an assertion but still gets the Linux device
			// names.
			CWExceptionLogger.logAssert(os.equals(Platform.OS_LINUX), "platform not supported"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS0"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS1"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS2"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS3"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS4"); //$NON-NLS-1$
		    serialPortTypes.add("/dev/ttyS5"); //$NON-NLS-1$
		}

		serialParityTypes = new ArrayList<String>();
		for (String serialParityType : new String[] {"None", "Odd", "Even"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    serialParityTypes.add(serialParityType);
		}

		serialRateTypes = new ArrayList<String>();
		for (String serialRateType : new String[] {"300", "1200", "2400", "4800", "9600", "19200", "34800", "57600", "115200", "230400"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		    serialRateTypes.add(serialRateType);
		}
		
		serialStopBitsTypes = new ArrayList<String>();
		for (String serialStopBitsType : new String[] {"1", "1.5", "2"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    serialStopBitsTypes.add(serialStopBitsType);
		}
		
		serialDataBitsTypes = new ArrayList<String>();
		for (String serialDataBitsType : new String[] {"4", "5", "6", "7", "8"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		    serialDataBitsTypes.add(serialDataBitsType);
		}

		serialFlowControlTypes = new ArrayList<String>();
		for (String serialFlowControlType : new String[] {"None", "Hardware(RTS/CTS)", "Software(XON/XOFF)"}) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    serialFlowControlTypes.add(serialFlowControlType);
		}
	}
}
