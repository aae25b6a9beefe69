/*
 * Holds a DSC target's trace type and trigger start/stop choice, moving them between the launch's
 * target configuration and editable fields. readConfigurationAttributes loads TraceType,
 * TriggerUsed and TriggerUsage into mTraceType and the nested DSCStartStopSettings. Callers change
 * these through the setters. writeConfigurationAttributes stores them back and, when an existing
 * collect data producer has a trace probe plugin, copies trace type and trigger usage into that
 * plugin's configuration through saveProbeConfiguration. Both methods call the superclass first
 * and catch every exception, printing it.
 */
package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.util.AttrNotFoundException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

public class DSCTargetSettingsManager extends McuTargetSettingsManager
{
	/**
	 * Trigger choice of one trigger index plus start and stop flags, which the setters keep from
	 * both turning true; the text field is never read or written by the manager.
	 */
	public class DSCStartStopSettings implements Cloneable
	{
		@Override
		public DSCStartStopSettings clone(){
			DSCStartStopSettings ret = null;
			try {
				ret = (DSCStartStopSettings)super.clone();
			}
			catch (CloneNotSupportedException e) {
				LOGGER.error("DSCStartStopSettings::clone", e);
				ret = new DSCStartStopSettings();
			}

			// Copies each field explicitly so the fallback instance built in the catch matches
			// too; all fields are primitives or a String, so the copy shares nothing mutable.
			ret.mTriggerUsed   = this.mTriggerUsed;
			ret.mHasStartTrigger  = this.mHasStartTrigger;
			ret.mHasStopTrigger = this.mHasStopTrigger;
			ret.mText = this.mText;

			return ret;
		}
		/**
		 * Enabling clears the stop flag, disabling clears only the start flag, and the index is
		 * stored either way: (false, 2) leaves stop unchanged and sets the index to 2.
		 */
		public void setStartTriggerConfiguration(boolean enable, int triggerUsed)
		{
			mHasStartTrigger = enable;
			if(enable)
				mHasStopTrigger = false;
			mTriggerUsed = triggerUsed;
		}
		public void setStopTriggerConfiguration(boolean enable, int triggerUsed)
		{
			mHasStopTrigger = enable;
			if(enable)
				mHasStartTrigger = false;
			mTriggerUsed = triggerUsed;
		}
		public void setText(String text) { mText = text; }
		public boolean getHasStartTrigger()
		{
			return mHasStartTrigger;
		}
		public boolean getHasStopTrigge()
		{
			return mHasStopTrigger;
		}
		public String getText() { return mText; }
		public int getTriggerUsed()
		{
			return mTriggerUsed;
		}
		private int mTriggerUsed;
		private boolean mHasStartTrigger;
		private boolean mHasStopTrigger;
		private String mText;
	}
	private static Logger LOGGER = Logger.getLogger(DSCTargetSettingsManager.class);
	/** Trace Type */
	private String mTraceType;

	private DSCStartStopSettings mStartStopSettings = new DSCStartStopSettings();

	public DSCTargetSettingsManager(final CLaunchConfigurationTab parentTab)
	{
		super(parentTab);
	}

