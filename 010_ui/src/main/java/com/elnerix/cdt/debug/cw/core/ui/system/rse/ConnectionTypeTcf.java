/*
 * Adds a TCF over TCP/IP connection type to the bareboard RSE connection form. It registers eight
 * property controls, builds their widgets on an agent tab and a connection tab, and copies their
 * values between RSE host properties and a debug launch configuration. init must run before the
 * tab-building methods, because those call createControl on the controls that init constructs.
 * performApply writes host values into the launch configuration under a connection-type id and
 * shadowed preference names. reverseApply reads them back with defaults, and canDoReverseApply
 * allows it only when that same connection-type id is present.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.BuiltInPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.TCFTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeTcf;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Concrete subclass of
 * {@link com.elnerix.cdt.debug.cw.core.ui.system.rse.ConnectionTypeBareboard}
 * that implements the "TCF/TcpIp" connection type.
 */
public class ConnectionTypeTcf extends ConnectionTypeBareboard implements
		IConnectionTypeTcf {

	@Override
	public void init(SystemConnectionForm container,
			ConnectionTypeConfigurationExtension cfg) {
		// Base setup runs first, then the TCF properties are bound. Each PropertyControl is only a
		// binding here; its widgets are built later by createConnectionControl or
		// createAgentControl, so those must not run before this method.
		super.init(container, cfg);

		fHostname = new PropertyControl(container, HOSTNAME);
		fHostname.enableTextControl(HOSTNAME);
		add(fHostname);

		fPort = new PropertyControl(container, PORT);
		// The port value is checked by PortVerifier rather than the generic integer check used for
		// the timeout below.
		fPort.enableIntControl(PORT, new PropertyControl.PortVerifier(PORT));
		add(fPort);

		fLogging = new PropertyControl(container, LOGGING);
		fLogging.enableButtonControl(LOGGING);
		add(fLogging);

		fTimeout = new PropertyControl(container, TIMEOUT);
		// The timeout is checked as an integer with the bounds BigInteger.ONE and null.
		fTimeout.enableIntControl(TIMEOUT, new PropertyControl.IntegerVerifier(TIMEOUT, BigInteger.ONE, null));
		add(fTimeout);

		fLaunchAgent = new PropertyControl(container, LAUNCH_AGENT);
		fLaunchAgent.enableButtonControl(LAUNCH_AGENT);
		add(fLaunchAgent);

		fAgentPath = new PropertyControl(container, LAUNCH_AGENT_PATH);
		fAgentPath.enableFileControl(LAUNCH_AGENT_PATH);
		add(fAgentPath);

		fAgentArguments = new PropertyControl(container, LAUNCH_AGENT_ARGUMENTS);
		// Agent arguments use a macro-aware text control, with null passed as the second argument.
		fAgentArguments.enableMacroTextControl(LAUNCH_AGENT_ARGUMENTS, null);
		add(fAgentArguments);

		fAgentRedirectStdout = new PropertyControl(container, LAUNCH_AGENT_REDIRECT_STDOUT);
		fAgentRedirectStdout.enableButtonControl(LAUNCH_AGENT_REDIRECT_STDOUT);
		add(fAgentRedirectStdout);
	}

	@Override
	protected void createControlTabs(int style) {
		// The agent tab is created before calling super, and SWT appends each TabItem in creation
		// order, so this tab sits in front of every tab the base class adds.
		TabItem tabItem = new TabItem(folder, style);
		tabItem.setText(RseResources.TCF_AGENT_TAB_LABEL);
		tabItem.setToolTipText(RseResources.TCF_AGENT_TAB_TIP);
		Control tabContents = createAgentControl(folder, style);
		tabItem.setControl(tabContents);

		super.createControlTabs(style);
	}

	/**
	 * Lays out the launch-agent checkbox and its three dependent controls in a two-column grid.
	 * Toggling the checkbox enables or disables the dependents and then re-runs form validation.
	 */
	protected Control createAgentControl(Composite parent, int style) {
		Composite composite = new Composite(parent, style);
	    GridLayout layout = new GridLayout(2, false);
	    composite.setLayout(layout);

	    fLaunchAgent.createControl(composite);
	    fLaunchAgent.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) { }
			public void widgetSelected(SelectionEvent e) {
				// Reacts only to a null event or to events whose source is the launch-agent button
				// itself.
				if (e == null || e.getSource() == fLaunchAgent.getButtonControl()) {
					enableAgentControls(fLaunchAgent.getChecked());
					// Enablement has just changed, so the form is verified again.
					getForm().verify(false);
				}
			}
		});

	    // The dependent controls are created with a second argument of 1, unlike the checkbox
	    // above.
	    fAgentPath.createControl(composite, 1);
	    fAgentArguments.createControl(composite, 1);
	    fAgentRedirectStdout.createControl(composite, 1);

	    return composite;
	}

	/**
	 * Switches the three agent-dependent controls together. fLaunchAgent itself is left enabled so
	 * the user can tick it again.
	 */
	protected void enableAgentControls(boolean enable) {
		fAgentPath.setEnabled(enable);
		fAgentArguments.setEnabled(enable);
		fAgentRedirectStdout.setEnabled(enable);
	}

	/**
	 * Creates a control for the "Connection" tab.
	 * 
	 * @param tabFolder
	 *            A tab folder control.
	 * @param CreateControlOptions
	 *            bits.
	 * @return A control whose parent is the tabFolder.
	 */
	@Override
	protected Control createConnectionControl(TabFolder tabFolder, int style) {
	    // Hostname, port, logging and timeout appear in this order in a two-column grid.
	    Composite composite = new Composite(tabFolder, style);
	    GridLayout layout = new GridLayout(2, false);
	    composite.setLayout(layout);

	    fHostname.createControl(composite);
	    fPort.createControl(composite);
	    fLogging.createControl(composite);
	    fTimeout.createControl(composite);

	    return composite;
	}

	// ////////////////////////////////////////
	// IConnectionTypeTcf Implementation
	// ////////////////////////////////////////

	/**
	 * Forms and shadowed preference name for an attribute on the active TCF/TcpIp connection type.
	 * @param cwPrefName the CodeWarrior preference name of the attribute.
	 * @return the associated Eclipse preference name.
	 */
	private static String SPN_TCF_TCPIP(String cwPrefName) { return Utils.formShadowedPrefName(TCF_TCPIP_CONNECTION_PREF_PANEL_NAME,
			cwPrefName); }

	/**
	 * Looked up once, for the TCF protocol over the TcpIp wire. It must stay declared above
	 * TCF_TCPIP_CONNECTION_PREF_PANEL_NAME, because static fields initialise in textual order and
	 * that field reads this one; declared below, it would still be null when read.
	 */
	private static final BuiltInPhysicalConnectionType conTypeInfo = ConnectionTypeInfos.getConnectionTypeInfoFor(
			EConnectionProtocol.TCF, EConnectionWire.TcpIp);

	/**
	 * This panel name is written as the CW panel attribute and is also the prefix SPN_TCF_TCPIP
	 * uses for every shadowed preference key.
	 */
	private static final String TCF_TCPIP_CONNECTION_PREF_PANEL_NAME = conTypeInfo.getCwPanelName();

	@Override
	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy ilaunch) throws CoreException {

		// Base attributes are written first; the TCF-specific ones are then added on top.
		super.performApply(host, ilaunch);

		// This connection-type string is exactly the one canDoReverseApply tests, so a
		// configuration written here passes that check whenever the base check also passes.
		ilaunch.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
				"com.elnerix.cdt.debug.cw.core.settings.TCF.TCPIP");
		ilaunch.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel",
				TCF_TCPIP_CONNECTION_PREF_PANEL_NAME);

		// Each host property must hold the cast type. If an Integer or Boolean property is null,
		// unboxing it throws NullPointerException.
		String hostName = (String) RsePropertyDefinition.getPropertyValue(
				host, HOSTNAME);
		// Hostname and port go under TCFTcpIpConnectionData keys. The remaining values use
		// shadowed keys built by SPN_TCF_TCPIP.
		ilaunch.setAttribute(TCFTcpIpConnectionData.Ip, hostName);

		int tcpipPort = (Integer) RsePropertyDefinition.getPropertyValue(host,
				PORT);
		ilaunch.setAttribute(TCFTcpIpConnectionData.Port, tcpipPort);

		boolean tcpipLogging = (Boolean) RsePropertyDefinition
				.getPropertyValue(host, LOGGING);
		// The short keys such as "logging" must match the ones reverseApply reads, or values will
		// not round-trip.
		ilaunch.setAttribute(SPN_TCF_TCPIP("logging"),
				tcpipLogging);

		int tcpipTimeout = (Integer) RsePropertyDefinition.getPropertyValue(
				host, TIMEOUT);
		ilaunch.setAttribute(SPN_TCF_TCPIP("connectTimeout"),
				tcpipTimeout);

		boolean isLA = (Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT);
		ilaunch.setAttribute(SPN_TCF_TCPIP("launchAgent"), isLA);

		String agentPath = (String) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_PATH);
		ilaunch.setAttribute(SPN_TCF_TCPIP("agentExecutablePath"), agentPath);

		String agentArgs = (String) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_ARGUMENTS);
		ilaunch.setAttribute(SPN_TCF_TCPIP("agentArguments"), agentArgs);

		boolean redirectStdout = (Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_REDIRECT_STDOUT);
		ilaunch.setAttribute(SPN_TCF_TCPIP("redirectStdoutAgent"), redirectStdout);

	}

	/**
	 * Apply launch configuration settings to the connection host properties
	 * used by the connection logic.
	 */
	@Override
	public void reverseApply(ILaunchConfiguration lconfig,
			IPropertySetContainer host) throws CoreException {

		super.reverseApply(lconfig, host);

		{ // hostname (IP address)
			String hostName = lconfig.getAttribute(
					TCFTcpIpConnectionData.Ip, "127.0.0.1");
			RsePropertyDefinition.setPropertyValue(host, HOSTNAME, hostName);
		}

		{ // port
			// For example, a configuration with no port attribute sets PORT to 1534.
			int port = lconfig.getAttribute(TCFTcpIpConnectionData.Port, 1534);
			RsePropertyDefinition.setPropertyValue(host, PORT, port);
		}

		{ // logging
			boolean bval = lconfig.getAttribute(SPN_TCF_TCPIP("logging"), false);
			RsePropertyDefinition.setPropertyValue(host, LOGGING, bval);
		}

		{ // timeout
			int to = lconfig.getAttribute(SPN_TCF_TCPIP("connectTimeout"), 30);
			RsePropertyDefinition.setPropertyValue(host, TIMEOUT, to);
		}

		{ // agent control
			boolean le = lconfig.getAttribute(SPN_TCF_TCPIP("launchAgent"), false);
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT, le);
		}

		{ // agent path
			String ap = lconfig.getAttribute(SPN_TCF_TCPIP("agentExecutablePath"), "cdde");
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_PATH, ap);
		}

		{ // agent arguments
			String aa = lconfig.getAttribute(SPN_TCF_TCPIP("agentArguments"), "");
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_ARGUMENTS, aa);
		}

		{ // redirect stdout
			boolean ro = lconfig.getAttribute(SPN_TCF_TCPIP("redirectStdoutAgent"), false);
			RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_REDIRECT_STDOUT, ro);
		}
	}

	@Override
	public boolean canDoReverseApply(ILaunchConfiguration lconfig,
			ConnectionTypeConfigurationExtension cfgext) throws CoreException {

		// The connection-type check runs only after the base check accepts the configuration.
		if (super.canDoReverseApply(lconfig, cfgext)) {

			// A missing attribute reads as "", which never matches, so the method returns false.
			String conType = lconfig.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
					"");

			if ("com.elnerix.cdt.debug.cw.core.settings.TCF.TCPIP".equals(conType)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Controls for the properties this connection type adds to those
	 * declared by ConnectionTypeBareboard.
	 */
	private PropertyControl fHostname;
	private PropertyControl fPort;
	private PropertyControl fLogging;
	private PropertyControl fTimeout;
	/**
	 * The checked state of fLaunchAgent drives, through enableAgentControls, whether fAgentPath,
	 * fAgentArguments and fAgentRedirectStdout are enabled.
	 */
	private PropertyControl fLaunchAgent;
	private PropertyControl fAgentPath;
	private PropertyControl fAgentArguments;
	private PropertyControl fAgentRedirectStdout;

}
