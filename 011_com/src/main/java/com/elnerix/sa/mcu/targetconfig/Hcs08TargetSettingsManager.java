/*
 * Keeps an in-memory copy of the HCS08 trace settings of a launch configuration tab.
 * readConfigurationAttributes loads the settings from the inherited mTraceTargetConfig into
 * fields, and the GUI edits them through the getters and setters. writeConfigurationAttributes
 * stores them back and, when a collect data producer exists for the launch, copies part of them
 * into the trace probe plugin's configuration through saveProbeConfiguration. The DBG version 3
 * extras (LOOP1 and the DBGCC, DBGCAX, DBGCBX and DBGCCX registers) are handled only when the
 * target configuration is named HCS08V3. Both read and write catch every exception and only print
 * it, so a failure part-way through leaves the attributes handled before it in place.
 */
package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.util.AttrNotFoundException;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

public class Hcs08TargetSettingsManager extends McuTargetSettingsManager {

    // target config attributes, main mvc
        
    private String  mTraceType;
    private boolean mContinuous;
    private String  mTriggerType;
    private String  mTriggerUsage;
    private boolean mTriggerBreak;
    /**
     * Holds a name from ProgramTriggerMode or DataTriggerMode. getTriggerType turns it into a
     * combo index by position.
     */
    private String  mTriggerMode;
    private boolean mIgnoreAll;
    /**
     * Held as a long but written through an int cast, so only the low 32 bits reach the
     * configuration.
     */
    private long    mDataBusValue;
    
    /**
     * Slot i holds the register named HCS08_REGISTERS[i], and likewise for mV3RegValues with
     * HCS08V3_REGISTERS. Both sizes come from those arrays.
     */
    private int[] mRegValues = new int[Hcs08Constants.HCS08_REGISTERS.length]; //DBGCA DBGCB DBGC DBGT
    private int[] mV3RegValues = new int[Hcs08Constants.HCS08V3_REGISTERS.length]; //DBGCC DBGCAX DBGCBX DBGCCX
    // target config attributes, Dbg V3
    private boolean mLoop1 = false;    

    public Hcs08TargetSettingsManager(CLaunchConfigurationTab parentTab) {
        super(parentTab);
        // Every register starts at zero until readConfigurationAttributes or a setter supplies a
        // value.
        for (int regIndex = 0; regIndex < mRegValues.length; regIndex++) {
            mRegValues[regIndex] = 0x0;
        }
        for (int regIndex = 0; regIndex < mV3RegValues.length; regIndex++) {
            mV3RegValues[regIndex] = 0x0;
        }        
    }

    public static int getDBGVersion(String procName) {
        if(PlatformType.isDbgVer3( procName)) {
            return Hcs08Constants.DBG_VER3;
        }
        return Hcs08Constants.DBG_VER2;    
    }

    public static boolean constainsDbgFx(String procName) {
          return PlatformType.hasDbgFx( procName);
    }
    
    /**
     * Maps a combo index back to a mode name. For example, (1, true) gives TRG_A_THEN_EVENT_ONLY_B
     * and (1, false) gives TRG_A_OR_B. An index outside the chosen array throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getTriggerTypeString(int triggerTypeIdx, boolean traceData){
        String triggerType = null;
        if (traceData){
            triggerType = Hcs08Constants.DataTriggerMode[triggerTypeIdx];
        } else {
            triggerType = Hcs08Constants.ProgramTriggerMode[triggerTypeIdx];
        }
        return triggerType;    	
    }
    
    
    /**
     * Reverse of getTriggerTypeString: it returns the position of mTriggerMode in the list for the
     * current trace type, or -1 when the name is not in that list. It requires mTraceType and
     * mTriggerMode to be set first, by a read or by the setters, because both are dereferenced.
     */
    public int getTriggerType(){
    	int ret = -1;
    	String[] TriggerModeArray = null;
    	// Only DATA_TRACE selects the data list. Every other trace type, including sampling and
    	// expert, is matched against the program list.
    	if (mTraceType.equals(Hcs08Constants.TRACE_DATA)){
    		TriggerModeArray = Hcs08Constants.DataTriggerMode;
    	} else {
    		TriggerModeArray = Hcs08Constants.ProgramTriggerMode;
    	}
        for (int i = 0; i < TriggerModeArray.length; i++) {
            if (mTriggerMode.equals(TriggerModeArray[i]) == true){
           	 ret = i; //set the combo index for the trigger mode
           	 break;
            }
        }
        return ret;
    }
    
