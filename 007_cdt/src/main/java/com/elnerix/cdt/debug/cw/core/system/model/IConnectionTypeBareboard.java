/*
 * Defines the stored settings of a bareboard connection type as constants: customization key
 * strings, help ID strings, and typed RsePropertyDefinition objects. Each RsePropertyDefinition
 * here is built from an RseResources label and tip, the PROPERTY_SET_NAME_BAREBOARD set name, a
 * key string and a trailing value whose type matches the definition's type parameter. Interfaces
 * that extend this one, such as the CCS and Debug Agent types below, inherit all of these
 * constants. The one method maps a launch configuration to a system type ID and may fail with
 * CoreException.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Bareboard connection type.
 *
 */
public interface IConnectionTypeBareboard extends IConnectionType
{
	/**
	 * Set name passed to every RsePropertyDefinition in this interface, including the on-demand
	 * reset definitions.
	 */
	static final String PROPERTY_SET_NAME_BAREBOARD	= "cw.dbg.ct.bareboard"; //$NON-NLS-1$

	static final String PROPERTY_SET_NAME_BAREBOARD_ONDEMAND	= "cw.dbg.ct.bareboard.ondemand"; //$NON-NLS-1$

	/**
	 * Customization keys are plain strings, separate from the RsePropertyDefinition keys further
	 * down, though several IO model keys share the same literal text with a definition key.
	 */
	static final String CUSTOMIZATION_ENABLE_PALLADIUM 			= "enablePalladium"; //$NON-NLS-1$

	/**
	 * Reset customization keys cover system, per-processor and per-core reset; the only per-core
	 * stored definition below is ON_DEMAND_EXECUTE_CORE_RESET.
	 */
	static final String CUSTOMIZATION_ENABLE_RESET				= "enableReset"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_PER_PROCESSOR_RESET 	= "enablePerProcessorReset"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_PER_CORE_RESET 		= "enablePerCoreReset"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_RUN_OUT_OF_RESET 	= "enableRunOutOfReset"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_INIT_TARGET 		= "enableInitTarget"; //$NON-NLS-1$

	static final String CUSTOMIZATION_ENABLE_MEMORY_CONFIG		= "enableMemoryConfig"; //$NON-NLS-1$

	static final String CUSTOMIZATION_ENABLE_INIT_ON_ATTACH		= "enableInitOnAttach"; //$NON-NLS-1$

	/**
	 * CUSTOMIZATION_DEFAULT_IO_MODEL stands apart from the per-model keys that follow, where each
	 * CUSTOMIZATION_ENABLE_IO_MODEL_* key is followed by a HELPID_* string for the same model.
	 */
	static final String CUSTOMIZATION_DEFAULT_IO_MODEL			= "defaultIOModelConfig"; //$NON-NLS-1$
	/**
	 * The string value of each CUSTOMIZATION_ENABLE_IO_MODEL_* key equals the key of the matching
	 * IO_MODEL_* definition below, e.g. "noIOModelConfig" is used both here and by IO_MODEL_NONE.
	 */
	static final String CUSTOMIZATION_ENABLE_IO_MODEL_NONE		= "noIOModelConfig"; //$NON-NLS-1$
	/**
	 * The name ends in an underscore, unlike the other HELPID_ constants, so references must spell
	 * it exactly as written.
	 */
	static final String HELPID_IO_MODEL_NONE_			  = "noIOModelHelpID"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_IO_MODEL_JTAG_STOP_TRANSFER	= "enableStopTransferIOModelConfig"; //$NON-NLS-1$
	static final String HELPID_IO_MODEL_JTAG_STOP_TRANSFER		  = "enableStopTransferIOModelHelpID"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_IO_MODEL_JTAG_HSST	= "enableHSSTIOModelConfig"; //$NON-NLS-1$
	static final String HELPID_IO_MODEL_JTAG_HSST		  = "enableHSSTIOModelHelpID"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_IO_MODEL_SERIAL	= "enableSerialIOModelConfig"; //$NON-NLS-1$
	static final String HELPID_IO_MODEL_SERIAL		  = "enableSerialIOModelHelpID"; //$NON-NLS-1$
	static final String CUSTOMIZATION_ENABLE_IO_MODEL_NETWORK	= "enableNetworkIOModelConfig"; //$NON-NLS-1$
	static final String HELPID_IO_MODEL_NETWORK		  = "enableNetworkIOModelHelpID"; //$NON-NLS-1$
	
	static final String CUSTOMIZATION_ETHERNET_CONTROLLERS_CONFIG			= "ethControllersConfig"; //$NON-NLS-1$
	
