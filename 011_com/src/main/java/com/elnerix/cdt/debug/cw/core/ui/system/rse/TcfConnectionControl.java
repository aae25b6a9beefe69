package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.TCFTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * TCF-TCPIP connection controls
 */
public class TcfConnectionControl extends ControlContainer
{
	/**
	 * Hostname property & label definitions for the RSE framework
	 */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(
			/*label   */  RseResources.TCF_HOSTNAME_LABEL,
			/*tips    */  RseResources.TCF_HOSTNAME_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "TcfIpAddress",
			/*default */  "127.0.0.1",
			/*readOnly*/  false);
	
	/**
	 * Port number property & label definitions for the RSE framework
	 */
	public static final RsePropertyDefinition<Integer> PORT = new RsePropertyDefinition<Integer>(
			/*label   */  RseResources.TCF_PORT_LABEL,
			/*tips    */  RseResources.TCF_PORT_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "TcfIpPort",
			/*default */  1534);
	
	/**
	 * TCF agent logging enabled property & label definitions for the RSE framework
	 */
	public static final RsePropertyDefinition<Boolean> LOGGING = new RsePropertyDefinition<Boolean>(
			/*label   */  RseResources.TCF_LOGGING_LABEL,
			/*tips    */  RseResources.TCF_LOGGING_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "TcfEnableLogging",
			/*default */  false);
	
	/**
	 * Connection timeout property & label definitions for the RSE framework
	 */
	public static final RsePropertyDefinition<Integer> TIMEOUT = new RsePropertyDefinition<Integer>(
			/*label   */  RseResources.TCF_TIMEOUT_LABEL,
			/*tips    */  RseResources.TCF_TIMEOUT_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "TcfConnectionTimeout",
			/*default */  30);
	
	
	/**
	 * Field containing the hostname or IP address the debugger should connect to
	 */
	private PropertyControl fHostname;
	
	/**
	 * Field containing the port number the debugger should connect to
	 */
	private PropertyControl fPort;
	
	/**
	 * Field determining whether the TCF agent logging output should be enabled
	 */
	private PropertyControl fLogging;

	/**
	 * Field containing the connection timeout
	 */
	private PropertyControl fTimeout;

		
	/**
	 * Constructor
	 * @param parentForm Parent form
	 */
	public TcfConnectionControl(ITemplatizableForm parentForm) 
	{
		super(RseResources.CONNECTION_TAB_LABEL,RseResources.CONNECTION_TAB_TIP, parentForm);
	}

	public void init()
	{
		setShowInGroup(true);

		// Add the hostname field
		fHostname = new PropertyControl(HOSTNAME, getParentForm()); 
		fHostname.enableTextControl(HOSTNAME);
		add(fHostname);

		// Add the port number field
		fPort = new PropertyControl(PORT, getParentForm()); 
		// The port field is checked by PortVerifier rather than a plain integer verifier.
		fPort.enableIntControl(PORT, new PropertyControl.PortVerifier(PORT));
		add(fPort);

		// Add the logging enabled checkbox
		fLogging = new PropertyControl(LOGGING, getParentForm()); 
		fLogging.enableButtonControl(LOGGING);
		add(fLogging);

		// Add the connection timeout field
		fTimeout = new PropertyControl(TIMEOUT, getParentForm()); 
		// The timeout verifier is given BigInteger.ONE and null as its bounds, which keeps the
		// timeout at one or more.
		fTimeout.enableIntControl(TIMEOUT, new PropertyControl.IntegerVerifier(TIMEOUT,BigInteger.ONE,null));
		add(fTimeout);
	}
	
	@Override
	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException 
	{
		// Both connection type attributes are always overwritten, so applying this control makes
		// the configuration a TCF TCP/IP connection whatever type it had before.
		super.performApply(host, lc);
		
		// Set the connection type and its preference panel
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "com.elnerix.cdt.debug.cw.core.settings.TCF.TCPIP");
		lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", ConnectionTypeTcf.TCF_TCPIP_CONNECTION_PREF_PANEL_NAME);
		
		
		// Apply data from the panel to the launch configuration.
		// We use the value from the standard TCF TCPIP data set without namespacing.
		lc.setAttribute(TCFTcpIpConnectionData.Ip, (String) RsePropertyDefinition.getPropertyValue(host, HOSTNAME));
		// Hostname and port use the plain TCFTcpIpConnectionData keys, shared with the standard
		// TCF TCP/IP data set. Logging and timeout use keys built by SPN_TCF_TCPIP. Unboxing the
		// logging and timeout values throws NullPointerException if either value is null.
		lc.setAttribute(TCFTcpIpConnectionData.Port, (Integer) RsePropertyDefinition.getPropertyValue(host, PORT));
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("logging"), 
						((Boolean) RsePropertyDefinition.getPropertyValue(host, LOGGING)).booleanValue());
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("connectTimeout"),
						((Integer) RsePropertyDefinition.getPropertyValue(host, TIMEOUT)).intValue());
	}

	
	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host)
			throws CoreException 
	{
		super.reverseApply(lc, host);
		
		// update property sets from the values stored in the launch configuration attributes
		RsePropertyDefinition.setPropertyValue(host, HOSTNAME, getHostname(lc));
		RsePropertyDefinition.setPropertyValue(host, PORT, getPort(lc));
		RsePropertyDefinition.setPropertyValue(host, LOGGING, getLogging(lc));
		RsePropertyDefinition.setPropertyValue(host, TIMEOUT, getTimeout(lc));
	}
	
	
	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			IPropertySetContainer templatePsc)
	{
		super.updateFromTemplate(hostPsc, templatePsc);

		// update the target property set from the template property set
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, HOSTNAME,  templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, PORT,  templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LOGGING, templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, TIMEOUT, templatePsc);
	}

	/**
	 * Identity dispatch on the static definitions. Each cast is correct only while the getter's
	 * return type matches the definition's type parameter. Any other definition is passed to the
	 * superclass.
	 */
	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException 
	{
		if(propertyDefinition == HOSTNAME)
		{
			return (T) getHostname(lc);
		}
		if(propertyDefinition == PORT)
		{
			return (T) getPort(lc);
		}
		if(propertyDefinition == LOGGING)
		{
			return (T) getLogging(lc);
		}
		if(propertyDefinition == TIMEOUT)
		{
			return (T) getTimeout(lc);
		}
		return super.getLaunchConfigValue(lc, propertyDefinition, node);
	}
	
	/**
	 * These defaults must stay equal to the property definitions' defaults, so that an empty
	 * configuration reads back the same values the form shows.
	 */
	private String getHostname(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(TCFTcpIpConnectionData.Ip, "127.0.0.1");
	}
	private Integer getPort(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(TCFTcpIpConnectionData.Port, 1534);
	}
	private Boolean  getLogging(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("logging"), false);
	}
	private Integer getTimeout(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("connectTimeout"), 30);
	}
}
