/*
 * Defines the fixed string keys under which the target configuration's trace settings are written
 * to and read back from an Eclipse launch configuration, grouped into ETM, ITM, ETB and DWT blocks
 * plus one low-power flag. Each field is a compile-time constant, so classes that use it keep
 * their own copy of the literal and must be recompiled when a value changes. The string itself,
 * not the Java field name, is what the launch configuration stores, so editing a value leaves
 * earlier saved configurations falling back to the default passed to getAttribute. Every key
 * shares the com.elnerix.sa.arm.targetconfig prefix, and all values are distinct.
 */
package com.elnerix.sa.arm.targetconfig.utils;

/**
 * This class defines the names of all the launch configuration attributes.<br>
 * These names are used as keys to enter and retrieve values when launch configurations are created, loaded, or updated.
 * 
 *
 */
public class LaunchConfigAttrNames 
{
     // ************************** ETM attributes **************************
    // ************************** Global ETM attributes     ********************************************
    public final static String ETM_ENABLE_LAUNCH_ATTR = "com.elnerix.sa.arm.targetconfig.ENABLE_ETM_TRACING";
    
    //Global settings
    public final static String ETM_STALL_PROC_LAUNCH_ATTR              = "com.elnerix.sa.arm.targetconfig.ETM_STALL_PROC";
    /**
     * The global ETM settings use the ETM_<setting> pattern in their stored text, while the enable
     * switch above uses ENABLE_ETM_TRACING, so a text search for saved ETM keys has to allow for
     * both shapes.
     */
    public final static String ETM_BRANCH_OUTPUT_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ETM_BRANCH_OUTPUT";
    public final static String ETM_ENABLE_TIMESTAMPS_LAUNCH_ATTR       = "com.elnerix.sa.arm.targetconfig.ETM_ENABLE_TIMESTAMPS";
    public final static String ETM_COUNTER_RELOAD_VALUE_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.ETM_COUNTER_RELOAD_VALUE";
    public final static String ETM_FIFOFULL_LEVEL_LAUNCH_ATTR          = "com.elnerix.sa.arm.targetconfig.ETM_FIFOFULL_LEVEL";
    
    // Trigger, trace enable and timestamp settings
    public final static String ETM_TRIGGER_RES_A_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_RES_A";
    /**
     * The trigger, trace start/stop and timestamp groups each use five keys in the same order:
     * resource A, index A, resource B, index B, then a function. This keeps the three groups
     * parallel.
     */
    public final static String ETM_TRIGGER_INDEX_A_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_INDEX_A";
    public final static String ETM_TRIGGER_RES_B_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_RES_B";
    public final static String ETM_TRIGGER_INDEX_B_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_INDEX_B";
    public final static String ETM_TRIGGER_FUNCTION_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.ETM_TRIGGER_FUNCTION";
    
    /**
     * This switch keeps TRACE_START_STOP in its stored text, while the five keys after it shorten
     * it to TR_START_STOP.
     */
    public final static String ETM_TRACE_START_STOP_ENABLE_LAUNCH_ATTR = "com.elnerix.sa.arm.targetconfig.ETM_TRACE_START_STOP_ENABLE";
    /**
     * The field names say TRACE_ENABLE but the stored keys say TR_START_STOP. Only the stored text
     * has to stay unchanged for existing configurations to load.
     */
    public final static String ETM_TRACE_ENABLE_RES_A_LAUNCH_ATTR      = "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_RES_A";
    public final static String ETM_TRACE_ENABLE_INDEX_A_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_INDEX_A";
    public final static String ETM_TRACE_ENABLE_RES_B_LAUNCH_ATTR      = "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_RES_B";
    public final static String ETM_TRACE_ENABLE_INDEX_B_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_INDEX_B";
    public final static String ETM_TRACE_ENABLE_FUNCTION_LAUNCH_ATTR   = "com.elnerix.sa.arm.targetconfig.ETM_TR_START_STOP_FUNCTION";
    
    public final static String ETM_TSTAMP_RES_A_LAUNCH_ATTR            = "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_RES_A";
    /**
     * The field name contains TRIGGER_INDEX_A, yet the stored key is ETM_TSTAMP_INDEX_A, matching
     * the B key below. Go by the value when looking for saved data.
     */
    public final static String ETM_TSTAMP_TRIGGER_INDEX_A_LAUNCH_ATTR  = "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_INDEX_A";
    public final static String ETM_TSTAMP_RES_B_LAUNCH_ATTR            = "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_RES_B";
    public final static String ETM_TSTAMP_INDEX_B_LAUNCH_ATTR          = "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_INDEX_B";
    public final static String ETM_TSTAMP_FUNCTION_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.ETM_TSTAMP_FUNCTION";
    /**
     * The two ICE mask keys come after the timestamp function but are not part of the A/B/function
     * pattern above.
     */
    public final static String ETM_ICE_START_MASK_LAUNCH_ATTR          = "com.elnerix.sa.arm.targetconfig.ETM_ICE_START_MASK";
    public final static String ETM_ICE_STOP_MASK_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ETM_ICE_STOP_MASK";
    
