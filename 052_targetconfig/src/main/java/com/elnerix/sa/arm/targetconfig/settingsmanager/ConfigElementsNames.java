package com.elnerix.sa.arm.targetconfig.settingsmanager;

/**
 * Defines the common names used by all other classes to preserve consistency of
 * the whole ARM project.
 */
public class ConfigElementsNames {

	// Services names
	/** Generic configuration block - services */
	public static final String GENERAL_CONFIG_CB_NAME = "General config"; //$NLS-1$

	/** Generic configuration attribute - services */
	public static final String LAUNCH_CONFIG_ATTR_NAME = "Launch config name"; //$NLS-1$

	/** Generic configuration attribute - services */
	public static final String CONFIG_PATH_ATTR_NAME = "Config path"; //$NLS-1$

	/** Apply target settings - services */
	public static final String APPLY_TARGET_SETTINGS = "Apply target settings"; //$NLS-1$

	/** Stop collecting trace action - services */
	public static final String STOP_COLLECTING_TRACE = "StopTrace"; //$NLS-1$

	/** Start collecting trace action - services */
	public static final String START_COLLECTING_TRACE = "StartTrace"; //$NLS-1$

	/** ETM configuration block - services */
	public static final String ETM_CB_NAME = "ETM Config"; //$NLS-1$

	/** General ETM config block - services */
	public static final String ETM_CONTROL_CONFIG_CB_NAME = "General Config"; //$NLS-1$

	/** Port selection ETM attribute - services */
	public static final String PORT_SELECTION_ATTR_NAME = "Port selection"; //$NLS-1$

	/** Stall processor ETM attribute - services */
	public static final String STALL_PROCESSOR_ATTR_NAME = "Stall processor"; //$NLS-1$

	/** Report all branches ETM attribute - services */
	public static final String BRANCH_OUTPUT_ATTR_NAME = "Branch output"; //$NLS-1$

	/** ETM trigger configuration - services */
	public static final String ETM_TRIGGER_CONFIG_CB_NAME = "Trigger Control"; //$NLS-1$

	/** ETM Timestamp event control - services */
	public static final String ETM_TSTAMP_EVENT_CB_NAME = "Timestamp Event";

	/** ETM Trace Enable control - services */
	public static final String ETM_TRACE_ENABLE_CB_NAME = "Trace Enable";

	/** Start addresses comparator mask ETM attribute - services */
	public static final String START_ADDR_ATTR_NAME = "Start Addresses Comparators Mask"; //$NLS-1$

	/** Stop addresses comparator mask ETM attribute - services */
	public static final String STOP_ADDR_ATTR_NAME = "End Addresses Comparators Mask"; //$NLS-1$

	/** Trace start/stop enable attribute - services */
	public static final String TRACE_START_STOP_ENABLE_ATTR_NAME = "Trace start/stop enable"; //$NLS-1$

	// ETM Embedded ICE resource select configuration
	/** Embedded ICE resources control block */
	public static final String ETM_EMBEDDED_ICE_CONTROL_CB_NAME = "Embedded ICE control"; //$NLS-1$

	/** Embedded ICE start case mask */
	public static final String ETM_ICE_START_ATTR_NAME = "Start resource select mask"; //$NLS-1$

	/** Embedded ICE stop case mask */
	public static final String ETM_ICE_STOP_ATTR_NAME = "Stop resource select mask"; //$NLS-1$

	// FIFOFULL control
	/** Name of the FIFOFULL configuration block */
	public static final String ETM_FIFOFULL_CONTROL_CB_NAME = "FIFOFULL control"; //$NLS-1$

	/** FIFOFULL Level */
	public static final String FIFOFULL_LEVEL_ATTR_NAME = "FIFOFULL Level"; //$NLS-1$

	// ETM trigger resources
	/** Resource A configuration block */
	public static final String RESOURCE_A_CB_NAME = "Resource A"; //$NLS-1$

	/** Resource B configuration block */
	public static final String RESOURCE_B_CB_NAME = "Resource B"; //$NLS-1$

	/** Resource A/B type attribute - services */
	public static final String RESOURCE_TYPE_ATTR_NAME = "Resource type"; //$NLS-1$