	@Override
	public void readConfigurationAttributes()
	{
		try
		{
			super.readConfigurationAttributes();

			// Cleared first so the catch can tell whether the read succeeded; otherwise a value
			// from an earlier read would survive a failure and skip the AUTOMATIC default.
			mTraceType = null;
			mTraceType = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, "TargetConfig:TraceType");

			int	triggerUsed = ArmConfigurationUtils.getIntAttrValue(
					mTraceTargetConfig,
					"TargetConfig:TriggerUsed");

			String triggerUsage = ArmConfigurationUtils.getEnumAttrValue(
					mTraceTargetConfig,
					"TargetConfig:TriggerUsage");
			// Any value other than TRIGGER_END or TRIGGER_START, such as NO_TRIGGER, disables both
			// flags but still keeps the index just read.
			if (triggerUsage.equals("TRIGGER_END"))
			{
				mStartStopSettings.setStopTriggerConfiguration(true, triggerUsed);
			}
			else
			{
				if(triggerUsage.equals("TRIGGER_START"))
				{
					mStartStopSettings.setStartTriggerConfiguration(true, triggerUsed);
				}
				else
				{
					mStartStopSettings.setStartTriggerConfiguration(false, triggerUsed);
					mStartStopSettings.setStopTriggerConfiguration(false, triggerUsed);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// A failure after the trace type was read keeps that type; both trigger flags are then
			// turned off and the previous index is kept.
			if (mTraceType == null)
				mTraceType = Cfv1Constants.AUTOMATIC;
			mStartStopSettings.setStartTriggerConfiguration(false, mStartStopSettings.getTriggerUsed());
			mStartStopSettings.setStopTriggerConfiguration(false, mStartStopSettings.getTriggerUsed());
		}

	}

	@Override
	public void writeConfigurationAttributes()
	{
		try
		{
			super.writeConfigurationAttributes();
			// Write TraceType
			if (mTraceType == null || mTraceType.equals(""))
				mTraceType = "AUTOMATIC"; // Set to default
			ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, "TargetConfig:TraceType", mTraceType);


			ArmConfigurationUtils.setIntAttrValue(
					mTraceTargetConfig,
					"TargetConfig:TriggerUsed", mStartStopSettings.mTriggerUsed);

			// Start is checked first, so it wins if both flags are set; with neither set,
			// NO_TRIGGER is stored.
			if(mStartStopSettings.mHasStartTrigger)
			{
				ArmConfigurationUtils.setEnumAttrValue(
						mTraceTargetConfig,
						"TargetConfig:TriggerUsage", "TRIGGER_START");
			}
			else
			{
				if(mStartStopSettings.mHasStopTrigger)
				{
					ArmConfigurationUtils.setEnumAttrValue(
							mTraceTargetConfig,
							"TargetConfig:TriggerUsage", "TRIGGER_END");

				}
				else
				{
					ArmConfigurationUtils.setEnumAttrValue(
							mTraceTargetConfig,
							"TargetConfig:TriggerUsage", "NO_TRIGGER");
				}
			}

			// With no producer or no probe plugin the method returns here, after the target
			// configuration is already written.
			IsaDataProducer collectDataProducer = ArmConfigurationUtils.getExistingCollectDataProducer(mLaunchConfigName);
			if (collectDataProducer == null)
				return;

			IsaPlugin ttPlugin =  ArmConfigurationUtils.getTraceProbePluginFromProducer(collectDataProducer);
			if (ttPlugin == null)
				return;

			IsaConfiguration probeConfiguration = ArmConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);

			saveProbeConfiguration(probeConfiguration, mTraceTargetConfig);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void saveProbeConfiguration(IsaConfiguration probeConfig, IsaConfiguration targetConfig)
	{
		if((probeConfig == null) || (targetConfig == null))
			return;

		String traceType;
		String triggerUsage;
		// A failure reading either attribute blanks both, so a missing TriggerUsage also sends an
		// empty trace type to the probe.
		try {
			traceType = ArmConfigurationUtils.getEnumAttrValue(
					targetConfig, "TargetConfig:TraceType");
			triggerUsage = ArmConfigurationUtils.getEnumAttrValue(
					targetConfig,
					"TargetConfig:TriggerUsage");
		}
		catch(AttrNotFoundException e)
		{
			traceType = "";
			triggerUsage = "";
			e.printStackTrace();
		}

		ArmConfigurationUtils.setEnumAttrValue(probeConfig, "Target Information:TraceType", traceType);

		ArmConfigurationUtils.setEnumAttrValue(probeConfig, "Target Information:TriggerUsage", triggerUsage);

	}
	

	public boolean getContinuousTrace() {
        return mTraceType.equals(Cfv1Constants.CONTINUOUS);
    }
    
    /**
     * Sets trace type (Enable / disable continuous trace type).
     * 
     * @param continuousTrace
     * <code>boolean</code> for continuous trace type.
     */
    public void setContinuousTrace(final boolean continuousTrace) {
        // Disabling falls back to AUTOMATIC only when the type is CONTINUOUS; other trace types
        // stay as they are.
        if (continuousTrace){
            mTraceType = Cfv1Constants.CONTINUOUS;
        }
        else if (mTraceType.equals(Cfv1Constants.CONTINUOUS)){
            mTraceType = Cfv1Constants.AUTOMATIC;
        }
    }

	/**
	 * Returns the live object, so changes to it are saved by the next
	 * writeConfigurationAttributes; clone gives an independent copy.
	 */
	public DSCStartStopSettings getStartStopSettings()
	{
		return mStartStopSettings;
	}
	public void setStartStopSettings(DSCStartStopSettings startStopSettings)
	{
		mStartStopSettings = startStopSettings;
	}
}