    // ************************** ITM attributes **************************
    public final static String ITM_ENABLE_LAUNCH_ATTR                   = "com.elnerix.sa.arm.targetconfig.ENABLE_ITM_TRACING";
    /**
     * No, local and global timestamps are three separate keys rather than one key holding a
     * choice. Nothing in this class ties the three together.
     */
    public final static String ITM_NO_TIMESTAMPS_LAUNCH_ATTR            = "com.elnerix.sa.arm.targetconfig.NO_ITM_TIMESTAMPS";
    public final static String ITM_LOCAL_TIMESTAMPS_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.LOCAL_ITM_TIMESTAMPS";
    public final static String ITM_GLOBAL_TIMESTAMPS_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.GLOBAL_ITM_TIMESTAMPS";
    public final static String ITM_SYNC_PACKAGES_LAUNCH_ATTR            = "com.elnerix.sa.arm.targetconfig.ITM_SYNC_PACKAGES";
    public final static String ITM_TS_PRESCALER_LAUNCH_ATTR             = "com.elnerix.sa.arm.targetconfig.ITM_TS_PRESCALER";
    public final static String ITM_GLOBAL_TS_FREQ_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ITM_GLOBAL_TS_FREQ";
    /**
     * The two mask keys follow the ITM_<setting> pattern, whereas the enable and timestamp keys
     * above put a leading word such as ENABLE, NO or LOCAL before ITM.
     */
    public final static String ITM_TRACE_ENABLE_MASK_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.ITM_TRACE_ENABLE_MASK";
    public final static String ITM_TRIGGER_ENABLE_MASK_LAUNCH_ATTR      = "com.elnerix.sa.arm.targetconfig.ITM_TRIGGER_ENABLE_MASK";
    
    // ************************** ETB attributes **************************
    public final static String ETB_ENABLE_LAUNCH_ATTR                   = "com.elnerix.sa.arm.targetconfig.ENABLE_ETB_TRACE_CAPTURE";
    /**
     * ETB capture options are saved under the same com.elnerix.sa.arm.targetconfig prefix as the
     * ETM and ITM settings.
     */
    public final static String ETB_ENABLE_ALMOST_FULL_MODE_LAUNCH_ATTR  = "com.elnerix.sa.arm.targetconfig.ENABLE_ETB_ALMOST_FULL_MODE";
    /**
     * From here the ETB keys use the ETB_<setting> pattern, unlike the two keys before them, whose
     * stored text begins with ENABLE.
     */
    public final static String ETB_COUNTER_RELOAD_VALUE_LAUNCH_ATTR     = "com.elnerix.sa.arm.targetconfig.ETB_COUNTER_RELOAD_VALUE";
    public final static String ETB_ENABLE_FORMATTING_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.ETB_ENABLE_FORMATTING";
    public final static String ETB_CONTINUOUS_FORMATTING_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.ETB_CONTINUOUS_FORMATTING";
    public final static String ETB_STOP_ON_FLUSH_COMPLETION_LAUNCH_ATTR = "com.elnerix.sa.arm.targetconfig.ETB_STOP_ON_FLUSH_COMPLETION";
    public final static String ETB_STOP_ON_TRIGGER_EVENT_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.ETB_STOP_ON_TRIGGER_EVENT";
    public final static String ETB_TRIGGER_COUNTER_LAUNCH_ATTR          = "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_COUNTER";
    public final static String ETB_TRIGGER_ON_TRIGIN_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_ON_TRIGIN";
    public final static String ETB_TRIGGER_ON_TRIGEV_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_ON_TRIGEV";
    /**
     * The field name says TRIGGER_ON_FLUSH_COMPLETION, but the stored key drops ON and reads
     * ETB_TRIGGER_FLUSH_COMPLETION.
     */
    public final static String ETB_TRIGGER_ON_FLUSH_COMPLETION_LAUNCH_ATTR = "com.elnerix.sa.arm.targetconfig.ETB_TRIGGER_FLUSH_COMPLETION";
    public final static String ETB_FLUSH_USING_FLUSHIN_LAUNCH_ATTR      = "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_USING_FLUSHIN";
    public final static String ETB_FLUSH_USING_TRIGEV_LAUNCH_ATTR       = "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_USING_TRIGEV";
    public final static String ETB_FLUSH_MANUALLY_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.ETB_FLUSH_MANUALLY";
    
    
    // ************************** DWT attributes **************************
    public final static String DWT_ENABLE_LAUNCH_ATTR                   = "com.elnerix.sa.arm.targetconfig.ENABLE_DWT_TRACING";
    /**
     * Stored as ENABLE_DWT_CYCLE_COUNTER, which is a different key from DWT_EN_CYCLE_COUNT further
     * down. The two values are saved and loaded independently even though their names are close.
     */
    public final static String DWT_ENABLE_CYCLE_COUNTER_LAUNCH_ATTR     = "com.elnerix.sa.arm.targetconfig.ENABLE_DWT_CYCLE_COUNTER";
    
