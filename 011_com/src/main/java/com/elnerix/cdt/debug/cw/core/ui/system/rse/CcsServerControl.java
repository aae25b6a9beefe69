/*
 * Defines the RSE host properties that choose a CCS server and shows them as one grouped form. The
 * server is either started locally, with a port and an optional executable, or is a remote one
 * given by host name and port. The static definitions are shared by the form rows, by performApply
 * (host properties into a launch configuration) and by reverseApply and getLaunchConfigValue
 * (launch configuration back to values). init must run before createControl, because the listener
 * added there uses the autoEnabled row that init creates. reverseApply sets the two radio
 * properties as opposites.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Control for CCS server settings
 */
public class CcsServerControl extends CcsBaseControl {
	
	/**
	 * All seven definitions use the property set "cw.dbg.ct.ccs". The keys "useRemoteCCS",
	 * "CCSPortNumber", "CCSIPAddress", "specifyCCSExe" and "CCSExeName" are also the
	 * launch-configuration key names used below, so renaming one side breaks the round trip.
	 * "useLocalCcs" has no launch-configuration key; on the way back it is derived as the negation
	 * of "useRemoteCCS".
	 */
	public static final RsePropertyDefinition<Boolean> AUTO_SERVER_ENABLED = new RsePropertyDefinition<Boolean>( 
			RseResources.CCS_SERVER_AUTO_LABEL,
			RseResources.CCS_SERVER_AUTO_TIP,
			"cw.dbg.ct.ccs",  //$NON-NLS-1$
			"useLocalCcs", //$NON-NLS-1$
			true);
	
	/**
	 * Both port definitions end with 41475, the same value getPort falls back to when the launch
	 * configuration has no port or an empty one.
	 */
	public static final RsePropertyDefinition<Integer> AUTO_SERVER_PORT_NUMBER = new RsePropertyDefinition<Integer>( 
			RseResources.CCS_SERVER_AUTO_PORT_LABEL,
			RseResources.CCS_SERVER_AUTO_PORT_TIP,
			"cw.dbg.ct.ccs", //$NON-NLS-1$
			"CCSPortNumber", //$NON-NLS-1$
			41475);
	
	public static final RsePropertyDefinition<Boolean> AUTO_SERVER_CCSEXE_ENABLED = new RsePropertyDefinition<Boolean>(
			RseResources.CCS_SERVER_AUTO_CCSEXE_LABEL, 
			RseResources.CCS_SERVER_AUTO_CCSEXE_TIP,
			"cw.dbg.ct.ccs", //$NON-NLS-1$
			"specifyCCSExe", //$NON-NLS-1$
			false);
	
	public static final RsePropertyDefinition<String> AUTO_SERVER_CCSEXE = new RsePropertyDefinition<String>(
			RseResources.CCS_SERVER_AUTO_CCSEXE_LABEL, 
			RseResources.CCS_SERVER_AUTO_CCSEXE_TIP,
			"cw.dbg.ct.ccs", //$NON-NLS-1$
			"CCSExeName", //$NON-NLS-1$
			""); //$NON-NLS-1$

	/**
	 * Only this flag is written to the launch configuration. The auto radio's value is rebuilt
	 * from it, so a maintainer adding a third mode would need a new stored key.
	 */
	public static final RsePropertyDefinition<Boolean> MANUAL_SERVER_ENABLED = new RsePropertyDefinition<Boolean>( 
			RseResources.CCS_SERVER_MANUAL_LABEL,
			RseResources.CCS_SERVER_MANUAL_TIP,
			"cw.dbg.ct.ccs",//$NON-NLS-1$
			"useRemoteCCS", //$NON-NLS-1$
			false);
	
	public static final RsePropertyDefinition<String> MANUAL_SERVER_HOSTNAME = new RsePropertyDefinition<String>( 
			RseResources.CCS_SERVER_MANUAL_HOSTNAME_LABEL,
			RseResources.CCS_SERVER_MANUAL_HOSTNAME_TIP,
			"cw.dbg.ct.ccs", //$NON-NLS-1$
			"CCSIPAddress", //$NON-NLS-1$
			"127.0.0.1"); //$NON-NLS-1$
	
	public static final RsePropertyDefinition<Integer> MANUAL_SERVER_PORT_NUMBER = new RsePropertyDefinition<Integer>( 
			RseResources.CCS_SERVER_MANUAL_PORT_LABEL,
			RseResources.CCS_SERVER_MANUAL_PORT_TIP,
			"cw.dbg.ct.ccs", //$NON-NLS-1$
			"remoteServerPortNumber", //$NON-NLS-1$
			41475);
	
	/**
	 * Protected rather than private so that the TAP subclass can read the auto radio's checked
	 * state in its own listener.
	 */
	protected PropertyControl autoEnabled;
	private PropertyControl autoPort;
	private PropertyControl autoCcsExe;
	private PropertyControl manual;
	private PropertyControl manualHostname;
	private PropertyControl manualPort;
	

	public CcsServerControl(ConnectionTypeCcs ct) {
		super(RseResources.CCS_SERVER_SETTINGS_LABEL, RseResources.CCS_SERVER_SETTINGS_TIP, ct);
	}
	
