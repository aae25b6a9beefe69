/*
 * Keeps the ARM trace target settings as public fields and copies them to and from a configuration
 * object reached through a data producer, keyed by "Section:Name" attribute strings. Loading goes
 * from a launch configuration to its project and data producer, then to the producer's trace
 * target configuration, and then through one loader per section, each filling its fields and
 * falling back to false, 0 or "" when an attribute is missing. Saving runs the other way: each
 * section writer puts the fields back, the probe and decoder configurations of an existing collect
 * producer are synchronized from the written attributes, and the producer is archived to a file. A
 * save does nothing useful unless a load has first set the producer and configuration, and the DWT
 * comparator array is filled only by a load.
 */
package com.elnerix.sa.arm.targetconfig.settingsmanager;

import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.arm.targetconfig.utils.McuCommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.util.AttrNotFoundException;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Shell;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

/**
 * Each instance is bound to one launch configuration tab; callers edit the public fields directly
 * between a load and a save.
 */
public class ArmUiTargetSettingsManager {
    /**
     * Used only for the missing trace destination attribute and for a null launch configuration in
     * isArchArmItmOnly.
     */
    private static Logger LOGGER = Logger.getLogger(ArmUiTargetSettingsManager.class);

    /**
     * Null until loadConfigFromEngine(IsaDataProducer) finds a configuration; while null,
     * applyConfigToEngine writes nothing and the section loaders are not run.
     */
    public IsaConfiguration m_TraceTargetConfig = null;

    /**
     * Has no initializer, so it stays null until loadJTraceConfigFromEngine or a setter assigns
     * it; the loader sets TD_ETB first so that an unrecognized stored value still leaves a
     * destination set.
     */
    private TRACE_DESTINATION m_TraceDestination;
    public boolean m_EtmPortSelection = false;
    public boolean m_EtmStallProcessor = false;
    public boolean m_EtmBranchOutput = false;
    public boolean m_EtmEnableTimestamps = false;
    public boolean m_TraceDestinationSwoEnable = false;
    /**
     * Copied as text to and from "Trace destination config:Core Clock"; saveProbeConfiguration
     * uses "25" when the source attribute is missing.
     */
    public String m_TraceDestinationCoreClock = "";
    public boolean m_TraceDestinationKeepBuffers = false;

    /**
     * Each EnableFunctionSetting loads and saves its own attributes when given a section prefix
     * such as ETM_TRIGGER_CONTROL_CB_ID.
     */
    public EnableFunctionSetting m_TriggerControlEvent = new EnableFunctionSetting();
    /**
     * Recomputed in saveEtmConfigToEngine from the ICE start and stop masks, so any value set
     * directly is overwritten on save.
     */
    public boolean m_EtmEnableStartStopLogic = false;
    public EnableFunctionSetting m_TraceEnableEvent = new EnableFunctionSetting();
    public EnableFunctionSetting m_TimestampEvent = new EnableFunctionSetting();

    /**
     * saveEtmConfigToEngine tests bits 0 to 3 of this mask and of the stop mask, which matches the
     * four-bit width.
     */
    public static final int ETM_ICE_START_MASK_SIZE = 4;
    /**
     * Held as a long but saved through an int cast, and read back with getIntAttrValue.
     */
    public long m_EtmIceStartMask = 0;
    public static final int ETM_ICE_STOP_MASK_SIZE = 4;
    public long m_EtmIceStopMask = 0;

    /**
     * Read and written as an int under "ETM Config:FIFOFULL control:FIFOFULL Level".
     */
    public int m_EtmFifofullLevel = 0;
    public static final int ETM_FIFOFULL_LEVEL_SIZE = 8;

    /**
     * Uses the long accessors on both load and save, unlike the ICE masks, which go through int.
     */
    public long m_EtmCounterReloadVal = 0;
    public static final int ETM_COUNTER_RELOAD_VAL_SIZE = 16;

    /**
     * Read as a short from "ETM Config:Trace ID"; 0 when the attribute is missing.
     */
    public short m_EtmTraceId = 0;

    public boolean m_ItmEnable = false;
    public short m_ItmTraceId = 0;
    public boolean m_ItmNoTimestamps = false;
    public boolean m_ItmLocalTimestamps = false;
    public boolean m_ItmGlobalTimestamps = false;
    public boolean m_ItmSyncPackages = false;
    /**
     * Holds the UI form of the enum, read with getUiEnumAttrValue and written back with
     * setEnumAttrValue.
     */
    public String m_ItmGlobalTstampFreq = "";
    /**
     * Starts true and is not read by loadItmConfigFromEngine, so each save writes this initial
     * value unless a caller changes the field.
     */
    public boolean m_ItmEnablePacketsFromDwt = true;
    /**
     * Same UI form as the frequency; saveDecoderConfiguration reads the stored attribute, not this
     * field, when it looks up the prescaler number.
     */
    public String m_ItmTsPrescaler = "";

    public static final int ITM_TRACE_ENABLE_MASK_SIZE = 32;
    /**
     * A long keeps all 32 mask bits non-negative, for example 0xFFFFFFFF stays 4294967295.
     */
    public long m_ItmTraceEnableMask = 0;

    public static final int ETB_TRIGGER_COUNTER_SIZE = 31;
    /**
     * Held as a long and moved with the long accessors under "ETB Config:Trigger counter
     * register".
     */
    public long m_EtbTriggerCounter = 0;

