/*
 * Keeps editable copies of trace target settings in public fields and copies them to and from an
 * IsaConfiguration using attribute keys of the form "Section:Name". loadConfigFromEngine fills the
 * fields section by section (general, ETM, ITM, ETB, DWT). A caller then edits the fields, and
 * saveConfigToEngine writes them back in the same section order. Saving also writes the ETB almost
 * full flag into the probe configuration, and sets the decoder's trace mode and ITM timestamp
 * prescaler. The three configurations are given once at construction and shared by every load and
 * save step, and saving the DWT comparators needs a prior load to fill their array.
 */
package com.elnerix.sa.arm.targetconfig.settingsmanager;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;

import org.mozilla.interfaces.IsaConfiguration;

/**
 * Callers read and write the fields directly; the methods only copy values between the fields and
 * the engine attributes, with no range or width checks on the way.
 */
public class ArmUiTargetSettingsManager {
	
    /**
     * Source and destination of every section's load and save step in this class.
     */
    public IsaConfiguration m_TraceTargetConfig = null;
    /**
     * Receives only the ETB almost full flag on save; when null, saveProbeConfiguration returns
     * without writing.
     */
    public IsaConfiguration m_ProbeConfig = null;
    /**
     * Receives the trace mode and ITM prescaler on save; when null, saveDecoderConfiguration
     * returns without writing.
     */
    public IsaConfiguration m_DecoderConfig = null;
    
    // general config
	public String m_LaunchConfigName = "";	
	public String m_ProjectPath = ""; 
	// applyTargetSettings - indicates if target settings should be applied
	public boolean m_ApplyTargetSettings = false;       
	// saveRawTraceDataToFile - indicates if raw trace data should be saved to file
	public boolean m_SaveRawTraceDataToFile = true; 
	// monitorLowPowerWait - indicates if debug agent should monitor low power wait/standby status 
	public boolean m_MonitorLowPowerWait = false;
	
    // ETM general config
    // EtmTraceId - trace stream ID
    public short m_EtmTraceId = 0;
    public boolean m_EtmPortSelection = false;
    public boolean m_EtmStallProcessor = false;
    public boolean m_EtmBranchOutput = false;
    public boolean m_EtmEnableTimestamps = false;
    
    // set to true on save if at least one bit of the embedded ice start or stop mask (4 bit) is set
    public boolean m_EtmEnableStartStopLogic = false;
    // etm debug event selection section
    public EnableFunctionSetting m_TriggerControlEvent = new EnableFunctionSetting();
    /**
     * Loaded and saved under the "ETM Config:Trace Enable:" prefix, the same prefix that holds the
     * start/stop enable flag.
     */
    public EnableFunctionSetting m_TraceEnableEvent = new EnableFunctionSetting();
    public EnableFunctionSetting m_TimestampEvent = new EnableFunctionSetting();
    
    // embedded ice mask - specifies which embedded ice resources are programmed to generate start of trace: 4 bit
    public static final int ETM_ICE_START_MASK_SIZE = 4;
    /**
     * Only bits 0 to 3 turn m_EtmEnableStartStopLogic on.
     */
    public long m_EtmIceStartMask = 0x0;
    // embedded ice mask - specifies which embedded ice resources are programmed to generate stop of trace: 4 bit
    public static final int ETM_ICE_STOP_MASK_SIZE = 4;
    /**
     * Only the low four bits take part in the start/stop decision on save, and the whole value is
     * cast to int when written, so bits above 31 are dropped.
     */
    public long m_EtmIceStopMask = 0x0;
    
    // FIFOFULL section
    // FIFOFULL level value: 1B
    public int m_EtmFifofullLevel = 0x0;
    /**
     * Width in bits of the FIFOFULL level, so the level spans 0 to 255.
     */
    public static final int ETM_FIFOFULL_LEVEL_SIZE = 8;
    
     // Counter section
    // counter reload value: 2B
    public long m_EtmCounterReloadVal = 0x0;
    /**
     * Width in bits of the ETM counter reload value, so it spans 0 to 65535.
     */
    public static final int ETM_COUNTER_RELOAD_VAL_SIZE = 16;
    
