/*
 * Declares the TCF debug connection properties on top of the inherited bareboard ones. Each is an
 * RsePropertyDefinition built from a label and tip resource, the shared TCF property set name, a
 * key string and a default whose type matches the type argument.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * RSE connection properties for TCF debug connections
 * 
 */
public interface IConnectionTypeTcf extends IConnectionTypeBareboard {
	/**
	 * All eight definitions below pass this name, so changing it moves every one of them to a
	 * different property set.
	 */
	static final String PROPERTY_SET_NAME_TCF = "cw.dbg.ct.tcf"; //$NON-NLS-1$

	/**
	 * The default is the loopback address, so an unset host points at the local machine.
	 */
	static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(
			RseResources.TCF_HOSTNAME_LABEL, RseResources.TCF_HOSTNAME_TIP,
			PROPERTY_SET_NAME_TCF, "TcfIpAddress", "127.0.0.1");

	static final RsePropertyDefinition<Integer> PORT = new RsePropertyDefinition<Integer>(
			RseResources.TCF_PORT_LABEL, RseResources.TCF_PORT_TIP,
			PROPERTY_SET_NAME_TCF, "TcfIpPort", 1534);

	static final RsePropertyDefinition<Boolean> LOGGING = new RsePropertyDefinition<Boolean>(
			RseResources.TCF_LOGGING_LABEL, RseResources.TCF_LOGGING_TIP,
			PROPERTY_SET_NAME_TCF, "TcfEnableLogging", false);

	static final RsePropertyDefinition<Integer> TIMEOUT = new RsePropertyDefinition<Integer>(
			RseResources.TCF_TIMEOUT_LABEL, RseResources.TCF_TIMEOUT_TIP,
			PROPERTY_SET_NAME_TCF, "TcfConnectionTimeout", 30);

	static final RsePropertyDefinition<Boolean> LAUNCH_AGENT = new RsePropertyDefinition<Boolean>(
			RseResources.TCF_LAUNCH_AGENT_LABEL,
			RseResources.TCF_LAUNCH_AGENT_TIP, PROPERTY_SET_NAME_TCF,
			"agentLaunch", false);

	/**
	 * The default is the bare name "cdde" with no directory part.
	 */
	static final RsePropertyDefinition<String> LAUNCH_AGENT_PATH = new RsePropertyDefinition<String>(
			RseResources.TCF_LAUNCH_AGENT_PATH_LABEL,
			RseResources.TCF_LAUNCH_AGENT_PATH_TIP, PROPERTY_SET_NAME_TCF,
			"agentExecutablePath", "cdde");

	static final RsePropertyDefinition<String> LAUNCH_AGENT_ARGUMENTS = new RsePropertyDefinition<String>(
			RseResources.TCF_LAUNCH_AGENT_ARGUMENTS_LABEL,
			RseResources.TCF_LAUNCH_AGENT_ARGUMENTS_TIP, PROPERTY_SET_NAME_TCF,
			"agentArguments", "");

	/**
	 * This is the fourth property keyed with the agent prefix, and like LAUNCH_AGENT it defaults
	 * to false.
	 */
	static final RsePropertyDefinition<Boolean> LAUNCH_AGENT_REDIRECT_STDOUT = new RsePropertyDefinition<Boolean>(
			RseResources.TCF_LAUNCH_AGENT_REDIRECT_STDOUT_LABEL,
			RseResources.TCF_LAUNCH_AGENT_REDIRECT_STDOUT_TIP,
			PROPERTY_SET_NAME_TCF, "agentRedirectStdout", false);

}