    /**
     * Also exposed as getContinuousTrace and setContinuousTrace; saveDecoderConfiguration turns
     * the stored value into the "CONTINUOUS" or "OVERWRITE" trace mode.
     */
    public boolean m_EtbAlmostFull = false;
    public static final int ETB_COUNTER_SIZE = 11;
    public long m_EtbCounterReloadVal = 0;
    public static final long ETB_MIN_ALLOWED_NUMBER_WORDS = 100;
    public static final long ETB_MAX_ALLOWED_NUMBER_WORDS = 400;
    public static final long ETB_DEFAULT_NUMBER_WORDS = 200;
    /**
     * The counter limits are the word limits times four: 100 words give 400 and 400 words give
     * 1600.
     */
    public static final long ETB_MIN_COUNTER_VAL = ETB_MIN_ALLOWED_NUMBER_WORDS * 4;
    public static final long ETB_MAX_COUNTER_VAL = ETB_MAX_ALLOWED_NUMBER_WORDS * 4;
    /**
     * 800 is ETB_DEFAULT_NUMBER_WORDS times four (200 × 4), the same scaling as the minimum and
     * maximum counter values.
     */
    private static final long ETB_DEFAULT_COUNTER_RELOAD_VAL = 800; // ~200_CONTINUOUS_WORDS

    /**
     * Each ETB flag below mirrors exactly one "ETB Config:" boolean attribute, false when missing.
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

    public boolean m_DwtEnableCycleCount = false;
    public static final int DWT_CYCLE_VAL_SIZE = 32;
    public static final int DWT_POST_PRESET_RELOAD_VAL_SIZE = 4;
    /**
     * Read and written as a long under "DWT Config:POSTPRESET reload value".
     */
    public long m_DwtPostPresetReloadValue = 0;
    /**
     * A display label: loading maps the stored short through DWT_CYCLE_TAP_MAP, and saving maps
     * the label back through DWT_CYCLE_TAP_REVERSE_MAP.
     */
    public String m_DwtCycleTap = "";
    /**
     * UI form of the enum, as for the ITM strings.
     */
    public String m_DwtSyncPacketRate = "";
    public boolean m_DwtPcSampleEnabled = false;
    public boolean m_DwtCycleEventEnabled = false;
    public boolean m_DwtExceptionTraceEnabled = false;
    public boolean m_DwtCpiCountEnabled = false;
    public boolean m_DwtExceptionOverheadEnabled = false;
    public boolean m_DwtSleepCountEvEnabled = false;
    public boolean m_DwtLsuCountEvEnabled = false;
    public boolean m_DwtFoldedInstrCountEnabled = false;
    /**
     * Moved with the long accessors under "DWT Config:CYCCNT value".
     */
    public long m_DwtCycCnt = 0;
    // Comparators
    public static final int DWT_COMP_VAL_SIZE = 32;
    public static final int DWT_COMP_MAKS_SIZE = 32;
    /**
     * The four entries are null until loadDwtConfigFromEngine creates them, and
     * saveDwtConfigToEngine reads all four, so a load must come before a save.
     */
    public DwtComparator[] m_DwtComparators = new DwtComparator[4];

    private static final String ETM_GENERAL_CONFIG_CB_ID = "ETM Config:General Config:";
    /**
     * Attribute-name prefixes; the trigger control, trace enable and timestamp event prefixes are
     * passed to the matching EnableFunctionSetting on both load and save.
     */
    private static final String ETM_TRIGGER_CONTROL_CB_ID = "ETM Config:Trigger Control:";
    private static final String ETM_TR_START_STOP_CB_ID = "ETM Config:Trace Enable:";
    private static final String ETM_TSTAMP_EVENT_CB_ID = "ETM Config:Timestamp Event:";
    private static final String ETM_ICE_CB_ID = "ETM Config:Embedded ICE control:";
    private static final String ETM_FIFOFULL_CB_ID = "ETM Config:FIFOFULL control:";
    private static final String ETM_COUNTER_CB_ID = "ETM Config:Counter:";

    /**
     * Set only by loadConfigFromEngine(ILaunchConfiguration); isArchArmItmOnly reads it to find
     * the platform type.
     */
    public ILaunchConfiguration m_LaunchConfig = null;
    /**
     * Used to find the existing collect producer in applyConfigToEngine and written to "General
     * config:Launch config name".
     */
    public String m_LaunchConfigName = "";
    public boolean m_SaveRawTraceDataToFile = true;
    /**
     * Mirrors "General config:Low power mode".
     */
    public boolean m_MonitorLowPowerWait = false;

    /**
     * Set by either load overload; saveConfigToEngine(ILaunchConfigurationWorkingCopy) returns
     * early while it is null, and saveConfigToEngine(String) archives it.
     */
    private IsaDataProducer m_TraceDataProducer = null;

    /**
     * Supplies the SWT shell for project and producer lookups; when it is null, a null shell is
     * passed instead.
     */
    private CLaunchConfigurationTab m_ParentTab = null;

    public ArmUiTargetSettingsManager(CLaunchConfigurationTab parentTab) {
        m_ParentTab = parentTab;
    }

