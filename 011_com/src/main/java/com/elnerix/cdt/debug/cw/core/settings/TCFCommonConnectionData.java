/*
 * Fills in defaults for six TCF connection settings on the panel of each configured wire.
 * setDefaults maps every wire, under EConnectionProtocol.TCF, to a panel name through
 * ConnectionTypeInfos. setDefaultAttrs joins that name with each setting name through SPN and
 * writes a default only when the resulting key is absent. Existing values are left alone, and a
 * CoreException is logged instead of thrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class TCFCommonConnectionData implements ISettingsData {
	public static final String TCF_CW_PROTOCOL_PLUGIN_NAME = "TCF Protocol Plugin";
	// data names and defaults
	public static final String EnableLogging = "logging";			
	public static final boolean EnableLoggingDefault = false;
	public static final String ConnectionTimeout = "connectTimeout";
	/**
	 * The timeout default of 30 is stored through the int setAttribute overload.
	 */
	public static final int ConnectionTimeoutDefault = 30;
	public static final String LaunchAgent = "launchAgent";	
	public static final boolean LaunchAgentDefault = false;
	public static final String AgentExecutablePath = "agentExecutablePath";
	/**
	 * The agent path and agent arguments are stored as strings. The path defaults to a non-empty
	 * value and the arguments to empty.
	 */
	public static final String AgentExecutablePathDefault = "cdde";	
	public static final String AgentArguments = "agentArguments";	
	public static final String AgentArgumentsDefault = "";	
	public static final String RedirectStdoutAgent = "redirectStdoutAgent";	
	public static final boolean RedirectStdoutAgentDefault = false;
	
	public static String SPN(String panelName, String cwPrefName) {
		return Utils.formShadowedPrefName(panelName, cwPrefName);
	}
	
	/**
	 * Kept by reference from the constructor. A null array makes setDefaults throw, and an empty
	 * one makes it write nothing.
	 */
	private EConnectionWire[] m_wires;
	
	public TCFCommonConnectionData(EConnectionWire[] wires) {
		m_wires = wires;
	}
	
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Example: with wires {TcpIp, Serial}, setDefaultAttrs runs twice and adds up to six keys
		// per panel name, twelve in all if the two names differ.
		for(int i=0; i<m_wires.length; i++) {
			BuiltInPhysicalConnectionType cinfo = ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.TCF, m_wires[i]);
			setDefaultAttrs(cinfo.getCwPanelName(), configuration);
		}
	}
	
	public static void setDefaultAttrs(String panelName, ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();
			
			// Each key is rebuilt by SPN for both the check and the write, so the two always
			// match.
			if(!attrs.containsKey(SPN(panelName, EnableLogging))) {
				configuration.setAttribute(SPN(panelName, EnableLogging), EnableLoggingDefault);
			}			
			if(!attrs.containsKey(SPN(panelName, ConnectionTimeout))) {
				configuration.setAttribute(SPN(panelName, ConnectionTimeout), ConnectionTimeoutDefault);
			}
			
			if(!attrs.containsKey(SPN(panelName, LaunchAgent))) {
				configuration.setAttribute(SPN(panelName, LaunchAgent), LaunchAgentDefault);
			}
			if(!attrs.containsKey(SPN(panelName, AgentExecutablePath))) {
				configuration.setAttribute(SPN(panelName, AgentExecutablePath), AgentExecutablePathDefault);
			}
			if(!attrs.containsKey(SPN(panelName, AgentArguments))) {
				configuration.setAttribute(SPN(panelName, AgentArguments), AgentArgumentsDefault);
			}
			if(!attrs.containsKey(SPN(panelName, RedirectStdoutAgent))) {
				configuration.setAttribute(SPN(panelName, RedirectStdoutAgent), RedirectStdoutAgentDefault);
			}
		}
		catch (CoreException exc) {
			// A failure stops this panel's remaining keys. setDefaults still continues with the
			// next wire, because the exception does not escape.
			CWExceptionLogger.log(exc);
		}
	}
}