	/** Resource A/B index attribute - services */
	public static final String RESOURCE_INDEX_ATTR_NAME = "Resource index"; //$NLS-1$

	/** Function attribute */
	public static final String FUNCTION_ATTR_NAME = "Function"; //$NLS-1$

	// PTM address range comparators configuration
	/** Single address comparator inclusion mask */
	public static final String INLUDE_SINGLE_ADDR_COMP_ATTR_NAME = "Include single address comparators"; //$NLS-1$

	/** Single address comparator exclusion mask */
	public static final String EXCLUDE_SINGLE_ADDR_COMP_ATTR_NAME = "Exclude single address comparators"; //$NLS-1$

	/** Address range comparator inclusion attribute */
	public static final String INCLUDE_ADDR_RANGE_COMP_ATTR_NAME = "Include address range comparators"; //$NLS-1$

	/** Address range comparator exclusion attribute */
	public static final String EXCLUDE_ADDR_RANGE_COMP_ATTR_NAME = "Exclude address range comparators"; //$NLS-1$

	/** Excluded only mode flag - single addr comp and address range comp */
	public static final String EXCLUDE_ONLY_MODE_ATTR_NAME = "Exclude only mode flag"; //$NLS-1$

	// ETM counter configuration
	/** Number of counters (all configurations) */
	public static final int NUM_ETM_COUNTERS = 4;

	/** Counter block (all configurations) */
	public static final String ETM_COUNTER_CB_NAME = "Counter"; //$NLS-1$

	/** Reload value attribute (all configurations) */
	public static final String COUNTER_RELOAD_VALUE_ATTR_NAME = "Counter reload value"; //$NLS-1$

	// ETB configuration
	/** ETB configuration block */
	public static final String ETB_CB_NAME = "ETB Config"; //$NLS-1$

	/** Trace capture enable attribute - services */
	public static final String TRACE_CAPTURE_ENABLE_ATTR_NAME = "Trace Capture Enable"; //$NLS-1$

	/** Trigger counter reload register attribute - services */
	public static final String TRIGGER_COUNTER_REG_ATTR_NAME = "Trigger counter register"; //$NLS-1$

	/** Enable formatting attribute - services */
	public static final String ETB_FORMATTING_ATTR_NAME = "Enable formatting"; //$NLS-1$

	/** Continuous Formatting attribute - services */
	public static final String ETB_CONTINUOUS_FORMATTING_ATTR_NAME = "Continuous formatting"; //$NLS-1$

	/** Generate flush using FLUSHIN attribute - services */
	public static final String ETB_GENERATE_FLUSH_USING_FLUSHIN_ATTR_NAME = "Generate flush using FLUSHIN"; //$NLS-1$

	/** Generate flush using Trigger event attribute - services */
	public static final String ETB_GENERATE_FLUSH_USING_TRIGGER_EV_ATTR_NAME = "Generate flush using Trigger event"; //$NLS-1$

	/** Generate flush manually attribute - services */
	public static final String ETB_GENERATE_FLUSH_MANUALLY_ATTR_NAME = "Generate flush manually"; //$NLS-1$

	/** Indicate trigger on TRIGIN flag attribute - services */
	public static final String ETB_INDICATE_TRIGGER_ON_TRIGIN_ATTR_NAME = "Indicate trigger on TRIGIN"; //$NLS-1$

	/** Indicate trigger on trigger event flag attribute - services */
	public static final String ETB_INDICATE_TRIGGER_ON_TRIGER_EVENT_ATTR_NAME = "Indicate trigger on trigger event"; //$NLS-1$

	/** Indicate trigger on flush completion flag attribute - services */
	public static final String ETB_INDICATE_TRIGGER_ON_FLUSH_COMPLETION_ATTR_NAME = "Indicate trigger on flush completion"; //$NLS-1$

	/** Stop on flush completion flag attribute - services */
	public static final String ETB_STOP_ON_FLUSH_COMPLETION_ATTR_NAME = "Stop on flush completion"; //$NLS-1$