    /**
     * Resolves the project and the producer named after the launch configuration, then delegates
     * to the producer overload. Any exception is printed and swallowed, so a failed load leaves
     * the earlier field values and the earlier producer and configuration in place.
     */
    public void loadConfigFromEngine(ILaunchConfiguration launchConfig) {
        try {
            Shell shell = null;
            if (m_ParentTab != null) {
                shell = m_ParentTab.getControl().getShell();
            }
            // Without a project no producer can be looked up, so the method returns before
            // changing any state.
            IProject crtProject = UiUtils.getProjectFromLaunchConfig(launchConfig, shell);
            if (crtProject == null) {
                // can't proceed
                return;
            }
            // The two labels and the launch configuration name together pick the producer; a null
            // result means none is available, and nothing is loaded.
            m_TraceDataProducer = ArmConfigurationUtils.getDataProducer(shell, crtProject, launchConfig.getName(),
                    "ARM Trace Probe", "Target Config");
            if (m_TraceDataProducer == null) {
                return;
            }
            // Must be stored before delegating, because the ETM and trace destination loaders call
            // isArchArmItmOnly, which reads m_LaunchConfig.
            m_LaunchConfig = launchConfig;
            m_LaunchConfigName = launchConfig.getName();
            loadConfigFromEngine(m_TraceDataProducer);
            if (m_TraceTargetConfig == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Can also be called directly with a producer; m_LaunchConfig then keeps whatever it held,
     * which affects the ITM-only overrides in the section loaders.
     */
    public void loadConfigFromEngine(IsaDataProducer dataProducer) {
        m_TraceDataProducer = dataProducer;

        IsaPlugin ttPlugin = null;

        try {
            // The trace target plugin and its configuration are fetched in one try block, so an
            // exception from either leaves m_TraceTargetConfig unchanged and skips all section
            // loaders.
            ttPlugin = ArmConfigurationUtils.getTraceTargetPluginFromProducer(m_TraceDataProducer);
            m_TraceTargetConfig = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
            if (m_TraceTargetConfig == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Each loader catches its own missing-attribute cases field by field, so one absent
        // attribute resets only its own field to the default.
        loadGeneralConfigFromEngine();
        loadEtmConfigFromEngine();
        loadItmConfigFromEngine();
        loadJTraceConfigFromEngine();
        loadEtbConfigFromEngine();
        loadDwtConfigFromEngine();
    }

    /**
     * Writes every section from the fields, then copies selected values into the probe and decoder
     * plugins of an already existing collect producer for the same launch configuration name.
     */
    private void applyConfigToEngine() {
        if (m_TraceTargetConfig == null) {
            return;
        }

        // The sync below reads the target configuration, not the fields, so these writes must
        // finish first.
        saveGeneralConfigToEngine();
        saveEtmConfigToEngine();
        saveItmConfigToEngine();
        saveTraceDestinationConfigToEngine();
        saveEtbConfigToEngine();
        saveDwtConfigToEngine();

        // With no collect producer for this launch configuration name, only the target
        // configuration is updated.
        IsaDataProducer collectDataProducer = ArmConfigurationUtils.getExistingCollectDataProducer(m_LaunchConfigName);

        if (collectDataProducer != null) {
            // synchronize with the trace probe plugin configuration
            IsaPlugin ttPlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer(collectDataProducer);
            // Returning here also skips the decoder sync below, even if a decoder plugin exists.
            if (ttPlugin == null) {
                // trace probe plugin doesn't exist yet
                return;
            }

            IsaConfiguration probeConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
            // The probe receives either the SWO, buffer and clock values or the ETB almost-full
            // flag, depending on the stored destination.
            saveProbeConfiguration(probeConfiguration, m_TraceTargetConfig);

            ttPlugin = ArmConfigurationUtils.getTraceDecoderPluginFromProducer(collectDataProducer);
            if (ttPlugin == null) {
                // trace decoder plugin doesn't exist yet
                return;
            }

            IsaConfiguration decoderConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
            saveDecoderConfiguration(decoderConfiguration, m_TraceTargetConfig);
        }
    }

    /**
     * Works only on the two configurations, so it can run without an instance. It reads the stored
     * destination: "TD_ETB", or a missing attribute, selects the ETB branch; any other value, such
     * as "TD_JTRACE" or "TD_TRACELINK", selects the probe branch.
     */
    public static void saveProbeConfiguration(IsaConfiguration probeConfiguration, IsaConfiguration targetConfiguration) {
        if (probeConfiguration == null || targetConfiguration == null) {
            // 1 or more of the parameters are null
            return;
        }

        boolean isProbe = false;
        // Default used when the attribute is missing, which leads to the ETB branch.
        String traceDestination = "TD_ETB";
        try {
            traceDestination = ArmConfigurationUtils.getEnumAttrValue(targetConfiguration, "Trace destination config:Type");
        } catch (AttrNotFoundException e) {
            // should not happen
            e.printStackTrace();
        }
        if (!traceDestination.equals("TD_ETB")) {
            isProbe = true;
        }

        // Each value is read and written in its own try block, so a failed read still writes the
        // default (false, false or "25") to the probe.
        if (isProbe) {
            boolean swoEn;
            try {
                swoEn = ArmConfigurationUtils.getBoolAttrValue(targetConfiguration, "Trace destination config:SWO Enabled");
            } catch (AttrNotFoundException e) {
                swoEn = false;
                e.printStackTrace();
            }
            try {
                ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Trace destination config:SWO Enabled", swoEn);
            } catch (AttrNotFoundException e) {
                // Should not happen
                e.printStackTrace();
            }

            boolean keepBuffers;
            try {
                keepBuffers = ArmConfigurationUtils.getBoolAttrValue(targetConfiguration, "Trace destination config:Keep Buffers");
            } catch (AttrNotFoundException e) {
                keepBuffers = false;
                e.printStackTrace();
            }
            try {
                ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Trace destination config:Keep Buffers", keepBuffers);
            } catch (AttrNotFoundException e) {
                // Should not happen
                e.printStackTrace();
            }

            String swoClock;
            try {
                swoClock = ArmConfigurationUtils.getStringAttrValue(targetConfiguration, "Trace destination config:Core Clock");
            } catch (AttrNotFoundException e) {
                swoClock = "25"; // Set a default clock
                e.printStackTrace();
            }
            try {
                ArmConfigurationUtils.setStringAttrValue(probeConfiguration, "Trace destination config:Core Clock", swoClock);
            } catch (AttrNotFoundException e) {
                // Should not happen
                e.printStackTrace();
            }
        } else {
            // The source key is "ETB Config:…" but the probe key is "Target information:…"; both
            // strings must match their own configuration exactly.
            boolean etbAlmostFull;
            try
            {
                etbAlmostFull = ArmConfigurationUtils.getBoolAttrValue(targetConfiguration, "ETB Config:Enable ETB almost full");
            } catch (AttrNotFoundException e) {
                etbAlmostFull = false;
                e.printStackTrace();
            }
            try
            {
                ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Target information:Enable ETB almost full", etbAlmostFull);
            } catch (AttrNotFoundException e) {
                // Should not happen
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives the decoder's trace modes and timestamp prescaler from attributes already written to
     * the target configuration; a missing almost-full attribute counts as false.
     */
    public static void saveDecoderConfiguration(IsaConfiguration decoderConfiguration, IsaConfiguration targetConfiguration) {
        if (decoderConfiguration == null || targetConfiguration == null) {
            // 1 or more of the parameters are null
            return;
        }
        boolean etbAlmostFull;
        try
        {
            etbAlmostFull = ArmConfigurationUtils.getBoolAttrValue(targetConfiguration, "ETB Config:Enable ETB almost full");
        } catch (AttrNotFoundException e) {
            etbAlmostFull = false;
            e.printStackTrace();
        }

        // Example: almost full true gives "CONTINUOUS" for both ETM and ITM; false or missing
        // gives "OVERWRITE".
        String collectionMode = "OVERWRITE";
        if (etbAlmostFull) {
            collectionMode = "CONTINUOUS";
        }

        ArmConfigurationUtils.setEnumAttrValue(decoderConfiguration, "ETM:Trace Mode", collectionMode);
        ArmConfigurationUtils.setEnumAttrValue(decoderConfiguration, "ITM:Trace Mode", collectionMode);

        String tspAsString;
        try {
            tspAsString = ArmConfigurationUtils.getEnumAttrValue(targetConfiguration, "ITM Config:Timestamp prescaler");
        } catch (AttrNotFoundException e) {
            tspAsString = "";
            e.printStackTrace();
        }
        // The enum text stored under "ITM Config:Timestamp prescaler" is turned into the number
        // the decoder expects; a failed read passes "" to the lookup.
        Integer tspAsInt = McuCommonConstants.ITM_TSP_VALUES.get(tspAsString);
        try {
            ArmConfigurationUtils.setIntAttrValue(decoderConfiguration, "ITM:Timestamp Prescaler", tspAsInt);
        } catch (AttrNotFoundException e) {
            // Should not happen
            e.printStackTrace();
        }
    }

    /**
     * A missing low power attribute gives false.
     */
    private void loadGeneralConfigFromEngine() {
        try {
            m_MonitorLowPowerWait = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "General config:Low power mode");
        } catch (AttrNotFoundException e) {
            m_MonitorLowPowerWait = false;
            e.printStackTrace();
        }
    }

    /**
     * Both writes share one try block, so a missing launch config name attribute also skips the
     * low power write.
     */
    private void saveGeneralConfigToEngine() {
        try {
            ArmConfigurationUtils.setStringAttrValue(m_TraceTargetConfig, "General config:Launch config name",
                    m_LaunchConfigName);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "General config:Low power mode",
                    m_MonitorLowPowerWait);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the trace destination type, SWO enable, keep buffers and core clock. ITM-only
     * platforms are forced to TD_JTRACE with SWO enabled, and each attribute falls back on its own
     * when missing.
     */
    private void loadJTraceConfigFromEngine() {
        try {

            m_TraceDestination = TRACE_DESTINATION.TD_ETB; // Default value

            try {
                String traceDestination = ArmConfigurationUtils.getEnumAttrValue(m_TraceTargetConfig,
                        "Trace destination config:Type");
                if( isArchArmItmOnly() && traceDestination != "TD_JTRACE") {
                    // For ITM only devices the trace destination should always be TD_JTRACE
                    setTraceDestinationAsString("TD_JTRACE");
                } else {
                    // setTraceDestinationAsString ignores unknown strings, so the TD_ETB default
                    // set above remains in that case.
                    setTraceDestinationAsString(traceDestination);
                }
            } catch (AttrNotFoundException e1) {
                // Should not happen
                e1.printStackTrace();
            }

            try {
                m_TraceDestinationSwoEnable = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "Trace destination config:SWO Enabled");
                // The override sits inside the try block, so when the SWO attribute is missing the
                // catch still sets false, even on an ITM-only platform.
                if( isArchArmItmOnly() ) {
                    m_TraceDestinationSwoEnable = true; // Should always be true for ARM ITM only devices
                }
            } catch (AttrNotFoundException e) {
                m_TraceDestinationSwoEnable = false;
                e.printStackTrace();
            }

            try {
                m_TraceDestinationKeepBuffers = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                        "Trace destination config:Keep Buffers");
            } catch (AttrNotFoundException e) {
                m_TraceDestinationKeepBuffers = false;
                e.printStackTrace();
            }

            try {
                m_TraceDestinationCoreClock = ArmConfigurationUtils.getStringAttrValue(m_TraceTargetConfig,
                        "Trace destination config:Core Clock");
            } catch (AttrNotFoundException e) {
                // Should not happen
                m_TraceDestinationCoreClock = "";
                e.printStackTrace();
            }
        } catch (CWException e) {
            // A CWException from anywhere in the block ends the remaining reads and is only
            // logged; fields read before it keep their new values.
            LOGGER.error("Trace destination config attribute missing:\n" + e.getLocalizedMessage());
        }
    }

    /**
     * Reads the ETM fields one attribute at a time and calls the EnableFunctionSetting loaders in
     * between; port selection is forced false on ITM-only platforms.
     */
    private void loadEtmConfigFromEngine() {

        try {
            m_EtmTraceId = ArmConfigurationUtils.getShortAttrValue(m_TraceTargetConfig, "ETM Config:Trace ID");
        } catch (AttrNotFoundException e) {
            m_EtmTraceId = 0;
            e.printStackTrace();
        }
        try {
            m_EtmPortSelection = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Port selection");
            // Runs only after a successful read, so a missing attribute already gives false
            // through the catch.
            if( isArchArmItmOnly() ) {
                m_EtmPortSelection = false; // Should always be false for ARM ITM only devices
            }
        } catch (AttrNotFoundException e) {
            m_EtmPortSelection = false;
            e.printStackTrace();
        }
        try {
            m_EtmStallProcessor = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ETM Config:General Config:Stall processor");
        } catch (AttrNotFoundException e) {
            m_EtmStallProcessor = false;
            e.printStackTrace();
        }
        try {
            m_EtmBranchOutput = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Branch output");
        } catch (AttrNotFoundException e) {
            m_EtmBranchOutput = false;
            e.printStackTrace();
        }
        try {
            m_EtmEnableTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Enable timestamps");
        } catch (AttrNotFoundException e) {
            m_EtmEnableTimestamps = false;
            e.printStackTrace();
        }
        // The prefix selects this setting's attributes inside the shared target configuration.
        m_TriggerControlEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TRIGGER_CONTROL_CB_ID);

        try {
            m_EtmEnableStartStopLogic = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:Trace Enable:Trace start/stop enable");
        } catch (AttrNotFoundException e) {
            m_EtmEnableStartStopLogic = false;
            e.printStackTrace();
        }
        m_TraceEnableEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TR_START_STOP_CB_ID);
        m_TimestampEvent.loadConfigFromEngine(m_TraceTargetConfig, ETM_TSTAMP_EVENT_CB_ID);
        try {
            // Read as an int and widened into the long field.
            m_EtmIceStartMask = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:Embedded ICE control:Start resource select mask");
        } catch (AttrNotFoundException e) {
            m_EtmIceStartMask = 0;
            e.printStackTrace();
        }
        try {
            m_EtmIceStopMask = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:Embedded ICE control:Stop resource select mask");
        } catch (AttrNotFoundException e) {
            m_EtmIceStopMask = 0;
            e.printStackTrace();
        }
        try {
            m_EtmFifofullLevel = ArmConfigurationUtils.getIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:FIFOFULL control:FIFOFULL Level");
        } catch (AttrNotFoundException e) {
            m_EtmFifofullLevel = 0;
            e.printStackTrace();
        }
        try {
            m_EtmCounterReloadVal = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig,
                    "ETM Config:Counter:Counter reload value");
        } catch (AttrNotFoundException e) {
            m_EtmCounterReloadVal = 0;
            e.printStackTrace();
        }

    }

    /**
     * The constant names are also the exact strings stored under "Trace destination config:Type".
     */
    public enum TRACE_DESTINATION {
        TD_ETB,
        TD_JTRACE,
        TD_TRACELINK
    };

    /**
     * Maps each constant to its own name, so TD_JTRACE gives "TD_JTRACE"; "TD_ETB" is the fallback
     * string.
     */
    public String getTraceDestinationAsString() {
        String traceDestination = "TD_ETB";
        switch (m_TraceDestination) {
        case TD_ETB:
            traceDestination = "TD_ETB";
            break;
        case TD_JTRACE:
            traceDestination = "TD_JTRACE";
            break;
        case TD_TRACELINK:
            traceDestination = "TD_TRACELINK";
            break;
        default:
            break;
        }

        return traceDestination;
    }

    public TRACE_DESTINATION getTraceDestination() {
        return m_TraceDestination;
    }

    /**
     * Accepts only the three exact names and leaves the field unchanged for any other text; the
     * argument must not be null, because equals is called on it.
     */
    public void setTraceDestinationAsString(String traceDestination) {
        if (traceDestination.equals("TD_ETB")) {
            m_TraceDestination = TRACE_DESTINATION.TD_ETB;
        } else if (traceDestination.equals("TD_JTRACE")) {
            m_TraceDestination = TRACE_DESTINATION.TD_JTRACE;
        } else if (traceDestination.equals("TD_TRACELINK")) {
            m_TraceDestination = TRACE_DESTINATION.TD_TRACELINK;
        }

    }

    public void setTraceDestination(TRACE_DESTINATION dest) {
        m_TraceDestination = dest;
    }

    /**
     * All four writes share one try block, so a missing type attribute also skips SWO, buffers and
     * clock.
     */
    private void saveTraceDestinationConfigToEngine() {
        try {
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "Trace destination config:Type",
                    getTraceDestinationAsString());
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "Trace destination config:SWO Enabled",
                    m_TraceDestinationSwoEnable);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "Trace destination config:Keep Buffers",
                    m_TraceDestinationKeepBuffers);
            ArmConfigurationUtils.setStringAttrValue(m_TraceTargetConfig, "Trace destination config:Core Clock",
                    m_TraceDestinationCoreClock);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the ETM general flags, the trigger control, a recomputed start/stop flag, the trace
     * enable and timestamp settings, the ICE masks, FIFOFULL level and counter reload. Groups in
     * separate try blocks still run when an earlier group fails.
     */
    private void saveEtmConfigToEngine() {
        try {
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Port selection", m_EtmPortSelection);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Stall processor", m_EtmStallProcessor);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Branch output", m_EtmBranchOutput);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:General Config:Enable timestamps", m_EtmEnableTimestamps);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
        m_TriggerControlEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TRIGGER_CONTROL_CB_ID);

        // Force m_EtmEnableStartStopLogic flag if ICE Start or Stop watchpoints are selected:
        m_EtmEnableStartStopLogic = false;
        // Example: start mask 0b0100 has bit 2 set, which gives true; both masks 0 give false; a
        // mask of 16 only sets bit 4, which is not tested, so the result is false.
        for (int i = 0; i < 4; i++) {
            m_EtmEnableStartStopLogic |= ((m_EtmIceStartMask & (1 << i)) != 0);
            m_EtmEnableStartStopLogic |= ((m_EtmIceStopMask & (1 << i)) != 0);
        }

        try {
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETM Config:Trace Enable:Trace start/stop enable", m_EtmEnableStartStopLogic);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
        m_TraceEnableEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TR_START_STOP_CB_ID);
        m_TimestampEvent.saveConfigToEngine(m_TraceTargetConfig, ETM_TSTAMP_EVENT_CB_ID);
        try {
            // The casts keep the low 32 bits; four-bit masks fit with no change.
            ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:Embedded ICE control:Start resource select mask", (int) m_EtmIceStartMask);
            ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:Embedded ICE control:Stop resource select mask", (int) m_EtmIceStopMask);

            ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig,
                    "ETM Config:FIFOFULL control:FIFOFULL Level", m_EtmFifofullLevel);
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                    "ETM Config:Counter:Counter reload value", m_EtmCounterReloadVal);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ITM fields with separate defaults; the packet-from-DWT flag is not read here.
     */
    private void loadItmConfigFromEngine() {
        try {
            m_ItmEnable = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:ITM Enable");
        } catch (AttrNotFoundException e) {
            m_ItmEnable = false;
            e.printStackTrace();
        }
        try {
            m_ItmTraceId = ArmConfigurationUtils.getShortAttrValue(m_TraceTargetConfig, "ITM Config:Trace ID");
        } catch (AttrNotFoundException e) {
            m_ItmTraceId = 0;
            e.printStackTrace();
        }
        try {
            m_ItmNoTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:No timestamps");
        } catch (AttrNotFoundException e) {
            m_ItmNoTimestamps = false;
            e.printStackTrace();
        }
        try {
            m_ItmLocalTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ITM Config:Local timestamps");
        } catch (AttrNotFoundException e) {
            m_ItmLocalTimestamps = false;
            e.printStackTrace();
        }
        try {
            m_ItmGlobalTimestamps = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ITM Config:Global timestamps");
        } catch (AttrNotFoundException e) {
            m_ItmGlobalTimestamps = false;
            e.printStackTrace();
        }
        try {
            m_ItmSyncPackages = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig, "ITM Config:Sync packages");
        } catch (AttrNotFoundException e) {
            m_ItmSyncPackages = false;
            e.printStackTrace();
        }
        try {
            // Uses the UI enum accessor, while saveDecoderConfiguration reads the same attribute
            // with getEnumAttrValue.
            m_ItmTsPrescaler = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig,
                    "ITM Config:Timestamp prescaler");
        } catch (AttrNotFoundException e) {
            m_ItmTsPrescaler = "";
            e.printStackTrace();
        }
        try {
            m_ItmTraceEnableMask = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig,
                    "ITM Config:Trace enable mask");
        } catch (AttrNotFoundException e) {
            m_ItmTraceEnableMask = 0;
            e.printStackTrace();
        }
        try {
            m_ItmGlobalTstampFreq = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig,
                    "ITM Config:Global timestamp frequency");
        } catch (AttrNotFoundException e) {
            m_ItmGlobalTstampFreq = "";
            e.printStackTrace();
        }
    }

    /**
     * All ITM writes share one try block, so the first missing attribute stops the rest;
     * m_ItmTraceId is not written here.
     */
    private void saveItmConfigToEngine() {
        try {
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:ITM Enable", m_ItmEnable);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:No timestamps", m_ItmNoTimestamps);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Local timestamps",
                    m_ItmLocalTimestamps);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamps",
                    m_ItmGlobalTimestamps);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Sync packages", m_ItmSyncPackages);
            // The key string is used as written and must match the attribute name in the
            // configuration.
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ITM Config:Enable packet emission from DTW",
                    m_ItmEnablePacketsFromDwt);
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "ITM Config:Timestamp prescaler",
                    m_ItmTsPrescaler);
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig, "ITM Config:Trace enable mask",
                    m_ItmTraceEnableMask);
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig, "ITM Config:Global timestamp frequency",
                    m_ItmGlobalTstampFreq);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each ETB attribute separately; the counters fall back to 0 and the flags to false.
     */
    private void loadEtbConfigFromEngine() {
        try {
            m_EtbTriggerCounter = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig,
                    "ETB Config:Trigger counter register");
        } catch (AttrNotFoundException e) {
            m_EtbTriggerCounter = 0;
            e.printStackTrace();
        }
        try {
            m_EtbAlmostFull = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Enable ETB almost full");
        } catch (AttrNotFoundException e) {
            m_EtbAlmostFull = false;
            e.printStackTrace();
        }
        try {
            m_EtbCounterReloadVal = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig,
                    "ETB Config:ETB counter reload value");
        } catch (AttrNotFoundException e) {
            m_EtbCounterReloadVal = 0;
            e.printStackTrace();
        }
        try {
            m_EtbEnableFormatting = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Enable formatting");
        } catch (AttrNotFoundException e) {
            m_EtbEnableFormatting = false;
            e.printStackTrace();
        }
        try {
            m_EtbContinuousFormatting = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Continuous formatting");
        } catch (AttrNotFoundException e) {
            m_EtbContinuousFormatting = false;
            e.printStackTrace();
        }
        try {
            m_EtbFlushUsingFlushin = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Generate flush using FLUSHIN");
        } catch (AttrNotFoundException e) {
            m_EtbFlushUsingFlushin = false;
            e.printStackTrace();
        }
        try {
            m_EtbFlushUsingTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Generate flush using Trigger event");
        } catch (AttrNotFoundException e) {
            m_EtbFlushUsingTrigEv = false;
            e.printStackTrace();
        }
        try {
            m_EtbFlushManually = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Generate flush manually");
        } catch (AttrNotFoundException e) {
            m_EtbFlushManually = false;
            e.printStackTrace();
        }
        try {
            m_EtbTriggerOnTrigin = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Indicate trigger on TRIGIN");
        } catch (AttrNotFoundException e) {
            m_EtbTriggerOnTrigin = false;
            e.printStackTrace();
        }
        try {
            m_EtbTriggerOnTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Indicate trigger on trigger event");
        } catch (AttrNotFoundException e) {
            m_EtbTriggerOnTrigEv = false;
            e.printStackTrace();
        }
        try {
            m_EtbTriggerOnFlushCompletion = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Indicate trigger on flush completion");
        } catch (AttrNotFoundException e) {
            m_EtbTriggerOnFlushCompletion = false;
            e.printStackTrace();
        }
        try {
            m_EtbStopOnFlushCompletion = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Stop on flush completion");
        } catch (AttrNotFoundException e) {
            m_EtbStopOnFlushCompletion = false;
            e.printStackTrace();
        }
        try {
            m_EtbStopOnTrigEv = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Stop on trigger event");
        } catch (AttrNotFoundException e) {
            m_EtbStopOnTrigEv = false;
            e.printStackTrace();
        }
    }

    /**
     * One try block covers all ETB writes, so a missing trigger counter attribute skips every
     * later ETB attribute.
     */
    private void saveEtbConfigToEngine() {
        try {
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                    "ETB Config:Trigger counter register", m_EtbTriggerCounter);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "ETB Config:Enable ETB almost full", m_EtbAlmostFull);
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                    "ETB Config:ETB counter reload value", m_EtbCounterReloadVal);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Enable formatting",
                    m_EtbEnableFormatting);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Continuous formatting",
                    m_EtbContinuousFormatting);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using FLUSHIN",
                    m_EtbFlushUsingFlushin);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush using Trigger event",
                    m_EtbFlushUsingTrigEv);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Generate flush manually",
                    m_EtbFlushManually);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on TRIGIN",
                    m_EtbTriggerOnTrigin);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on trigger event",
                    m_EtbTriggerOnTrigEv);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Indicate trigger on flush completion",
                    m_EtbTriggerOnFlushCompletion);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on flush completion",
                    m_EtbStopOnFlushCompletion);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig, "ETB Config:Stop on trigger event",
                    m_EtbStopOnTrigEv);
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the DWT flags and counters, then rebuilds all four comparator objects from their own
     * attributes.
     */
    private void loadDwtConfigFromEngine() {
        try {
            m_DwtEnableCycleCount = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Enable cycle count");
        } catch (AttrNotFoundException e) {
            m_DwtEnableCycleCount = false;
            e.printStackTrace();
        }
        try {
            m_DwtPostPresetReloadValue = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig,
                    "DWT Config:POSTPRESET reload value");
        } catch (AttrNotFoundException e) {
            m_DwtPostPresetReloadValue = 0;
            e.printStackTrace();
        }
        try {
            // The stored short is mapped to its label before it is kept in the field.
            m_DwtCycleTap = McuCommonConstants.DWT_CYCLE_TAP_MAP.get(ArmConfigurationUtils.getShortAttrValue(
                    m_TraceTargetConfig, "DWT Config:Cycle tap select"));
        } catch (AttrNotFoundException e) {
            m_DwtCycleTap = "";
            e.printStackTrace();
        }
        try {
            m_DwtSyncPacketRate = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig,
                    "DWT Config:Sync packet rate");
        } catch (AttrNotFoundException e) {
            m_DwtSyncPacketRate = "";
            e.printStackTrace();
        }
        try {
            m_DwtPcSampleEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:PC sample enable");
        } catch (AttrNotFoundException e) {
            m_DwtPcSampleEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtCycleEventEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Cycle event enable");
        } catch (AttrNotFoundException e) {
            m_DwtCycleEventEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtExceptionTraceEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Exception trace enable");
        } catch (AttrNotFoundException e) {
            m_DwtExceptionTraceEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtCpiCountEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:CPI count event enable");
        } catch (AttrNotFoundException e) {
            m_DwtCpiCountEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtExceptionOverheadEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Exception overhead event enable");
        } catch (AttrNotFoundException e) {
            m_DwtExceptionOverheadEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtSleepCountEvEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Sleep count event enable");
        } catch (AttrNotFoundException e) {
            m_DwtSleepCountEvEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtLsuCountEvEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:LSU count event enable");
        } catch (AttrNotFoundException e) {
            m_DwtLsuCountEvEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtFoldedInstrCountEnabled = ArmConfigurationUtils.getBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Folded instruction count event enable");
        } catch (AttrNotFoundException e) {
            m_DwtFoldedInstrCountEnabled = false;
            e.printStackTrace();
        }
        try {
            m_DwtCycCnt = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, "DWT Config:CYCCNT value");
        } catch (AttrNotFoundException e) {
            m_DwtCycCnt = 0;
            e.printStackTrace();
        }
        // Comparators:
        for (int i = 0; i < 4; i++) {
            // Example: for i = 2 the keys are "DWT Config:Comparator 2:Value", "…:Mask",
            // "…:Function" and "…:Match Data Size".
            String compBaseId = "DWT Config:Comparator " + i + ":";
            long val;
            byte mask;
            String func;
            String dataSize;

            try {
                val = ArmConfigurationUtils.getLongAttrValue(m_TraceTargetConfig, compBaseId + "Value");
            } catch (AttrNotFoundException e) {
                val = 0;
                e.printStackTrace();
            }
            try {
                // The mask is read as a byte and widened to int in the comparator.
                mask = ArmConfigurationUtils.getByteAttrValue(m_TraceTargetConfig, compBaseId + "Mask");
            } catch (AttrNotFoundException e) {
                mask = 0;
                e.printStackTrace();
            }
            try {
                func = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, compBaseId + "Function");
            } catch (AttrNotFoundException e) {
                func = "";
                e.printStackTrace();
            }
            try {
                dataSize = ArmConfigurationUtils.getUiEnumAttrValue(m_TraceTargetConfig, compBaseId + "Match Data Size");
            } catch (AttrNotFoundException e) {
                dataSize = "";
                e.printStackTrace();
            }

            // The constructor takes the data size before the function, the reverse of the order
            // they are read in.
            m_DwtComparators[i] = new DwtComparator(val, mask, dataSize, func);
        }
    }

    /**
     * Writes the DWT flags and counters, then all four comparators, inside one try block; the
     * comparator array must already have been filled by a load.
     */
    private void saveDwtConfigToEngine() {
        try {
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Enable cycle count", m_DwtEnableCycleCount);
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                    "DWT Config:POSTPRESET reload value", m_DwtPostPresetReloadValue);
            // Turns the label back into the stored short through the reverse map.
            ArmConfigurationUtils.setShortAttrValue(m_TraceTargetConfig,
                    "DWT Config:Cycle tap select", McuCommonConstants.DWT_CYCLE_TAP_REVERSE_MAP.get(m_DwtCycleTap).shortValue());
            ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig,
                    "DWT Config:Sync packet rate", m_DwtSyncPacketRate);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:PC sample enable", m_DwtPcSampleEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Cycle event enable", m_DwtCycleEventEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Exception trace enable", m_DwtExceptionTraceEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:CPI count event enable", m_DwtCpiCountEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Exception overhead event enable", m_DwtExceptionOverheadEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Sleep count event enable", m_DwtSleepCountEvEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:LSU count event enable", m_DwtLsuCountEvEnabled);
            ArmConfigurationUtils.setBoolAttrValue(m_TraceTargetConfig,
                    "DWT Config:Folded instruction count event enable", m_DwtFoldedInstrCountEnabled);
            ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                    "DWT Config:CYCCNT value", m_DwtCycCnt);
            // Comparators:
            for (int i = 0; i < 4; i++) {
                String compBaseId = "DWT Config:Comparator " + i + ":";
                ArmConfigurationUtils.setLongAttrValue(m_TraceTargetConfig,
                        compBaseId + "Value", m_DwtComparators[i].value());
                // Saved as an int, although it was loaded with the byte accessor.
                ArmConfigurationUtils.setIntAttrValue(m_TraceTargetConfig,
                        compBaseId + "Mask", m_DwtComparators[i].maskSize());
                ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig,
                        compBaseId + "Function", m_DwtComparators[i].function());
                ArmConfigurationUtils.setEnumAttrValue(m_TraceTargetConfig,
                        compBaseId + "Match Data Size", m_DwtComparators[i].matchDataSize());
            }
        } catch (AttrNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets 800, which is 200 words at four counts per word; it reaches the configuration only on
     * the next save.
     */
    public void setDefaultEtbCounterReloadValue() {
        m_EtbCounterReloadVal = ETB_DEFAULT_COUNTER_RELOAD_VAL;
    }

    /**
     * Returns early when no producer was loaded. Otherwise it builds the archive path from the
     * project location and launch name; for example, launch "Blink" in a project at /ws/p gives
     * /ws/p/Blink.traceConfig.
     */
    public void saveConfigToEngine(ILaunchConfigurationWorkingCopy launchConfig) {

        if (m_TraceDataProducer == null) {
            return;
        }

        Shell shell = null;
        if (m_ParentTab != null) {
            shell = m_ParentTab.getControl().getShell();
        }

        IProject crtProject = UiUtils.getProjectFromLaunchConfig(launchConfig, shell);
        if (crtProject == null) {
            // can't proceed
            return;
        }

        String archiveFileName = launchConfig.getName() + "." + "traceConfig";
        String archiveFilePath = crtProject.getLocation().toPortableString() + File.separator + archiveFileName;

        saveConfigToEngine(archiveFilePath);
    }

    /**
     * Writes the fields into the configuration first, so the archived producer carries the current
     * values. m_TraceDataProducer must be set, because it is used without a null check.
     */
    public void saveConfigToEngine(String archiveFilePath) {
        applyConfigToEngine();

        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

        // The registrar builds the archive writer from the contract ID and class ID strings, and
        // the result is cast to IsaArchiveConfig.
        IsaArchiveConfig archiveCfg = (IsaArchiveConfig) registrar.createInstanceByContractID(
                "@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");

        // Save all suts to the specified file
        archiveCfg.open(archiveFilePath, (short) 2);
        // query the interface on the data producer to see
        // if it implements IsaArchivable
        IsaArchivable dpArchivable = (IsaArchivable) m_TraceDataProducer
                .queryInterface("{528d0519-af96-4d18-900e-a8334636e6e6}");
        // A producer that does not support the archivable interface leaves an archive that is
        // opened and closed with nothing written.
        if (dpArchivable != null) {
            // Save the data producer
            archiveCfg.write(dpArchivable);
        }
        archiveCfg.close();
    }

    /**
     * Returns the ETB almost-full flag, the same value that selects the CONTINUOUS decoder mode.
     */
    public boolean getContinuousTrace() {
        if (m_EtbAlmostFull) {
            return true;
        }
        return false;
    }

    /**
     * Only changes the field; it takes effect in the configuration on the next save.
     */
    public void setContinuousTrace(boolean continuous) {
        m_EtbAlmostFull = continuous;
    }

    /**
     * Compares the platform type of m_LaunchConfig with TYPE_ARM_ITM_ONLY; a null launch
     * configuration is logged and the lookup still runs.
     */
    public boolean isArchArmItmOnly() {
        if( m_LaunchConfig == null ) {
            LOGGER.error("Could not detect if architecture has only ITM module because launch configuration is null.");
        }

        if (PlatformType.getPlatformType(m_LaunchConfig) == PlatformType.TYPE_ARM_ITM_ONLY) {
            return true;
        }

        return false;
    }

    /**
     * Holds one DWT comparator's value, mask, function and match data size between load and save;
     * the constructor is package-private, while the setters are public.
     */
    public static class DwtComparator {
        private long m_Value = 0;
        private int m_MaskSize = 0;
        private String m_Function = "";
        private String m_MatchDataSize = "";

        /**
         * The parameter order is value, mask, data size, function, and the byte mask is widened to
         * int by setMaskSize.
         */
        DwtComparator(long val, byte maskSize, String dataSize, String func) {
            setValue(val);
            setMaskSize(maskSize);
            setFunction(func);
            setMatchDataSize(dataSize);
        }

        public void setValue(long value) {
            this.m_Value = value;
        }

        public long value() {
            return m_Value;
        }

        public void setFunction(String function) {
            this.m_Function = function;
        }

        public String function() {
            return m_Function;
        }

        public void setMaskSize(int maskSize) {
            this.m_MaskSize = maskSize;
        }

        public int maskSize() {
            return m_MaskSize;
        }

        public void setMatchDataSize(String matchDataSize) {
            this.m_MatchDataSize = matchDataSize;
        }

        public String matchDataSize() {
            return m_MatchDataSize;
        }
    }
}