	@Override
	public void init() {
		super.init();
		
		setShowInGroup(true);
	
		// The six rows are created and added in this order. Rows given setIndent(1) are the ones
		// whose enablement follows a radio in setEnabledCcsServerRadio.
		autoEnabled = new PropertyControl(AUTO_SERVER_ENABLED, getParentForm());
		autoEnabled.enableRadioControl(AUTO_SERVER_ENABLED);
		add(autoEnabled);
		
		autoPort = new PropertyControl(AUTO_SERVER_PORT_NUMBER, getParentForm());
		autoPort.enableIntControl(AUTO_SERVER_PORT_NUMBER, new PropertyControl.PortVerifier(AUTO_SERVER_PORT_NUMBER));
		autoPort.setIndent(1);
		add(autoPort);
		
		// A single row carries two bindings: a checkbox for AUTO_SERVER_CCSEXE_ENABLED and a file
		// field for AUTO_SERVER_CCSEXE.
		autoCcsExe = new PropertyControl(AUTO_SERVER_CCSEXE_ENABLED, getParentForm());
		autoCcsExe.enableButtonControl(AUTO_SERVER_CCSEXE_ENABLED);
		autoCcsExe.enableFileControl(AUTO_SERVER_CCSEXE);
		autoCcsExe.setIndent(1);
		add(autoCcsExe);
		
		manual = new PropertyControl(MANUAL_SERVER_ENABLED, getParentForm());
		manual.enableRadioControl(MANUAL_SERVER_ENABLED);
		add(manual);
		
		manualHostname = new PropertyControl(MANUAL_SERVER_HOSTNAME, getParentForm());
		manualHostname.enableTextControl(MANUAL_SERVER_HOSTNAME);
		manualHostname.setIndent(1);
		add(manualHostname);
		
		manualPort = new PropertyControl(MANUAL_SERVER_PORT_NUMBER, getParentForm());
		manualPort.enableIntControl(MANUAL_SERVER_PORT_NUMBER, new PropertyControl.PortVerifier(MANUAL_SERVER_PORT_NUMBER));
		manualPort.setIndent(1);
		add(manualPort);
	}