    // ITM general config
    // ItmTraceId - trace stream ID
    public boolean m_ItmEnable = false;
    /**
     * Read on load only; save writes no ITM trace ID, so the engine keeps its own value.
     */
    public short m_ItmTraceId = 0x0;
    public boolean m_ItmNoTimestamps = false;
    public boolean m_ItmLocalTimestamps = false;
    public boolean m_ItmGlobalTimestamps = false;
    public boolean m_ItmSyncPackages = false;
    /**
     * Holds the UI string of an enum attribute as returned by getUiEnumAttrValue, and the same
     * string is written back with setEnumAttrValue.
     */
    public String m_ItmGlobalTstampFreq = "";
    /**
     * Load does not read this flag, so save writes the default true unless a caller changes the
     * field.
     */
    public boolean m_ItmEnablePacketsFromDwt = true;
    /**
     * The engine attribute written from this string is later read back in saveDecoderConfiguration
     * to look up the decoder's prescaler number.
     */
    public String m_ItmTsPrescaler = "";
    
    // stimulus ports section
    // Mask indicating which ports are enabled for instrumentation
    public static final int ITM_TRACE_ENABLE_MASK_SIZE = 32;
    /**
     * Held in a long, so a mask with bit 31 set stays positive; for example 0x80000000 is
     * 2147483648 rather than a negative int.
     */
    public long m_ItmTraceEnableMask = 0x0;
    
    // ETB configuration section
    public boolean m_EtbEnable = false;
    // trigger counter value loaded to ETB at the end of the trace
    public static final int ETB_TRIGGER_COUNTER_SIZE = 31;
    /**
     * A 31-bit counter, so values range from 0 to 0x7FFFFFFF.
     */
    public long m_EtbTriggerCounter = 0x0;
    // flag indicating that almost full level context counter is enabled
    public boolean m_EtbAlmostFull = false;
    // size of ETB almost full level context counter
    public static final int ETB_COUNTER_SIZE = 11;
    // ETB counter reload value
    public long m_EtbCounterReloadVal = 0x0;
    // Max value of ETB counter
    public static final long ETB_MAX_COUNTER_VAL = 2048L;
    // Default ETB counter reload value
    private static final long ETB_COUNTER_DEFAULT_RELOAD_VAL = 1600L;
    
    /**
     * The formatting, flush, trigger and stop flags each map one to one to an "ETB Config:"
     * boolean attribute, in the same order on load and save.
     */
    public boolean m_EtbEnableFormatting = false;
    public boolean m_EtbContinuousFormatting = false;
    public boolean m_EtbFlushUsingFlushin = false;
    public boolean m_EtbFlushUsingTrigEv = false;
    public boolean m_EtbFlushManually = false;
    public boolean m_EtbTriggerOnTrigin = false;
    public boolean m_EtbTriggerOnTrigEv = false;
    public boolean m_EtbTriggerOnFlushCompletion = false;
    public boolean m_EtbStopOnFlushCompletion = false;
    public boolean m_EtbStopOnTrigEv = false;
    
    // DWT configuration section
    // DWT cycle count section
    public boolean m_DwtEnableCycleCount = false;
    /**
     * Width in bits of the cycle count value.
     */
    public static final int DWT_CYCLE_VAL_SIZE = 32;
    // postpreset reload value used as D and C field of cycle count register, C = 4-bit value, D = 4-bit value
    // by default set to 0
    public static final int DWT_POST_PRESET_RELOAD_VAL_SIZE = 4;
    public long m_DwtPostPresetReloadValue = 0x0;
    /**
     * Must be a key of DWT_CYCLE_TAP_REVERSE_MAP at save time, because save converts it back to a
     * short through that map.
     */
    public String m_DwtCycleTap = "";
    // synchronization packet rate for machine code or data tracing
    public String m_DwtSyncPacketRate = "";
    