	/** Stop on Trigger Event flag attribute - services */
	public static final String ETB_STOP_ON_TRIGGER_EVENT_ATTR_NAME = "Stop on trigger event"; //$NLS-1$

	/** ETB almost full interrupt enable flag - services */
	public static final String ETB_ALMOST_FULL_ATTR_NAME = "Enable ETB almost full"; //$NLS-1$

	/** ETB counter reload value */
	public static final String ETB_COUNTER_RELOAD_ATTR_NAME = "ETB counter reload value"; //$NLS-1$

	// ITM configuration
	/** ITM configuration block */
	public static final String ITM_CB_NAME = "ITM Config"; //$NLS-1$

	/** ITM trace enable mask */
	public static final String ITM_TRACE_ENABLE_MASK_ATTR_NAME = "Trace enable mask";

	/** ITM Enable. */
	public static final String ITM_ENABLE_ATTR_NAME = "ITM Enable";

	/** ITM sync packages */
	public static final String ITM_SYNC_PACKAGES_ATTR_NAME = "Sync packages"; //$NLS-1$

	/** ITM timestamp prescaler */
	public static final String ITM_TIMESTAMP_PRESCALER_ATTR_NAME = "Timestamp prescaler"; //$NLS-1$

	/**
	 * Enable packet emission from the DWT. This bit can be used to disable
	 * emitting trace information from the DWT. There does not have to be any
	 * tracing active to enable this bit.
	 */
	public static final String ITM_ENABLE_DWT_PACKETS = "Enable packet emission from DTW"; //$NLS-1$

	/**
	 * Global timestamp frequency attribute of the ITM configuration section. Every name in this
	 * class is used verbatim in a lookup path (block name, ':' and attribute name, as
	 * EnableFunctionSetting builds them). Editing the text changes which stored value is read or
	 * written.
	 */
	public static final String ITM_GLOBAL_TSTAMP_FREQ = "Global timestamp frequency";

	// DWT configuration
	/** DWT configuration block */
	public static final String DWT_CB_NAME = "DWT Config"; //$NLS-1$

	/** Enable cycle count attribute - services */
	public static final String DWT_EN_CYCLE_COUNT_ATTR_NAME = "Enable cycle count"; //$NLS-1$

	/** POSTPRESET reload value */
	public static final String DWT_POSTPRESET_RELOAD_ATTR_NAME = "POSTPRESET reload value"; //$NLS-1$

	/** POSTCNT reload value */
	public static final String DWT_POSTCNT_RELOAD_ATTR_NAME = "POSTCNT reload value"; //$NLS-1$

	/** CYCCNT value */
	public static final String DWT_CYCCNT_ATTR_NAME = "CYCCNT value"; //$NLS-1$

	/** Cycle count select attribute - services */
	public static final String DWT_CYCLE_COUNT_SELECT_ATTR_NAME = "Cycle tap select"; //$NLS-1$

	/**
	 * Sync packet rate attribute of the DWT configuration block. It is kept in the same block as
	 * the cycle count and POSTCNT attributes above.
	 */
	public static final String DWT_SYNC_PACKET_RATE_ATTR_NAME = "Sync packet rate";

	/**
	 * PC sample enable flag of the DWT block. Each enable name from here down is its own
	 * attribute, so each flag is stored and changed independently of the others.
	 */
	public static final String DWT_PC_SAMPLE_EN_ATTR_NAME = "PC sample enable";

	/**
	 * Cycle event enable flag. Its text differs from DWT_EN_CYCLE_COUNT_ATTR_NAME, so the two
	 * address separate attributes and setting one leaves the other unchanged.
	 */
	public static final String DWT_CYCLE_EV_EN_ATTR_NAME = "Cycle event enable";

	public static final String DWT_EXCEPTION_TRACE_EN_ATTR_NAME = "Exception trace enable";

	/**
	 * The event enable names from CPI count through folded instruction count form one group of
	 * per-event flags. A further event needs a new, distinct name here; reusing an existing text
	 * would address that event's attribute instead.
	 */
	public static final String DWT_CPI_COUNT_EV_EN_ATTR_NAME = "CPI count event enable";