	/**
	 * Tells whether two hosts use the same CCS server setup. Example: both auto gives true
	 * whatever their hosts and ports are. One manual and one auto gives false. Both manual, with
	 * names that CcsEthernetTapControl.hostnameEquals accepts and ports "41475" and "41475", gives
	 * true; ports "41475" and "41476" give false.
	 */
	public static boolean checkConnectionForCcsManualServerEquivalence(IPropertySetContainer lhs, IPropertySetContainer rhs) {
		boolean lhsEnabled = CWHost.getBooleanProperty(lhs, MANUAL_SERVER_ENABLED);
		boolean rhsEnabled = CWHost.getBooleanProperty(rhs, MANUAL_SERVER_ENABLED);
		if (lhsEnabled != rhsEnabled) {
			return false;
		}
		
		// Auto vs. auto, we don't need to check anything else.
		if (!lhsEnabled)	{
			return true;
		}
		
		// Manual vs. manual, check the host
		String lhsHostname = CWHost.getProperty(lhs, MANUAL_SERVER_HOSTNAME);
		String rhsHostname = CWHost.getProperty(rhs, MANUAL_SERVER_HOSTNAME);
		if (!CcsEthernetTapControl.hostnameEquals(lhsHostname, rhsHostname)) {
			return false;
		}
		
		// And ports must match
		String lhsPort = CWHost.getProperty(lhs, MANUAL_SERVER_PORT_NUMBER);
		String rhsPort = CWHost.getProperty(rhs, MANUAL_SERVER_PORT_NUMBER);
		// Ports are compared as the strings CWHost.getProperty returns, not as numbers.
		if (!lhsPort.equals(rhsPort)) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Update the enablement of the controls that depend on the server radio selection. 
	 * Made separate so we can reuse this in descendents.
	 * @param localEnabled true if the autoEnabled radio control is selected
	 */
	protected void setEnabledCcsServerRadio(boolean localEnabled) {
		// true enables the auto port and executable rows and disables the manual host and port
		// rows; false does the reverse. Neither radio row is touched here.
		autoPort.setEnabled(localEnabled);  
		autoCcsExe.setEnabled(localEnabled);
		manualHostname.setEnabled(!localEnabled);
		manualPort.setEnabled(!localEnabled);
	}
	
	@Override
	public Control createControl(Composite parent, int style) {
		Control control = super.createControl(parent, style);
		// Only the auto radio gets a listener. Each selection it reports re-derives the dependent
		// rows' enablement from its checked state.
		autoEnabled.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do
			}

			public void widgetSelected(SelectionEvent e) {
				setEnabledCcsServerRadio(autoEnabled.getChecked());
			}
		});
		return control;
	}

	public void dispose() {
		// Nothing to do
	}
	
	/**
	 * The result does not depend on the configuration or extension, so reverse apply is never
	 * skipped for this control.
	 */
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		// Always do reverse apply.
		return true;
	}

	/**
	 * Writes under keys built by the connection type's apply context for this host. One port is
	 * stored, taken from the chosen mode. Example: manual on, manual port 5000, auto port 41475
	 * writes "5000". The host name and executable settings are written whatever the mode.
	 */
	public void performApply(IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		ConnectionTypeCcs.ApplyContext applyContext = getConnectionType().getPerformApplyContext(host);

		boolean manualServer = RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_ENABLED);
		wc.setAttribute(applyContext.commonKey("useRemoteCCS"), manualServer); //$NON-NLS-1$
		wc.setAttribute(applyContext.commonKey("CCSPortNumber"), String.valueOf((manualServer ? RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_PORT_NUMBER) : RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_PORT_NUMBER)))); //$NON-NLS-1$
		wc.setAttribute(applyContext.commonKey("CCSIPAddress"), (String)RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_HOSTNAME)); //$NON-NLS-1$
		wc.setAttribute(applyContext.commonKey("specifyCCSExe"), ((Boolean)RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_CCSEXE_ENABLED)).booleanValue()); //$NON-NLS-1$
		wc.setAttribute(applyContext.commonKey("CCSExeName"), (String)RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_CCSEXE)); //$NON-NLS-1$
	}
	
	/**
	 * The single stored port fills both port properties. Example: "5000" sets both the manual and
	 * auto ports to 5000. Integer.valueOf throws NumberFormatException if the stored text is not a
	 * number. An empty value never reaches it, because getPort replaces that first.
	 */
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		boolean manualServer = getManualServerEnabled(lc);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_ENABLED, manualServer);
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_ENABLED, !manualServer);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_HOSTNAME, getManualServerHostname(lc));
		String portString = getPort(lc);
		Integer port = Integer.valueOf(portString);
		RsePropertyDefinition.setPropertyValue(host, MANUAL_SERVER_PORT_NUMBER, port);
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_PORT_NUMBER, port);
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_CCSEXE_ENABLED, getCcsExeEnabled(lc));
		RsePropertyDefinition.setPropertyValue(host, AUTO_SERVER_CCSEXE, getCcsExe(lc));
	}
	
	/**
	 * The base class's properties are copied first, then the seven server properties.
	 */
	public void updateFromTemplate(IPropertySetContainer hostPsc, IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MANUAL_SERVER_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, AUTO_SERVER_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MANUAL_SERVER_HOSTNAME, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, MANUAL_SERVER_PORT_NUMBER, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, AUTO_SERVER_PORT_NUMBER, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, AUTO_SERVER_CCSEXE_ENABLED, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, AUTO_SERVER_CCSEXE, templatePsc);
	}

	/**
	 * Matches definitions by reference, so only these exact static instances are answered here.
	 * Any other definition goes to the base class. The casts are unchecked and rely on each
	 * definition's type parameter matching the getter's return type.
	 */
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
			throws CoreException {
		if (propertyDefinition==MANUAL_SERVER_ENABLED) {
			return (T)getManualServerEnabled(lc);
		} else if (propertyDefinition==AUTO_SERVER_ENABLED) {
			return (T)Boolean.valueOf(!getManualServerEnabled(lc));
		} else if (propertyDefinition==MANUAL_SERVER_HOSTNAME) {
			return (T)getManualServerHostname(lc);
		} else if (propertyDefinition==MANUAL_SERVER_PORT_NUMBER || propertyDefinition == AUTO_SERVER_PORT_NUMBER) {
			return (T)Integer.valueOf(getPort(lc));
		} else if (propertyDefinition==AUTO_SERVER_CCSEXE_ENABLED) {
			return (T)getCcsExeEnabled(lc);
		} else if (propertyDefinition==AUTO_SERVER_CCSEXE) {
			return (T)getCcsExe(lc);
		} else {
			return super.getLaunchConfigValue(lc, propertyDefinition, node);
		}
	}
	
	private Boolean getManualServerEnabled(ILaunchConfiguration lc) throws CoreException
	{
		// A missing attribute reads as false, which means auto mode.
		return lc.getAttribute(getReverseApplyCommonKey(lc, "useRemoteCCS"), false); //$NON-NLS-1$
	}
	
	private String getManualServerHostname(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(getReverseApplyCommonKey(lc, "CCSIPAddress"), "127.0.0.1"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private String getPort(ILaunchConfiguration lc) throws CoreException
	{
		// An empty stored string is treated like a missing one. Example: "" becomes "41475", so
		// callers passing the result to Integer.valueOf get 41475.
		String portString = lc.getAttribute(getReverseApplyCommonKey(lc, "CCSPortNumber"), "41475"); //$NON-NLS-1$ //$NON-NLS-2$
		if (portString.length() == 0) {
			portString = "41475"; //$NON-NLS-1$
		}
		return portString; 
	}
	
	private Boolean getCcsExeEnabled(ILaunchConfiguration lc) throws CoreException
	{
		
		return lc.getAttribute(getReverseApplyCommonKey(lc, "specifyCCSExe"), false); //$NON-NLS-1$
	}
	
	private String getCcsExe(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(getReverseApplyCommonKey(lc, "CCSExeName"), ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