    // Event generation section
    public boolean m_DwtPcSampleEnabled = false;
    public boolean m_DwtCycleEventEnabled = false;
    public boolean m_DwtExceptionTraceEnabled = false;
    public boolean m_DwtCpiCountEnabled = false;
    public boolean m_DwtExceptionOverheadEnabled = false;
    public boolean m_DwtSleepCountEvEnabled = false;
    public boolean m_DwtLsuCountEvEnabled = false;
    public boolean m_DwtFoldedInstrCountEnabled = false;
    /**
     * Raw CYCCNT value, copied as a long in both directions.
     */
    public long m_DwtCycCnt = 0x0;
    
    // DWT comparators section
    public static final int DWT_COMP_VAL_SIZE = 32;
    public static final int DWT_COMP_MAKS_SIZE = 32;
    /**
     * Four slots, one for each comparator index 0 to 3 used in the key strings; they stay null
     * until loadDwtConfigFromEngine fills them, and saveDwtConfigToEngine reads all four.
     */
    public DwtComparator[] m_DwtComparators = new DwtComparator[4];
    
    
    
    /**
     * Key prefixes; the trigger control, trace enable and timestamp prefixes are handed to
     * EnableFunctionSetting, while the section methods spell their other keys out in full.
     */
    private static final String ETM_GENERAL_CONFIG_CB_ID = "ETM Config:General Config:";
    private static final String ETM_TRIGGER_CONTROL_CB_ID = "ETM Config:Trigger Control:";
    private static final String ETM_TR_START_STOP_CB_ID = "ETM Config:Trace Enable:";
    private static final String ETM_TSTAMP_EVENT_CB_ID = "ETM Config:Timestamp Event:";
    private static final String ETM_ICE_CB_ID = "ETM Config:Embedded ICE control:";
    private static final String ETM_FIFOFULL_CB_ID = "ETM Config:FIFOFULL control:";
    private static final String ETM_COUNTER_CB_ID = "ETM Config:Counter:";
    
    /**
     * Holds one comparator's value, mask, function and match data size; as a non-static inner
     * class, each instance belongs to an enclosing manager.
     */
    public class DwtComparator {
        private long m_Value = 0L;
        /**
         * Set from a byte read from the engine, so after sign extension it lies between -128 and
         * 127.
         */
        private int m_MaskSize = 0x0;
        private String m_Function = "";
        private String m_MatchDataSize = "";
        
        /**
         * Parameters come in the order value, mask, data size, function, so callers must pass the
         * data size before the function.
         */
        DwtComparator(final long val, final byte maskSize, final String dataSize, final String func) {
            setValue(val);
            setMaskSize((int)maskSize);
            setFunction(func);
            setMatchDataSize(dataSize);
        }
        
        /**
         * The setters store the given value without checks, and the save path writes whatever the
         * fields hold.
         */
        public void setValue(final long value) {
            this.m_Value = value;
        }
        public long value() {
            return this.m_Value;
        }
        
        public void setFunction(final String function) {
            this.m_Function = function;
        }
        public String function() {
            return this.m_Function;
        }
        
        public void setMaskSize(final int maskSize) {
            this.m_MaskSize = maskSize;
        }
        public int maskSize() {
            return this.m_MaskSize;
        }
        
