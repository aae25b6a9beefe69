/*
 * Defines an Ethernet connection type for an RVI probe with two host properties, hostname and
 * port, and copies them between the host and a launch configuration. performApply writes a fixed
 * connection type id and panel name beside the values, and canDoReverseApply accepts only
 * configurations that carry those same two strings. initConnectionControl must run before
 * createControl and the ISystemTypeComponent methods, because it builds the property controls and
 * the container those methods delegate to.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.RVIEthernetConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ConnectionTypeRviEthernet extends ConnectionTypeBareboard {
	public final static String PROPERTY_SET_NAME_RVI = "cw.dbg.ct.rvi"; //$NON-NLS-N$

	public final static RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(
			RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP,
			PROPERTY_SET_NAME_RVI, "ipAddress", //$NON-NLS-S$
			"", false); //$NON-NLS-S$

	/**
	 * Integer-typed, with a host default of 30415; performApply unboxes it into an int launch
	 * attribute.
	 */
	public final static RsePropertyDefinition<Integer> PORT_NUMBER = new RsePropertyDefinition<Integer>(
			RseResources.CCS_SERVER_MANUAL_PORT_LABEL,
			RseResources.CCS_SERVER_MANUAL_PORT_TIP,
			PROPERTY_SET_NAME_RVI,
			"port", 30415); //$NON-NLS-S$

	private PropertyControl hostname;

	private PropertyControl portNumber;

	/**
	 * Created in createControl and disposed in dispose.
	 */
	private Composite tcpControl;

	/**
	 * Written by performApply together with prefPanelName and compared in canDoReverseApply, so
	 * the two strings tie a launch configuration to this type.
	 */
	private String connectionTypeId;

	private String prefPanelName;
	
	private ControlContainer controlContainer;

	public ConnectionTypeRviEthernet() {
		connectionTypeId = "com.elnerix.cdt.debug.cw.core.settings.RviConnection.Ethernet"; //$NON-NLS-N$
		prefPanelName = ConnectionTypeInfos.rvi_ethernet_conTypeInfo.getCwPanelName();
	}

	@Override
	protected void initConnectionControl(ControlContainer tab) {
		// Groups the two property controls so that the listener, field, finish and verify methods
		// below can all forward to one object.
		controlContainer = new ControlContainer(RseResources.ETHERNET_RVI_LABEL, RseResources.ETHERNET_RVI_TIP, 
				getParentForm());

		hostname = new PropertyControl(HOSTNAME, getParentForm());
		hostname.enableTextControl(HOSTNAME);
		controlContainer.add(hostname);

		portNumber = new PropertyControl(PORT_NUMBER, getParentForm());
		// The port is edited as an integer and checked by PortVerifier.
		portNumber.enableIntControl(PORT_NUMBER,
				new PropertyControl.PortVerifier(PORT_NUMBER));
		controlContainer.add(portNumber);
	}

	@Override
	public void dispose() {
		// SWT disposes children with their parent, so disposing the composite also disposes the
		// hostname and port widgets created inside it.
		tcpControl.dispose();
	}

	@Override
	public Control createControl(Composite parent, int style) {
		tcpControl = new Composite(parent, SWT.NONE);

		// A two-column grid whose columns need not be of equal width holds the hostname and port
		// controls.
		GridLayout layout = new GridLayout(2, false);
		tcpControl.setLayout(layout);

		hostname.createControl(tcpControl);
		portNumber.createControl(tcpControl);

		return tcpControl;
	}

	@Override
	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException {
		super.performApply(host, lc);

		lc.setAttribute(
				"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
				connectionTypeId);

		lc.setAttribute(
				"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel",
				prefPanelName);

		// Use_Remote is set to true on every apply for this type.
		lc.setAttribute(RVIEthernetConnectionData.Use_Remote, true);

		String hostnameValue = (String) RsePropertyDefinition
				.getPropertyValue(host, HOSTNAME);
		lc.setAttribute(RVIEthernetConnectionData.Hostname,
				hostnameValue);

		Integer port = (Integer) RsePropertyDefinition.getPropertyValue(
				host, PORT_NUMBER);
		lc.setAttribute(RVIEthernetConnectionData.Port_Number, (int) port);
	}

	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host)
			throws CoreException {
		super.reverseApply(lc, host);
		// Hostname and port are copied back after the superclass has restored its own properties;
		// a hostname absent from the configuration comes back as an empty string.
		RsePropertyDefinition.setPropertyValue(host, HOSTNAME,
				getHostname(lc));
		RsePropertyDefinition.setPropertyValue(host, PORT_NUMBER,
				getPort(lc));
	}

	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			IPropertySetContainer templatePsc) {
		super.updateFromTemplate(hostPsc, templatePsc);
		// After the superclass's update, each of the two properties is updated from the template
		// separately.
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, HOSTNAME,
				templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, PORT_NUMBER,
				templatePsc);
	}

	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node)
			throws CoreException {
		// Matches by identity, so only the static HOSTNAME and PORT_NUMBER instances are answered
		// here; every other definition goes to the superclass.
		if (propertyDefinition == HOSTNAME) {
			return (T) getHostname(lc);
		}

		if (propertyDefinition == PORT_NUMBER) {
			return (T) getPort(lc);
		}

		return super.getLaunchConfigValue(lc, propertyDefinition, node);
	}

	private String getHostname(ILaunchConfiguration lc)
			throws CoreException {
		return lc.getAttribute(RVIEthernetConnectionData.Hostname, "");
	}

	private Integer getPort(ILaunchConfiguration lc) throws CoreException {
		// performApply stores the port as an int, so it is read back as one.
		int port = lc.getAttribute(RVIEthernetConnectionData.Port_Number,
				3010);

		return Integer.valueOf(port);
	}

	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config,
			ConnectionTypeConfigurationExtension cfgext) throws CoreException {
		// Both the id and the panel name must equal what performApply wrote. A missing attribute
		// reads as an empty string and fails the comparison.
		if (super.canDoReverseApply(config, cfgext)
				&& connectionTypeId.equals(
						config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type",
								""))
				&& prefPanelName.equals(
						config.getAttribute(
								"com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", ""))) {
			return true;
		}
		return false;
	}
	
	/*
	 *  ISystemTypeComponent methods
	 */
	@Override
	public void addModifyListener(ModifyListener listener) {
		// Forwards to the container built in initConnectionControl, as do the other
		// ISystemTypeComponent methods below, so these calls need that method to have run first.
		controlContainer.addModifyListener(listener);		
	}

	@Override
	public void addSelectionListener(SelectionListener listener) {
		controlContainer.addSelectionListener(listener);
	}

	@Override
	public void initializeFields(IPropertySetContainer propertySetContainer) {
		controlContainer.initializeFields(propertySetContainer);
	}

	@Override
	public boolean performFinish(IPropertySetContainer propertySetContainer) {
		return controlContainer.performFinish(propertySetContainer);
	}

	@Override
	public void removeModifyListener(ModifyListener listener) {
		controlContainer.removeModifyListener(listener);
	}

	@Override
	public void removeSelectionListener(SelectionListener listener) {
		controlContainer.removeSelectionListener(listener);
	}

	@Override
	public VerifyError verify() {
		// Returns the container's verification result unchanged.
		return controlContainer.verify();
	}
}
