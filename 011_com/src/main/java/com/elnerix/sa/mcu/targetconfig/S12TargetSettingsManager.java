/*
 * Holds the S12 trace settings for a launch tab in fields and moves them to and from the inherited
 * mTraceTargetConfig. readConfigurationAttributes loads only the trace type, trigger usage and the
 * 3-by-4 next-state table. The setters change fields in memory. writeConfigurationAttributes
 * stores those values plus the continuous, timestamp and stop-on-buffer-full flags and the from/to
 * addresses, so fields never set keep their defaults. The static saveProbeConfiguration copies
 * trace settings from a trace target config into a probe config and sets trigger usage from the
 * project's active analysis points.
 */
package com.elnerix.sa.mcu.targetconfig;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.util.AttrNotFoundException;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaConfiguration;

public class S12TargetSettingsManager extends McuTargetSettingsManager {

	/**
	 * Indexed as [state][comp]: three triggering states by four comparators, each cell holding the
	 * next state for that pair.
	 */
	private int [][] mState;			// For COMPARATORS A through D
	private String [] mStateNames; 		// FOR TRIGGERING STATE 1, 2, 3
	private String [] mCompNames;
	private String mTraceMode;
	private String mTriggerMode;
	private boolean mContinuous;
	private boolean mTimestamping;
	private boolean mStopOnBufferFull;
	private String mFromAddress;
	private String mToAddress;
	
    public S12TargetSettingsManager(CLaunchConfigurationTab tab) {
        super(tab);
		// Addresses are kept as bare hex digits, and "0x" is added only when they are written; the
		// defaults span 000000 to ffffff.
		mFromAddress = "000000";
		mToAddress   = "ffffff";
		mState = new int[3][4];
		mStateNames = new String [] {"State1", "State2", "State3"};
        mCompNames  = new String [] {"NextStateForCompA", "NextStateForCompB", "NextStateForCompC", "NextStateForCompD"};
    }
    
	public void readConfigurationAttributes() {
		
		try {
			super.readConfigurationAttributes();

			// Any exception from the superclass or from an attribute lookup is caught and printed,
			// so fields after the failing attribute keep their previous values.
			mTraceMode   = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, "TargetConfig:TraceType");
			mTriggerMode = ArmConfigurationUtils.getEnumAttrValue(mTraceTargetConfig, "TargetConfig:TriggerUsage");
			
	        for (int state=0; state<3; state++){
	        	for (int comp=0; comp<4; comp++) {
	        		// The key joins the two name arrays, e.g. state 1, comp 2 gives
	        		// "TargetConfig:State2:NextStateForCompC".
	        		mState[state][comp] = ArmConfigurationUtils.getIntAttrValue(mTraceTargetConfig, "TargetConfig:"+mStateNames[state]+":"+mCompNames[comp]);
	        	}
	        }
		
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	public void writeConfigurationAttributes() {
		
		try {
			super.writeConfigurationAttributes();

	        // Stop-on-buffer-full is stored under the TriggerBreak attribute.
	        ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, "TargetConfig:TraceType",    mTraceMode);
	        ArmConfigurationUtils.setEnumAttrValue(mTraceTargetConfig, "TargetConfig:TriggerUsage", mTriggerMode);
	        ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, "TargetConfig:Continuous", mContinuous);
	        ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, "TargetConfig:EnableTimestamp", mTimestamping);
	        ArmConfigurationUtils.setBoolAttrValue(mTraceTargetConfig, "TargetConfig:TriggerBreak", mStopOnBufferFull);
	        
	        for (int state=0; state<3; state++){
	        	for (int comp=0; comp<4; comp++) {
	        		ArmConfigurationUtils.setIntAttrValue(mTraceTargetConfig, "TargetConfig:"+mStateNames[state]+":"+mCompNames[comp], mState[state][comp]);
	        	}
	        }
	 		