	public static final String DWT_EXCEPTION_OVERHEAD_EV_ENABLE_ATTR_NAME = "Exception overhead event enable";

	public static final String DWT_SLEEP_COUNT_EV_EN_ATTR_NAME = "Sleep count event enable";

	public static final String DWT_LSU_COUNT_EV_EN_ATTR_NAME = "LSU count event enable";

	/**
	 * Last DWT block attribute; the names below are shared by more than one configuration section.
	 */
	public static final String DWT_FOLDED_INSTR_COUNT_EV_EN_ATTR_NAME = "Folded instruction count event enable";

	/** Include/exclude flag */
	public static final String INCLUDE_EXCLUDE_FLAG_ATTR_NAME = "Include/exclude flag"; //$NLS-1$

	/** Trace ID attribute */
	public static final String TRACE_ID_ATTR_NAME = "Trace ID"; //$NLS-1$

	/** Enable timestamps attribute */
	public static final String TIMESTAMP_ATTR_NAME = "Enable timestamps"; //$NLS-1$

	/** No timestamps flag */
	public static final String NO_TIMESTAMP_ATTR_NAME = "No timestamps"; //$NLS-1$

	/** Local timestamps flag */
	public static final String LOCAL_TIMESTAMP_ATTR_NAME = "Local timestamps"; //$NLS-1$

	/** Global timestamps flag */
	public static final String GLOBAL_TIMESTAMP_ATTR_NAME = "Global timestamps"; //$NLS-1$

	// DWT Comparators - services
	/** Number of data watchpoints */
	public static final int NUM_DWT_COMPARATORS = 4;

	/** Data watchpoint comparator block (all configurations) */
	public static final String DWT_COMPARATOR_CB_NAME = "Comparator"; //$NLS-1$

	/** Value attribute (all configurations) */
	public static final String DWT_COMPARATOR_VALUE_ATTR_NAME = "Value"; //$NLS-1$

	/** Mask attribute (all configurations) */
	public static final String DWT_COMPARATOR_MASK_ATTR_NAME = "Mask"; //$NLS-1$

	/** Function attribute (all configurations) */
	public static final String DWT_COMPARATOR_FUNCTION_ATTR_NAME = "Function"; //$NLS-1$

	/**
	 * Match data size attribute of the DWT comparator block, beside Value, Mask and Function. The
	 * text of a name is not unique across this class. DWT_COMPARATOR_FUNCTION_ATTR_NAME and
	 * FUNCTION_ATTR_NAME are both "Function", and "General config" and "Enable ETB almost full"
	 * each appear twice. Only the block path a name is joined to tells these apart.
	 */
	public static final String DWT_COMPARATOR_MATCH_DATA_SIZE_ATTR_NAME = "Match Data Size"; //$NLS-1$

	// Decoder
	/** Name of the common settings block (decoder and to be created logger) */
	public static final String DECODER_COMMON_CB_NAME = "Common"; //$NLS-1$

	/** Target image attribute (decoder common settings) */
	public static final String DECODER_TARGET_IMAGE_ATTR_NAME = "Target Image"; //$NLS-1$

	/** ITM configuration block */
	public static final String DECODER_ITM_BLOCK_NAME = "ITM"; //$NLS-1$

	/** Timestamp Prescaler attribute */
	public static final String DECODER_ITM_TSP_NAME = "Timestamp Prescaler"; //$NLS-1$

	/** Trace mode attribute */
	public static final String DECODER_ETB_FULL_ATTR_NAME = "Trace Mode"; //$NLS-1$

	// Low Power mode flag
	/** Name of low power attribute */
	public static final String LOW_POWER_ATTR_NAME = "Low power mode"; //$NLS-1$

	// Probe
	/** General configuration block in target information probe service */
	public static final String PROBE_GENERAL_CONFIG_CB_NAME = "General config"; //$NLS-1$

	/** Target information block in target information probe service */
	public static final String PROBE_TARGET_INFO_CB_NAME = "Target information"; //$NLS-1$

	/** ETB almost full interrupt enable flag in target information probe service */
	public static final String PROBE_ETB_FULL_ATTR_NAME = "Enable ETB almost full"; //$NLS-1$

}
