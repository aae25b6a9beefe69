package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for JTAG TAP.
 * 
 */
public interface IConnectionTypeJtagTap extends IConnectionTypeTap
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_TAP_JTAG = "cw.dbg.ct.tap.jtag"; //$NON-NLS-1$

	/** JTAG chain clock speed property */
	public static final RsePropertyDefinition<String> JTAG_CHAIN_KHZ = new RsePropertyDefinition<String>(RseResources.CCS_TAP_JTAG_CLOCK_SPEED_LABEL, RseResources.CCS_TAP_JTAG_CLOCK_SPEED_TIP, PROPERTY_SET_NAME_TAP_JTAG, "chainSpeedTCK", "1000"); //$NON-NLS-1$ //$NON-NLS-2$

	/** JTAG asynchronous multicore property (false for synchronous, true for asynchronous) */
	public static final RsePropertyDefinition<Boolean> ASYNC_MULTICORE = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_ASYNC_MULTICORE_LABEL, RseResources.CCS_TAP_ASYNC_MULTICORE_TIP, PROPERTY_SET_NAME_TAP_JTAG, "asyncMulticore", false); //$NON-NLS-1$

	/** JTAG disable fast download property (true disables fast download) */
	public static final RsePropertyDefinition<Boolean> DISABLE_FAST_DOWNLOAD = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_DISABLE_FAST_DOWNLOAD_LABEL, RseResources.CCS_TAP_DISABLE_FAST_DOWNLOAD_TIP, PROPERTY_SET_NAME_TAP_JTAG, "noFastDownload", false); //$NON-NLS-1$

	/** JTAG diags enabled property (false for disabled, true for enabled) */
	public static final RsePropertyDefinition<Boolean> ENABLE_JTAG_DIAGS = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_ENABLE_JTAG_DIAGS_LABEL, RseResources.CCS_TAP_ENABLE_JTAG_DIAGS_TIP, PROPERTY_SET_NAME_TAP_JTAG, "jtagTests", false); //$NON-NLS-1$

	/** TAP buffer enabled property (false for disabled, true for enabled) */
	public static final RsePropertyDefinition<Boolean> BUFFER_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_BUFFER_LABEL, RseResources.CCS_TAP_BUFFER_TIP, PROPERTY_SET_NAME_TAP_JTAG, "useMemBuffer", false); //$NON-NLS-1$

	/** TAP buffer address property (32-bit value of form 0xhhhhhhhh) */
	public static final RsePropertyDefinition<String> BUFFER = new RsePropertyDefinition<String>(RseResources.CCS_TAP_BUFFER_LABEL, RseResources.CCS_TAP_BUFFER_TIP, PROPERTY_SET_NAME_TAP_JTAG, "tapMemBuffer", "0x00000000"); //$NON-NLS-1$ //$NON-NLS-2$

	/** TAP dbgkey enabled property (false for disabled, true for enabled) */
	public static final RsePropertyDefinition<Boolean> SECURE_DBG_KEY_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_SECURE_DBG_KEY_LABEL, RseResources.CCS_TAP_SECURE_DBG_KEY_TIP, PROPERTY_SET_NAME_TAP_JTAG, "useSecureDbgKey", false); //$NON-NLS-1$

	/** TAP dbgkey property (64-bit value of form 0xhhhhhhhhhhhhhhhh) */
	public static final RsePropertyDefinition<String> SECURE_DBG_KEY = new RsePropertyDefinition<String>(RseResources.CCS_TAP_SECURE_DBG_KEY_LABEL, RseResources.CCS_TAP_SECURE_DBG_KEY_TIP, PROPERTY_SET_NAME_TAP_JTAG, "secureDbgKey", "0x0000000000000000"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Memory read delay property */
	public static final RsePropertyDefinition<Integer> MEM_READ_DELAY = new RsePropertyDefinition<Integer>(RseResources.CCS_TAP_MEMORY_READ_DELAY_LABEL, RseResources.CCS_TAP_MEMORY_READ_DELAY_TIP, PROPERTY_SET_NAME_TAP_JTAG, "memRdDelay", 0); //$NON-NLS-1$

	/** Memory write delay property */
	public static final RsePropertyDefinition<Integer> MEM_WRITE_DELAY = new RsePropertyDefinition<Integer>(RseResources.CCS_TAP_MEMORY_WRITE_DELAY_LABEL, RseResources.CCS_TAP_MEMORY_WRITE_DELAY_TIP, PROPERTY_SET_NAME_TAP_JTAG, "memWtDelay", 0); //$NON-NLS-1$

	/** Configuration file property: enable asynchronous multicore support */
	public static final String CUSTOMIZATION_ENABLE_ASYNC_MULTICORE = "customEnableAsyncMulticore"; //$NON-NLS-1$

	/** Configuration file property: enable JTAG diagnostics */
	public static final String CUSTOMIZATION_ENABLE_JTAG_DIAGS = "customEnableJtagDiags"; //$NON-NLS-1$

	/** Configuration file property: enable TAP buffer */
	public static final String CUSTOMIZATION_ENABLE_TAP_BUFFER = "customEnableTapBuffer"; //$NON-NLS-1$

	/** Configuration file property: enable secure debug key */
	public static final String CUSTOMIZATION_ENABLE_SECURE_DBG_KEY = "customEnableSecureDbgKey"; //$NON-NLS-1$

	/** Configuration file property: enable memory read/write delay */
	public static final String CUSTOMIZATION_ENABLE_MEM_DELAY = "customEnableMemDelay"; //$NON-NLS-1$

	/** Configuration file property: provide a default JTAG chain clock value */
	public static final String CUSTOMIZATION_DEFAULT_JTAG_CHAIN_KHZ = "provideJtagClockDefault"; //$NON-NLS-1$

	/** Configuration file property: max JTAG chain clock property */
	public static final String CUSTOMIZATION_JTAG_CHAIN_KHZ_MAX_VALUE = "JtagClockMaxValue"; //$NON-NLS-1$

	/** Configuration file property: max Palladium JTAG chain clock */
	public static final String CUSTOMIZATION_JTAG_CHAIN_KHZ_PALLADIUM_MAX_VALUE = "JtagClockPalladiumMaxValue"; //$NON-NLS-1$
}