    @Override
    public void readConfigurationAttributes() {
        try {
            super.readConfigurationAttributes();

            // trace type
            mTraceType = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRACE_TYPE);
            //Check if we are in user code configuration
            if (mTraceType.equals( Hcs08Constants.TRACE_USER_CONFIG )){
                mUserCodeConfiguration = true;
                mTraceType = Hcs08Constants.TRACE_PROGRAM;
            } else {
                mUserCodeConfiguration = false;
            }

            mContinuous = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.CONTINUOUS);
            mTriggerType = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_TYPE);
            mTriggerUsage = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_USAGE);
            mTriggerBreak = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_BREAK);
            mTriggerMode = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_MODE);
            mIgnoreAll = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.IGNORE_ALL);
            mDataBusValue = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.DATA_BUS_VALUE);


            // Expert settings observable: get the registers
            IsaConfigBlock nexusExpertSettingsBlock = getConfigBlock(mTraceTargetConfig,
                    Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.EXPERT_SETTINGS);

            // Each register is read from the child block of ExpertSettings named after it, into
            // the slot with the same index.
            for (int i = 0; i < Hcs08Constants.HCS08_REGISTERS.length; i++){
                mRegValues[i] = readRegister(getConfigBlock(nexusExpertSettingsBlock, Hcs08Constants.HCS08_REGISTERS[i]));
            }

            // LOOP1 and the version 3 registers are loaded only for the HCS08V3 configuration. For
            // other configurations the fields keep their previous values.
            if (mTraceTargetConfig.getName().equals(Hcs08Constants.HCS08V3)){
                mLoop1 = ArmConfigurationUtils.getBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.LOOP1);
                for (int i = 0; i < Hcs08Constants.HCS08V3_REGISTERS.length; i++){
                    mV3RegValues[i] = readRegister(getConfigBlock(nexusExpertSettingsBlock, Hcs08Constants.HCS08V3_REGISTERS[i]));   
                }                
            }

        } catch (Exception e) {
            // Any exception, such as a missing attribute, skips every read after it, so later
            // fields keep their previous values.
            e.printStackTrace();
        }
    }

    @Override
    public void writeConfigurationAttributes() {
        try {
            super.writeConfigurationAttributes();

            // trace type
            if (mUserCodeConfiguration) {
                // This also changes the in-memory trace type, so getTraceMode returns
                // USER_CODE_CONFIG until the next read. Continuous trace is forced off in this
                // mode.
                mTraceType = Hcs08Constants.TRACE_USER_CONFIG;
                mContinuous = false;
            }

            ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRACE_TYPE, mTraceType);
            ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.CONTINUOUS, mContinuous);
            
            // LOOP1 is written only when the configuration is HCS08V3, which mirrors the read.
            if (mTraceTargetConfig.getName().equals(Hcs08Constants.HCS08V3)){
                ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.LOOP1, mLoop1);
            }
            
            ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_TYPE, mTriggerType);
            ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_USAGE, mTriggerUsage);
            ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_BREAK, mTriggerBreak);
            ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_MODE, mTriggerMode);
            ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.IGNORE_ALL, mIgnoreAll);
            ArmConfigurationUtils.setIntAttrValue(mTraceTargetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.DATA_BUS_VALUE, (int)mDataBusValue);
            
            // Expert settings observable: modify the registers
            IsaConfigBlock nexusExpertSettingsBlock = getConfigBlock(mTraceTargetConfig,
                    Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.EXPERT_SETTINGS);
            // Writes the registers back by name, in the same slot order in which they were read.
            for (int i = 0; i < Hcs08Constants.HCS08_REGISTERS.length; i++){
                writeRegister(mRegValues[i], getConfigBlock(nexusExpertSettingsBlock, Hcs08Constants.HCS08_REGISTERS[i]));
            }

            if (mTraceTargetConfig.getName().equals(Hcs08Constants.HCS08V3)){
                for (int i = 0; i < Hcs08Constants.HCS08V3_REGISTERS.length; i++){
                    writeRegister(mV3RegValues[i], getConfigBlock(nexusExpertSettingsBlock, Hcs08Constants.HCS08V3_REGISTERS[i]));   
                }                
            }

            // save data to feed collect configuration
            IsaDataProducer collectDataProducer = ArmConfigurationUtils.getExistingCollectDataProducer(mLaunchConfigName);
            // The probe is updated only when a collect data producer already exists for this
            // launch configuration name.
            if (collectDataProducer != null){
                IsaPlugin ttPlugin = ArmConfigurationUtils.getTraceProbePluginFromProducer(collectDataProducer);
                if (ttPlugin == null){
                    // Without a trace probe plugin the probe copy is skipped. The target
                    // attributes above are already written by this point.
                    return;
                }
                IsaConfiguration probeConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);
                // saveProbeConfiguration reads its values back from mTraceTargetConfig, so it must
                // run after all the sets above.
                saveProbeConfiguration(probeConfiguration, mTraceTargetConfig, PlatformType.getProcessorName(mLaunchConfig));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    

    // copies the trace settings of the target configuration into the target information of the probe configuration
    public static void saveProbeConfiguration(IsaConfiguration probeConfig, IsaConfiguration targetConfig, String processorName) {
        
        // With either configuration missing, nothing is copied.
        if ((probeConfig == null) || (targetConfig == null))
            return;

        // trace type in target info
        String traceType;
        try {
            traceType = ArmConfigurationUtils.getEnumAttrValue(targetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRACE_TYPE);
        } catch (AttrNotFoundException e1) {
            // A missing trace type is still written to the probe, as an empty string.
            traceType = "";
            e1.printStackTrace();
        }
        ArmConfigurationUtils.setEnumAttrValue(probeConfig, Hcs08Constants.TARGET_INFORMATION + ":" + Hcs08Constants.TRACE_TYPE, traceType);

        // DBGFX in target info
        try {   
            // Whether the processor has DBGFX comes from its name, not from the target
            // configuration.
            ArmConfigurationUtils.setBoolAttrValue(probeConfig, Hcs08Constants.TARGET_INFORMATION + ":" + Hcs08Constants.DBGFX, 
                         Hcs08TargetSettingsManager.constainsDbgFx(processorName));
            
            boolean triggerBreak = ArmConfigurationUtils.getBoolAttrValue(targetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_BREAK);
            
            ArmConfigurationUtils.setBoolAttrValue(probeConfig, Hcs08Constants.TARGET_INFORMATION + ":" + Hcs08Constants.TRIGGER_BREAK, triggerBreak);
            
            String triggerUsage = ArmConfigurationUtils.getEnumAttrValue(targetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.TRIGGER_USAGE);
            ArmConfigurationUtils.setEnumAttrValue(probeConfig, Hcs08Constants.TARGET_INFORMATION + ":" + Hcs08Constants.TRIGGER_USAGE, triggerUsage);
            
            boolean continuous = ArmConfigurationUtils.getBoolAttrValue(targetConfig, Hcs08Constants.TARGET_CONFIG + ":" + Hcs08Constants.CONTINUOUS);
            ArmConfigurationUtils.setBoolAttrValue(probeConfig, Hcs08Constants.TARGET_INFORMATION + ":" + Hcs08Constants.CONTINUOUS, continuous);

        } catch (AttrNotFoundException e) {
            // A missing attribute stops the copy at that point. Values copied before it stay in
            // the probe configuration.
            e.printStackTrace();
        } 

    }

    // getters/setters that GUI subsystem could use

    public String getTraceMode() {
        return mTraceType;
    }

    public void setTraceMode(String traceType) {
        mTraceType = traceType;
    }

    public boolean getContinuousTrace() {
        return mContinuous;
    }

    public void setContinuousTrace(boolean continuous) {
        mContinuous = continuous;
    }

    /**
     * Reads and writes the TriggerType attribute value.
     */
    public String getInstMemoryAccess() {
        return mTriggerType;
    }

    public void setInstMemoryAccess(String triggerType) {
        mTriggerType = triggerType;
    }
    
    
    public String getTriggerUsage(){
        return mTriggerUsage;
    }
    
    public void setTriggerUsage(String triggerUsage){
        mTriggerUsage = triggerUsage;
    }
    
    public boolean getTriggerBreak(){
        return mTriggerBreak;
    }
    
    public void setTriggerBreak(boolean triggerBreak){
        mTriggerBreak = triggerBreak;
    }
    
    /**
     * Stores a trigger mode name. getTriggerType reports its index in the current list.
     */
    public void setTriggerType(String triggerMode){
    	mTriggerMode = triggerMode;
    }
    
    public long getTriggerDataValue(){
    	return mDataBusValue;
    }
    
    public void setTriggerDataValue( long dataBusValue){
    	mDataBusValue = dataBusValue;
    }
    
    public boolean getLoop1Mode() {
        return mLoop1;
    }

    public void setLoop1Mode(boolean loop1) {
        mLoop1 = loop1;
    }    
    
    //setters for the registers
    public void setExpertRegs(String regName, int regValue){
        //Hcs08DbgVer2
        for (int i = 0; i < Hcs08Constants.HCS08_REGISTERS.length; i++){
            // The name is matched against the base registers first and then against the version 3
            // registers. A name in neither list is ignored with no error.
            if (regName.equals(Hcs08Constants.HCS08_REGISTERS[i])){
                mRegValues[i] =  regValue;
                return;
            }
        }
        //Hcs08DbgVer3
        for (int i = 0; i < Hcs08Constants.HCS08V3_REGISTERS.length; i++){
            // A version 3 register value is kept in memory for any configuration but is written
            // only for HCS08V3.
            if (regName.equals(Hcs08Constants.HCS08V3_REGISTERS[i])){
                mV3RegValues[i] =  regValue;
                return;
            }
        }       
    }
    
    /**
     * DBGCA and DBGCB go to the base register slots, while DBGCC goes to slot 0 of the version 3
     * slots.
     */
    public void setComparators(int valDbgca, int valDbgcb, int valDbgcc ){
        setExpertRegs(Hcs08Constants.DBGCA, valDbgca);
        setExpertRegs(Hcs08Constants.DBGCB, valDbgcb);
        setExpertRegs(Hcs08Constants.DBGCC, valDbgcc);
    }
    
    /**
     * The three extension values fill the version 3 slots 1 to 3 by name.
     */
    public void setExtensions(int valDbgcax,  int valDbgcbx, int valDbgccx){
        setExpertRegs(Hcs08Constants.DBGCAX, valDbgcax);
        setExpertRegs(Hcs08Constants.DBGCBX, valDbgcbx);
        setExpertRegs(Hcs08Constants.DBGCCX, valDbgccx);
    }

    /**
     * The control and trigger registers share the same name-based lookup as the comparator
     * setters.
     */
    public void setDBGC( int valDbgc){
    	 setExpertRegs(Hcs08Constants.DBGC,valDbgc);
    }
    
    public void setDBGT( int valDbgt){
        setExpertRegs(Hcs08Constants.DBGT,valDbgt);    	
    }
}