			IcwRegistrar r = Morpho.getInstance().getRegistrar();
			// A single address instance is created through the registrar by contract ID and is
			// loaded once for each of the two attributes in turn.
			IsaAddress32 addr = (IsaAddress32) r.createInstanceByContractID("@elnerix.com/fsl.components.sa.address32;1", null, "{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}" );
			// With the default mFromAddress "000000", this parses "0x000000".
			addr.fromHexString("0x" + mFromAddress);
			ArmConfigurationUtils.setAddr32AttrValue(mTraceTargetConfig, "TargetConfig:TraceFrom", addr);
			addr.fromHexString("0x" + mToAddress);
			ArmConfigurationUtils.setAddr32AttrValue(mTraceTargetConfig, "TargetConfig:TraceTo", addr);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void saveProbeConfiguration(IsaConfiguration probeConfiguration, IsaConfiguration traceTargetConfig, String projectName) {
		
		// If either configuration is null, nothing is read or written.
		if ((probeConfiguration == null) || (traceTargetConfig == null)) {
			return;
		}
		
		String traceMode  = "";
		boolean timestamp = false;
		boolean continuous = false;
		
		try {
	        traceMode  = ArmConfigurationUtils.getEnumAttrValue(traceTargetConfig, "TargetConfig:TraceType");
	        timestamp  = ArmConfigurationUtils.getBoolAttrValue(traceTargetConfig, "TargetConfig:EnableTimestamp");
	        continuous = ArmConfigurationUtils.getBoolAttrValue(traceTargetConfig, "TargetConfig:Continuous");
		}
		catch (AttrNotFoundException e) {
			// fall back to defaults for all values if any attribute is missing
			traceMode  = "";
			timestamp  = false;
			continuous = false;
			e.printStackTrace();
		}
		
		try {
	        // When any read above fails, all three values are written with their defaults rather
	        // than a mix of read and default values.
	        ArmConfigurationUtils.setEnumAttrValue(probeConfiguration, "Target Information:TraceMode",   traceMode);
	        ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Target Information:Continuous",  continuous);
	        ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Target Information:EnableTimestamp",  timestamp);
	        // Trigger usage is not copied from the trace config; it is true only when the project
	        // has active analysis points of type 0.
	        ArmConfigurationUtils.setBoolAttrValue(probeConfiguration, "Target Information:TriggerUsage",  AnalysispointManagerUtils.hasActiveAnalsyispoints((short) 0, projectName));
		}
		catch (AttrNotFoundException e) {
			e.printStackTrace();
		}

		return;

	}

	public void setTraceMode(int traceMode) {
		
		// An out-of-range index, e.g. -1 or TRACE_MODES.length, falls back to "NORMAL".
		if (traceMode>=0 && traceMode<S12Constants.TRACE_MODES.length) {
			mTraceMode = S12Constants.TRACE_MODES[traceMode];
		}
		else {
			mTraceMode = "NORMAL";
		}
	}
	
	public void setNextState(int state, int comp, int nextState) {
		
		// There is no bounds check; state outside 0..2 or comp outside 0..3 throws
		// ArrayIndexOutOfBoundsException.
		mState[state][comp] = nextState;
		
	}
	
	public int getNextState(int state, int comp) {
		
		return mState[state][comp];
		
	}
	
	public void setTriggerMode(int triggerMode) {
		
		// An out-of-range index falls back to "TRIGGER_START".
		if (triggerMode>=0 && triggerMode<S12Constants.TRIGGER_MODES.length) {
			mTriggerMode = S12Constants.TRIGGER_MODES[triggerMode];
		}
		else {
			mTriggerMode = "TRIGGER_START";
		}
	}

	public void setContinuous(boolean isContinuous) {
		
		mContinuous = isContinuous;
		
	}

	public void setEnableTimestamps(boolean enableTimestamps) {
		
		mTimestamping = enableTimestamps;
		
	}

	public void setFromToAddresses(String fromAddress, String toAddress) {

		// The strings are stored as given and are parsed only at write time, after a "0x" prefix
		// is added.
		mFromAddress = fromAddress;
		mToAddress   = toAddress;
	}

	public void setStopOnBufferFull(boolean stopOnBufferFull) {

		mStopOnBufferFull = stopOnBufferFull;
	}

}