        public void setMatchDataSize(final String matchDataSize) {
            this.m_MatchDataSize = matchDataSize;
        }
        public String matchDataSize() {
            return this.m_MatchDataSize;
        }
               
    }

	
	/**
	 * Only stores the three configurations; the fields keep their declared defaults and the
	 * comparator array stays empty until loadConfigFromEngine runs.
	 */
	public ArmUiTargetSettingsManager (IsaConfiguration traceTargetConfig, IsaConfiguration probeConfig, IsaConfiguration decoderConfig) {
	    m_TraceTargetConfig = traceTargetConfig;
	    m_ProbeConfig = probeConfig;
	    m_DecoderConfig = decoderConfig;
	}
	
	
	/**
	 * Each section reads only its own keys into its own fields, so reordering these calls would
	 * not change the loaded values.
	 */
	public void loadConfigFromEngine () {
        loadGeneralConfigFromEngine();
        loadEtmConfigFromEngine();
        loadItmConfigFromEngine();
        loadEtbConfigFromEngine();
        loadDwtConfigFromEngine();
    }
    
    
    /**
     * The ITM section must be written before saveDecoderConfiguration, because that method reads
     * the just-written timestamp prescaler back from the target configuration.
     */
    public void saveConfigToEngine () {
        saveGeneralConfigToEngine();
        saveEtmConfigToEngine();
        saveItmConfigToEngine();
        saveEtbConfigToEngine();
        saveDwtConfigToEngine();
        
        // ETB almost full affects formatters, set this value in engine's 'Target information'
        saveProbeConfiguration(m_ProbeConfig, m_EtbAlmostFull);
        // With almost full on, the decoder gets CONTINUOUS mode; otherwise it gets OVERWRITE.
        saveDecoderConfiguration(m_DecoderConfig, m_TraceTargetConfig, m_EtbAlmostFull);
    }
    
    /**
     * Sets 1600, below the 11-bit maximum of 2048; the engine sees the new value only after the
     * next saveConfigToEngine.
     */
    public void setDefaultEtbCounterReloadValue() {
        m_EtbCounterReloadVal = ETB_COUNTER_DEFAULT_RELOAD_VAL;
    }
	