    // Global settings
    public final static String DWT_COUNTER_VALUE_LAUNCH_ATTR            = "com.elnerix.sa.arm.targetconfig.DWT_COUNTER_VALUE";
    public final static String DWT_EXT_COUNTER_RELOAD_VALUE_LAUNCH_ATTR = "com.elnerix.sa.arm.targetconfig.DWT_EXT_COUNTER_RELOAD_VALUE";
    public final static String DWT_CYCLE_COUNTER_TAP_LAUNCH_ATTR        = "com.elnerix.sa.arm.targetconfig.DWT_CYCLE_COUNTER_TAP";
    public final static String DWT_SYNC_PACKET_RATE_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.DWT_SYNC_PACKET_RATE";
    public final static String DWT_ENABLE_PC_SAMPLE_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_PC_SAMPLE";
    /**
     * The field name is spelled EXEPTION while the stored key reads DWT_EN_EXCEPTION_TRACE. Code
     * must refer to the field by the name as written.
     */
    public final static String DWT_ENABLE_EXEPTION_TRACE_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.DWT_EN_EXCEPTION_TRACE";
    /**
     * These keys and the cycle-count key shorten ENABLE to EN in their stored text, whereas the
     * exception overhead, sleep and folded instruction keys spell ENABLE out in full.
     */
    public final static String DWT_ENABLE_CPI_COUNT_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.DWT_EN_CPI_COUNT";
    public final static String DWT_ENABLE_LSU_COUNT_LAUNCH_ATTR         = "com.elnerix.sa.arm.targetconfig.DWT_EN_LSU_COUNT";
    public final static String DWT_ENABLE_CYCLE_COUNT_LAUNCH_ATTR       = "com.elnerix.sa.arm.targetconfig.DWT_EN_CYCLE_COUNT";
    public final static String DWT_ENABLE_EXCEPTION_OVERHEAD_LAUNCH_ATTR= "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_EXCEPTION_OVERHEAD";
    public final static String DWT_ENABLE_SLEEP_COUNT_LAUNCH_ATTR       = "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_SLEEP_COUNT";
    public final static String DWT_ENABLE_FOLDED_INSTRUCTIONS_LAUNCH_ATTR= "com.elnerix.sa.arm.targetconfig.DWT_ENABLE_FOLDED_INSTRUCTIONS";
    
    /*
     *  DWT comparators configuration parameters 
     */
    
    public final static String DWT_COMP_IDX_LAUNCH_ATTR                = "com.elnerix.sa.arm.targetconfig.DWT_COMP_IDX";
    /**
     * Each comparator key is a single fixed string with no index inside it. DWT_COMP_IDX is a
     * separate key alongside the value, mask, size and function keys.
     */
    public final static String DWT_COMP_VALUE_LAUNCH_ATTR              = "com.elnerix.sa.arm.targetconfig.DWT_COMP_VALUE";
    public final static String DWT_COMP_MASK_LAUNCH_ATTR               = "com.elnerix.sa.arm.targetconfig.DWT_COMP_MASK";
    public final static String DWT_COMP_MATCH_DATA_SIZE_LAUNCH_ATTR    = "com.elnerix.sa.arm.targetconfig.DWT_COMP_MATCH_DATA_SIZE";
    /**
     * The field name says FUNCTION, but the stored key is DWT_COMP_MATCH_EV.
     */
    public final static String DWT_COMP_FUNCTION_LAUNCH_ATTR           = "com.elnerix.sa.arm.targetconfig.DWT_COMP_MATCH_EV";
    
    /**
     * Its field name lacks the _LAUNCH_ATTR suffix used by every other field here, but its stored
     * key has the same prefix as all the others.
     */
    public final static String LOW_POWER_MODE_ENABLE_ATTR = "com.elnerix.sa.arm.targetconfig.LOW_POWER_MODE_ENABLE";
    
 
}