	/**
	 * EXECUTE_RESET and EXECUTE_PROCESSOR_RESET use the keys "executeReset" and
	 * "executePerProcessorReset" and both start false.
	 */
	static final RsePropertyDefinition<Boolean> EXECUTE_RESET				= new RsePropertyDefinition<Boolean>(RseResources.INITIALIZATION_TAB_RESET_LABEL, RseResources.INITIALIZATION_TAB_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "executeReset", false);//$NON-NLS-1$	
	static final RsePropertyDefinition<Boolean> EXECUTE_PROCESSOR_RESET 	= new RsePropertyDefinition<Boolean>(RseResources.INITIALIZATION_TAB_PROCESSOR_RESET_LABEL, RseResources.INITIALIZATION_TAB_PROCESSOR_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "executePerProcessorReset", false);//$NON-NLS-1$
	
	// OnDemand commands
	static final RsePropertyDefinition<Boolean> ON_DEMAND_EXECUTE_RESET		= new RsePropertyDefinition<Boolean>(RseResources.ON_DEMAND_SYSTEM_RESET_LABEL, RseResources.ON_DEMAND_SYSTEM_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "executeReset", false);//$NON-NLS-1$
	/**
	 * ON_DEMAND_EXECUTE_RESET above and ON_DEMAND_EXECUTE_PROCESSOR_RESET here reuse the set name
	 * and keys of EXECUTE_RESET and EXECUTE_PROCESSOR_RESET; only their label and tip resources
	 * differ.
	 */
	static final RsePropertyDefinition<Boolean> ON_DEMAND_EXECUTE_PROCESSOR_RESET 	= new RsePropertyDefinition<Boolean>(RseResources.ON_DEMAND_PROCESSOR_RESET_LABEL, RseResources.ON_DEMAND_PROCESSOR_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "executePerProcessorReset", false);//$NON-NLS-1$
	/**
	 * The core-level reset exists only as an on-demand definition, with the key
	 * "executePerCoreReset".
	 */
	static final RsePropertyDefinition<Boolean> ON_DEMAND_EXECUTE_CORE_RESET 		= new RsePropertyDefinition<Boolean>(RseResources.ON_DEMAND_CORE_RESET_LABEL, RseResources.ON_DEMAND_CORE_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "executePerCoreReset", false);//$NON-NLS-1$

	static final RsePropertyDefinition<Boolean> RUN_OUT_OF_RESET			= new RsePropertyDefinition<Boolean>(RseResources.INITIALIZATION_TAB_RUN_OUT_OF_RESET_LABEL, RseResources.INITIALIZATION_TAB_RUN_OUT_OF_RESET_TIP, PROPERTY_SET_NAME_BAREBOARD, "runOutOfReset", false);//$NON-NLS-1$
	/**
	 * INIT_FILE_ENABLED and INIT_FILE share one label and tip pair; the flag uses key
	 * "useInitFile" and the path uses "initPath", which starts as an empty string.
	 */
	static final RsePropertyDefinition<Boolean> INIT_FILE_ENABLED			= new RsePropertyDefinition<Boolean>(RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_LABEL, RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_TIP, PROPERTY_SET_NAME_BAREBOARD, "useInitFile", false);//$NON-NLS-1$
	static final RsePropertyDefinition<String> INIT_FILE					= new RsePropertyDefinition<String>(RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_LABEL, RseResources.INITIALIZATION_TAB_INITIALIZE_TARGET_TIP, PROPERTY_SET_NAME_BAREBOARD, "initPath", "");//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Same pairing as the init file: the Boolean uses "useMemoryConfigFile" and the String path
	 * uses "memConfigPath", starting empty.
	 */
	static final RsePropertyDefinition<Boolean> MEMORY_CONFIG_FILE_ENABLED	= new RsePropertyDefinition<Boolean>(RseResources.SYSTEM_TAB_MEM_CONFIG_LABEL, RseResources.SYSTEM_TAB_MEM_CONFIG_TIP, PROPERTY_SET_NAME_BAREBOARD, "useMemoryConfigFile", false);//$NON-NLS-1$
	static final RsePropertyDefinition<String> MEMORY_CONFIG_FILE			= new RsePropertyDefinition<String>(RseResources.SYSTEM_TAB_MEM_CONFIG_LABEL, RseResources.SYSTEM_TAB_MEM_CONFIG_TIP, PROPERTY_SET_NAME_BAREBOARD, "memConfigPath", "");//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * The stored key is "targetIsPalladium", a different string from the customization key
	 * "enablePalladium" above.
	 */
	static final RsePropertyDefinition<Boolean> TARGET_IS_PALLADIUM 	= new RsePropertyDefinition<Boolean>(RseResources.CCS_PALLADIUM_SUPPORT_LABEL, RseResources.CCS_PALLADIUM_SUPPORT_TIP, PROPERTY_SET_NAME_BAREBOARD, "targetIsPalladium", false);//$NON-NLS-1$