    /**
     * Only the low power flag is read here; the launch name and apply flag are written on save but
     * never loaded.
     */
    private void loadGeneralConfigFromEngine () {
        m_MonitorLowPowerWait = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "General config:Low power mode");
    }
    
    /**
     * The launch name and apply flag come from the caller or from the field defaults, since load
     * never fills them.
     */
    private void saveGeneralConfigToEngine () {
        ArmConfigurationUtils.setStringAttrValue(m_TraceTargetConfig, "General config:Launch config name", m_LaunchConfigName);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "General config:Apply target settings", m_ApplyTargetSettings);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "General config:Low power mode", m_MonitorLowPowerWait);
    }
    
    
    /**
     * Reads the trace ID, the general flags, three event settings, the ICE masks, the FIFOFULL
     * level and the counter reload value, using the key layout that saveEtmConfigToEngine writes.
     */
    private void loadEtmConfigFromEngine() {
        // Save writes no ETM trace ID, so this value only flows from engine to field.
        m_EtmTraceId = ArmConfigurationUtils.getShortAttrValue(m_TraceTargetConfig, "ETM Config:Trace ID");

        // These keys use the "ETM Config:General Config:" prefix, which is the value of
        // ETM_GENERAL_CONFIG_CB_ID, written out in full.
        m_EtmPortSelection = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Port selection");
        m_EtmStallProcessor = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Stall processor");
        m_EtmBranchOutput = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Branch output");
        m_EtmEnableTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Enable timestamps");
        
        // etmDebugEventSelection
        m_TriggerControlEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TRIGGER_CONTROL_CB_ID);
        
        // The loaded flag is the starting value that saveEtmConfigToEngine ORs the mask bits into.
        m_EtmEnableStartStopLogic = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:Trace Enable:Trace start/stop enable");
        m_TraceEnableEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TR_START_STOP_CB_ID);
        
        m_TimestampEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TSTAMP_EVENT_CB_ID);
        
        // embedded ice mask section
        m_EtmIceStartMask = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig, "ETM Config:Embedded ICE control:Start resource select mask");
        // Read as an int and widened into the long field.
        m_EtmIceStopMask = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig, "ETM Config:Embedded ICE control:Stop resource select mask");
        
        //FIFOFULL control section
        m_EtmFifofullLevel = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig, "ETM Config:FIFOFULL control:FIFOFULL Level");
             
        // Counter section
        m_EtmCounterReloadVal = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "ETM Config:Counter:Counter reload value");
    }
    
    
    private void saveEtmConfigToEngine() {
        // ETM general config
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Port selection", m_EtmPortSelection);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Stall processor", m_EtmStallProcessor);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Branch output", m_EtmBranchOutput);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Enable timestamps", m_EtmEnableTimestamps);
        
        // etmDebugEventSelection
        m_TriggerControlEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TRIGGER_CONTROL_CB_ID);
        
        // The start/stop logic is on as set, and also when any of bits 0 to 3 is set in either the
        // start or the stop mask. For example, a start mask of 0x0 and a stop mask of 0x4 turn it
        // on, while 0x10 in both leaves it as set because bits above 3 are never tested.
        for (int i = 0; i < ETM_ICE_START_MASK_SIZE; i++) {
            // For i from 0 to 3, 1 << i gives 0x1, 0x2, 0x4 and 0x8, widened to long for the AND
            // with each mask.
            m_EtmEnableStartStopLogic |= ((m_EtmIceStartMask & (1 << i)) != 0);
            m_EtmEnableStartStopLogic |= ((m_EtmIceStopMask & (1 << i)) != 0);
        }
        // The field keeps the derived value after save, so a later save starts from it.
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETM Config:Trace Enable:Trace start/stop enable", m_EtmEnableStartStopLogic);
        m_TraceEnableEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TR_START_STOP_CB_ID);
        
        m_TimestampEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TSTAMP_EVENT_CB_ID);
        
        // embedded ice mask section
        ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig, "ETM Config:Embedded ICE control:Start resource select mask", (int)m_EtmIceStartMask);
        // The cast keeps only the low 32 bits of each long mask.
        ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig, "ETM Config:Embedded ICE control:Stop resource select mask", (int)m_EtmIceStopMask);
        
        //FIFOFULL control section
        ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig, "ETM Config:FIFOFULL control:FIFOFULL Level", m_EtmFifofullLevel);
        
        // Counter section
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "ETM Config:Counter:Counter reload value", m_EtmCounterReloadVal);
    }
    
    
    /**
     * Reads the enable flag, trace ID, timestamp flags, prescaler, enable mask and global
     * timestamp frequency; the DWT packet emission flag is not read.
     */
    private void loadItmConfigFromEngine() {
        m_ItmEnable = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:ITM Enable");
        
        m_ItmTraceId = ArmConfigurationUtils.getShortAttrValue(m_TraceTargetConfig, "ITM Config:Trace ID");
        
        m_ItmNoTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:No timestamps");
        m_ItmLocalTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:Local timestamps");
        m_ItmGlobalTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamps");
        m_ItmSyncPackages = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:Sync packages");
        // Enum attributes come back as UI strings and go out again through setEnumAttrValue with
        // the same string.
        m_ItmTsPrescaler = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, "ITM Config:Timestamp prescaler");
        
        m_ItmTraceEnableMask = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "ITM Config:Trace enable mask");
        
        m_ItmGlobalTstampFreq = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamp frequency");
    }
    
    
    /**
     * Writes every ITM field that load reads except the trace ID, plus the DWT packet emission
     * flag.
     */
    private void saveItmConfigToEngine() {
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:ITM Enable", m_ItmEnable);
        
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:No timestamps", m_ItmNoTimestamps);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Local timestamps", m_ItmLocalTimestamps);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamps", m_ItmGlobalTimestamps);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Sync packages", m_ItmSyncPackages);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Enable packet emission from DTW", m_ItmEnablePacketsFromDwt);
        // saveDecoderConfiguration reads this attribute back with getEnumAttrValue to derive the
        // decoder prescaler.
        ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "ITM Config:Timestamp prescaler", m_ItmTsPrescaler);
        
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "ITM Config:Trace enable mask", m_ItmTraceEnableMask);
        
        ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamp frequency", m_ItmGlobalTstampFreq);
    }
    
    
    /**
     * Each ETB field maps to one "ETB Config:" key, and saveEtbConfigToEngine writes the same
     * fourteen keys back.
     */
    private void loadEtbConfigFromEngine() {
        m_EtbEnable = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Trace Capture Enable");
        m_EtbTriggerCounter = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "ETB Config:Trigger counter register");
        // This flag also drives the probe and decoder settings written at the end of
        // saveConfigToEngine.
        m_EtbAlmostFull = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Enable ETB almost full");
        m_EtbCounterReloadVal = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "ETB Config:ETB counter reload value");
        m_EtbEnableFormatting = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Enable formatting");
        m_EtbContinuousFormatting = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Continuous formatting");
        m_EtbFlushUsingFlushin = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using FLUSHIN");
        m_EtbFlushUsingTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using Trigger event");
        m_EtbFlushManually = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush manually");
        m_EtbTriggerOnTrigin = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on TRIGIN");
        m_EtbTriggerOnTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on trigger event");
        m_EtbTriggerOnFlushCompletion = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on flush completion");
        m_EtbStopOnFlushCompletion = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on flush completion");
        m_EtbStopOnTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on trigger event");
    }
    
    
    private void saveEtbConfigToEngine() {
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Trace Capture Enable", m_EtbEnable);
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "ETB Config:Trigger counter register", m_EtbTriggerCounter);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Enable ETB almost full", m_EtbAlmostFull);
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "ETB Config:ETB counter reload value", m_EtbCounterReloadVal);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Enable formatting", m_EtbEnableFormatting);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Continuous formatting", m_EtbContinuousFormatting);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using FLUSHIN", m_EtbFlushUsingFlushin);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using Trigger event", m_EtbFlushUsingTrigEv);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush manually", m_EtbFlushManually);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on TRIGIN", m_EtbTriggerOnTrigin);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on trigger event", m_EtbTriggerOnTrigEv);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on flush completion", m_EtbTriggerOnFlushCompletion);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on flush completion", m_EtbStopOnFlushCompletion);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on trigger event", m_EtbStopOnTrigEv);
    }
    
    
    /**
     * Reads the cycle count settings, event enables and CYCCNT, then builds a new DwtComparator
     * for each of the four indices.
     */
    private void loadDwtConfigFromEngine() {
        // cycle count config
        m_DwtEnableCycleCount = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Enable cycle count");
        m_DwtPostPresetReloadValue = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "DWT Config:POSTPRESET reload value");;
        // The engine stores a short code; DWT_CYCLE_TAP_MAP turns it into the UI string kept in
        // the field, and save reverses this through DWT_CYCLE_TAP_REVERSE_MAP.
        m_DwtCycleTap = CommonConstants.DWT_CYCLE_TAP_MAP.get(ArmConfigurationUtils.getShortAttrValue(m_TraceTargetConfig, "DWT Config:Cycle tap select"));
        m_DwtSyncPacketRate = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, "DWT Config:Sync packet rate");
        
        // event generation section
        m_DwtPcSampleEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:PC sample enable");
        m_DwtCycleEventEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Cycle event enable");
        m_DwtExceptionTraceEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Exception trace enable");
        m_DwtCpiCountEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:CPI count event enable");
        m_DwtExceptionOverheadEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Exception overhead event enable");
        m_DwtSleepCountEvEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Sleep count event enable");
        m_DwtLsuCountEvEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:LSU count event enable");
        m_DwtFoldedInstrCountEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "DWT Config:Folded instruction count event enable");
        m_DwtCycCnt = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "DWT Config:CYCCNT value");

        // DWT comparators section
        for (int i=0; i<4; i++) {
            // For i = 2 the base is "DWT Config:Comparator 2:", which gives keys such as "DWT
            // Config:Comparator 2:Value" and "DWT Config:Comparator 2:Match Data Size".
            final String compBaseId = new StringBuilder("DWT Config:Comparator ").append(i).append(":").toString();
            final long val = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Value").toString());
            // The mask is read as a byte and becomes the comparator's int mask size.
            final byte mask = ArmConfigurationUtils.getByteAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Mask").toString());
            final String func = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Function").toString());
            final String dataSize = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Match Data Size").toString());
            // Every load puts fresh objects in the slots, so comparator references taken from an
            // earlier load no longer reflect the manager's state.
            m_DwtComparators[i] = new DwtComparator(val, mask, dataSize, func);
        }
    }
    
    
    /**
     * Mirrors loadDwtConfigFromEngine key for key, so a load must have run once to fill
     * m_DwtComparators before this is called.
     */
    private void saveDwtConfigToEngine() {
        // cycle count config
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Enable cycle count", m_DwtEnableCycleCount);
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "DWT Config:POSTPRESET reload value", m_DwtPostPresetReloadValue);
        // The field's UI string is mapped back to the engine's short code.
        ArmConfigurationUtils.setShortAttrValue(m_TraceTargetConfig, "DWT Config:Cycle tap select", CommonConstants.DWT_CYCLE_TAP_REVERSE_MAP.get(m_DwtCycleTap).shortValue());
        ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "DWT Config:Sync packet rate", m_DwtSyncPacketRate);
                
        // event generation section
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:PC sample enable", m_DwtPcSampleEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Cycle event enable", m_DwtCycleEventEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Exception trace enable", m_DwtExceptionTraceEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:CPI count event enable", m_DwtCpiCountEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Exception overhead event enable", m_DwtExceptionOverheadEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Sleep count event enable", m_DwtSleepCountEvEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:LSU count event enable", m_DwtLsuCountEvEnabled);
        ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "DWT Config:Folded instruction count event enable", m_DwtFoldedInstrCountEnabled);
        ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "DWT Config:CYCCNT value", m_DwtCycCnt);
        

        // DWT comparators section
        for (int i=0; i<4; i++) {
            // Keys are built exactly as in loadDwtConfigFromEngine, so each comparator writes back
            // to the attributes it came from.
            final String compBaseId = new StringBuilder("DWT Config:Comparator ").append(i).append(":").toString();
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Value").toString(), m_DwtComparators[i].value());
            // The mask size goes out as an int, although it was read in as a byte.
            ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Mask").toString(), m_DwtComparators[i].maskSize());
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Function").toString(), m_DwtComparators[i].function());
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, new StringBuilder(compBaseId).append("Match Data Size").toString(), m_DwtComparators[i].matchDataSize());
        }
    }
    
    
    /** Store information about ETB almost full whether to use different set of formatters */
    static public void saveProbeConfiguration(IsaConfiguration probeConfig, boolean continuousMode) {
        // With no probe configuration there is nothing to record, so the call does nothing.
        if (probeConfig == null) {
            return;
        }
        // From saveConfigToEngine the flag passed here is m_EtbAlmostFull.
        ArmConfigurationUtils.setBoolAttrValue(probeConfig, "Target information:Enable ETB almost full", continuousMode);
    }
    
    
    /** Store configuration for formatters */
    static public void saveDecoderConfiguration(IsaConfiguration decoderConfig, IsaConfiguration targetConfig, boolean continuousMode) {
        // With no decoder configuration the call does nothing, not even set the trace mode.
        if (decoderConfig == null) {
            return;
        }
        // set trace mode
        String collectionMode = "OVERWRITE"; //$NON-NLS-1$
        // continuousMode true gives CONTINUOUS; false keeps OVERWRITE.
        if (continuousMode) {
            collectionMode = "CONTINUOUS"; //$NON-NLS-1$
        }
        ArmConfigurationUtils.setEnumAttrValue(decoderConfig, "Common:Trace Mode", collectionMode); //$NON-NLS-1$
        
        // The trace mode is written before this check, so a null target configuration still
        // updates the mode but skips the prescaler.
        if (targetConfig == null) {
            return;
        }
        // set ITM timestamp prescaler
        final String tspAsString = ArmConfigurationUtils.getEnumAttrValue(targetConfig, "ITM Config:Timestamp prescaler"); //$NON-NLS-1$
        // The prescaler's enum string is looked up in ITM_TSP_VALUES to get the integer written to
        // the decoder.
        final Integer tspAsInt = CommonConstants.ITM_TSP_VALUES.get(tspAsString);
        ArmConfigurationUtils.setIntAttrValue(decoderConfig, "ITM:Timestamp Prescaler", tspAsInt); //$NON-NLS-1$
    }
    
	
}
