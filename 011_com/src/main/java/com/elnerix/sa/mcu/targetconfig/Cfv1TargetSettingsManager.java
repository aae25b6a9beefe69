package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.util.AttrNotFoundException;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

/**
 * Holds CFV1 trace settings in fields and moves them to and from mTraceTargetConfig. The trace
 * type is one string, so continuous, PCSYNC and expert settings exclude each other.
 */
public class Cfv1TargetSettingsManager extends McuTargetSettingsManager {
	// Trace type values.
	private String mTraceType;

	// true to halt collecting data when the trace buffer is full.
	private boolean mHaltWhenBufferFull;

	// PCWidth setting
	private String mPcWidth;

	// True when the option is active.
	private boolean mReadData;
	// True when the option is active.
	private boolean mWriteData;

	private int mTriggerMode;

	// Used for PCSYNC trace type.
	private String mCycles;

	// Contains Expert Settings
	// cfv1_reg values
	private int[] mRegValues = new int[Cfv1Constants.CFV1_REGISTERS.length];

	public Cfv1TargetSettingsManager(final CLaunchConfigurationTab parentTab) {
		super(parentTab);
		for (int i = 0; i < mRegValues.length; i++)
			mRegValues[i] = 0;
	}

	@Override
	public void readConfigurationAttributes() {
		// Any exception ends reading at that point and is only printed, so fields after the
		// failing attribute keep their previous values.
		try {
			super.readConfigurationAttributes();
			// Read the TraceType
			mTraceType = ArmConfigurationUtils.getEnumAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.TRACE_TYPE);
			// A stored USER_CODE_CONFIG sets the user code flag; on write the flag turns back into
			// that trace type.
			if (mTraceType.equals(Cfv1Constants.USER_CONFIG)) {
				mUserCodeConfiguration = true;
				mTraceType = Cfv1Constants.AUTOMATIC;
			} else
				mUserCodeConfiguration = false;

			mHaltWhenBufferFull = ArmConfigurationUtils.getBoolAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ":"
							+ Cfv1Constants.HALT_WHEN_BUFFER_FULL);
			mPcWidth = ArmConfigurationUtils.getEnumAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ":"
							+ Cfv1Constants.PC_WIDTH);
			mReadData = ArmConfigurationUtils.getBoolAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ":"
							+ Cfv1Constants.READ_DATA);
			mWriteData = ArmConfigurationUtils.getBoolAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ":"
							+ Cfv1Constants.WRITE_DATA);
			// Trigger mode is stored as an enum but held here as its index.
			mTriggerMode = getEnumIndex(Cfv1Constants.TARGET_CONFIG + ':'
					+ Cfv1Constants.TRIGGER_MODE);
			mCycles = ArmConfigurationUtils.getEnumAttrValue(
					mTraceTargetConfig, Cfv1Constants.TARGET_CONFIG + ":"
							+ Cfv1Constants.CYCLES);

			IsaConfigBlock expertBlock = getConfigBlock(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.EXPERT_SETTINGS_BLOCK);
			// Register i comes from the child block named CFV1_REGISTERS[i], so mRegValues follows
			// the same order.
			for (int i = 0; i < Cfv1Constants.CFV1_REGISTERS.length; i++)
				mRegValues[i] = readRegister(getConfigBlock(expertBlock,
						Cfv1Constants.CFV1_REGISTERS[i]));

		} catch (Exception e) {
			e.printStackTrace();
			if (mTraceType == null)
				mTraceType = Cfv1Constants.AUTOMATIC;
		}
	}

	@Override
	public void writeConfigurationAttributes() {
		// An exception stops all later writes and the probe update; it is only printed.
		try {
			super.writeConfigurationAttributes();
			// Null or empty falls back to AUTOMATIC. The user code check below then wins over any
			// selected type.
			if (mTraceType == null || mTraceType.equals(""))
				mTraceType = Cfv1Constants.AUTOMATIC; // Set trace mode to
														// default

			if (mUserCodeConfiguration)
				mTraceType = Cfv1Constants.USER_CONFIG; // User file mode based
														// on the check box

			ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.TRACE_TYPE, mTraceType);
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.HALT_WHEN_BUFFER_FULL,
					mHaltWhenBufferFull);
			ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.PC_WIDTH, mPcWidth);
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.READ_DATA, mReadData);
			ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.WRITE_DATA, mWriteData);
			setEnumIndex(mTriggerMode, Cfv1Constants.TARGET_CONFIG + ':'
					+ Cfv1Constants.TRIGGER_MODE);
			ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':' + Cfv1Constants.CYCLES,
					mCycles);

			IsaConfigBlock expertBlock = getConfigBlock(mTraceTargetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.EXPERT_SETTINGS_BLOCK);
			for (int i = 0; i < Cfv1Constants.CFV1_REGISTERS.length; i++)
				writeRegister(mRegValues[i], getConfigBlock(expertBlock,
						Cfv1Constants.CFV1_REGISTERS[i]));

			// The probe is only updated when a collect data producer already exists for this
			// launch configuration and has a trace probe plugin. Otherwise the method returns
			// quietly after the target config is written.
			IsaDataProducer collectDataProducer = ArmConfigurationUtils
					.getExistingCollectDataProducer(mLaunchConfigName);
			if (collectDataProducer == null)
				return;

			IsaPlugin ttPlugin = ArmConfigurationUtils
					.getTraceProbePluginFromProducer(collectDataProducer);
			if (ttPlugin == null)
				return;

			IsaConfiguration probeConfiguration = ArmConfigurationUtils
					.getIsaConfigurationFromIsaPlugin(ttPlugin);
			// Copies from the target config just written, so the probe gets this call's values.
			saveProbeConfiguration(probeConfiguration, mTraceTargetConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the trace type and halt flag from the target config to the probe under "Target
	 * Information:" names. Does nothing if either config is null.
	 */
	public static void saveProbeConfiguration(IsaConfiguration probeConfig,
			IsaConfiguration targetConfig) {
		if ((probeConfig == null) || (targetConfig == null))
			return;

		String traceType;
		try {
			traceType = ArmConfigurationUtils.getEnumAttrValue(targetConfig,
					Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.TRACE_TYPE);
		} catch (AttrNotFoundException e) {
			// A missing trace type is sent to the probe as an empty string.
			traceType = "";
			e.printStackTrace();
		}
		ArmConfigurationUtils.setEnumAttrValue(probeConfig,
				"Target Information:TraceType",
				traceType);

		boolean haltWhenBufferFull;
		try {
			haltWhenBufferFull = ArmConfigurationUtils.getBoolAttrValue(
					targetConfig, Cfv1Constants.TARGET_CONFIG + ':'
							+ Cfv1Constants.HALT_WHEN_BUFFER_FULL);
		} catch (AttrNotFoundException e) {
			// A missing flag is sent as false, which means loop rather than halt.
			haltWhenBufferFull = false;
			e.printStackTrace();
		}

		try {
			ArmConfigurationUtils.setBoolAttrValue(probeConfig,
					"Target Information:HaltWhenBufferFull",
					haltWhenBufferFull);
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}
    }

    /**
     * Gets trace type (continuous trace type enabled or not).
     * 
     * @return a <code>boolean</code> for continuous trace type.
     */
    public boolean getContinuousTrace() {
        // Needs mTraceType to be non-null, as set by readConfigurationAttributes.
        return mTraceType.equals(Cfv1Constants.CONTINUOUS);
    }
    
    /**
     * Sets trace type (Enable / disable continuous trace type).
     * 
     * @param continuousTrace
     * <code>boolean</code> for continuous trace type.
     */
    public void setContinuousTrace(final boolean continuousTrace) {
        if (continuousTrace){
            mTraceType = Cfv1Constants.CONTINUOUS;
        }
        else if (mTraceType.equals(Cfv1Constants.CONTINUOUS)){
            mTraceType = Cfv1Constants.AUTOMATIC;
        }
    }
    
    /**
	 * Gets trace type (PCsync trace type enabled or not).
	 * 
	 * @return a <code>boolean</code> for PCSYNC trace type.
	 */
	public boolean getPcsyncTrace() {
		return mTraceType.equals(Cfv1Constants.PCSYNC);
	}
    
    /**
     * Sets trace type (Enable / disable PCsync trace type).
     * 
     * @param pcsyncTrace
     * <code>boolean</code> for PCSYNC trace type.
     * @param pcsyncCycles
	 *            a <code>String</code> for number of cycles.
     */
    public void setPcsyncTrace(final boolean pcsyncTrace,final String pcsyncCycles) {
        if (pcsyncTrace){
            mTraceType = Cfv1Constants.PCSYNC;
        }
        else if (mTraceType.equals(Cfv1Constants.PCSYNC)){
            mTraceType = Cfv1Constants.AUTOMATIC;
        }
        
        // Cycles are stored even when PCSYNC is being turned off.
        mCycles = pcsyncCycles;
    }
    
    /**
     * Gets trace type (Expert Settings trace type enabled or not).
     * 
     * @return a <code>boolean</code> for Expert Settings trace type.
     */
    public boolean getExpertSettings() {
        return mTraceType.equals(Cfv1Constants.EXPERT_SETTINGS);
    }

    /**
	 * Gets the Buffer Full value: pause collecting data when the trace buffer
	 * is full.
	 * 
	 * @return 1 when enabled, 0 otherwise
	 */
	public int getHaltWhenBufferFull() {
		// Held as a boolean but returned as 1 or 0.
		return mHaltWhenBufferFull ? 1 : 0;
	}

	/**
	 * Sets the Buffer Full value. This option defines what to do when the trace
	 * buffer is full, pause collecting data or loop by deleting information.
	 * <code>false</code> to loop collecting data and <code>true</code> stop
	 * collecting data.
	 * 
	 * @param haltWhenBufferFull
	 *            : <code>true</code> or <code>false</code>.
	 */
	public void setHaltWhenBufferFull(final boolean haltWhenBufferFull) {
		this.mHaltWhenBufferFull = haltWhenBufferFull;
	}
	/**
	 * The start/stop condition is the trigger mode enum index.
	 */
	public int getStartStopCondition()
	{
		return mTriggerMode;
	}
	public void setStartStopCondition(int startStopCondition)
	{
		mTriggerMode = startStopCondition;
	}
	public void setPcWidth(String pcWidth)
	{
		this.mPcWidth = pcWidth;
	}
	public void setDataTrace(boolean readData, boolean writeData)
	{
		this.mReadData = readData;
		this.mWriteData = writeData;
	}
	public void setExpertSettings(boolean expertSettings) {
		if (expertSettings){
		        mTraceType = Cfv1Constants.EXPERT_SETTINGS;
		}
	        else if (mTraceType.equals(Cfv1Constants.EXPERT_SETTINGS)){
	            mTraceType = Cfv1Constants.AUTOMATIC;
	        }
	    }
	/**
	 * Exact, case-sensitive match on the register name. Unknown names are ignored.
	 */
	public void setExpertRegs(String regName, int regValue)
	{
		for (int i = 0; i < Cfv1Constants.CFV1_REGISTERS.length; i++)
			if (regName.equals(Cfv1Constants.CFV1_REGISTERS[i]))
				mRegValues[i] = regValue;
	}
}