	/**
	 * Of the five IO model flags only IO_MODEL_JTAG_STOP_TRANSFER starts true; IO_MODEL_NONE and
	 * the others start false.
	 */
	static final RsePropertyDefinition<Boolean> IO_MODEL_NONE 				= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_TAB_NO_IO_LABEL, RseResources.IOMODEL_TAB_NO_IO_TIP, PROPERTY_SET_NAME_BAREBOARD, "noIOModelConfig", false);//$NON-NLS-1$
	static final RsePropertyDefinition<Boolean> IO_MODEL_JTAG_STOP_TRANSFER= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_TAB_STOP_TRANSFER_LABEL, RseResources.IOMODEL_TAB_STOP_TRANSFER_TIP, PROPERTY_SET_NAME_BAREBOARD, "enableStopTransferIOModelConfig", true);//$NON-NLS-1$
	static final RsePropertyDefinition<Boolean> IO_MODEL_JTAG_HSST = new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_TAB_HSST_LABEL, RseResources.IOMODEL_TAB_HSST_TIP, PROPERTY_SET_NAME_BAREBOARD, "enableHSSTIOModelConfig", false);//$NON-NLS-1$
	static final RsePropertyDefinition<Boolean> IO_MODEL_SERIAL 			= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_TAB_SERIAL_LABEL, RseResources.IOMODEL_TAB_SERIAL_TIP, PROPERTY_SET_NAME_BAREBOARD, "enableSerialIOModelConfig", false);//$NON-NLS-1$
	static final RsePropertyDefinition<Boolean> IO_MODEL_NETWORK 			= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_TAB_NETWORK_LABEL, RseResources.IOMODEL_TAB_NETWORK_TIP, PROPERTY_SET_NAME_BAREBOARD, "enableNetworkIOModelConfig", false);//$NON-NLS-1$

	// IO Model - Network configuration
	static final RsePropertyDefinition<String> ETH_CONTROLLER				= new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_UEC_LABEL, RseResources.IOMODEL_NETWORK_UEC_TIP, PROPERTY_SET_NAME_BAREBOARD, "ethernetController", "Ethernet Controller 1");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * Optional network values come in pairs of a Boolean USE_* flag and the String value it names:
	 * USE_MAC_ADDRESS with MAC_ADDRESS, USE_GATEWAY with GATEWAY and USE_UDP_PORT with UDP_PORT,
	 * each flag starting false.
	 */
	static final RsePropertyDefinition<Boolean> USE_MAC_ADDRESS				   = new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_NETWORK_MAC_ADDRESS_LABEL, RseResources.IOMODEL_NETWORK_MAC_ADDRESS_TIP, PROPERTY_SET_NAME_BAREBOARD, "useNetworkMACAddress", false);//$NON-NLS-1$
	/**
	 * The default is six hyphen-separated groups of two asterisks, following the layout of a MAC
	 * address rather than holding one.
	 */
	static final RsePropertyDefinition<String> MAC_ADDRESS				   = new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_MAC_ADDRESS_LABEL, RseResources.IOMODEL_NETWORK_MAC_ADDRESS_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkMACAddress", "**-**-**-**-**-**");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> TARGET_ADDRESS				   = new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_TARGET_ADDRESS_LABEL, RseResources.IOMODEL_NETWORK_TARGET_ADDRESS_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkTargetAddress", "127.0.0.1");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> NET_MASK				= new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_NET_MASK_LABEL, RseResources.IOMODEL_NETWORK_NET_MASK_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkNetMask", "255.255.255.255");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<Boolean> USE_GATEWAY				= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_NETWORK_GATEWAY_LABEL, RseResources.IOMODEL_NETWORK_GATEWAY_TIP, PROPERTY_SET_NAME_BAREBOARD, "useNetworkGateway", false);//$NON-NLS-1$
	static final RsePropertyDefinition<String> GATEWAY					           = new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_GATEWAY_LABEL, RseResources.IOMODEL_NETWORK_GATEWAY_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkGateway", "127.0.0.1");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> DEBUGGER_ADDRESS			= new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_DBG_ADDRESS_LABEL, RseResources.IOMODEL_NETWORK_DBG_ADDRESS_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkDebuggerAddress", "127.0.0.1");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<Boolean> USE_UDP_PORT				= new RsePropertyDefinition<Boolean>(RseResources.IOMODEL_NETWORK_UDP_PORT_LABEL, RseResources.IOMODEL_NETWORK_UDP_PORT_TIP, PROPERTY_SET_NAME_BAREBOARD, "useNetworkUDPPort", false);//$NON-NLS-1$
	/**
	 * The UDP port is a String with default "1234", whereas the CCS port definitions use Integer.
	 */
	static final RsePropertyDefinition<String> UDP_PORT					= new RsePropertyDefinition<String>(RseResources.IOMODEL_NETWORK_UDP_PORT_LABEL, RseResources.IOMODEL_NETWORK_UDP_PORT_TIP, PROPERTY_SET_NAME_BAREBOARD, "networkUDPPort", "1234");//$NON-NLS-1$//$NON-NLS-2$
	
	/**
	 * Returns the corresponding CodeWarrior system type ID that should be used for reverse apply.
	 */
	String getFslSystemTypeForReverseApply( ILaunchConfiguration config ) throws CoreException;
}
